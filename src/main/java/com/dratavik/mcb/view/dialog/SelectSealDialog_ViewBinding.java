// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * Connects a SelectSealDialog to its views. The constructor fills ivClose, ivSeal, tvUpload,
 * tvCancel and tvConfirm, and sends clicks on all of them except ivSeal to the dialog's
 * onViewClicked. unbind undoes both.
 */
public class SelectSealDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SelectSealDialog target;

  /**
   * Each of the four view fields keeps a clicked view: close, upload, cancel and confirm, in that
   * order. unbind uses them to remove the listeners after the dialog's own fields are already
   * null.
   */
  private View view7f0b02f5;

  private View view7f0b0355;

  private View view7f0b0313;

  private View view7f0b0314;

  @UiThread
  public SelectSealDialog_ViewBinding(SelectSealDialog target) {
    // The search root is the dialog window's decor view, so the dialog's content must already be
    // in that window for the required lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSealDialog_ViewBinding(final SelectSealDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0b02f5 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on close reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so that method has to tell the buttons
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // ivSeal only displays the seal and gets no listener, so no view field is kept for it.
    target.ivSeal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view7f0b0355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", Button.class);
    view7f0b0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    view7f0b0314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset, so any later unbind call throws
    // at the check above.
    this.target = null;

    target.ivClose = null;
    target.ivSeal = null;
    target.tvUpload = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // The listeners are detached through the stored views because target's fields were nulled just
    // above.
    view7f0b02f5.setOnClickListener(null);
    view7f0b02f5 = null;
    view7f0b0355.setOnClickListener(null);
    view7f0b0355 = null;
    view7f0b0313.setOnClickListener(null);
    view7f0b0313 = null;
    view7f0b0314.setOnClickListener(null);
    view7f0b0314 = null;
  }
}
