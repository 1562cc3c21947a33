// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds 23 views of LoginActivity by id, attaches click listeners to eleven of them, and reverses
 * both in unbind; the constructor throws IllegalStateException at the first view that is absent or
 * of the wrong type.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, eleven in all, each kept only so unbind can remove its listener.
   */
  private View view7f0b0268;

  private View view7f0b0175;

  private View view7f0b0266;

  private View view7f0b0267;

  private View view7f0b0269;

  private View view7f0b026c;

  private View view7f0b026d;

  private View view7f0b0184;

  private View view7f0b017c;

  private View view7f0b0261;

  private View view7f0b026a;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The login button is bound first; if a later required id is absent, the constructor throws at
    // that point and the fields after it stay unset.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", MaterialButton.class);
    view7f0b0268 = view;
    // Ten of the eleven listeners pass the clicked view to onViewClicked(View), so that method has
    // to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox and the phone-mode and account-mode inputs are plain lookups with no
    // listener.
    target.cbCheckRead = Utils.findRequiredViewAsType(source, R.id.cb_check_read, "field 'cbCheckRead'", CheckBox.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivArrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'ivArrows'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    // The back button calls the no-argument onViewClicked(), a different overload from the one the
    // other ten views use, so LoginActivity has to keep both overloads.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ivPassword gets no listener of its own.
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    // Switching the login method is one of the ten clicks that share onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_change_login_method, "field 'tvChangeLoginMethod' and method 'onViewClicked'");
    target.tvChangeLoginMethod = Utils.castView(view, R.id.tv_change_login_method, "field 'tvChangeLoginMethod'", TextView.class);
    view7f0b0266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f0b0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f0b0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view7f0b026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view7f0b026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same id and type, a CaptchaCountDown, as the send button on the forgot-password
    // screen.
    view = Utils.findRequiredView(source, R.id.ccd_send, "field 'ccdSend' and method 'onViewClicked'");
    target.ccdSend = Utils.castView(view, R.id.ccd_send, "field 'ccdSend'", CaptchaCountDown.class);
    view7f0b0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView requires ll_password to be a LinearLayout; another container type with that id
    // would make this line throw.
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view7f0b017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input groups are looked up without listeners.
    target.llInputByPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_by_phone, "field 'llInputByPhone'", LinearLayout.class);
    target.llInputByAccount = Utils.findRequiredViewAsType(source, R.id.ll_input_by_account, "field 'llInputByAccount'", LinearLayout.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    // The clickable element is the llLoginType container, not the tvLoginType label bound just
    // above it.
    view = Utils.findRequiredView(source, R.id.ll_login_type, "field 'llLoginType' and method 'onViewClicked'");
    target.llLoginType = Utils.castView(view, R.id.ll_login_type, "field 'llLoginType'", LinearLayout.class);
    view7f0b0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFinger is the last of the ten clickable views that pass the view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_finger, "field 'tvFinger' and method 'onViewClicked'");
    target.tvFinger = Utils.castView(view, R.id.tv_finger, "field 'tvFinger'", TextView.class);
    view7f0b026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInput is bound last and has no listener.
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fields are nulled in the order the constructor set them.
    target.btnLogin = null;
    target.cbCheckRead = null;
    target.etPhone = null;
    target.etCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivArrows = null;
    target.ivTitle = null;
    target.ivBack = null;
    target.ivPassword = null;
    target.tvChangeLoginMethod = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.ccdSend = null;
    target.llPassword = null;
    target.llInputByPhone = null;
    target.llInputByAccount = null;
    target.tvLoginType = null;
    target.llLoginType = null;
    target.tvFinger = null;
    target.llInput = null;

    // Each of the eleven kept views loses its listener and its reference, so no click can reach
    // the activity after unbind.
    view7f0b0268.setOnClickListener(null);
    view7f0b0268 = null;
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0266.setOnClickListener(null);
    view7f0b0266 = null;
    view7f0b0267.setOnClickListener(null);
    view7f0b0267 = null;
    view7f0b0269.setOnClickListener(null);
    view7f0b0269 = null;
    view7f0b026c.setOnClickListener(null);
    view7f0b026c = null;
    view7f0b026d.setOnClickListener(null);
    view7f0b026d = null;
    view7f0b0184.setOnClickListener(null);
    view7f0b0184 = null;
    view7f0b017c.setOnClickListener(null);
    view7f0b017c = null;
    view7f0b0261.setOnClickListener(null);
    view7f0b0261 = null;
    view7f0b026a.setOnClickListener(null);
    view7f0b026a = null;
  }
}
