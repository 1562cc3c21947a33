/*
 * Connects the fragment's view fields to views in its inflated layout and routes clicks on the
 * select row to onViewClicked. The constructor looks up each id, failing if a view is missing or
 * of the wrong type. unbind nulls every field and removes the click listener, and a second call
 * throws.
 */
package com.dratavik.mcb.buyer.creditbuy.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class CreditBuyListChildFragment_ViewBinding implements Unbinder {
    private CreditBuyListChildFragment target;

    /**
     * Holds the select row so unbind can detach the listener from the same view it was set on.
     */
    private View view2131362456;

    @UiThread
    public CreditBuyListChildFragment_ViewBinding(final CreditBuyListChildFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpCredit2 = Utils.findRequiredViewAsType(source, R.id.vp_credit2, "field 'vpCredit2'", ViewPager.class);
        target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
        target.rvBuyerList = Utils.findRequiredViewAsType(source, R.id.rv_buyer_list, "field 'rvBuyerList'", RecyclerView.class);
        // The select row is found once and serves both as the llBuyerSelect field and as the click
        // source; the description string names both for error messages.
        view = Utils.findRequiredView(source, R.id.ll_buyer_select, "field 'llBuyerSelect' and method 'onViewClicked'");
        target.llBuyerSelect = Utils.castView(view, R.id.ll_buyer_select, "field 'llBuyerSelect'", LinearLayout.class);
        view2131362456 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished dispatching, so a quick double tap does not toggle the drop-down twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditBuyListChildFragment target = this.target;
        // Clearing target before anything else marks the binding as released, so any later unbind
        // fails fast instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpCredit2 = null;
        target.tvBuyerName = null;
        target.rvBuyerList = null;
        target.llBuyerSelect = null;

        view2131362456.setOnClickListener(null);
        view2131362456 = null;
    }
}
