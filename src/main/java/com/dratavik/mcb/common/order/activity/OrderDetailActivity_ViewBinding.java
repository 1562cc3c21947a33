// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.order.activity;

import android.view.View;
import android.widget.Button;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects OrderDetailActivity's 73 view fields to the views under a root and routes clicks from
 * nine of them to the activity's single onViewClicked(View) method; unbind undoes both and may run
 * only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind, which uses null to detect a
   * second call.
   */
  private OrderDetailActivity target;

  /**
   * view7f0b0176 holds the view found at R.id.iv_back, kept so unbind can clear its listener after
   * the ivBack field is already nulled.
   */
  private View view7f0b0176;

  /**
   * view7f0b01ec holds the R.id.btn_operate1 view for the same listener cleanup.
   */
  private View view7f0b01ec;

  /**
   * view7f0b01eb holds the R.id.btn_operate view for listener cleanup.
   */
  private View view7f0b01eb;

  /**
   * view7f0b02dd holds the R.id.btn_certificate view for listener cleanup.
   */
  private View view7f0b02dd;

  /**
   * view7f0b02dc holds the R.id.btn_qrCode view for listener cleanup.
   */
  private View view7f0b02dc;

  /**
   * view7f0b01ed holds the R.id.btn_operate2 view for listener cleanup.
   */
  private View view7f0b01ed;

  /**
   * view7f0b0269 holds the R.id.ll_store row for listener cleanup.
   */
  private View view7f0b0269;

  /**
   * view7f0b0209 holds the R.id.ll_credit row for listener cleanup.
   */
  private View view7f0b0209;

  /**
   * view7f0b02de holds the R.id.btn_pay view for listener cleanup.
   */
  private View view7f0b02de;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; call
   * it only after the content view is set, otherwise the first required lookup throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread since it touches views and sets listeners; target is final so the
   * anonymous listeners below can capture it.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting its description string, when the
    // id is not under source; castView likewise throws if the view is not the declared type, so a
    // layout that lacks or retypes any of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    // Every one of the nine listeners forwards to the same target.onViewClicked, so the activity
    // has to tell the views apart by id; the debouncing base drops taps that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call and are not remembered in a view
    // field, since unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Only the reference is bound; this class sets no adapter or layout manager on rvGoods.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    // layout1, arr0, layout0 and arr1 are bound by their ids as they stand; nothing in this class
    // attaches behaviour to them.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.arr0 = Utils.findRequiredViewAsType(source, R.id.arr0, "field 'arr0'", ImageView.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.arr1 = Utils.findRequiredViewAsType(source, R.id.arr1, "field 'arr1'", ImageView.class);
    // btn_operate1, btn_operate and btn_operate2 all land in onViewClicked too; which action each
    // runs is decided by the activity, not here.
    view = Utils.findRequiredView(source, R.id.btn_operate1, "field 'btnOperate1' and method 'onViewClicked'");
    target.btnOperate1 = Utils.castView(view, R.id.btn_operate1, "field 'btnOperate1'", Button.class);
    view7f0b01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", Button.class);
    view7f0b01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certificate, "field 'btnCertificate' and method 'onViewClicked'");
    target.btnCertificate = Utils.castView(view, R.id.btn_certificate, "field 'btnCertificate'", Button.class);
    view7f0b02dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // btn_qrCode is found, cast and stored in view7f0b02dc before its listener is set, the same
    // four steps used for every clickable view.
    view = Utils.findRequiredView(source, R.id.btn_qrCode, "field 'btnQrCode' and method 'onViewClicked'");
    target.btnQrCode = Utils.castView(view, R.id.btn_qrCode, "field 'btnQrCode'", Button.class);
    view7f0b02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is declared as a RelativeLayout, so the ll_bottom element must be a RelativeLayout
    // or the cast fails.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_operate2, "field 'btnOperate2' and method 'onViewClicked'");
    target.btnOperate2 = Utils.castView(view, R.id.btn_operate2, "field 'btnOperate2'", Button.class);
    view7f0b01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a NestedScrollView reference; this class attaches no scroll listener.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // rivShopImg and rivUserAvatar use RoundedImageView, so the views at these ids must be of that
    // type.
    target.rivShopImg = Utils.findRequiredViewAsType(source, R.id.riv_shop_img, "field 'rivShopImg'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rivUserAvatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'rivUserAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_UserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_UserPhone, "field 'tvUserPhone'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvUserCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_UserCarNumber, "field 'tvUserCarNumber'", TextView.class);
    // The ll_store row is a LinearLayout but still gets a click listener, so taps anywhere in the
    // row reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    view7f0b0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clAddress is bound as a ConstraintLayout without a listener, so taps on it are not forwarded
    // anywhere by this class.
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.llPickupLocation = Utils.findRequiredViewAsType(source, R.id.ll_pickup_location, "field 'llPickupLocation'", LinearLayout.class);
    // The money TextViews from tvGoodsPriceCount to tvActualPayment are plain required lookups;
    // any of them missing stops the binding with an exception naming its field.
    target.tvGoodsPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_money, "field 'tvSubtotalMoney'", TextView.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
    target.llCreditMoney = Utils.findRequiredViewAsType(source, R.id.ll_credit_money, "field 'llCreditMoney'", LinearLayout.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.llActualPay = Utils.findRequiredViewAsType(source, R.id.ll_actual_pay, "field 'llActualPay'", LinearLayout.class);
    target.tvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amountsPayable, "field 'tvAmountsPayable'", TextView.class);
    target.tvCreditMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_credit_money_use, "field 'tvCreditMoneyUse'", TextView.class);
    target.tvMoneyDiscount1 = Utils.findRequiredViewAsType(source, R.id.tv_money_discount1, "field 'tvMoneyDiscount1'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    // Only the reference is bound here; no refresh callbacks are attached by this class.
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_payType, "field 'rvPayType'", RecyclerView.class);
    target.tvMoneyRefund = Utils.findRequiredViewAsType(source, R.id.tv_money_refund, "field 'tvMoneyRefund'", TextView.class);
    target.tvPickupCarType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_type, "field 'tvPickupCarType'", TextView.class);
    target.tvPickupCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_number, "field 'tvPickupCarNumber'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    // llPickupInfo through llSelectPayType are LinearLayouts bound without listeners; this class
    // only stores the references.
    target.llPickupInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_info, "field 'llPickupInfo'", LinearLayout.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.llAmountsPayable = Utils.findRequiredViewAsType(source, R.id.ll_amountsPayable, "field 'llAmountsPayable'", LinearLayout.class);
    target.llSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_subtotal_money, "field 'llSubtotalMoney'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
    target.llDealTime = Utils.findRequiredViewAsType(source, R.id.ll_deal_time, "field 'llDealTime'", LinearLayout.class);
    target.llSelectPayType = Utils.findRequiredViewAsType(source, R.id.ll_select_pay_type, "field 'llSelectPayType'", LinearLayout.class);
    // ll_credit is another clickable row whose taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
    target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    view7f0b0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_pay is the ninth and last clickable view; its listener is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f0b02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final three fields take no clicks, so they need no cleanup beyond being nulled.
    target.tvPayEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_end_time, "field 'tvPayEndTime'", TextView.class);
    target.llPayEndTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_end_time, "field 'llPayEndTime'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing this.target lets the rest of the method use the
    // activity while a second call already sees null.
    OrderDetailActivity target = this.target;
    // Calling unbind twice throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here, before any field is touched, is what makes the check above
    // catch a repeated call.
    this.target = null;

    // Nulling all 73 fields lets the activity drop its references to the view tree, so the views
    // can be collected even while the activity lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvGoods = null;
    target.tvLoadingFee = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvDealTime = null;
    target.layout1 = null;
    target.arr0 = null;
    target.layout0 = null;
    target.arr1 = null;
    target.btnOperate1 = null;
    target.btnOperate = null;
    target.btnCertificate = null;
    target.rlRight = null;
    target.tvRight = null;
    target.btnQrCode = null;
    target.llBottom = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.btnOperate2 = null;
    target.nestedScrollView = null;
    target.rivShopImg = null;
    target.tvShopName = null;
    target.tvOrderState = null;
    target.rivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.ivArrow = null;
    target.tvUserCarNumber = null;
    target.llStore = null;
    target.clAddress = null;
    target.tvPickupLocation = null;
    target.tvPickupTime = null;
    target.llPickupLocation = null;
    target.tvGoodsPriceCount = null;
    target.tvFreight = null;
    target.tvSubtotalMoney = null;
    target.tvCreditMoney = null;
    target.llCreditMoney = null;
    target.tvMoneyDiscount = null;
    target.llActualPay = null;
    target.tvAmountsPayable = null;
    target.tvCreditMoneyUse = null;
    target.tvMoneyDiscount1 = null;
    target.tvActualPayment = null;
    target.mainSmartRefresh = null;
    target.rvPayType = null;
    target.tvMoneyRefund = null;
    target.tvPickupCarType = null;
    target.tvPickupCarNumber = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.llPickupInfo = null;
    target.llInvoice = null;
    target.tvInvoiceTitle = null;
    target.tvTaxNumber = null;
    target.llAmountsPayable = null;
    target.llSubtotalMoney = null;
    target.llPayType = null;
    target.llPayTime = null;
    target.llDeliverTime = null;
    target.llDealTime = null;
    target.llSelectPayType = null;
    target.llCredit = null;
    target.btnPay = null;
    target.tvPayEndTime = null;
    target.llPayEndTime = null;
    target.llRefund = null;

    // Each listener captured target, so detaching it removes the view's path back to the activity;
    // the field is then nulled so this binding holds no views either.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b01ec.setOnClickListener(null);
    view7f0b01ec = null;
    view7f0b01eb.setOnClickListener(null);
    view7f0b01eb = null;
    view7f0b02dd.setOnClickListener(null);
    view7f0b02dd = null;
    view7f0b02dc.setOnClickListener(null);
    view7f0b02dc = null;
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;
    view7f0b0269.setOnClickListener(null);
    view7f0b0269 = null;
    view7f0b0209.setOnClickListener(null);
    view7f0b0209 = null;
    view7f0b02de.setOnClickListener(null);
    view7f0b02de = null;
  }
}
