/*
 * Shows an order confirmation screen that loads a settlement preview, lets the user choose
 * per-shop credit use, a payment method, a car, a pick-up point and an invoice, and then submits
 * the order. The flow runs from initData through getData to loadSettlementData, which fills the
 * views; loadMoneyUse recomputes every amount whenever creditUseMap or the payment choice changes.
 * The "TYPE" extra picks between a cart checkout (0) and a single goods spec purchase (1), and
 * each path has its own preview and create endpoints. Choices made on other screens come back
 * through onActivityResult with request codes 12, 13 and 15. createOrder turns the collected state
 * into request parameters, and on success payStateCallBack opens an order screen and closes this
 * one.
 */
package com.dratavik.mcb.common.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.P;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.common.login.activity.AddInfoOneActivity;
import com.dratavik.mcb.common.login.activity.AddInfoTwoActivity;
import com.dratavik.mcb.common.login.activity.ReviewingActivity;
import com.dratavik.mcb.common.me.activity.InvoiceManageActivity;
import com.dratavik.mcb.common.me.activity.PickUpManageActivity;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.adapter.OrderSettlementAdapter;
import com.dratavik.mcb.common.order.bean.CreateOrderBean;
import com.dratavik.mcb.common.order.bean.CreditUseBean;
import com.dratavik.mcb.common.order.bean.OrderSettlementBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.common.ui.bean.PayResult;
import com.dratavik.mcb.seller.callbuy.activity.SelectPickUpActivity;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * 订单结算
 */
public class OrderSettlementActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_picker_name)
    TextView tvPickerName;
    @BindView(R.id.tv_picker_phone)
    TextView tvPickerPhone;
    @BindView(R.id.tv_picker_car_number)
    TextView tvPickerCarNumber;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.riv_user_avatar)
    RoundedImageView rivUserAvatar;
    @BindView(R.id.tv_pickup_car_type)
    TextView tvPickupCarType;
    @BindView(R.id.tv_pickup_car_number)
    TextView tvPickupCarNumber;
    @BindView(R.id.ll_pickup_location)
    LinearLayout llPickupLocation;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.ll_amountsPayable)
    LinearLayout llAmountsPayable;
    @BindView(R.id.tv_amountsPayable)
    TextView tvAmountsPayable;
    @BindView(R.id.rv_payType)
    RecyclerView rvPayType;
    @BindView(R.id.tv_countPrice)
    TextView tvCountPrice;
    @BindView(R.id.btn_settlement)
    MaterialButton btnSettlement;
    @BindView(R.id.ll_pickup_info)
    LinearLayout llPickupInfo;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_credit_money_use)
    TextView tvCreditMoneyUse;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;


    //订单备注
    @BindView(R.id.et_remark)
    EditText etRemark;
    //发票开票
    @BindView(R.id.cb_need_invoice)
    CheckBox cbNeedInvoice;
    //总优惠金额
    @BindView(R.id.tv_money_discount)
    TextView tvMoneyDiscount;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Value of the "ids" extra. It is sent as shop_car_ids to both the preview and the create
     * request, but only when type is 0.
     */
    private String shopCarIds;
    private OrderModel orderModel;

    List<ShopCarListBean> settlementBeanList = new ArrayList<>();
    /**
     * Preview returned by getData. loadMoneyUse and getDiscountMoney dereference it, so they may
     * only run after a successful response that carried non-null data.
     */
    private OrderSettlementBean orderSettlementBean;
    /**
     * Index into the pay list (WeChat, Alipay, offline transfer). The default 0 matches the
     * defaults of payType and isOnlinePayment.
     */
    private int selectPayPosition = 0;
    private PickerBean pickerBean;
    private PickUpBean pickUpBean;
    private InvoiceBean invoiceBean;
    /**
     * Keyed by shop id, with the chosen credit amount as
     * value. An entry exists only while its box is checked. The map feeds the on-screen credit sum
     * and the purchaseList JSON.
     */
    private Map<Integer, Double> creditUseMap = new HashMap();
    /**
     * Formats with two decimals and at least one integer digit, so 0.5 becomes "0.50" and 12
     * becomes "12.00".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    OrderSettlementAdapter settlementAdapter;
    /**
     * Set together with payType in the pay item click handler. When false, no discount is applied
     * and createOrder checks the audit state first.
     */
    private boolean isOnlinePayment = true; // 线上支付
    /**
     * Sent as payWay when the order is created. The values are "weChat", "Alipay" and "cash".
     */
    private String payType = "weChat";
    private BaseQuickAdapter<String, BaseViewHolder> payAdapter;
    /**
     * Cached by loadMoneyUse so that the pay adapter's convert can show it without recomputing it.
     */
    private double discountMoney;
    /**
     * Either 0 for a cart checkout or 1 for a single spec purchase. A missing extra gives -1, and
     * then neither getData nor createOrder sends a request.
     */
    private int type;
    private int num;
    private int goodSpecsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; every handler that touches a bound view depends on
        // this call having happened.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy and lets onEvent receive payment
        // result events.
        EventBus.getDefault().register(this);
        orderModel = new OrderModel();
        shopCarIds = getIntent().getStringExtra("ids");
        // A missing extra gives -1 here, as it does for NUM and GOODSSPECSID.
        type = getIntent().getIntExtra("TYPE", -1);
        num = getIntent().getIntExtra("NUM", -1);
        goodSpecsId = getIntent().getIntExtra("GOODSSPECSID", -1);

        initSmartRefresh();
        // The adapter has to exist before getData, because loadSettlementData calls setList on it.
        initRecyclerView();

        getData();
    }

    private void initSmartRefresh() {

    }

    private void initRecyclerView() {
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(settlementAdapter = new OrderSettlementAdapter(R.layout.order_settlement_item, this));
        settlementAdapter.setOnUseCreditMoney(new OrderSettlementAdapter.OnUseCreditMoney() {
            @Override
            public void useCreditMoney(int shopId, double money, boolean isChecked) {
                // Checking a box stores that shop's credit amount and unchecking it removes the
                // entry. A repeated put for the same shopId overwrites the old value, so each shop
                // is counted at most once.
                if(isChecked){
                    creditUseMap.put(shopId, money);
                }else{
                    creditUseMap.remove(shopId);
                }
                // Every toggle recomputes the credit sum, the discount and both totals.
                loadMoneyUse();
                LogUtils.d(creditUseMap);
            }
        });
    }

    /**
     * Fetches the settlement preview with a shared listener. type 0 sends the cart ids, type 1
     * sends the spec id and the quantity, and both send the token.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        ObserverResponseListener observerResponseListener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to the expected generic type. When getData() is null,
                // nothing is loaded and the screen stays empty.
                BaseResponse<OrderSettlementBean> data = (BaseResponse<OrderSettlementBean>) response;
                orderSettlementBean = data.getData();
                if(orderSettlementBean != null){
                  loadSettlementData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failure only shows a toast; nothing is retried here.
                ToastUtils.showShort(e.getMessage());
            }
        };
        if (type == 0) {
            params.put("shop_car_ids", shopCarIds);
            params.put("token", getToken());
            orderModel.beforeCreateOrder(this, params, true, false, bindToLifecycle(), observerResponseListener);
        } else if (type == 1) {
            params.put("goodsSpecId", goodSpecsId);
            params.put("token", getToken());
            params.put("num",num);
            orderModel.immediatelyBeforeCreateOrder(this, params, true, false, bindToLifecycle(), observerResponseListener);
        }

    }

    /**
     * The shop list is set before loadMoneyUse because getDiscountMoney walks getShopCarList().
     * The pick-up block is hidden when the preview has no sysCar.
     */
    private void loadSettlementData() {
        pickerBean = orderSettlementBean.getUsercar();
        if(pickerBean != null){
            loadPickerData();
        }
        settlementAdapter.setList(orderSettlementBean.getShopCarList());
        pickUpBean = orderSettlementBean.getSysCar();
        if(pickUpBean != null){
           loadPickUpData();
           llPickupInfo.setVisibility(View.VISIBLE);
        }else{
            llPickupInfo.setVisibility(View.GONE);
        }
        // The first total calculation happens here, with creditUseMap still empty unless earlier
        // toggles filled it.
        loadMoneyUse();

        invoiceBean = orderSettlementBean.getUserInvoice();
        if(invoiceBean != null){
            loadInvoiceData();
        }
    }

    private void loadPickerData(){
        tvPickerName.setText(pickerBean.getName());
        tvPickerPhone.setText(pickerBean.getMobile());
        tvPickerCarNumber.setText(pickerBean.getCarNo());
    }
    private void loadPickUpData(){
        tvPickupLocation.setText(pickUpBean.getAddress());
        tvPickupTime.setText(pickUpBean.getOnlineTime());
        tvPickupCarType.setText(pickUpBean.getCarType());
        tvPickupCarNumber.setText(pickUpBean.getCarNo());
        tvPickupName.setText(pickUpBean.getName());
        tvPickupPhone.setText(pickUpBean.getMobile());
    }
    //使用余额
    private void loadMoneyUse() {
        // Example: total 100.00, 30.00 credit on shop A, shop B with preferential 5.00 and no
        // credit, online payment. Then credit is 30.00, discount is 5.00 and the actual payment is
        // 65.00.
        double creditMoney = getCreditUseCount();
        // Offline transfer takes away the discount, so switching to "线下转账" sets discountMoney to 0
        // and raises the totals.
        discountMoney = isOnlinePayment ? getDiscountMoney() : 0.00;
        // The shop items are redrawn so that their state follows the new credit choices.
        settlementAdapter.notifyDataSetChanged();
        tvAmountsPayable.setText("￥" + df.format(orderSettlementBean.getTotalMoney()));
        tvCreditMoneyUse.setText("￥" + df.format(creditMoney));
        tvMoneyDiscount.setText("￥" + df.format(discountMoney));
        tvActualPayment.setText("￥" + df.format(orderSettlementBean.getTotalMoney() - creditMoney - discountMoney)); //实付
        // The bottom total and the actual payment line always show the same figure: total minus
        // credit minus discount.
        tvCountPrice.setText("￥" +  df.format(orderSettlementBean.getTotalMoney() - creditMoney - discountMoney)); //总计
        // The pay list is refreshed on every recalculation so that tv_discount shows the current
        // discountMoney. That value is printed as a raw double, not through df: 5.0 shows
        // "优惠￥5.0".
        setPayList();
    }

    private void loadInvoiceData(){
        tvInvoiceTitle.setText(invoiceBean.getTitle());
        tvTaxNumber.setText(invoiceBean.getDutyParagraph());
    }


    //使用信用额度的统计
    private double getCreditUseCount() {
        double creditUse = 0;
        for (Integer key : creditUseMap.keySet()) {
            creditUse += creditUseMap.get(key);
        }
        return creditUse;
    }

    //使用优惠金额
    private double getDiscountMoney() {
        // Adds each shop's preferential money unless that shop uses credit. With shops {A: 4.00
        // with credit 10, B: 6.00 without}, the result is 6.00.
        double discountSum = 0;
        for (ShopCarListBean shopCarListBean : orderSettlementBean.getShopCarList()) {
            int id = shopCarListBean.getShop().getId();
            // An entry with the value 0 still counts as no credit, so that shop keeps its
            // discount.
            if (creditUseMap.containsKey(id) && creditUseMap.get(id) > 0) {
                continue;
            }
            discountSum += shopCarListBean.getShop().getPreferentialMoney();
        }
        LogUtils.d("discountMoney：" + discountSum);
        return discountSum;
    }

    //设置支付方式数据
    private void setPayList() {
        // Later calls only redraw the list. Building it again would add another divider decoration
        // and another adapter each time.
        if (payAdapter != null) {
            payAdapter.notifyDataSetChanged();
            return;
        }
        List<String> payList = new ArrayList<>();
        payList.add("微信支付");
        payList.add("支付宝支付");
        payList.add("线下转账");
        rvPayType.setLayoutManager(new LinearLayoutManager(this));
        // A 1-pixel divider in color #F1F1F1 is added once, on the first build.
        rvPayType.addItemDecoration(new RecycleViewDivider(this, 0, 1, Color.parseColor("#F1F1F1")));
        rvPayType.setAdapter(payAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.payment_method_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The icon is chosen by label text, so the labels here must match the strings
                // added to payList above.
                switch (item) {
                    case "微信支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1107);
                        break;
                    case "支付宝支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1108);
                        break;
                    case "线下转账":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1109);
                        break;
                }
                // The discount line is set on every row, but it stays visible only on the selected
                // row.
                helper.setText(R.id.tv_discount, "线上支付，优惠￥" + discountMoney);
                helper.setText(R.id.tv_payTitle, item);
                CheckBox cb = helper.getView(R.id.cb_payment);
                // The selected row shows its discount unless it is the offline transfer row, which
                // never shows one.
                if (selectPayPosition == helper.getLayoutPosition()) {
                    cb.setChecked(true);
                    helper.setVisible(R.id.tv_discount,true);
                    if (item.equals("线下转账")) {
                        helper.setGone(R.id.tv_discount,true);
                    }
                } else {
                    helper.setGone(R.id.tv_discount,true);
                    cb.setChecked(false);
                }
            }
        });
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // payType and isOnlinePayment are read from the label, so the three labels here
                // must match the payList entries.
                String itemInfo = (String) adapter.getData().get(position);
                if ("线下转账".equals(itemInfo)) {
                    isOnlinePayment = false;
                    payType = "cash";
                } else {
                    isOnlinePayment = true;
                }
                if ("支付宝支付".equals(itemInfo)) {
                    payType = "Alipay";
                }
                if ("微信支付".equals(itemInfo)) {
                    payType = "weChat";
                }
                // isOnlinePayment must be set before loadMoneyUse, because the discount depends on
                // it. loadMoneyUse refreshes payAdapter through setPayList, then selectPayPosition is
                // updated and the adapter is refreshed again.
                loadMoneyUse();
                selectPayPosition = position;
                payAdapter.notifyDataSetChanged();
            }
        });
        // setNewData starts the first bind, and convert runs for all three rows.
        payAdapter.setNewData(payList);
    }

    @Override
    protected void setBar() {
        // Sets the title and a white status and navigation bar with dark icons picked
        // automatically.
        tvTitle.setText("确认订单");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Each picker opens with its own request code: 15 for the pick-up location, 13 for the invoice
     * and 12 for the user's car. onActivityResult handles those same codes.
     */
    @OnClick({R.id.iv_back, R.id.btn_settlement, R.id.cl_address, R.id.ll_invoice, R.id.ll_pickup_location})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_pickup_location:
            {
                Intent intent = new Intent(this, SelectPickUpActivity.class);
                intent.putExtra("TYPE",17);
                startActivityForResult(intent,15);
            }
            break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_invoice:
            {
                Intent intent = new Intent(this, InvoiceManageActivity.class);
                intent.putExtra("TYPE",13);
                startActivityForResult(intent,13);
            }
                break;
            case R.id.cl_address:
            {
                Intent intent = new Intent(this, PickUpManageActivity.class);
                intent.putExtra("TYPE",12);
                startActivityForResult(intent,12);
            }
                break;
            case R.id.btn_settlement:
                createOrder();
                break;
        }
    }

    //创建订单
    private void createOrder() {
        // For offline transfer, state 0 and state 1 go to the info forms and state 2 goes to the
        // review screen. Any other state goes on to the order, and online payment skips this check
        // entirely.
        int auditState = getUserBean().getState();
        P.c("确认订单"+isOnlinePayment+"==="+auditState);
        if (!isOnlinePayment) {
            if (auditState == 0) {
                ToastUtils.showShort("请完善信息");
                Intent intent = new Intent(this, AddInfoOneActivity.class);
                intent.putExtra("loginType", getUserBean().getUserType());
                startActivity(intent);
                return;
            } else if (auditState == 1) {
                ToastUtils.showShort("请完善信息");
                Intent intent = new Intent(this, AddInfoTwoActivity.class);
                intent.putExtra("loginType", getUserBean().getUserType());
                startActivity(intent);
                return;
            } else if (auditState == 2) {
                Intent intent = new Intent(this, ReviewingActivity.class);
                startActivity(intent);
                return;
            }
        }
        // A car is required for both payment types. Without one, no request is sent.
        if(pickerBean == null){
            ToastUtils.showShort("请选择用户车辆");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        ObserverResponseListener observerResponseListener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // "ADDCAR" is posted on every success, before the response data is read.
                EventBus.getDefault().post(new EventMessage("ADDCAR", true));
                BaseResponse<CreateOrderBean> data = (BaseResponse<CreateOrderBean>) response;
                // Both branches take the order id when data is present. With no data, orderId
                // keeps its earlier value, 0 at first.
                if (data.getData() != null && data.getData().getPayWay() != null) {
                    orderId = data.getData().getOrderId();
                } else {
                    if (data.getData() != null) {
                        orderId = data.getData().getOrderId();
                    }
                }
                // Navigation happens right after creation; no payment SDK is started from this
                // callback.
                payStateCallBack();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        };
        // Invoice checks run before any request is sent. A checked box with no invoice chosen
        // stops the order.
        if(cbNeedInvoice.isChecked()){
            if(invoiceBean == null){
                ToastUtils.showShort("请选择发票");
                return;
            }
            params.put("isInvoice",1);
            params.put("user_Invoice_Id",invoiceBean.getId());
        }else{
            params.put("isInvoice",0);
        }
        params.put("user_Car_Id", pickerBean.getId());
        params.put("payWay", payType);
        params.put("token", getToken());
        // The per-shop credit choices are sent as a JSON array; see getCreditUseJson.
        params.put("purchaseList", getCreditUseJson());
        // The pick-up car is optional, and sys_Car_Id is left out when none was loaded or chosen.
        if(pickUpBean != null){

            params.put("sys_Car_Id", pickUpBean.getId());
        }
        if(!TextUtils.isEmpty(etRemark.getText().toString())){
            params.put("remark",etRemark.getText().toString());
        }
        // The cart path adds shop_car_ids, and the spec path adds goodsSpecId and num. With any
        // other type, nothing is sent.
        if (type == 0) {
            params.put("shop_car_ids", shopCarIds);
            orderModel.createOrder(this, params, true, false, bindToLifecycle(), observerResponseListener);
        } else if (type == 1) {
            params.put("goodsSpecId", goodSpecsId);
            params.put("num",num);
            orderModel.immediatelyCreateOrder(this, params, true, false, bindToLifecycle(), observerResponseListener);
        }
    }

    /**
     * 0 means no order id has been received, and payStateCallBack then opens the order list
     * instead of a detail screen.
     */
    private int orderId = 0;
    //支付回调
    private void payStateCallBack() {
        // Both branches finish this activity, so the user cannot come back to an already submitted
        // confirmation.
        if (orderId == 0) {
            Intent intent = new Intent(this, OrderManageActivity.class);
            intent.putExtra("TYPE", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("ID", orderId);
            startActivity(intent);
        }
        finish();
    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread. Its result map goes back through mHandler
     * as SDK_PAY_FLAG.
     */
    private void startAliPay(CreateOrderBean payInfoBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderSettlementActivity.this);
                Map<String, String> result = alipay.payV2(payInfoBean.getAlipayOrderStr(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler is tied to the looper of the thread that builds the activity, which
     * is the main thread, so handleMessage can safely touch the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Both outcomes post "orderChanged" and then a result event before finishing.
                    // The events are posted on the main thread and onEvent uses ThreadMode.MAIN,
                    // so payStateCallBack runs at once, before finish().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                        EventBus.getDefault().post(new EventMessage("PAYSUCCESS", true));
                        finish();
                    } else {
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                        EventBus.getDefault().post(new EventMessage("PAYFAIL", true));
                        finish();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Copies the server's prepay fields from getWeChatMinPay into a PayReq and sends it through
     * the app-wide API. The outcome does not come back to this method; only PAYSUCCESS or PAYFAIL
     * events reach onEvent.
     */
    private void startWechatPay(CreateOrderBean payInfoBean) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payInfoBean.getWeChatMinPay().getPartnerid();
        request.prepayId = payInfoBean.getWeChatMinPay().getPrepayid();
        request.packageValue = payInfoBean.getWeChatMinPay().getPackageX();
        request.nonceStr = payInfoBean.getWeChatMinPay().getNoncestr();
        request.timeStamp = payInfoBean.getWeChatMinPay().getTimestamp();
        request.sign = payInfoBean.getWeChatMinPay().getPaySign();
        // 调用微信支付sdk支付方法
        MyBaseApplication.getInstance().getWxApi().sendReq(request);
    }


    /**
     * Turns each map entry into a CreditUseBean of shop id and amount. The map {7=30.0} gives one
     * element, and an empty map serializes to "[]".
     */
    private String getCreditUseJson() {
        List<CreditUseBean> creditUseList = new ArrayList<>();
        for (Integer key : creditUseMap.keySet()) {
            creditUseList.add(new CreditUseBean(key, creditUseMap.get(key)));
        }
        return GsonUtils.toJson(creditUseList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initData, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Either payment result, from whatever sender, leads to the same navigation through
        // payStateCallBack.
        if(eventMessage.getCode().equals("PAYSUCCESS") || eventMessage.getCode().equals("PAYFAIL")){
            payStateCallBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, and data is expected to be non-null. A missing "DATA"
        // extra keeps the earlier choice.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 12:
                    // Code 12 returns a car from PickUpManageActivity. Only its views are
                    // refreshed, because the amounts do not depend on it.
                    PickerBean picker = (PickerBean) data.getSerializableExtra("DATA");
                    if(picker != null){
                        pickerBean = picker;
                        loadPickerData();
                    }
                    break;
                case 13:
                    InvoiceBean invoice = (InvoiceBean) data.getSerializableExtra("DATA");
                    if(invoice != null){
                        invoiceBean = invoice;
                        loadInvoiceData();
                    }
                    break;
                case 15:
                    // Code 15 replaces the pick-up point, which is sent later as sys_Car_Id. It
                    // does not make the hidden pick-up block visible again.
                    PickUpBean pickUp = (PickUpBean) data.getSerializableExtra("DATA");
                    if(pickUp != null){
                        pickUpBean = pickUp;
                        loadPickUpData();
                    }
                    break;
            }
        }
    }
}
