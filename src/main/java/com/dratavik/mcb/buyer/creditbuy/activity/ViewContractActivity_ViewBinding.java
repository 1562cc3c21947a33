// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four views of ViewContractActivity; only iv_back gets a click handler.
 */
public class ViewContractActivity_ViewBinding implements Unbinder {
  private ViewContractActivity target;

  private View view7f0b0175;

  @UiThread
  public ViewContractActivity_ViewBinding(ViewContractActivity target) {
    // All lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewContractActivity_ViewBinding(final ViewContractActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is absent, so a layout without it fails when the activity binds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // The debouncing listener ignores taps that arrive before it re-enables, so a quick double tap
    // on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContractActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.webview = null;

    // Removing the listener releases the anonymous class's reference to target.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
