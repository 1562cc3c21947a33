// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.callbuy.activity;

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
 * Binds SelectPickUpActivity's five view fields and wires a click on iv_back to the no-argument
 * onViewClicked; unbind undoes this and may run only once.
 */
public class SelectPickUpActivity_ViewBinding implements Unbinder {
  private SelectPickUpActivity target;

  private View view7f0b0175;

  @UiThread
  public SelectPickUpActivity_ViewBinding(SelectPickUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPickUpActivity_ViewBinding(final SelectPickUpActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched as a plain View so it can be cast into ivBack, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method declares no parameter.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight, toolbar and rvPickUp get fields only, with no listener attached.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvPickUp = Utils.findRequiredViewAsType(source, R.id.rv_pick_up, "field 'rvPickUp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPickUpActivity target = this.target;
    // A second unbind throws, as target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rvPickUp = null;

    // Detaching the listener stops the back view from keeping the activity reachable.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
