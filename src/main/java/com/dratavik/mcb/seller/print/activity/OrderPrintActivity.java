/*
 * Shows one order's details on screen and sends them as a receipt to a printer through
 * DeviceConnFactoryManager. The order id from the launching intent drives a detail request, and
 * its result fills the views and is kept for printing. A Bluetooth device picked in
 * BlueToothListActivity is opened on the ThreadPool serial queue under the shared slot index id,
 * and a broadcast receiver reports connection changes and records the connected MAC address.
 * Printing first reports the print to the server, then sends ESC receipt bytes on a worker task,
 * with errors and port closing routed to mHandler on the UI looper.
 */
package com.dratavik.mcb.seller.print.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.common.order.bean.PrintNumberBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.print.printlib.DeviceConnFactoryManager;
import com.dratavik.mcb.seller.print.printlib.PrintContent;
import com.dratavik.mcb.seller.print.printlib.PrinterCommand;
import com.dratavik.mcb.seller.print.printlib.ThreadPool;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单打印
 **/
public class OrderPrintActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_picker_name)
    TextView tvPickerName;
    @BindView(R.id.tv_pickup_car)
    TextView tvPickupCar;
    @BindView(R.id.tv_picker_phone)
    TextView tvPickerPhone;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.tv_picker_car_number)
    TextView tvPickerCarNumber;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_loadUnloadMoney)
    TextView tvLoadUnloadMoney;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_credit_money_use)
    TextView tvCreditMoneyUse;
    @BindView(R.id.tv_money_discount)
    TextView tvMoneyDiscount;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.btn_print)
    MaterialButton btnPrint;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_buyer)
    LinearLayout llBuyer;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;

    /**
     * Created in initData and used for both the detail request and the print-count report.
     */
    private OrderModel<Object> orderModel;
    /**
     * Assigned inside initRecycleView; initView calls setList on it, so the adapter must exist
     * before the detail response arrives.
     */
    private BaseQuickAdapter<OrderGoodsSpecsListBean, BaseViewHolder> goodAdapter;
    /**
     * Stays -1 when the launching intent has no "ID" extra; in that case nothing is loaded.
     */
    private int orderId;
    /**
     * Stays null until the detail request succeeds with a non-null entity; print() does nothing
     * while it is null.
     */
    private OrderDetailBean orderDetailBean = null;
    private List<OrderGoodsSpecsListBean> orderGoodsSpecsList;
    private PickerBean pickerBean;
    private PickUpBean pickUpBean;
    /**
     * Discount shown on screen, chosen in initView from isChangMoney, pay type and credit use.
     */
    private double discountMoney;
    /**
     * MAC address of the last connected Bluetooth printer, passed to BlueToothListActivity; stays
     * empty until a CONNECTED broadcast arrives.
     */
    private String macAddress = "";
    private ThreadPool threadPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; the view fields are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_print;
    }

    @Override
    protected void initData() {
        // orderId defaults to -1, so a missing extra skips loading and shows an error toast
        // instead.
        orderModel = new OrderModel<>();
        orderId = getIntent().getIntExtra("ID", -1);
        if (orderId != -1) {
            // Set up before the request is sent because the success callback hands the goods list
            // to goodAdapter.
            initRecycleView();
            getOrderDetail();
            permissionRequest();
        } else {
            ToastUtils.showShort("数据异常");
        }

    }

    @AfterPermissionGranted(10001)
    private void permissionRequest() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};
        // The receiver is registered here once all three permissions are held: at once, or when
        // the request with code 10001 grants them and EasyPermissions calls this method again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            initBroadcast();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请授予权限以使用蓝牙", 10001, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions lets it call back the method annotated with
        // request code 10001 once everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initBroadcast() {
        // Registered for several actions, but onReceive only handles ACTION_CONN_STATE. USB
        // and query broadcasts arrive and are ignored.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction(DeviceConnFactoryManager.ACTION_CONN_STATE);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(receiver, filter);
    }

    /**
     * Index into the DeviceConnFactoryManager array used for every connect, print and close here;
     * it starts at 0 and only result code 17 changes it.
     */
    private int id = 0;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case DeviceConnFactoryManager.ACTION_CONN_STATE:
                    // Missing extras read as -1, which matches no connection state and, for the
                    // device id, no slot.
                    int state = intent.getIntExtra(DeviceConnFactoryManager.STATE, -1);
                    int deviceId = intent.getIntExtra(DeviceConnFactoryManager.DEVICE_ID, -1);
                    switch (state) {
                        case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                            // Disconnects are only announced for the slot this screen uses; the
                            // other states toast whatever device they come from.
                            if (id == deviceId) {
                                ToastUtils.showShort("打印机断开连接");
                            }
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                            ToastUtils.showShort("打印机连接中");
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_FAILED:
                            ToastUtils.showShort("打印机连接失败");
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                            ToastUtils.showShort("打印机已连接");
                            // Records the connected printer's MAC address so the next device-list
                            // screen receives it.
                            getConnDeviceInfo();
                            break;
                    }
                    break;
            }
        }
    };

    private String getConnDeviceInfo() {
        String str = "";
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        // Only a manager that exists and reports connected supplies a MAC address; otherwise
        // macAddress keeps its earlier value.
        if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
            // The log text is filled only for Bluetooth connections, but macAddress is updated for
            // any connected method.
            if ("BLUETOOTH".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str += "BLUETOOTH" + "\n" + "MacAddress: " + deviceConnFactoryManager.getMacAddress();
            }
            macAddress = deviceConnFactoryManager.getMacAddress();
        }
        LogUtils.d(str);
        return str;
    }

    private void initRecycleView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodAdapter = new BaseQuickAdapter<OrderGoodsSpecsListBean, BaseViewHolder>(R.layout.print_order_item) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, @NotNull OrderGoodsSpecsListBean bean) {
                // Title and count are turned into text by concatenation, and the item price gets
                // the ￥ prefix without the two-decimal formatting used for the totals.
                holder.setText(R.id.tv_goodsName, "" + bean.getTitle())
                        .setText(R.id.tv_goodsSum, "" + bean.getNum())
                        .setText(R.id.tv_goodsPrice, "￥" + bean.getDiscountPrice());
            }
        });
    }

    private void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        // The request carries only the order id and the session token.
        map.put("id", orderId);
        map.put("token", getToken());
        orderModel.orderDetail(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                // The payload is cast to BaseEntity of OrderDetailBean; a null entity leaves the
                // screen empty and printing disabled.
                orderDetailBean = ((BaseEntity<OrderDetailBean>) response.getData()).getEntity();
                if (orderDetailBean != null){
                    initView();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                ToastUtils.showShort("加载失败");
            }
        });
    }

    private void initView() {
        // Driver and pickup records may be null; their sections below are filled only when
        // present.
        pickerBean = orderDetailBean.getOrderUserCar();
        pickUpBean = orderDetailBean.getOrderSysCar();
        orderGoodsSpecsList = orderDetailBean.getOrderGoodsSpecsList();
        tvOrderNo.setText(orderDetailBean.getOrderNo());
        tvPayTime.setText(TextUtils.isEmpty(orderDetailBean.getPayTime()) ? "" : orderDetailBean.getPayTime());
        // orderType 1 is labelled as a credit order and every other value as non-credit.
        tvOrderType.setText(orderDetailBean.getOrderType() == 1 ? "赊欠订单" : "非赊欠订单");
        tvPayType.setText(handlePayType(orderDetailBean.getPayType()));
        tvSeller.setText(orderDetailBean.getShopName());
        tvBuyer.setText(orderDetailBean.getBuyerNickName());
        tvRemark.setText(orderDetailBean.getRemark());
        // 待赊欠的订单不展示支付方式
        if (orderDetailBean.getOrderType() == 1 && orderDetailBean.getPayMoney() == 0) {
            tvPayType.setText(" ");
        }

        goodAdapter.setList(orderGoodsSpecsList);
        // 初始化UI
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvGoodsPrice.setText("￥" + decimalFormat.format(orderDetailBean.getGoodsMoney()));
        tvFreight.setText("￥" + decimalFormat.format(orderDetailBean.getFreightMoney()));
        tvLoadUnloadMoney.setText("￥" + decimalFormat.format(orderDetailBean.getStevedoingMoney()));
        tvTotalPrice.setText("￥" + decimalFormat.format(orderDetailBean.getTotalMoney()));
        tvCreditMoneyUse.setText("￥" + decimalFormat.format(orderDetailBean.getPurchaseMoney()));
        // With isChangMoney 1 the preferential amount is shown as is; otherwise cash payments or
        // any credit use show no discount. Example: Alipay, purchaseMoney 0, preferentialMoney 5.5
        // shows "￥5.50"; the same order with purchaseMoney 20 shows "￥0.00".
        if (orderDetailBean.getIsChangMoney() == 1) {
            discountMoney = orderDetailBean.getPreferentialMoney();
        } else {
            discountMoney = ("cash".equals(orderDetailBean.getPayType()) || orderDetailBean.getPurchaseMoney() > 0) ? 0 : orderDetailBean.getPreferentialMoney();
        }

        tvMoneyDiscount.setText("￥" + decimalFormat.format(discountMoney));
        // Actual payment is hidden by default and shown only for paid orders, so an unpaid order
        // displays no amount.
        tvActualPayment.setVisibility(View.GONE);
        if (orderDetailBean.isPay()) {
            tvActualPayment.setVisibility(View.VISIBLE);
            tvActualPayment.setText("￥" + decimalFormat.format(orderDetailBean.getPayMoney()));
        }

        // 司机信息
        if (pickerBean != null) {
            tvPickerName.setText(pickerBean.getName());
            tvPickerPhone.setText(pickerBean.getMobile());
            tvPickerCarNumber.setText(pickerBean.getCarNo());
        }

        // 提货信息
        if (pickUpBean != null) {
            tvPickupLocation.setText(pickUpBean.getAddress());
            tvPickupTime.setText(pickUpBean.getOnlineTime());
            tvPickupCar.setText(pickUpBean.getCarType());
            tvCarNumber.setText(pickUpBean.getCarNo());
            tvPickupName.setText(pickUpBean.getName());
            tvPickupPhone.setText(pickUpBean.getMobile());
        }
    }


    /**
     * Maps "cash", "Alipay" and "weChat" to display names; any other value, including null, gives
     * an empty string because the literal is the receiver of equals.
     */
    private String handlePayType(String payType) {
        String payTypeName = "";
        if ("cash".equals(payType)) {
            payTypeName = "线下转账";
        }
        if ("Alipay".equals(payType)) {
            payTypeName = "支付宝支付";
        } else if ("weChat".equals(payType)) {
            payTypeName = "微信支付";
        }

        return payTypeName;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("订单打印");
        // The right-hand toolbar icon is sized 11 by 18 dp; tapping its container rl_right opens
        // the Bluetooth device list.
        tvRight.setBackgroundResource(R.drawable.ic_1116);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setWidth(Kits.Dimens.dpToPxInt(this, 11));
        tvRight.setHeight(Kits.Dimens.dpToPxInt(this, 18));
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //status bar color。
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.rl_right, R.id.btn_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right:
                // 蓝牙
                Intent intent = new Intent(this, BlueToothListActivity.class);
                intent.putExtra("macAddress", macAddress);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_print:
                print();
                break;
        }
    }

    private void print() {
        // Does nothing until the order details have loaded, since the receipt is built from
        // orderDetailBean.
        if (orderDetailBean == null) return;
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        // Without a connected manager in slot id the user is sent to pick a printer instead, and
        // nothing is reported or printed.
        if (deviceConnFactoryManager == null || !deviceConnFactoryManager.getConnState()) {
            ToastUtils.showShort("请先连接打印机");
            Intent intent = new Intent(this, BlueToothListActivity.class);
            intent.putExtra("macAddress", macAddress);
            startActivityForResult(intent, 1);
            return;
        }
        // 上报打印次数后打印
        getPrintNum();

    }

    /**
     * 上报打印次数，成功后发送打印内容
     */
    private void getPrintNum() {
        // The print is reported to the server before printing; if the report fails nothing is
        // printed.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("token", getToken());
        orderModel.setPrintNum(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object result) {
                BaseResponse response = (BaseResponse) result;
                // The returned count is stored on the same bean that the receipt is built from
                // just below.
                orderDetailBean.setPrintNum(((PrintNumberBean) response.getData()).getNum());
                threadPool = ThreadPool.getInstantiation();
                // Runs on the pool's serial queue, so sending waits behind any open-port task
                // queued earlier and never blocks the UI thread.
                threadPool.addSerialTask(new Runnable() {
                    @Override
                    public void run() {
                        // Receipt bytes are sent only when the printer uses ESC commands; other
                        // command sets post message 8 so the error toast is shown from the UI
                        // looper, not the worker thread.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt2(orderDetailBean));
                        } else {
                            mHandler.obtainMessage(8).sendToTarget();
                        }
                    }
                });
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the connection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 蓝牙连接返回
                case 1:
                    // Close Port Ready to Reconnect
                    closeport();
                    // The picked device's MAC address comes back in the "address" extra.
                    String address = data.getStringExtra("address");
                    // Hold current id
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address)
                            .build();
                    threadPool = ThreadPool.getInstantiation();
                    // Opening the port can block, so it is queued on the serial worker; the
                    // receiver above announces the outcome if a connection-state broadcast
                    // follows.
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                case 17:
                    // Notice every time select device
                    initBroadcast();
                    // The slot index is taken from the result, -1 if absent, and the toast
                    // reflects whether that slot is connected.
                    id = data.getIntExtra("id", -1);
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (null == deviceConnFactoryManager || !deviceConnFactoryManager.getConnState()) {
                        ToastUtils.showShort("打印设备已断开");
                    } else {
                        ToastUtils.showShort("打印设备已连接");
                    }
                    break;
            }
        }
    }

    private void closeport() {
        // Both the manager and its port must exist; an empty slot or a never-opened port is left
        // alone.
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort) {
            //关闭端口重新连接
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so worker tasks
     * post here instead of touching the UI themselves.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by onDestroy; closes the port only if the slot is still connected, then
                // confirms with a toast.
                case 7: //Close port
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (null != deviceConnFactoryManager && deviceConnFactoryManager.getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        ToastUtils.showShort("成功断开连接");
                    }
                    break;
                case 18: //Check port
                    ToastUtils.showShort("请先连接打印机");
                    break;
                case 8: //Wrong printer command
                    ToastUtils.showShort("请选择正确的打印机指令");
                    break;
                case 16: //Printer state
                    // msg.obj must be a String for this case, or the cast throws.
                    ToastUtils.showShort((String) msg.obj);
                    break;
                default: //Open port
                    // The printer address is read as "host:port", from the mcb.printer system
                    // property or the printer_wifi string resource; the part before the first
                    // colon is the host and the second part must parse as an integer port.
                    String[] printer = System.getProperty("mcb.printer", getString(R.string.printer_wifi)).split(":");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(printer[0])
                            .setId(id)
                            .setPort(Integer.parseInt(printer[1]))
                            .build();
                    // As with Bluetooth, opening the port runs on the serial worker queue.
                    ThreadPool.getInstantiation().addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing is posted as message 7, so it runs on the looper after this method returns and
        // only when slot id is connected at this point.
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            mHandler.obtainMessage(7).sendToTarget();
        }
    }

}
