/*
 * Connects MerchantOrderFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor finds each required view by id and casts it to the field's type, and it
 * routes clicks on tv_right through a debouncing listener to onViewClicked. unbind may run only
 * once: it drops the target, nulls the five fields and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.dratavik.mcb.common.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;

public class MerchantOrderFragment_ViewBinding implements Unbinder {
    private MerchantOrderFragment target;

    /**
     * This holds the tv_right view so unbind can remove its click listener after the fields are
     * cleared.
     */
    private View view7f0a058b;

    @UiThread
    public MerchantOrderFragment_ViewBinding(final MerchantOrderFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a bound field and the click source, so it is looked up once and then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0a058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpOrder1 = Utils.findRequiredViewAsType(source, R.id.vp_order1, "field 'vpOrder1'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantOrderFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.vpOrder1 = null;

        view7f0a058b.setOnClickListener(null);
        view7f0a058b = null;
    }
}
