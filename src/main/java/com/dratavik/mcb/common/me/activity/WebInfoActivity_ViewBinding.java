/*
 * Connects WebInfoActivity's annotated fields to views found by id and routes back-button clicks
 * to its onViewClicked, and unbind reverses this. The one-argument constructor searches the
 * activity's decor view. Every lookup is required, so a layout lacking any of the five ids fails
 * at bind time.
 */
package com.dratavik.mcb.common.me.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class WebInfoActivity_ViewBinding implements Unbinder {
  private WebInfoActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  public WebInfoActivity_ViewBinding(WebInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebInfoActivity_ViewBinding(final WebInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    WebInfoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.webView = null;
    target.tvTitle = null;
    target.tvRight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
