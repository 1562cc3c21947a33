/*
 * Connects ShopCarFragment's bound fields to views looked up by id in the inflated layout, and
 * sends settlement button clicks to onViewClicked. unbind undoes all of it, and a second call is
 * refused.
 */
package com.dratavik.mcb.buyer.shopcar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to mark the bindings as
     * already cleared.
     */
    private ShopCarFragment target;
    /**
     * Holds on to the settlement button so that unbind can remove its click listener.
     */
    private View view7f0a00b3;

    public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
        this.target = target;
        View view;
        // Each lookup fails with an error naming the field if the layout lacks that id, so a
        // layout change shows up at bind time.
        target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shopCar, "field 'rvShopCar'", RecyclerView.class);
        target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_countPrice, "field 'tvCountPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
        target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
        view7f0a00b3 = view;
        // Drops rapid repeat clicks before onViewClicked runs, on top of the AntiShake check made
        // inside that method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopCarFragment target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvShopCar = null;
        target.mainSmartRefresh = null;
        target.cbSelectAll = null;
        target.tvCountPrice = null;
        target.btnSettlement = null;
        target.llBottom = null;
        target.toolbar = null;
        // Removing the listener drops the anonymous listener's hold on the fragment.
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
    }
}
