/*
 * Connects the child fragment's view fields to the views with matching ids in the inflated layout,
 * and routes buyer-selector clicks to onViewClicked. The constructor must run after the layout
 * exists. Each lookup requires its view, so a missing id or a view of the wrong type fails at
 * once. unbind reverses the binding: it clears the fields and the listener so the views no longer
 * point back to the fragment.
 */
package com.dratavik.mcb.seller.creditbuy.fragment;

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

public class CreditBuyMerchantListChildFragment_ViewBinding implements Unbinder {
  private CreditBuyMerchantListChildFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View llBuyerSelectView;

  public CreditBuyMerchantListChildFragment_ViewBinding(
      final CreditBuyMerchantListChildFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpCredit2 = Utils.findRequiredViewAsType(source, R.id.vp_credit2, "field 'vpCredit2'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_select, "field 'llBuyerSelect' and method 'onViewClicked'");
    target.llBuyerSelect = Utils.castView(view, R.id.ll_buyer_select, "field 'llBuyerSelect'", LinearLayout.class);
    llBuyerSelectView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // toggles the buyer list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDebtMoney = Utils.findRequiredViewAsType(source, R.id.tv_debt_money, "field 'tvDebtMoney'", TextView.class);
    target.rvBuyerList = Utils.findRequiredViewAsType(source, R.id.rv_buyer_list, "field 'rvBuyerList'", RecyclerView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditBuyMerchantListChildFragment target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpCredit2 = null;
    target.llBuyerSelect = null;
    target.tvDebtMoney = null;
    target.rvBuyerList = null;
    target.tvBuyerName = null;
    target.llDebt = null;

    // Removing the listener drops the last reference from the view back to the fragment.
    llBuyerSelectView.setOnClickListener(null);
    llBuyerSelectView = null;
  }
}
