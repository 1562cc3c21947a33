// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.dratavik.mcb.view.CaptchaCountDown;
import com.google.android.material.button.MaterialButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the activity's eight bound views by id, routes the back, send-code and confirm clicks into
 * onViewClicked(View), and clears all of it in unbind.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0b0175;

  private View view7f0b0184;

  private View view7f0b025c;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the decor view as the root, so every id must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming both the field and the method if the layout has no
    // iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // Passes the clicked view through, which is what lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ccd_send, "field 'ccdSend' and method 'onViewClicked'");
    // castView checks that ccd_send is a CaptchaCountDown; a plain view with that id would make
    // this line throw.
    target.ccdSend = Utils.castView(view, R.id.ccd_send, "field 'ccdSend'", CaptchaCountDown.class);
    view7f0b0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The confirm button must be a MaterialButton and is the third click source routed into the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MaterialButton.class);
    view7f0b025c = view;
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
    ForgetPasswordActivity target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity stops referencing these views
    // after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.ccdSend = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirm = null;

    // Listeners are removed through the kept views, since the target's fields are already null at
    // this point.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0184.setOnClickListener(null);
    view7f0b0184 = null;
    view7f0b025c.setOnClickListener(null);
    view7f0b025c = null;
  }
}
