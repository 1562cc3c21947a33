/*
 * Connects MerchantOrderChildFragment's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and sends clicks on the shop-select view through a debouncing listener to onViewClicked. unbind
 * may run only once: it clears the target, nulls the four fields and removes the listener, and a
 * second call throws IllegalStateException.
 */
package com.dratavik.mcb.common.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;

public class MerchantOrderChildFragment_ViewBinding implements Unbinder {
    private MerchantOrderChildFragment target;

    /**
     * This holds the shop-select view so unbind can remove its click listener later.
     */
    private View view7f0a02ea;

    @UiThread
    public MerchantOrderChildFragment_ViewBinding(final MerchantOrderChildFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpOrder2 = Utils.findRequiredViewAsType(source, R.id.vp_order2, "field 'vpOrder2'", ViewPager.class);
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        target.rvSellerList = Utils.findRequiredViewAsType(source, R.id.rv_seller_list, "field 'rvSellerList'", RecyclerView.class);
        // This view has no field of its own and serves only as the click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_shop_select, "method 'onViewClicked'");
        view7f0a02ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantOrderChildFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpOrder2 = null;
        target.tvSellerName = null;
        target.rvSellerList = null;

        view7f0a02ea.setOnClickListener(null);
        view7f0a02ea = null;
    }
}
