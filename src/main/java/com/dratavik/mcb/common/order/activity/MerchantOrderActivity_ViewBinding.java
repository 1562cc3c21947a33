/*
 * Binds MerchantOrderActivity's annotated fields to views found by id under a source view, and
 * casts each view to the field's type. The back and right-hand views also get click listeners that
 * forward to onViewClicked. Those two views are kept in fields so unbind can detach the listeners
 * later. Calling unbind clears the target fields, removes both listeners and drops the target
 * reference. Because of that, a second call to unbind throws.
 */
package com.dratavik.mcb.common.order.activity;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;

public class MerchantOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind checks it to detect a repeated call.
   */
  private MerchantOrderActivity target;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public MerchantOrderActivity_ViewBinding(MerchantOrderActivity target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderActivity_ViewBinding(final MerchantOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text Butter Knife puts in its error when the required view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is stored here so unbind can remove the listener without looking the view up
    // again.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so quick repeated
    // taps on back do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpOrder1 = Utils.findRequiredViewAsType(source, R.id.vp_order1, "field 'vpOrder1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vpOrder1 = null;

    // Removing the listener stops the view's anonymous listener from holding on to the activity
    // after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
