/*
 * Shows the buyer's credit-purchase contracts with one merchant and lets the buyer repay them.
 * initData reads the merchant from the "DATA" extra, registers with EventBus and loads the list
 * through getCreditData. Pull-to-refresh, the retry button and the "credit_apply" and "PAYSUCCESS"
 * events all call getCreditData again. A row's repay button opens a payment-method dialog: "cash"
 * first goes through an upload-voucher dialog, whose image comes from the gallery or camera via
 * onActivityResult and getOss, and other methods go straight to payCreditPurchase. The server
 * reply then starts Alipay on a worker thread, with the result returned through mHandler, or
 * starts WeChat Pay, or else reports success and reloads.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.dratavik.mcb.buyer.creditbuy.adapter.CreditBuyContractAdapter;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.common.login.activity.AddInfoOneActivity;
import com.dratavik.mcb.common.login.activity.AddInfoTwoActivity;
import com.dratavik.mcb.common.login.activity.ReviewingActivity;
import com.dratavik.mcb.common.order.bean.CreateOrderBean;
import com.dratavik.mcb.common.ui.bean.PayResult;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.PaymentMethodDialog;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditBuyContractActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout constraintLayout4;
    @BindView(R.id.rv_credit_buy_contract)
    RecyclerView rvCreditBuyContract;
    @BindView(R.id.iv_credit_buy_apply)
    ImageView ivCreditBuyApply;
    /**
     * Filled only by setList in getCreditData; clicks on a row's tv_go_repayment child are
     * reported to the listener set in initRecycleView.
     */
    CreditBuyContractAdapter creditBuyContractAdapter;
    List<CreditBuyBean> creditBuyContractBeanList = new ArrayList<>();
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Created lazily by getCreditData. payCreditPurchase uses it without a null check, so it
     * relies on initData having already loaded the list once.
     */
    private CreditBuyModel creditBuyModel;

    /**
     * Comes from the "DATA" extra; its id scopes both the contract list request and the credit
     * application started from the apply button.
     */
    private MerchantBean merchantBean;
    private OssUtils ossUtils = new OssUtils();
    /**
     * Bottom menu for picking the voucher source; showVoucherSourceMenu replaces it on each call.
     */
    private BottomMenuDialog dialog;
    /**
     * The most recent voucher dialog. getOss writes the uploaded image URL into it, and
     * payCreditPurchase reads that URL back for cash repayments, so a voucher dialog must be shown
     * before either runs.
     */
    private UploadCertificateDialog uploadCertificateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_buy_contract;
    }

    @Override
    protected void initData() {
        merchantBean = (MerchantBean) getIntent().getSerializableExtra("DATA");
        // Paired with unregister in onDestroy; without this registration onEvent never fires and
        // the list would not reload after an application or payment.
        EventBus.getDefault().register(this);
        if (merchantBean != null) {
            LogUtils.d(merchantBean);
            initView();
        }
        setLoadSir(smartRefresh);
        initRecycleView();
        initSmartRefresh();
        // The first load is not silent, so the loading state appears; later pull-to-refresh loads
        // are silent because the refresh header already shows progress.
        getCreditData(false);
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCreditData(true);
            }
        });
    }

    private void initView() {
        tvShopName.setText(merchantBean.getShopName());
    }

    private void initRecycleView() {
        rvCreditBuyContract.setLayoutManager(new LinearLayoutManager(this));
        creditBuyContractAdapter = new CreditBuyContractAdapter(R.layout.credit_buy_contract_item);
        rvCreditBuyContract.setAdapter(creditBuyContractAdapter);
        // Only child views registered here reach onItemChildClick below.
        creditBuyContractAdapter.addChildClickViewIds(R.id.tv_go_repayment);
        creditBuyContractAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CreditBuyBean bean = (CreditBuyBean) adapter.getData().get(position);
                // Dispatch keys on the button's displayed text. A row whose button shows any other
                // label does nothing, so changing the label in the adapter or layout also disables
                // repayment.
                switch (((TextView) view).getText().toString()) {
                    case "去还款":
                        showPaymentMethodDialog(bean.getId(), bean.getShopId());
                        break;
                }
            }
        });
    }

    /**
     * 获取赊购合同列表
     *
     * @param silent 为 true 时不显示加载框（下拉刷新）
     */
    private void getCreditData(final boolean silent) {
        if (creditBuyModel == null) {
            creditBuyModel = new CreditBuyModel();
        }
        // Silent calls (pull-to-refresh) skip the loading overlay; both callbacks below still
        // finish the refresh header.
        if (!silent) {
            showLoading();
        }
        HashMap params = new HashMap();
        params.put("token", getToken());
        params.put("type", 0);
        params.put("shopId", merchantBean.getId());
        creditBuyModel.getMyPurchaseList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The model returns the raw response object, so the list type is recovered with an
                // unchecked cast.
                BaseResponse<BaseEntity<List<CreditBuyBean>>> response = (BaseResponse<BaseEntity<List<CreditBuyBean>>>) o;
                List<CreditBuyBean> list = response.getData().getEntity();
                creditBuyContractAdapter.setList(list);
                // An empty entity list shows the empty state; one or more contracts show the
                // content.
                if (list.size() != 0) {
                    showContent();
                } else {
                    showEmpty();
                }
                // smartRefresh becomes null once the view bindings are cleared by unbind, and the
                // reply may arrive after that.
                if (smartRefresh != null)
                    smartRefresh.finishRefresh();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showFailure(e.getMessage());
                if (smartRefresh != null)
                    smartRefresh.finishRefresh();
            }
        });
    }


    /**
     * 选择还款方式
     *
     * @param purchaseId 赊购合同id
     * @param shopId     商家id
     */
    private void showPaymentMethodDialog(final int purchaseId, final int shopId) {
        PaymentMethodDialog dialog = new PaymentMethodDialog(this, bindToLifecycle());
        dialog.setShopId(shopId);
        dialog.setPaymentMethodSelectListener(new PaymentMethodDialog.OnPaymentMethodSelectListener() {
            @Override
            public void onSelect(String code, String money) {
                // A "cash" choice needs a payment voucher, so it detours through the upload
                // dialog; every other code is sent to the server immediately.
                if (code.equals("cash")) {
                    showUploadCertificateDialog(purchaseId, code, money);
                } else {
                    payCreditPurchase(purchaseId, code, money);
                }
            }
        });
        dialog.show();
    }

    private void showUploadCertificateDialog(final int purchaseId, final String payWay, final String money) {
        // money is parsed as a double only to show it in the dialog; a string that is not a number
        // throws NumberFormatException here.
        uploadCertificateDialog = new UploadCertificateDialog(this, true, Double.parseDouble(money), null);
        uploadCertificateDialog.setConfirmClickListener(new UploadCertificateDialog.ConfirmClickListener() {
            @Override
            public void onClick(double amount) {
                // The dialog's amount argument is not used; the money string from the payment
                // dialog is what gets sent.
                payCreditPurchase(purchaseId, payWay, money);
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
                showVoucherSourceMenu();
            }
        });
        uploadCertificateDialog.getTvTitle().setText("上传付款凭证");
        uploadCertificateDialog.getTextView3().setText("还款金额");
        uploadCertificateDialog.getTextView4().setText("付款金额");
        uploadCertificateDialog.show();
    }

    /**
     * Offers gallery or camera as the source of the voucher image. Request codes
     * PictureConfig.CHOOSE_REQUEST and PictureConfig.REQUEST_CAMERA must match the cases in
     * onActivityResult.
     */
    private void showVoucherSourceMenu() {
        dialog = new BottomMenuDialog(this, true, true, false);
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                // Single compressed image from the gallery, returned to onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(CreditBuyContractActivity.this)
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
                // Single compressed photo from the camera, returned under REQUEST_CAMERA;
                // onActivityResult treats both codes the same way.
                PictureSelector.create(CreditBuyContractActivity.this)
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

    @Override
    protected void setBar() {
        tvTitle.setText("赊欠合同");
        // White status and navigation bars, with icon colour switched automatically so the icons
        // stay visible on white.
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
        // A retry is not silent, so the loading state is shown again.
        getCreditData(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_credit_buy_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_credit_buy_apply:

                // The user's state picks the route. 0 opens AddInfoOneActivity and 1 opens
                // AddInfoTwoActivity, both passing loginType; 2 opens ReviewingActivity. Each of
                // these returns early, and any other state falls through to the application
                // screen.
                switch (getUserBean().getState()) {
                    case 0:
                        ToastUtils.showShort("请完善信息");
                        Intent intent = new Intent(this, AddInfoOneActivity.class);
                        intent.putExtra("loginType", getUserBean().getUserType());
                        startActivity(intent);
                        return;
                    case 1:
                        ToastUtils.showShort("请完善信息");
                        intent = new Intent(this, AddInfoTwoActivity.class);
                        intent.putExtra("loginType", getUserBean().getUserType());
                        startActivity(intent);
                        return;
                    case 2:
                        startActivity(new Intent(this, ReviewingActivity.class));
                        return;
                }
                // Starts a credit application for this one merchant, identified by "single" and
                // the merchant id.
                Intent intent = new Intent(this, CreditBuyApplyActivity.class);
                intent.putExtra("TYPE", "single");
                intent.putExtra("ID", merchantBean.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread because getCreditData updates views and shows the loading
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Both events reload the list with the loading state. The Alipay handler below posts
            // "orderChanged", which this switch does not handle.
            case "credit_apply":
            case "PAYSUCCESS":
                getCreditData(false);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns early, so the voucher dialog keeps its previous
        // image, if any.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                // With maxSelectNum(1) the list holds at most one picture, which is uploaded at
                // once.
                List<LocalMedia> mSelect = PictureSelector.obtainMultipleResult(data);
                getOss(mSelect);
                break;
        }
    }


    private void getOss(final List<LocalMedia> mSelect) {
        ossUtils.init(this);
        ossUtils.uploadOss(mSelect, false, bindToLifecycle());
        // Both callbacks switch to the UI thread before touching the dialog or showing a toast.
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The stored URL is sent later as offlinePayVoucher when the user confirms
                        // a cash repayment.
                        uploadCertificateDialog.setCertificate(url);
                    }
                });
            }

            @Override
            public void failure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("凭证上传失败，请重新上传");
                    }
                });
            }

            @Override
            public void progress(int index) {

            }
        });
    }

    /**
     * Sends the contract id, pay way, amount and token. For cash it also sends the voucher URL
     * taken from the current upload dialog.
     */
    private void payCreditPurchase(int purchaseId, String payWay, String money) {
        HashMap params = new HashMap();
        params.put("purchaseId", purchaseId);
        params.put("payWay", payWay);
        params.put("money", money);
        params.put("token", getToken());
        if (payWay.equals("cash")) {
            params.put("offlinePayVoucher", uploadCertificateDialog.getCertificate());
        }
        creditBuyModel.payCreditPurchase(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<CreateOrderBean> baseResponse = (BaseResponse<CreateOrderBean>) o;
                // A reply whose payWay is "Alipay" or "weChat" is handed to that SDK, and any
                // other non-null payWay does nothing. Null data or a null payWay is treated as a
                // finished repayment, so the user sees a toast and the list reloads.
                if (baseResponse.getData() != null && baseResponse.getData().getPayWay() != null) {
                    if (baseResponse.getData().getPayWay().equals("Alipay")) {
                        startAliPay(baseResponse.getData());
                    } else if (baseResponse.getData().getPayWay().equals("weChat")) {
                        startWechatPay(baseResponse.getData());
                    }
                } else {
                    ToastUtils.showShort("还款成功");
                    getCreditData(false);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort("操作失败 e:" + e.getMessage());
            }
        });
    }

    /**
     * The message.what value that marks Alipay results for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success. Both branches post the same
                    // "orderChanged" event, so listeners refresh whatever the outcome.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    } else {
                        ToastUtils.showShort("支付失败");
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param payInfoBean 含支付宝订单串的下单结果
     */
    private void startAliPay(final CreateOrderBean payInfoBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
        // back to mHandler tagged with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CreditBuyContractActivity.this);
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
     * 微信支付
     *
     * @param responsePayDto 含微信支付参数的下单结果
     */
    private void startWechatPay(CreateOrderBean responsePayDto) {
        // Every field except appId comes from the server's getWeChatMinPay() block; appId is the
        // app's own WeChat id. No result is handled in this method.
        PayReq req = new PayReq();
        req.appId = MyBaseApplication.WECHAT_APP_ID;
        req.partnerId = responsePayDto.getWeChatMinPay().getPartnerid(); //商家id
        req.prepayId = responsePayDto.getWeChatMinPay().getPrepayid();//预支付订单号
        req.packageValue = responsePayDto.getWeChatMinPay().getPackageX();
        req.nonceStr = responsePayDto.getWeChatMinPay().getNoncestr();
        req.timeStamp = responsePayDto.getWeChatMinPay().getTimestamp();//时间戳
        req.sign = responsePayDto.getWeChatMinPay().getPaySign();//签名
        MyBaseApplication.getInstance().getWxApi().sendReq(req);
    }
}
