/*
 * Connects the home fragment's views, found under a given root, to its fields and sends taps on
 * the search bar and the publish icon to onViewClicked. unbind nulls each bound field and detaches
 * both listeners; a second call throws.
 */
package com.dratavik.mcb.seller.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;
import com.dratavik.mcb.view.AutoVerticalScrollTextView;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbound; the check in unbind relies on this.
     */
    private MerchantHomeFragment target;

    /**
     * Kept so unbind can remove the search bar's click listener.
     */
    private View view2131297814;
    /**
     * Kept so unbind can remove the publish icon's click listener.
     */
    private View view2131297475;

    /**
     * Takes only a root view, so the caller chooses where to search. Each required lookup throws
     * with the quoted description if its id is missing.
     */
    @UiThread
    public MerchantHomeFragment_ViewBinding(final MerchantHomeFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        // The search bar is looked up once and serves both the field and the listener; castView
        // checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view2131297814 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpHomeList = Utils.findRequiredViewAsType(source, R.id.vp_home_list, "field 'vpHomeList'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_load_product, "field 'ivLoadProduct' and method 'onViewClicked'");
        target.ivLoadProduct = Utils.castView(view, R.id.iv_load_product, "field 'ivLoadProduct'", ImageView.class);
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollTextView, "field 'scrollTextView'", AutoVerticalScrollTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearch = null;
        target.tabLayout = null;
        target.vpHomeList = null;
        target.tvTitle = null;
        target.ivLoadProduct = null;
        target.scrollTextView = null;

        // Listeners are detached so the views no longer point back into the fragment after unbind.
        view2131297814.setOnClickListener(null);
        view2131297814 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
