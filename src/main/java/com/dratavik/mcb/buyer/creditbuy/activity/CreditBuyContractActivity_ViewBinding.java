/*
 * Connects CreditBuyContractActivity's annotated fields to the views with matching ids under a
 * root view. It also routes clicks on the back and apply images to onViewClicked. The two click
 * targets are kept in fields so that unbind can detach their listeners, clear every bound field
 * and refuse a second call.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditBuyContractActivity_ViewBinding implements Unbinder {
    private CreditBuyContractActivity target;

    /**
     * Holds the back image so that unbind can remove its click listener.
     */
    private View view7f0a023e;
    /**
     * Holds the apply image for the same reason.
     */
    private View view7f0a0246;

    @UiThread
    public CreditBuyContractActivity_ViewBinding(CreditBuyContractActivity target) {
        // Without an explicit root, the activity's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditBuyContractActivity_ViewBinding(CreditBuyContractActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain every view
        // listed here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a023e = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", ConstraintLayout.class);
        target.rvCreditBuyContract = Utils.findRequiredViewAsType(source, R.id.rv_credit_buy_contract, "field 'rvCreditBuyContract'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_credit_buy_apply, "field 'ivCreditBuyApply' and method 'onViewClicked'");
        target.ivCreditBuyApply = Utils.castView(view, R.id.iv_credit_buy_apply, "field 'ivCreditBuyApply'", ImageView.class);
        view7f0a0246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CreditBuyContractActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.textView4 = null;
        target.tvShopName = null;
        target.constraintLayout4 = null;
        target.rvCreditBuyContract = null;
        target.ivCreditBuyApply = null;
        target.tvRight = null;
        target.smartRefresh = null;

        // Removing the listeners stops the views from keeping the activity reachable through
        // onViewClicked.
        view7f0a023e.setOnClickListener(null);
        view7f0a023e = null;
        view7f0a0246.setOnClickListener(null);
        view7f0a0246 = null;
    }
}
