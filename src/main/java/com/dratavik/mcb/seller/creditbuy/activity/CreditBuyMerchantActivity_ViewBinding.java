// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.creditbuy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the activity's view fields and the back-button click from views found under a layout root,
 * and unbind clears them; it keeps target and the clickable view so that both can be undone.
 */
public class CreditBuyMerchantActivity_ViewBinding implements Unbinder {
  private CreditBuyMerchantActivity target;

  /**
   * Holds the back-button view after binding so unbind can remove its click listener; it is null
   * once unbound.
   */
  private View view7f0b0175;

  @UiThread
  public CreditBuyMerchantActivity_ViewBinding(CreditBuyMerchantActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBuyMerchantActivity_ViewBinding(final CreditBuyMerchantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // The listener passes the clicked view to target.onViewClicked, with Butter Knife's debouncing
    // filtering rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpCredit1 = Utils.findRequiredViewAsType(source, R.id.vp_credit1, "field 'vpCredit1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBuyMerchantActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vpCredit1 = null;

    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
