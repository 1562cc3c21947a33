/*
 * Wires the price-setting screen's views into the activity's fields and routes taps on the back
 * icon and the add-new-price button to the activity's onViewClicked. The constructor looks up each
 * view under a root view and attaches the listeners. unbind later nulls the fields and detaches
 * both listeners, and it may run only once per binding.
 */
package com.dratavik.mcb.seller.goods.activity;

import android.view.View;
import android.widget.ImageView;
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

public class SetPriceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks this binding as already released.
     */
    private SetPriceActivity target;

    /**
     * Held only so unbind can detach the back icon's click listener.
     */
    private View view2131297146;
    /**
     * Held only so unbind can detach the add-price button's click listener.
     */
    private View view2131296492;

    @UiThread
    public SetPriceActivity_ViewBinding(SetPriceActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPriceActivity_ViewBinding(final SetPriceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under the root and puts the quoted
        // description in the message, so a layout without iv_back fails here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297146 = view;
        // The debouncing listener drops rapid repeat taps. Both bound views share onViewClicked,
        // which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_new_price, "method 'onViewClicked'");
        view2131296492 = view;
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
        SetPriceActivity target = this.target;
        // A second unbind fails at once instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.rvPrice = null;
        target.smartRefresh = null;

        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
