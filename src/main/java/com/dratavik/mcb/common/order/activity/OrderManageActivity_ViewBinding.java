// Generated code from Butter Knife. Do not modify!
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
import com.dratavik.mcb.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderManageActivity's five annotated view fields from a root view and routes the back
 * button's clicks to onViewClicked; unbind reverses both.
 */
public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  private View view7f0b0175;

  /**
   * Searches the whole window's decor view, so it only works once the activity's content view has
   * been set.
   */
  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string if R.id.iv_back
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpOrder1 = Utils.findRequiredViewAsType(source, R.id.vp_order1, "field 'vpOrder1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vpOrder1 = null;

    // Removing the listener drops the view's last reference to the activity through the captured
    // target.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
