/*
 * Shows one order from the server and lets the buyer act on it: cancel, remind the seller to ship,
 * confirm pickup, request a refund, review, change the credit amount, upload an offline payment
 * voucher, or pay. The order ID extra drives getOrderDetail, and each response is stored in
 * orderDetailBean and redrawn by loadOrderData and loadMoneyUse. Every action calls OrderModel and
 * then reloads, usually also posting an "orderChanged" event that this activity itself subscribes
 * to. Paying goes through payOrder, then the Alipay SDK on a worker thread reporting to mHandler,
 * or a WeChat PayReq. The voucher photo goes from the picker through onActivityResult and getOss
 * into the upload dialog.
 */
package com.dratavik.mcb.common.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.evaluation.activity.EvaluationAddActivity;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.adapter.OrderDetailAdapter;
import com.dratavik.mcb.common.order.bean.CreateOrderBean;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.common.ui.bean.PayResult;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.ChangeTKDialogView;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.LessHeavyRefundDialog;
import com.dratavik.mcb.view.dialog.ModifyCreditDialog;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base activity hooks getLayoutId, setBar, initData and onRetryBtnClick, and uses
 * the base's showLoading, showContent and showFailure to switch between loading, content and error
 * views.
 */
public class OrderDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_loading_fee)
    TextView tvLoadingFee;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.arr0)
    ImageView arr0;
    @BindView(R.id.layout0)
    LinearLayout layout0;
    @BindView(R.id.arr1)
    ImageView arr1;
    @BindView(R.id.btn_operate1)
    Button btnOperate1;
    @BindView(R.id.btn_operate)
    Button btnOperate;
    @BindView(R.id.btn_certificate)
    Button btnCertificate;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_qrCode)
    Button btnQrCode;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_operate2)
    Button btnOperate2;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.riv_shop_img)
    RoundedImageView rivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.riv_user_avatar)
    RoundedImageView rivUserAvatar;
    @BindView(R.id.tv_UserName)
    TextView tvUserName;
    @BindView(R.id.tv_UserPhone)
    TextView tvUserPhone;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_UserCarNumber)
    TextView tvUserCarNumber;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.ll_pickup_location)
    LinearLayout llPickupLocation;
    @BindView(R.id.tv_goods_price_count)
    TextView tvGoodsPriceCount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_subtotal_money)
    TextView tvSubtotalMoney;
    @BindView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @BindView(R.id.ll_credit_money)
    LinearLayout llCreditMoney;
    @BindView(R.id.tv_money_discount)
    TextView tvMoneyDiscount;
    @BindView(R.id.ll_actual_pay)
    LinearLayout llActualPay;
    @BindView(R.id.tv_amountsPayable)
    TextView tvAmountsPayable;
    @BindView(R.id.tv_credit_money_use)
    TextView tvCreditMoneyUse;
    @BindView(R.id.tv_money_discount1)
    TextView tvMoneyDiscount1;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.rv_payType)
    RecyclerView rvPayType;
    @BindView(R.id.tv_money_refund)
    TextView tvMoneyRefund;
    @BindView(R.id.tv_pickup_car_type)
    TextView tvPickupCarType;
    @BindView(R.id.tv_pickup_car_number)
    TextView tvPickupCarNumber;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.ll_pickup_info)
    LinearLayout llPickupInfo;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.ll_amountsPayable)
    LinearLayout llAmountsPayable;
    @BindView(R.id.ll_subtotal_money)
    LinearLayout llSubtotalMoney;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_deliver_time)
    LinearLayout llDeliverTime;
    @BindView(R.id.ll_deal_time)
    LinearLayout llDealTime;
    @BindView(R.id.ll_select_pay_type)
    LinearLayout llSelectPayType;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_pay_end_time)
    TextView tvPayEndTime;
    @BindView(R.id.ll_pay_end_time)
    LinearLayout llPayEndTime;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    /**
     * Order id read from the "ID" extra, with -1 meaning no extra was given; every request on this
     * screen sends it or orderDetailBean.getId().
     */
    private int id;

    /**
     * Formats every money figure with exactly two decimals and a leading zero, so 12.5 becomes
     * "12.50" and 0.3 becomes "0.30".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private OrderModel orderModel;
    private OrderDetailAdapter goodsAdapter;
    /**
     * Replaced with a new adapter each time setPayList runs.
     */
    private BaseQuickAdapter payAdapter;
    /**
     * Latest order from the server; null until the first successful load, and the click handlers
     * read it directly.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Built on first use in showBottomMenu and reused after that; its listeners are set again on
     * every show.
     */
    private BottomMenuDialog dialog;
    /**
     * Kept in a field because the upload callback in getOss writes the uploaded image address back
     * into this dialog.
     */
    private UploadCertificateDialog uploadCertificateDialog;
    /**
     * Discount for the current pay method, recomputed by loadMoneyUse and read by the pay list
     * rows when they bind.
     */
    private double discountMoney;
    /**
     * Set to false only when the offline transfer row is tapped, which makes loadMoneyUse drop the
     * discount unless the order has isChangMoney 1.
     */
    private boolean isOnlinePayment = true;
    /**
     * At most one timer runs: loadOrderData and onDestroy cancel the old one before it is replaced
     * or dropped.
     */
    private CountDownTimer countDownTimer;
    /**
     * Row index checked in the pay list; 0 is the first row, which setPayList always fills with
     * WeChat, matching the default payType.
     */
    private int selectPayPosition = 0;
    /**
     * Sent as "payWay" by payOrder; taps in the pay list change it, and reloads do not reset it.
     */
    private String payType = "weChat";

    /**
     * Message code that startAliPay's worker thread uses to hand the SDK result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * can safely update views and start a reload.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map that PayTask.payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // After a successful payment the screen reloads and other listeners are
                        // told the order changed.
                        getOrderDetail();
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showShort("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * One helper serves every upload; getOss calls init and sets a new callback each time.
     */
    private OssUtils ossUtils = new OssUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this layout; it must run before
        // any field is used.
        ButterKnife.bind(this);
    }

    /**
     * Collapse flags for the two foldable sections: 0 means expanded with the down arrow, 1 means
     * collapsed with the up arrow.
     */
    int lay0 = 0;
    int lay1 = 0;

    @Override
    protected void initData() {
        // With no "ID" extra the id stays -1 and no request is made, so the screen keeps its
        // layout defaults.
        id = getIntent().getIntExtra("ID", -1);
        orderModel = new OrderModel();
        initRecyclerView();
        initSmartRefresh();
        if (id != -1) {
            getOrderDetail();
        }
        // Registered here and unregistered in onDestroy, so onEvent receives "orderChanged" while
        // this screen exists.
        EventBus.getDefault().register(this);
        // Each tap flips lay0 and then draws from the new value: the first tap collapses layout0
        // and shows the up arrow, the second expands it again.
        arr0.setOnClickListener(l -> {
            if (lay0 == 0) {
                lay0 = 1;
            } else {
                lay0 = 0;
            }
            if (lay0 == 0) {
                arr0.setImageResource(R.drawable.xiangxiajiantou);
                layout0.setVisibility(View.VISIBLE);
            } else {
                arr0.setImageResource(R.drawable.xiangshangjiantou);
                layout0.setVisibility(View.GONE);
            }
        });
        setLoadSir(mainSmartRefresh);
        // Same toggle as arr0, applied to layout1 with its own flag lay1.
        arr1.setOnClickListener(l -> {
            if (lay1 == 0) {
                lay1 = 1;
            } else {
                lay1 = 0;
            }
            if (lay1 == 0) {
                arr1.setImageResource(R.drawable.xiangxiajiantou);
                layout1.setVisibility(View.VISIBLE);
            } else {
                arr1.setImageResource(R.drawable.xiangshangjiantou);
                layout1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pull-to-refresh reloads the order; both callbacks of getOrderDetail call finishRefresh, so
     * the spinner stops on success and on failure.
     */
    private void initSmartRefresh() {
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
    }

    /**
     * The goods adapter is created once here and later fed the order's spec list by loadOrderData.
     */
    private void initRecyclerView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter = new OrderDetailAdapter(R.layout.order_detail_item));
    }


    /**
     * Single reload path that every action ends in. It shows the loading state, posts id and
     * token, stores the returned entity and redraws. When the entity is null the old bean and
     * views stay as they were; on error the failure view shows the server message.
     */
    private void getOrderDetail() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        orderModel.orderDetail(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showContent();
                mainSmartRefresh.finishRefresh();
                // The listener hands back an Object, so it is cast to the shape the orderDetail
                // call returns; a different response type would throw ClassCastException here.
                BaseResponse<BaseEntity<OrderDetailBean>> response = (BaseResponse<BaseEntity<OrderDetailBean>>) o;
                orderDetailBean = response.getData().getEntity();
                if (orderDetailBean != null) {
                    loadOrderData();

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showFailure(e.message);
                mainSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Redraws the whole screen from orderDetailBean and runs again on every reload. The action
     * buttons and pay sections are hidden first so buttons from a previous state do not linger;
     * the state switch and loadMoneyUse then show only what the current state needs.
     */
    private void loadOrderData() {
        //初始化布局默认隐藏的项目
        btnQrCode.setVisibility(View.GONE);
        btnCertificate.setVisibility(View.GONE);
        btnOperate1.setVisibility(View.GONE);
        btnOperate.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        llSelectPayType.setVisibility(View.GONE);
        llCredit.setVisibility(View.GONE);

        //加载数据
        PickerBean orderUserCar = orderDetailBean.getOrderUserCar();
        PickUpBean orderSysCar = orderDetailBean.getOrderSysCar();
        List<OrderGoodsSpecsListBean> orderGoodsSpecsList = orderDetailBean.getOrderGoodsSpecsList();
        InvoiceBean orderInvoice = orderDetailBean.getOrderInvoice();
        // Loads the shop logo through Glide tied to the image view, so the request follows that
        // view's lifecycle.
        Glide.with(rivShopImg).load(orderDetailBean.getLogo()).into(rivShopImg);
        tvShopName.setText(orderDetailBean.getShopName());//商户名称

        // When orderUserCar is null the driver fields keep whatever text they had before.
        if (orderUserCar != null) {
            tvUserName.setText(orderUserCar.getName());//司机姓名
            tvUserPhone.setText(orderUserCar.getMobile());//司机电话
            tvUserCarNumber.setText(orderUserCar.getCarNo());//司机车牌号
        }
        // The pickup block is shown only when the order carries system pickup data and is hidden
        // otherwise, so a reload can remove it.
        if (orderSysCar != null) {
            llPickupInfo.setVisibility(View.VISIBLE);
            tvPickupLocation.setText(orderSysCar.getAddress());//提车地点
            tvPickupTime.setText(orderSysCar.getOnlineTime());//提车时间
            tvPickupCarType.setText(orderSysCar.getCarType());//自提车型
            tvPickupCarNumber.setText(orderSysCar.getCarNo());//车牌
            tvPickupName.setText(orderSysCar.getName());//姓名
            tvPickupPhone.setText(orderSysCar.getMobile());//电话
        } else {
            llPickupInfo.setVisibility(View.GONE);
        }


        // The invoice block appears only when the order has invoice data.
        if (orderInvoice != null) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoiceTitle.setText(orderInvoice.getTitle());//开票title
            tvTaxNumber.setText(orderInvoice.getDutyParagraph());//开票税号
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        // Replaces the goods list with the current specs rather than appending to it.
        goodsAdapter.setList(orderGoodsSpecsList);

        // The credit row is offered only for orderType 1 in state 0 when the pay type is not cash.
        if (orderDetailBean.getOrderType() == 1 && orderDetailBean.getOrderState() == 0 && !"cash".equals(orderDetailBean.getPayType())) {
            llCredit.setVisibility(View.VISIBLE);
        }
        // Cash orders that are unpaid and not in state 20 get the QR code and voucher upload
        // buttons.
        if ("cash".equals(orderDetailBean.getPayType()) && !orderDetailBean.isPay() && orderDetailBean.getOrderState() != 20) {
            btnQrCode.setVisibility(View.VISIBLE);
            btnCertificate.setVisibility(View.VISIBLE);
        }
        // Picks the state label, its color and the action buttons. The button text set here is
        // also the key that onViewClicked switches on, so changing a label means changing the
        // matching case there as well.
        String orderState = "";
        String colorHex = "#888888";
        switch (orderDetailBean.getOrderState()) {
            case 0:
                // State 0 is labelled as awaiting receipt confirmation for cash orders and as
                // unpaid otherwise; both get a cancel button.
                if ("cash".equals(orderDetailBean.getPayType())) {
                    orderState = "待确认收款";
                    llSelectPayType.setVisibility(View.GONE);
                } else {
                    orderState = "订单未付款";
                }
                btnOperate1.setVisibility(View.VISIBLE);
                btnOperate1.setText("取消订单");
                if (orderDetailBean.isPay()) {
                    llPayType.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                }
                colorHex = "#FFA32E";
                break;
            case 1:
                orderState = "订单已取消";
                llBottom.setVisibility(View.GONE);
                if (orderDetailBean.isPay()) {
                    llPayType.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                orderState = "订单待确认";
                btnOperate1.setVisibility(View.VISIBLE);
                btnOperate1.setText("取消订单");
                colorHex = "#31C863";
                break;
            case 21:
                orderState = "等待卖家发货";
                btnOperate1.setVisibility(View.VISIBLE);
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate1.setText("取消订单");
                btnOperate.setText("提醒发货");
                btnOperate.setBackgroundResource(R.drawable.shape_redf8_radius14);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                colorHex = "#3A83F0";
                break;
            // States 3, 10 and 12 share one label and the pickup confirmation button; the refund
            // button appears only when the order is paid and not yet refunded.
            case 3:
            case 10:
            case 12:
                orderState = "卖家已发货";
                if (orderDetailBean.isPay() && !orderDetailBean.isRefund()) {
                    btnOperate1.setVisibility(View.VISIBLE);
                    btnOperate1.setText("退款");
                }
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setText("确认取货");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                colorHex = "#15CDD9";
                break;
            case 4:
                orderState = "待评价";
                btnOperate1.setVisibility(View.VISIBLE);
                btnOperate1.setText("评价");
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("查看退款凭证");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                colorHex = "#A6D32E";
                break;
            case 100:
                orderState = "订单已完成";
                llBottom.setVisibility(View.GONE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                break;
            // Any state not listed gets the unknown label, hides the bottom bar and shows all time
            // rows.
            default:
                orderState = "未知状态";
                llBottom.setVisibility(View.GONE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                break;
        }
        tvOrderState.setText(orderState);
        // Color.parseColor needs a "#RRGGBB" or "#AARRGGBB" string and throws
        // IllegalArgumentException otherwise; each value assigned above has that form.
        tvOrderState.setTextColor(Color.parseColor(colorHex));

        if (!TextUtils.isEmpty(orderDetailBean.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
        }
        // Runs after the resets and the state switch, so the pay list and pay button it may show
        // for unpaid online orders are not hidden again.
        loadMoneyUse();

        tvOrderNo.setText(orderDetailBean.getOrderNo());
        tvOrderCreateTime.setText(orderDetailBean.getCreateTime());
        // handlePayType turns the code into a display label, or an empty string for any other
        // code.
        tvPayType.setText(handlePayType(orderDetailBean.getPayType()));
        tvPayTime.setText(orderDetailBean.getPayTime());
        tvDeliverTime.setText(orderDetailBean.getDeliveryTime());
        tvDealTime.setText(orderDetailBean.getSuccessTime());
        tvRemark.setText(orderDetailBean.getRemark());

        // Stops the previous countdown so that repeated reloads never leave two timers updating
        // the same view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The deadline row is shown only for unpaid (state 0) orders that are not orderType 2 and
        // whose pay type is neither "unKnow" nor cash.
        if (orderDetailBean.getOrderType() == 2 || orderDetailBean.getPayType().equals("unKnow") || orderDetailBean.getOrderState() != 0 || orderDetailBean.getPayType().equals("cash")) {
            llPayEndTime.setVisibility(View.GONE);
        } else {
            llPayEndTime.setVisibility(View.VISIBLE);
            // The payment deadline is one hour after creation: HOUR_IN_MILLIS = 3,600,000 ms.
            // createTime must be in the format TimeUtils.string2Millis parses by default. If the
            // deadline has already passed, time is zero or negative and the countdown is hidden
            // without starting the timer.
            long time = TimeUtils.string2Millis(orderDetailBean.getCreateTime()) + DateUtils.HOUR_IN_MILLIS - TimeUtils.getNowMills();
            // Ticks every 1000 ms and counts down the milliseconds left until the one-hour
            // deadline.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Example: with 2,370,000 ms left, hour = 0, minute = 2,370,000 / 60,000 = 39,
                    // and second = (2,370,000 - 2,340,000) / 1,000 = 30, so the label reads
                    // "39:30".
                    long hour = millisUntilFinished / DateUtils.HOUR_IN_MILLIS;

                    long minute = (millisUntilFinished - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;

                    long second = (millisUntilFinished - hour * DateUtils.HOUR_IN_MILLIS - minute * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
                    // The label shows only minutes and seconds, and hour is 0 whenever less than
                    // one hour is left.
                    String countdownText = padTwoDigits(minute) + ":" + padTwoDigits(second);
                    if (tvPayEndTime != null && countdownText != null) {
                        tvPayEndTime.setText(countdownText);
                    }

                }

                @Override
                public void onFinish() {
                    // When the deadline passes the row is hidden, the order is reloaded and
                    // listeners are told, so the screen shows the server's current state.
                    llPayEndTime.setVisibility(View.GONE);
                    getOrderDetail();
                    EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    cancel();
                    countDownTimer = null;
                }
            };
            // A deadline that has already passed never starts the timer, so onFinish does not fire
            // and no reload is triggered from here.
            if (time > 0) {
                countDownTimer.start();
            } else {
                llPayEndTime.setVisibility(View.GONE);
                countDownTimer = null;
            }
        }
    }

    /**
     * Pads values below 10 with one leading zero: 5 gives "05", 39 gives "39".
     */
    public String padTwoDigits(long value) {
        if (value >= 10) {
            return String.valueOf(value);
        }
        return "0" + String.valueOf(value);
    }

    /**
     * Maps the server pay code to a label; a null or unrecognised code gives an empty string,
     * because equals is called on the constant.
     */
    private String handlePayType(String payType) {
        String orderPayType = "";
        if ("cash".equals(payType)) {
            orderPayType = "线下转账";
        }
        if ("Alipay".equals(payType)) {
            orderPayType = "支付宝支付";
        }
        if ("weChat".equals(payType)) {
            orderPayType = "微信支付";
        }
        return orderPayType;
    }

    /**
     * Fills in all money rows and recomputes discountMoney. It runs from loadOrderData and again
     * on every pay-method tap, so it sets both visible and gone states for the rows it controls
     * instead of relying on earlier state.
     */
    private void loadMoneyUse() {
        tvGoodsPriceCount.setText("￥" + df.format(orderDetailBean.getGoodsMoney()));//商品总价
        tvFreight.setText("￥" + df.format(orderDetailBean.getFreightMoney()));//运费
        tvLoadingFee.setText("￥" + df.format(orderDetailBean.getStevedoingMoney()));//装车费
        // The credit row is shown only for a positive purchase (credit) amount.
        if (orderDetailBean.getPurchaseMoney() <= 0) {
            llCreditMoney.setVisibility(View.GONE);
        } else {
            llCreditMoney.setVisibility(View.VISIBLE);
            tvCreditMoney.setText("￥" + df.format(orderDetailBean.getPurchaseMoney()));
        }
        tvSubtotalMoney.setText("￥" + df.format(orderDetailBean.getTotalMoney()));//小计
        tvAmountsPayable.setText("￥" + df.format(orderDetailBean.getTotalMoney()));//应付款项
        tvCreditMoneyUse.setText("￥" + df.format(orderDetailBean.getPurchaseMoney()));//信用额度

        // The discount always applies when isChangMoney is 1. Otherwise it applies only for an
        // online method with no credit used. Example: preferential 5 and purchase 0 gives 5 while
        // WeChat is chosen, but 0 once offline transfer is tapped or if purchase were 10.
        if (orderDetailBean.getIsChangMoney() == 1) {
            discountMoney = orderDetailBean.getPreferentialMoney();
        } else {
            if (isOnlinePayment && orderDetailBean.getPurchaseMoney() <= 0) {
                discountMoney = orderDetailBean.getPreferentialMoney();
            } else {
                discountMoney = 0;
            }
        }

        // Paid orders show the server's discount and paid amount instead of a computed one.
        if (orderDetailBean.isPay()) {
            tvMoneyDiscount.setVisibility(View.VISIBLE);
            tvMoneyDiscount.setText("￥" + df.format(orderDetailBean.getPreferentialMoney()));//优惠金额
            tvActualPayment.setVisibility(View.VISIBLE);
            tvActualPayment.setText("￥" + df.format(orderDetailBean.getPayMoney()));
        } else {
            // orderType 2 with haveMoneyOrder 0 hides every money row, including the actual
            // payment.
            if (orderDetailBean.getOrderType() == 2 && orderDetailBean.getHaveMoneyOrder() == 0) {
                tvActualPayment.setVisibility(View.GONE);
                tvGoodsPriceCount.setVisibility(View.GONE);
                tvFreight.setVisibility(View.GONE);
                llSubtotalMoney.setVisibility(View.GONE);
                tvAmountsPayable.setVisibility(View.GONE);
                tvCreditMoneyUse.setVisibility(View.GONE);
                tvMoneyDiscount.setVisibility(View.GONE);
                tvMoneyDiscount1.setVisibility(View.GONE);
            } else {
                tvGoodsPriceCount.setVisibility(View.VISIBLE);
                tvFreight.setVisibility(View.VISIBLE);
                llSubtotalMoney.setVisibility(View.VISIBLE);
                tvAmountsPayable.setVisibility(View.VISIBLE);
                tvCreditMoneyUse.setVisibility(View.VISIBLE);
                tvMoneyDiscount.setVisibility(View.VISIBLE);
                tvMoneyDiscount1.setVisibility(View.VISIBLE);
                // For cash the actual amount is total minus credit and stays hidden; no discount
                // is taken off.
                if ("cash".equals(orderDetailBean.getPayType())) {
                    tvActualPayment.setVisibility(View.GONE);
                    tvActualPayment.setText("￥" + df.format(orderDetailBean.getTotalMoney() - orderDetailBean.getPurchaseMoney()));
                } else {
                    tvActualPayment.setVisibility(View.VISIBLE);
                    // Pay controls are not offered in states 2 and 1; setPayList builds the method
                    // list each time they are shown.
                    if (orderDetailBean.getOrderState() != 2 && orderDetailBean.getOrderState() != 1) {
                        llSelectPayType.setVisibility(View.VISIBLE);
                        btnPay.setVisibility(View.VISIBLE);
                        btnPay.setText("去付款");
                        setPayList();
                    }
                    if (orderDetailBean.getOrderType() != 2) {
                        llPayEndTime.setVisibility(View.VISIBLE);
                    }

                    tvMoneyDiscount.setText("￥" + discountMoney);//线上支付优惠
                    tvMoneyDiscount1.setText("￥" + orderDetailBean.getChangeRefundMoney());//换货差价
                    // Example: total 100, credit 30 and discount 5 give "￥65.00".
                    tvActualPayment.setText("￥" + df.format(orderDetailBean.getTotalMoney() - orderDetailBean.getPurchaseMoney() - discountMoney));
                }
            }
        }
        // The refund row appears only for a positive refund amount.
        tvMoneyRefund.setText("￥" + df.format(orderDetailBean.getRefundMoney()));//退款金额
        if (orderDetailBean.getRefundMoney() > 0) {
            llRefund.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the pay method list: WeChat first, then Alipay, plus offline transfer unless the
     * order's pay type is already weChat or Alipay. The row order fixes the positions that
     * selectPayPosition refers to.
     */
    private void setPayList() {
        List<String> list = new ArrayList<>();
        list.add("微信支付");
        list.add("支付宝支付");
        if (!"weChat".equals(orderDetailBean.getPayType()) && !"Alipay".equals(orderDetailBean.getPayType())) {
            list.add("线下转账");
        }
        rvPayType.setLayoutManager(new LinearLayoutManager(this));
        // setPayList runs on every reload, so add the divider only once
        if (rvPayType.getItemDecorationCount() == 0) {
            rvPayType.addItemDecoration(new RecycleViewDivider(this, 0, 1, Color.parseColor("#F1F1F1")));
        }
        // A new adapter replaces the old one on every call; its rows read discountMoney and
        // selectPayPosition at bind time, so they reflect the latest values when redrawn.
        rvPayType.setAdapter(payAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.payment_method_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The label text picks the icon, so these cases must match the strings added to
                // the list above.
                switch (item) {
                    case "线下转账":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1109);
                        break;
                    case "微信支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1107);
                        break;
                    case "支付宝支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1108);
                        break;
                }
                helper.setText(R.id.tv_discount, "线上支付，优惠￥" + discountMoney);
                helper.setText(R.id.tv_payTitle, item);
                CheckBox checkBox = helper.getView(R.id.cb_payment);
                // Only the checked row may show the discount note. It stays hidden for offline
                // transfer, for orderType 2 and when isChangMoney is 1.
                if (selectPayPosition == helper.getLayoutPosition()) {
                    checkBox.setChecked(true);
                    if (item.equals("线下转账") || orderDetailBean.getOrderType() == 2 || orderDetailBean.getIsChangMoney() == 1) {
                        helper.setGone(R.id.tv_discount, true);
                    } else {
                        helper.setVisible(R.id.tv_discount, true);
                    }

                } else {
                    helper.setGone(R.id.tv_discount, true);
                    checkBox.setChecked(false);
                }
            }
        });
        // A tap sets isOnlinePayment and payType from the row label, recomputes the money and
        // moves the check mark.
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getData().get(position);
                if ("线下转账".equals(item)) {
                    isOnlinePayment = false;
                    payType = "cash";
                } else {
                    isOnlinePayment = true;
                }
                if ("支付宝支付".equals(item)) {
                    payType = "Alipay";
                }
                if ("微信支付".equals(item)) {
                    payType = "weChat";
                }
                // loadMoneyUse runs before notifyDataSetChanged so that discountMoney is already
                // updated when the rows bind again; the full redraw also unchecks the previously
                // selected row.
                loadMoneyUse();
                selectPayPosition = position;
                payAdapter.notifyDataSetChanged();
            }
        });
        payAdapter.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void setBar() {
        tvTitle.setText("订单详情");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        getOrderDetail();
    }

    /**
     * Opens the credit editor with the current credit amount, the user's total credit and the
     * order total. An amount above the total is refused with a toast and no request: total 100
     * with 120 entered stops here, while 80 calls modifyCredit.
     */
    private void showModifyCreditDialog(int id, double purchaseMoney, double credits, double totalMoney) {
        ModifyCreditDialog modifyCreditDialog = new ModifyCreditDialog(this,
                true, purchaseMoney, credits, totalMoney);
        modifyCreditDialog.setConfirmClickListener(new ModifyCreditDialog.ConfirmClickListener() {
            @Override
            public void onClick(double purchaseMoney) {
                if (purchaseMoney > orderDetailBean.getTotalMoney()) {
                    ToastUtils.showShort("信用额度不能大于总金额");
                    return;
                }
                modifyCredit(id, purchaseMoney);
            }
        });
        modifyCreditDialog.setCancelClickListener(new ModifyCreditDialog.CancelClickListener() {
            @Override
            public void onClick() {
                modifyCreditDialog.dismiss();
            }
        });
        modifyCreditDialog.show();
    }

    /**
     * The handlers read orderDetailBean, which is only set once a load has succeeded.
     */
    @OnClick({R.id.btn_qrCode, R.id.ll_store, R.id.iv_back, R.id.ll_credit, R.id.btn_certificate, R.id.btn_operate, R.id.btn_operate1, R.id.btn_pay, R.id.btn_operate2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_credit:
                showModifyCreditDialog(orderDetailBean.getId(), orderDetailBean.getPurchaseMoney(),
                        orderDetailBean.getUserAllPurchase(), orderDetailBean.getTotalMoney());
                break;
            case R.id.btn_certificate:
                showUploadCertificateDialog(orderDetailBean.getId(),
                        orderDetailBean.getPayMoney(), orderDetailBean.getOfflinePayVoucher());
                break;
            case R.id.btn_operate1:
            case R.id.btn_operate:
            case R.id.btn_pay:
                // The three buttons share one handler and act by their current text, which
                // loadOrderData and loadMoneyUse set from the order state.
                String s = ((Button) view).getText().toString();
                switch (s) {
                    case "评价":
                        Intent intent = new Intent(this, EvaluationAddActivity.class);
                        intent.putExtra("ID", orderDetailBean.getId());
                        startActivity(intent);
                        break;
                    case "退款":
                        showLessHeavyDialog(orderDetailBean.getId());
                        break;
                    case "取消订单":
                        showCancelDialog(orderDetailBean.getId());
                        break;
                    case "提醒发货":
                        deliveryReminder(orderDetailBean.getId());
                        break;
                    case "确认取货":
                        receivingOrder(orderDetailBean.getId());
                        break;
                    case "去付款":
                        payOrder(orderDetailBean.getId());
                        break;
                    case "去还款":
                        ToastUtils.showShort("去还款");
                        break;
                }
                break;
            case R.id.btn_qrCode:
                // The QR code screen is opened with the shop id, not the order id.
                Intent qrCodeIntent = new Intent(this, ViewQrCodeActivity.class);
                qrCodeIntent.putExtra("shopId", orderDetailBean.getShopId());
                startActivity(qrCodeIntent);
                break;
            case R.id.ll_store:
                Intent intent = new Intent(this, MerchantActivity.class);
                intent.putExtra("ID", orderDetailBean.getShopId());
                startActivity(intent);
                break;
            case R.id.btn_operate2:
                // The refund voucher dialog gets paid minus total as its amount: paid 120 and
                // total 100 gives 20. Its confirm listener does nothing.
                ChangeTKDialogView changeTKDialogView = new ChangeTKDialogView(this, true,
                        orderDetailBean.getPayMoney() - orderDetailBean.getTotalMoney(), orderDetailBean.getOfflinePayVoucherBySeller());
                changeTKDialogView.setConfirmClickListener(aDouble -> {
                });
                changeTKDialogView.show();
                break;
        }
    }

    /**
     * Refund dialog for the paid order; an amount above payMoney is refused with a toast: paid 50
     * and 60 entered sends nothing, while 20 calls refundLessMoney.
     */
    private void showLessHeavyDialog(int id) {
        LessHeavyRefundDialog refundDialog = new LessHeavyRefundDialog(this, true);
        refundDialog.setConfirmClickListener(new LessHeavyRefundDialog.ConfirmClickListener() {
            @Override
            public void onClick(double money) {
                if (money > orderDetailBean.getPayMoney()) {
                    ToastUtils.showShort("退款金额大于支付金额");
                    return;
                }
                refundLessMoney(id, money);
            }
        });
        refundDialog.setCancelClickListener(new LessHeavyRefundDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        refundDialog.show();
    }

    /**
     * Sends the refund amount to refundLessWeightOrder; on success the screen reloads and
     * listeners are told, and on failure the error message is shown.
     */
    private void refundLessMoney(int id, double money) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("money", money);
        orderModel.refundLessWeightOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getOrderDetail();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Stores the uploaded image address as the order's offline payment voucher; success only shows
     * a toast and does not reload.
     */
    private void uploadOfflinePayVoucher(int id, String voucher) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("offlinePayVoucher", voucher);
        orderModel.uploadOfflinePayVoucher(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("上传付款凭证成功");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Sends the new credit amount; success reloads, which recomputes the discount and the amounts.
     * Errors are not shown here.
     */
    private void modifyCredit(int id, double purchaseMoney) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("purchaseMoney", purchaseMoney);
        orderModel.changePurchaseMoney(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getOrderDetail();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Requests payment with the method picked in the pay list. A response without payWay needs no
     * SDK step, so the order is reloaded and listeners are told. Alipay and weChat start their
     * SDKs, and any other payWay leaves the screen as it is.
     */
    private void payOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("payWay", payType);
        orderModel.payOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast to the payOrder response shape; other data would throw
                // ClassCastException.
                BaseResponse<CreateOrderBean> response = (BaseResponse<CreateOrderBean>) o;
                if (response.getData() == null || response.getData().getPayWay() == null) {
                    getOrderDetail();
                    EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    return;
                }
                if (response.getData().getPayWay().equals("Alipay")) {
                    startAliPay(response.getData());
                } else if (response.getData().getPayWay().equals("weChat")) {
                    startWechatPay(response.getData());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The
     * result map goes to mHandler, which handles it on the main thread. The second argument asks
     * the SDK to show its own loading view.
     */
    private void startAliPay(CreateOrderBean payInfoBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(payInfoBean.getAlipayOrderStr(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fills a WeChat PayReq from the server's signed fields and sends it through the app's shared
     * API object. Nothing here waits for the result; the screen refreshes on an orderChanged
     * event, a pull to refresh or a retry.
     */
    private void startWechatPay(CreateOrderBean bean) {
        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID";
        request.partnerId = bean.getWeChatMinPay().getPartnerid();
        request.prepayId = bean.getWeChatMinPay().getPrepayid();
        request.packageValue = bean.getWeChatMinPay().getPackageX();
        request.nonceStr = bean.getWeChatMinPay().getNoncestr();
        request.timeStamp = bean.getWeChatMinPay().getTimestamp();
        request.sign = bean.getWeChatMinPay().getPaySign();
        MyBaseApplication.getInstance().getWxApi().sendReq(request);
    }

    /**
     * Cancels the order after the user confirms in showCancelDialog; success shows a toast,
     * reloads and tells listeners.
     */
    private void cancelOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        orderModel.cancelOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                getOrderDetail();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Sends the ship reminder; success shows a toast, reloads and tells listeners, and failure
     * shows the server message.
     */
    private void deliveryReminder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        orderModel.deliveryReminder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提醒成功");
                getOrderDetail();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Confirms pickup; success reloads and tells listeners, so the next state's buttons appear.
     */
    private void receivingOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        orderModel.receivingOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getOrderDetail();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Builds the voucher dialog with the pay amount and any existing voucher address. The photo
     * button leads to showBottomMenu, getOss later puts the uploaded address into the dialog, and
     * confirm sends getCertificate. The amount passed to confirm is not used.
     */
    private void showUploadCertificateDialog(int id, double payMoney, String url) {
        uploadCertificateDialog = new UploadCertificateDialog(this, true, payMoney, url);
        uploadCertificateDialog.setConfirmClickListener(new UploadCertificateDialog.ConfirmClickListener() {
            @Override
            public void onClick(double money) {
                uploadOfflinePayVoucher(id, uploadCertificateDialog.getCertificate());
            }
        });
        uploadCertificateDialog.setCancelClickListener(new UploadCertificateDialog.CancelClickListener() {
            @Override
            public void onClick() {
                uploadCertificateDialog.dismiss();
            }
        });
        uploadCertificateDialog.setSelectPhotoClickListener(new UploadCertificateDialog.SelectPhotoClickListener() {
            @Override
            public void onClick() {
                showBottomMenu();
            }
        });
        uploadCertificateDialog.getTvTitle().setText("上传付款凭证");
        uploadCertificateDialog.getTextView3().setText("订单金额");
        uploadCertificateDialog.getTextView4().setText("付款金额");
        uploadCertificateDialog.show();
    }

    private void showCancelDialog(int id) {
        // Yes/no confirm dialog; only "是" (yes) calls cancelOrder, and "否" (no) does nothing else.
        CommonDialog commonDialog = new CommonDialog(this, true, true, true);
        commonDialog.setCancelClickListener("否", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });
        commonDialog.setConfirmClickListener("是", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                cancelOrder(id);
            }
        });
        commonDialog.setTitle("取消订单").setMessage("确定取消订单吗？").show();
    }

    /**
     * Runs on the main thread for every "orderChanged" post, including the ones this activity
     * sends, so those trigger a further reload here.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if ("orderChanged".equals(eventMessage.getCode())) {
            getOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops the countdown so neither keeps calling into this
        // destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Offers the gallery or the camera through PictureSelector, with one image at most and
     * compression on. Both results return to onActivityResult under CHOOSE_REQUEST or
     * REQUEST_CAMERA.
     */
    private void showBottomMenu() {
        if (dialog == null) {
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(OrderDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(OrderDetailActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });

        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }

    /**
     * Uploads the picked image. The success callback may arrive off the main thread, so the dialog
     * is updated in runOnUiThread; failure only shows a toast, and progress is ignored.
     */
    private void getOss(List<LocalMedia> list) {
        ossUtils.init(this);
        ossUtils.uploadOss(list, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadCertificateDialog.setCertificate(data);
                    }
                });
            }

            @Override
            public void progress(int currentSize) {
            }

            @Override
            public void failure() {
                ToastUtils.showShort("凭证上传失败，请重新上传");
            }
        });
    }

    /**
     * Only RESULT_OK is handled; camera and gallery results take the same upload path, and a
     * cancelled pick does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    getOss(images);
                    break;
            }
        }
    }
}
