/*
 * Binds HandwriteSignatureDialog's four view fields to the views with matching ids. It also routes
 * clicks on the close image and the two buttons to the dialog's onViewClicked. The constructor
 * that takes a View searches that view's hierarchy. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. unbind undoes all of this
 * and may run only once.
 */
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.dratavik.mcb.view.SignatureView;

public class HandwriteSignatureDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private HandwriteSignatureDialog target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View ivCloseView;

  private View tvClearView;

  private View tvConfirmView;

  public HandwriteSignatureDialog_ViewBinding(HandwriteSignatureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandwriteSignatureDialog_ViewBinding(final HandwriteSignatureDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message names the field and method when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // This is a debounced listener, so rapid repeat taps are dropped. Each tap is forwarded
    // together with the tapped view, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", Button.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandwriteSignatureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.signature = null;
    target.tvClear = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to the target dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
