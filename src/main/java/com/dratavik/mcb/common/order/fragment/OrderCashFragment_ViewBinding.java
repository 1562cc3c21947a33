/*
 * Butter Knife binding for OrderCashFragment: it fills the tab strip, pager, shop-select row,
 * seller-name label and shop list fields from the root view. It also routes taps on the
 * shop-select row to onViewClicked, and unbind() clears the fields and that listener.
 */
package com.dratavik.mcb.common.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;

public class OrderCashFragment_ViewBinding implements Unbinder {
  private OrderCashFragment target;

  private View llShopSelectView;

  public OrderCashFragment_ViewBinding(final OrderCashFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpOrder2 = Utils.findRequiredViewAsType(source, R.id.vp_order2, "field 'vpOrder2'", ViewPager.class);
    // The row is both a field and a click target, so it is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_shop_select, "field 'llShopSelect' and method 'onViewClicked'");
    target.llShopSelect = Utils.castView(view, R.id.ll_shop_select, "field 'llShopSelect'", LinearLayout.class);
    // Kept so unbind() can detach the listener even after target's fields are nulled.
    llShopSelectView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a double tap does not both open and close the drop-down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.rvSellerList = Utils.findRequiredViewAsType(source, R.id.rv_seller_list, "field 'rvSellerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCashFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpOrder2 = null;
    target.llShopSelect = null;
    target.tvSellerName = null;
    target.rvSellerList = null;

    // Removing the listener stops a late tap from calling onViewClicked on a fragment whose view
    // fields are now null.
    llShopSelectView.setOnClickListener(null);
    llShopSelectView = null;
  }
}
