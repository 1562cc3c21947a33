// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.google.android.material.button.MaterialButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds 45 views of AddInfoTwoActivity by id, routes six of them (back, both ID card tiles, the
 * business licence tile, the finish-register button and the commission tile) into one
 * onViewClicked(View), and reverses both in unbind. The constructor throws IllegalStateException
 * at the first view that is absent or of the wrong type, so the layout must contain every id
 * listed here with the given type.
 */
public class AddInfoTwoActivity_ViewBinding implements Unbinder {
  private AddInfoTwoActivity target;

  /**
   * Holds iv_back so unbind can detach its listener; these six view fields are the only references
   * to the clickable views once the activity's fields are nulled.
   */
  private View view7f0b0175;

  /**
   * Holds rl_idCard_front for unbind.
   */
  private View view7f0b018f;

  /**
   * Holds rl_idCard_back for unbind.
   */
  private View view7f0b0192;

  /**
   * Holds rl_business_license for unbind.
   */
  private View view7f0b0196;

  /**
   * Holds btn_finish_register for unbind.
   */
  private View view7f0b01ad;

  /**
   * Holds rl_commission for unbind.
   */
  private View view7f0b01a9;

  @UiThread
  public AddInfoTwoActivity_ViewBinding(AddInfoTwoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoTwoActivity_ViewBinding(final AddInfoTwoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup order only decides which absent id is reported first; it has no other effect.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // Back and the five other click sources all pass the clicked view to onViewClicked(View), so
    // that method has to branch on the view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight and rlRight are bound without listeners, so taps on them do nothing through this
    // binding.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // Both identity radio buttons and their RadioGroup are plain lookups; any check-change
    // handling has to be set up in the activity itself.
    target.rbNaturalPerson = Utils.findRequiredViewAsType(source, R.id.rb_natural_person, "field 'rbNaturalPerson'", RadioButton.class);
    target.rbLegalPerson = Utils.findRequiredViewAsType(source, R.id.rb_legal_person, "field 'rbLegalPerson'", RadioButton.class);
    target.rgIdentity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rgIdentity'", RadioGroup.class);
    // The clickable part of the front ID card is this RelativeLayout; tvIdCardFront and
    // ivIdCardFront, bound separately, get no listeners.
    view = Utils.findRequiredView(source, R.id.rl_idCard_front, "field 'rlIdCardFront' and method 'onViewClicked'");
    target.rlIdCardFront = Utils.castView(view, R.id.rl_idCard_front, "field 'rlIdCardFront'", RelativeLayout.class);
    view7f0b018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same arrangement for the back of the ID card: the RelativeLayout takes the click, while
    // tvIdCardBack and ivIdCardBack do not.
    view = Utils.findRequiredView(source, R.id.rl_idCard_back, "field 'rlIdCardBack' and method 'onViewClicked'");
    target.rlIdCardBack = Utils.castView(view, R.id.rl_idCard_back, "field 'rlIdCardBack'", RelativeLayout.class);
    view7f0b0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdCardFront = Utils.findRequiredViewAsType(source, R.id.tv_idCard_front, "field 'tvIdCardFront'", TextView.class);
    target.tvIdCardBack = Utils.findRequiredViewAsType(source, R.id.tv_idCard_back, "field 'tvIdCardBack'", TextView.class);
    // The business licence container, image and label are bound here, but the clickable tile
    // rlBusinessLicense is bound a few lines later.
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    // Each EditText in this run is bound alongside its own title TextView, and none of them gets a
    // listener.
    target.tvIdCardNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_idCardNo_title, "field 'tvIdCardNoTitle'", TextView.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_idCardNo, "field 'etIdCardNo'", EditText.class);
    target.tvIdCardNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_idCardName_title, "field 'tvIdCardNameTitle'", TextView.class);
    target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.et_idCardName, "field 'etIdCardName'", EditText.class);
    // castView requires rl_business_license to be a RelativeLayout; its clicks go to the same
    // shared handler.
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onViewClicked'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    view7f0b0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreditCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_creditCode_title, "field 'tvCreditCodeTitle'", TextView.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
    target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_companyName_title, "field 'tvCompanyNameTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The ID card images are looked up apart from their tiles and carry no listener of their own.
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_idCard_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_idCard_back, "field 'ivIdCardBack'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", TextView.class);
    // castView requires a MaterialButton for btn_finish_register; a plain Button with that id
    // would make this line throw.
    view = Utils.findRequiredView(source, R.id.btn_finish_register, "field 'btnFinishRegister' and method 'onViewClicked'");
    target.btnFinishRegister = Utils.castView(view, R.id.btn_finish_register, "field 'btnFinishRegister'", MaterialButton.class);
    view7f0b01ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // The invoice radio pair and rgNeedInvoice, and the commission pair and rgNeedCommission
    // below, are bound without listeners.
    target.rbFalse = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rbFalse'", RadioButton.class);
    target.rbTrue = Utils.findRequiredViewAsType(source, R.id.rb_true, "field 'rbTrue'", RadioButton.class);
    target.rgNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_need_invoice, "field 'rgNeedInvoice'", RadioGroup.class);
    // rv_invoice is cast to RelativeLayout, so the layout element with that id must be one.
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RelativeLayout.class);
    target.rbFalseCommission = Utils.findRequiredViewAsType(source, R.id.rb_false_commission, "field 'rbFalseCommission'", RadioButton.class);
    target.rbTrueCommission = Utils.findRequiredViewAsType(source, R.id.rb_true_commission, "field 'rbTrueCommission'", RadioButton.class);
    target.rgNeedCommission = Utils.findRequiredViewAsType(source, R.id.rg_need_commission, "field 'rgNeedCommission'", RadioGroup.class);
    // Only the commission tile is clickable; ivCommission and tvCommission, bound right after it,
    // are plain lookups.
    view = Utils.findRequiredView(source, R.id.rl_commission, "field 'rlCommission' and method 'onViewClicked'");
    target.rlCommission = Utils.castView(view, R.id.rl_commission, "field 'rlCommission'", RelativeLayout.class);
    view7f0b01a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    // The address, phone and commission-container lookups come last, so a layout missing only
    // these fails after every earlier field has been set.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInfoTwoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // All 45 fields are nulled in the order the constructor set them, so the activity no longer
    // references these views.
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rbNaturalPerson = null;
    target.rbLegalPerson = null;
    target.rgIdentity = null;
    target.rlIdCardFront = null;
    target.rlIdCardBack = null;
    target.tvIdCardFront = null;
    target.tvIdCardBack = null;
    target.llBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.tvBusinessLicense = null;
    target.tvIdCardNoTitle = null;
    target.etIdCardNo = null;
    target.tvIdCardNameTitle = null;
    target.etIdCardName = null;
    target.rlBusinessLicense = null;
    target.tvCreditCodeTitle = null;
    target.etCreditCode = null;
    target.tvCompanyNameTitle = null;
    target.etCompanyName = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.llInfo = null;
    target.tvTip2 = null;
    target.btnFinishRegister = null;
    target.llInput = null;
    target.rbFalse = null;
    target.rbTrue = null;
    target.rgNeedInvoice = null;
    target.rvInvoice = null;
    target.rbFalseCommission = null;
    target.rbTrueCommission = null;
    target.rgNeedCommission = null;
    target.rlCommission = null;
    target.ivCommission = null;
    target.tvCommission = null;
    target.etAddress = null;
    target.etPhone = null;
    target.llCommission = null;

    // Listeners are removed through the six kept views, because the activity's own fields were
    // nulled just above.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b018f.setOnClickListener(null);
    view7f0b018f = null;
    view7f0b0192.setOnClickListener(null);
    view7f0b0192 = null;
    view7f0b0196.setOnClickListener(null);
    view7f0b0196 = null;
    view7f0b01ad.setOnClickListener(null);
    view7f0b01ad = null;
    view7f0b01a9.setOnClickListener(null);
    view7f0b01a9 = null;
  }
}
