/*
 * Connects CreditBuyApplyActivity to its layout. Each annotated field is looked up by id in a
 * source view and cast to its declared type, and the four clickable views get listeners that
 * forward to onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners after it has nulled every field and the target.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;

public class CreditBuyApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CreditBuyApplyActivity target;

  /**
   * Held only so that unbind can remove the back button's click listener; the three view fields
   * below serve the same purpose for their views.
   */
  private View ivBackView;

  private View btnApplyView;

  private View llChoseMerchantView;

  private View llValidityView;

  public CreditBuyApplyActivity_ViewBinding(CreditBuyApplyActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be inflated
    // into the window.
    this(target, target.getWindow().getDecorView());
  }

  public CreditBuyApplyActivity_ViewBinding(final CreditBuyApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // declared type. The description string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, then
    // forwards the click to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Fields typed as plain View need no cast, so the plain lookup is enough.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.etApplyMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_money_amount, "field 'etApplyMoneyAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApplySubmit' and method 'onViewClicked'");
    target.btnApplySubmit = Utils.castView(view, R.id.btn_apply, "field 'btnApplySubmit'", MaterialButton.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_merchant, "field 'llChoseMerchant' and method 'onViewClicked'");
    target.llChoseMerchant = Utils.castView(view, R.id.ll_chose_merchant, "field 'llChoseMerchant'", LinearLayout.class);
    llChoseMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vWarn is kept as a plain View, which is all the activity needs for setBackgroundColor.
    target.vWarn = Utils.findRequiredView(source, R.id.v_warn, "field 'vWarn'");
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.rbCreditApply5k = Utils.findRequiredViewAsType(source, R.id.rb_credit_apply_5k, "field 'rbCreditApply5k'", RadioButton.class);
    target.rbCreditApply10k = Utils.findRequiredViewAsType(source, R.id.rb_credit_apply_10k, "field 'rbCreditApply10k'", RadioButton.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_validity, "field 'llValidity' and method 'onViewClicked'");
    target.llValidity = Utils.castView(view, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    llValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.clMoney = Utils.findRequiredViewAsType(source, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);
    target.etSeal = Utils.findRequiredViewAsType(source, R.id.et_seal, "field 'etSeal'", EditText.class);
    target.llSeal = Utils.findRequiredViewAsType(source, R.id.ll_seal, "field 'llSeal'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    CreditBuyApplyActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the bindings count as released even before the fields are
    // nulled.
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.imageView3 = null;
    target.textView9 = null;
    target.radioGroup = null;
    target.view = null;
    target.textView10 = null;
    target.textView11 = null;
    target.etApplyMoneyAmount = null;
    target.btnApplySubmit = null;
    target.tvRight = null;
    target.llChoseMerchant = null;
    target.vWarn = null;
    target.tvWarn = null;
    target.rbCreditApply5k = null;
    target.rbCreditApply10k = null;
    target.tvSeller = null;
    target.tvValidity = null;
    target.llValidity = null;
    target.rlRight = null;
    target.clMoney = null;
    target.etSeal = null;
    target.llSeal = null;
    target.view1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    llChoseMerchantView.setOnClickListener(null);
    llChoseMerchantView = null;
    llValidityView.setOnClickListener(null);
    llValidityView = null;
  }
}
