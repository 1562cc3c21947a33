/*
 * Connects a MerchantOrderDetailActivity to the views of its inflated layout and later disconnects
 * it. The constructor looks up each view by resource id, casts it to the declared widget type and
 * stores it in a field of the activity. Six clickable views also get debounced click listeners,
 * and all of them forward to the activity's single onViewClicked method, which tells them apart by
 * the view passed in. The constructor must run after the layout exists. unbind must run at most
 * once, when the views are being torn down, so the activity no longer holds them and the listeners
 * no longer hold the activity.
 */
package com.dratavik.mcb.common.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import per.wsj.library.AndRatingBar;

public class MerchantOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set back to null by unbind, and that null is
   * how a second unbind call is detected.
   */
  private MerchantOrderDetailActivity target;

  /**
   * The six fields ending in View keep their own references to the views that received click
   * listeners. unbind clears the activity's fields first, so these are the only handles left for
   * removing the listeners afterwards.
   */
  private View ivBackView;

  private View btnReplyView;

  private View btnOperate2View;

  private View btnOperate1View;

  private View btnOperateView;

  private View btnOperate4View;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. It must be
   * called after the activity has set its content view. Otherwise every required lookup fails and
   * the constructor throws.
   */
  public MerchantOrderDetailActivity_ViewBinding(MerchantOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as a separate argument, so a caller can bind against any view tree
   * that contains these ids. Assignments run top to bottom, and the first id that is missing or
   * has the wrong widget type stops binding with an IllegalStateException. Fields assigned before
   * that point stay set.
   */
  public MerchantOrderDetailActivity_ViewBinding(final MerchantOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string goes into
    // that exception's message, naming both the field and the click method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares a different widget type for this id.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener routes a click to doClick and ignores further clicks until the
    // main thread re-enables it. A quick double tap on any of the bound buttons therefore reaches
    // onViewClicked only once. The anonymous listener captures the final target, so the view keeps
    // the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check into one call. It is used for
    // views that need only a field and no listener, so no separate reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvGoodsPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_money, "field 'tvSubtotalMoney'", TextView.class);
    target.tvPickerName = Utils.findRequiredViewAsType(source, R.id.tv_picker_name, "field 'tvPickerName'", TextView.class);
    target.tvPickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_picker_phone, "field 'tvPickerPhone'", TextView.class);
    target.tvPickerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_picker_car_number, "field 'tvPickerCarNumber'", TextView.class);
    // AndRatingBar comes from an external rating-bar library. The cast therefore depends on the
    // layout declaring that class for this id, not a framework RatingBar.
    target.andRatingBar = Utils.findRequiredViewAsType(source, R.id.andRatingBar, "field 'andRatingBar'", AndRatingBar.class);
    target.llBuyerEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_buyer_evaluate, "field 'llBuyerEvaluate'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The reply button follows the same pattern as the back arrow: a field on the activity, a
    // retained reference for unbind, and a listener forwarding to onViewClicked. The handler tells
    // it apart from the other buttons only by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'onViewClicked'");
    target.btnReply = Utils.castView(view, R.id.btn_reply, "field 'btnReply'", Button.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPickupLocation = Utils.findRequiredViewAsType(source, R.id.ll_pickup_location, "field 'llPickupLocation'", LinearLayout.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.tvPickupCarType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_type, "field 'tvPickupCarType'", TextView.class);
    target.tvPickupCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_number, "field 'tvPickupCarNumber'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.tvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amountsPayable, "field 'tvAmountsPayable'", TextView.class);
    target.llAmountsPayable = Utils.findRequiredViewAsType(source, R.id.ll_amountsPayable, "field 'llAmountsPayable'", LinearLayout.class);
    target.tvCreditMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_credit_money_use, "field 'tvCreditMoneyUse'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvMoneyRefund = Utils.findRequiredViewAsType(source, R.id.tv_money_refund, "field 'tvMoneyRefund'", TextView.class);
    target.llActualPay = Utils.findRequiredViewAsType(source, R.id.ll_actual_pay, "field 'llActualPay'", LinearLayout.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // btnOperate2, btnOperate1 and btnOperate all share the one onViewClicked handler. Adding
    // another button to this group needs the same three steps: cast into the field, keep the view
    // reference, attach the listener. It also needs matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_operate2, "field 'btnOperate2' and method 'onViewClicked'");
    target.btnOperate2 = Utils.castView(view, R.id.btn_operate2, "field 'btnOperate2'", Button.class);
    btnOperate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate1, "field 'btnOperate1' and method 'onViewClicked'");
    target.btnOperate1 = Utils.castView(view, R.id.btn_operate1, "field 'btnOperate1'", Button.class);
    btnOperate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", Button.class);
    btnOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
    target.llDealTime = Utils.findRequiredViewAsType(source, R.id.ll_deal_time, "field 'llDealTime'", LinearLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.llSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_subtotal_money, "field 'llSubtotalMoney'", LinearLayout.class);
    target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The refresh container is bound only as a field. Any refresh listener on it has to be
    // attached by the activity after this constructor returns.
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.llPickupInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_info, "field 'llPickupInfo'", LinearLayout.class);
    target.tvMoneyDiscount1 = Utils.findRequiredViewAsType(source, R.id.tv_money_discount1, "field 'tvMoneyDiscount1'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.arr0 = Utils.findRequiredViewAsType(source, R.id.arr0, "field 'arr0'", ImageView.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.arr1 = Utils.findRequiredViewAsType(source, R.id.arr1, "field 'arr1'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    // btnOperate3 is bound as a field only and gets no listener here. Taps on it do not reach
    // onViewClicked through this class.
    target.btnOperate3 = Utils.findRequiredViewAsType(source, R.id.btn_operate3, "field 'btnOperate3'", Button.class);
    // btnOperate4 is the sixth and last view given a click listener. Its reference is kept in
    // btnOperate4View so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_operate4, "field 'btnOperate4' and method 'onViewClicked'");
    target.btnOperate4 = Utils.castView(view, R.id.btn_operate4, "field 'btnOperate4'", Button.class);
    btnOperate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. The target is copied to a local before the field
   * is nulled, so the remaining statements can still clear the activity's fields through it.
   */
  @Override
  public void unbind() {
    MerchantOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly once
    // per binding. The same exception is thrown if the constructor failed before storing the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means any later unbind call fails at the check above, even if
    // clearing below is interrupted.
    this.target = null;

    // Every field assigned in the constructor is set to null here, including the ones that never
    // got a listener. The activity then no longer references views whose lifetime has ended. A
    // field added to the constructor needs a matching line in this list.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvOrderState = null;
    target.rvGoods = null;
    target.tvGoodsPriceCount = null;
    target.tvFreight = null;
    target.tvSubtotalMoney = null;
    target.tvPickerName = null;
    target.tvPickerPhone = null;
    target.tvPickerCarNumber = null;
    target.andRatingBar = null;
    target.llBuyerEvaluate = null;
    target.tvContent = null;
    target.rvImage = null;
    target.btnReply = null;
    target.llPickupLocation = null;
    target.tvPickupLocation = null;
    target.tvPickupTime = null;
    target.tvPickupCarType = null;
    target.tvPickupCarNumber = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.tvAmountsPayable = null;
    target.llAmountsPayable = null;
    target.tvCreditMoneyUse = null;
    target.tvActualPayment = null;
    target.llRefund = null;
    target.tvMoneyRefund = null;
    target.llActualPay = null;
    target.tvInvoiceTitle = null;
    target.tvTaxNumber = null;
    target.llInvoice = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvDealTime = null;
    target.nestedScrollView = null;
    target.btnOperate2 = null;
    target.btnOperate1 = null;
    target.btnOperate = null;
    target.llBottom = null;
    target.tvReplyContent = null;
    target.llReply = null;
    target.llPayType = null;
    target.llPayTime = null;
    target.llDeliverTime = null;
    target.llDealTime = null;
    target.llEvaluation = null;
    target.tvMoneyDiscount = null;
    target.llSubtotalMoney = null;
    target.tvLoadingFee = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.mainSmartRefresh = null;
    target.tvBuyerName = null;
    target.llPickupInfo = null;
    target.tvMoneyDiscount1 = null;
    target.rlRight = null;
    target.arr0 = null;
    target.layout0 = null;
    target.arr1 = null;
    target.layout1 = null;
    target.btnOperate3 = null;
    target.btnOperate4 = null;

    // Listeners are removed through the retained references, because the activity's own fields for
    // these views were cleared above. Removing them breaks the path from each view, through its
    // anonymous listener, to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
    btnOperate2View.setOnClickListener(null);
    btnOperate2View = null;
    btnOperate1View.setOnClickListener(null);
    btnOperate1View = null;
    btnOperateView.setOnClickListener(null);
    btnOperateView = null;
    // After this line all six listener-holding references are null. Together with the null target,
    // this instance keeps no view or activity alive.
    btnOperate4View.setOnClickListener(null);
    btnOperate4View = null;
  }
}
