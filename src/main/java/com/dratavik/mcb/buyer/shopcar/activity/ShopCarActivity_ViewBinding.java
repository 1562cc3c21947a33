/*
 * Binds ShopCarActivity's annotated view fields to the views of a layout and routes clicks on the
 * back icon and the settlement button to its onViewClicked. The constructor looks up each required
 * view under source, and the library's lookup throws if a view is missing or of the wrong type.
 * unbind clears the fields and detaches both click listeners, and it may be called only once.
 */
package com.dratavik.mcb.buyer.shopcar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private ShopCarActivity target;

    /**
     * Keeps the back icon so unbind can remove its click listener.
     */
    private View view7f0a023e;
    /**
     * Keeps the settlement button so unbind can remove its click listener.
     */
    private View view7f0a00b3;

    @UiThread
    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a023e = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // applies its own AntiShake check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shopCar, "field 'rvShopCar'", RecyclerView.class);
        target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_countPrice, "field 'tvCountPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
        target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
        view7f0a00b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCarActivity target = this.target;
        // A second unbind fails here instead of running on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.rvShopCar = null;
        target.mainSmartRefresh = null;
        target.cbSelectAll = null;
        target.tvCountPrice = null;
        target.btnSettlement = null;
        target.llBottom = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it.
        view7f0a023e.setOnClickListener(null);
        view7f0a023e = null;
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
    }
}
