// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires OrderSettlementActivity's 34 annotated fields to views under a root and sends clicks from
 * five of them, the back button, pickup location row, invoice row, settlement button and address
 * block, to the single onViewClicked method.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests for null to reject a second call.
   */
  private OrderSettlementActivity target;

  /**
   * view7f0b0176 keeps the R.id.iv_back view so unbind can remove its listener after the ivBack
   * field is nulled.
   */
  private View view7f0b0176;

  /**
   * view7f0b0293 keeps the R.id.ll_pickup_location row for the same cleanup.
   */
  private View view7f0b0293;

  /**
   * view7f0b02a0 keeps the R.id.ll_invoice row for listener cleanup.
   */
  private View view7f0b02a0;

  /**
   * view7f0b02ec keeps the R.id.btn_settlement button for listener cleanup.
   */
  private View view7f0b02ec;

  /**
   * view7f0b02d4 keeps the R.id.cl_address block for listener cleanup.
   */
  private View view7f0b02d4;

  /**
   * Uses the decor view as root, so ids are looked up across the whole window; the content view
   * must already be set or the first required lookup throws.
   */
  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main-thread only; target is final so the anonymous listeners can capture it. Every lookup
   * throws IllegalStateException naming its field when the id is absent or the view has another
   * type, so dropping or retyping any of these ids fails at bind time.
   */
  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first so one reference feeds the typed field,
    // the cleanup field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    // All five listeners call the same target.onViewClicked, which must branch on the view's id;
    // the debouncing base ignores taps that come before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvPickerName = Utils.findRequiredViewAsType(source, R.id.tv_picker_name, "field 'tvPickerName'", TextView.class);
    target.tvPickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_picker_phone, "field 'tvPickerPhone'", TextView.class);
    target.tvPickerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_picker_car_number, "field 'tvPickerCarNumber'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.rivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'rivUserAvatar'", RoundedImageView.class);
    target.tvPickupCarType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_type, "field 'tvPickupCarType'", TextView.class);
    target.tvPickupCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_number, "field 'tvPickupCarNumber'", TextView.class);
    // The whole pickup-location row is clickable, not just its text, so taps anywhere in the
    // LinearLayout reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_pickup_location, "field 'llPickupLocation' and method 'onViewClicked'");
    target.llPickupLocation = Utils.castView(view, R.id.ll_pickup_location, "field 'llPickupLocation'", LinearLayout.class);
    view7f0b0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    view7f0b02a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.llAmountsPayable = Utils.findRequiredViewAsType(source, R.id.ll_amountsPayable, "field 'llAmountsPayable'", LinearLayout.class);
    target.tvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amountsPayable, "field 'tvAmountsPayable'", TextView.class);
    // rvShop and rvPayType are bound as bare RecyclerViews; no adapter or layout manager is set
    // here.
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_payType, "field 'rvPayType'", RecyclerView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_countPrice, "field 'tvCountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
    // btnSettlement is typed MaterialButton, so a plain Button at this id would fail the cast.
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", MaterialButton.class);
    view7f0b02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPickupInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_info, "field 'llPickupInfo'", LinearLayout.class);
    // The ConstraintLayout address block receives clicks like a button; its cleanup field is
    // view7f0b02d4.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    view7f0b02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCreditMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_credit_money_use, "field 'tvCreditMoneyUse'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // etRemark and cbNeedInvoice are bound without listeners; this class attaches no text or
    // checked-change listener.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.cbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.cb_need_invoice, "field 'cbNeedInvoice'", CheckBox.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a repeated unbind fails at the
    // null check while this call can still reach the activity.
    OrderSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 34 fields lets the activity drop its references to the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvPickerName = null;
    target.tvPickerPhone = null;
    target.tvPickerCarNumber = null;
    target.rvShop = null;
    target.tvPickupLocation = null;
    target.tvInvoiceTitle = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.rivUserAvatar = null;
    target.tvPickupCarType = null;
    target.tvPickupCarNumber = null;
    target.llPickupLocation = null;
    target.tvPickupTime = null;
    target.llInvoice = null;
    target.tvTaxNumber = null;
    target.llAmountsPayable = null;
    target.tvAmountsPayable = null;
    target.rvPayType = null;
    target.tvCountPrice = null;
    target.btnSettlement = null;
    target.llPickupInfo = null;
    target.clAddress = null;
    target.tvRight = null;
    target.nestedScrollView = null;
    target.tvCreditMoneyUse = null;
    target.ivArrow = null;
    target.etRemark = null;
    target.cbNeedInvoice = null;
    target.tvMoneyDiscount = null;
    target.tvActualPayment = null;
    target.llBottom = null;

    // Each listener captured target, so detaching it removes the view's reference back to the
    // activity; the cleanup field is then cleared too.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b0293.setOnClickListener(null);
    view7f0b0293 = null;
    view7f0b02a0.setOnClickListener(null);
    view7f0b02a0 = null;
    view7f0b02ec.setOnClickListener(null);
    view7f0b02ec = null;
    view7f0b02d4.setOnClickListener(null);
    view7f0b02d4 = null;
  }
}
