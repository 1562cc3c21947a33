// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.order.activity;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ViewQrCodeActivity's four bound view fields to the layout and routes back-button clicks
 * to onViewClicked; unbind undoes both and may run only once.
 */
public class ViewQrCodeActivity_ViewBinding implements Unbinder {
  private ViewQrCodeActivity target;

  private View view7f0b0175;

  @UiThread
  public ViewQrCodeActivity_ViewBinding(ViewQrCodeActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewQrCodeActivity_ViewBinding(final ViewQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks iv_back, so a missing id fails at bind time
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvQrCode = Utils.findRequiredViewAsType(source, R.id.rv_qr_code, "field 'rvQrCode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewQrCodeActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvQrCode = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
