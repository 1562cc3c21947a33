/*
 * Connects AddInfoOneActivity's annotated fields to views found by id under the window's decor
 * view. It routes clicks on the back icon, the send-code control and the next-step button to the
 * activity's onViewClicked. The three clickable views are also kept here so unbind can detach
 * their listeners before dropping them. The constructor must run after the activity's layout is
 * set, because every lookup is required and fails when its id is missing.
 */
package com.dratavik.mcb.common.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;
import com.dratavik.mcb.view.CaptchaCountDown;

public class AddInfoOneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private AddInfoOneActivity target;

  private View ivBackView;

  private View ccdSendView;

  private View btnNextStepView;

  @UiThread
  public AddInfoOneActivity_ViewBinding(AddInfoOneActivity target) {
    // Uses the decor view as the lookup root, which contains the whole content view set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoOneActivity_ViewBinding(final AddInfoOneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // posted through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ccd_send, "field 'ccdSend' and method 'onViewClicked'");
    target.ccdSend = Utils.castView(view, R.id.ccd_send, "field 'ccdSend'", CaptchaCountDown.class);
    ccdSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", MaterialButton.class);
    btnNextStepView = view;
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
    AddInfoOneActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.ccdSend = null;
    target.etAlipay = null;
    target.llInput = null;
    target.btnNextStep = null;

    // Listeners are removed before the views are dropped, so the views no longer reach the
    // activity through their anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ccdSendView.setOnClickListener(null);
    ccdSendView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
