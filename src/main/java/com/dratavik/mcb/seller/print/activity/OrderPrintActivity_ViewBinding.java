// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.print.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.google.android.material.button.MaterialButton;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrderPrintActivity_ViewBinding implements Unbinder {
  private OrderPrintActivity target;

  private View view7f0b0175;

  private View view7f0b0187;

  private View view7f0b02e0;

  @UiThread
  public OrderPrintActivity_ViewBinding(OrderPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPrintActivity_ViewBinding(final OrderPrintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPickerName = Utils.findRequiredViewAsType(source, R.id.tv_picker_name, "field 'tvPickerName'", TextView.class);
    target.tvPickupCar = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car, "field 'tvPickupCar'", TextView.class);
    target.tvPickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_picker_phone, "field 'tvPickerPhone'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.tvPickerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_picker_car_number, "field 'tvPickerCarNumber'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tvBuyer'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvLoadUnloadMoney = Utils.findRequiredViewAsType(source, R.id.tv_loadUnloadMoney, "field 'tvLoadUnloadMoney'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCreditMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_credit_money_use, "field 'tvCreditMoneyUse'", TextView.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view7f0b0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", MaterialButton.class);
    view7f0b02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llBuyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvCarNumber = null;
    target.tvPickupName = null;
    target.tvOrderNo = null;
    target.tvOrderType = null;
    target.tvPickupLocation = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvPickerName = null;
    target.tvPickupCar = null;
    target.tvPickerPhone = null;
    target.tvPickupTime = null;
    target.tvPickerCarNumber = null;
    target.tvPickupPhone = null;
    target.tvSeller = null;
    target.tvBuyer = null;
    target.rvGoods = null;
    target.tvGoodsPrice = null;
    target.tvFreight = null;
    target.tvLoadUnloadMoney = null;
    target.tvTotalPrice = null;
    target.tvCreditMoneyUse = null;
    target.tvMoneyDiscount = null;
    target.tvActualPayment = null;
    target.tvRemark = null;
    target.rlRight = null;
    target.btnPrint = null;
    target.relativeLayout2 = null;
    target.llRemark = null;
    target.llBuyer = null;
    target.llSeller = null;
    target.llPayType = null;
    target.llPayTime = null;
    target.llOrderType = null;

    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0187.setOnClickListener(null);
    view7f0b0187 = null;
    view7f0b02e0.setOnClickListener(null);
    view7f0b02e0 = null;
  }
}
