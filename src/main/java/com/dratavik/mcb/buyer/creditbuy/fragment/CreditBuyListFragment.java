/*
 * Shows one tab of a buyer's credit purchases as a pull-to-refresh list and runs the actions on
 * each row: repayment, opening the shop, cancelling, viewing the contract and signing it.
 * Arguments set the purchase type and status, and each load sends them with the shop id and token
 * through CreditBuyModel. Repayment goes from a payment-method dialog to a cash voucher upload, an
 * Alipay task or a WeChat request. Signing is a chain of dialogs: contract, seal selection,
 * optional seal upload, then the sign request. Image picks return through onActivityResult, where
 * the shared uploadType field routes them to the seal or voucher path. The list reloads after each
 * successful action and on EventBus events.
 */
package com.dratavik.mcb.buyer.creditbuy.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.buyer.creditbuy.activity.ViewContractActivity;
import com.dratavik.mcb.buyer.creditbuy.adapter.CreditBuyListAdapter;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.buyer.creditbuy.bean.ContractContentBean;
import com.dratavik.mcb.buyer.creditbuy.bean.SealBean;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.order.bean.CreateOrderBean;
import com.dratavik.mcb.common.ui.bean.PayResult;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.utils.BitmapUtils;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.PaymentMethodDialog;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.ContractDialog;
import com.dratavik.mcb.view.dialog.HandwriteSignatureDialog;
import com.dratavik.mcb.view.dialog.SelectSealDialog;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loading fragment: the base class takes the layout from getLayoutRes, calls initView with
 * the inflated view, and calls getData to load.
 */
public class CreditBuyListFragment extends MyBaseLazyFragment {

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Purchase type and status tab, read from the "TYPE" and "STATUS" arguments. Note that state
     * is sent to the server under the key "type" and type under "purchaseType".
     */
    private int type;
    private int state;
    /**
     * Shop filter sent with every list request; it stays 0 until updateArguments is called.
     */
    private int shopId = 0;


    private CreditBuyListAdapter creditBuyListAdapter;

    /**
     * Bottom menu that both the seal and voucher pickers share; each menu call replaces it with a
     * new instance.
     */
    private BottomMenuDialog dialog;

    /**
     * Kept as a field so the seal upload and sign callbacks can reach it after the request that
     * opened it has returned.
     */
    private HandwriteSignatureDialog handwriteSignatureDialog;
    private SelectSealDialog selectSealDialog;
    /**
     * Kept as a field because payCreditPurchase reads the uploaded voucher from it and the OSS
     * callback writes the uploaded result into it.
     */
    private UploadCertificateDialog uploadCertificateDialog;
    // 0: picked image is used as the seal, 1: picked image is the payment voucher
    private int uploadType = 0;

    /**
     * Message code that marks the Alipay result when it is passed from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * A single uploader, re-initialised and given a new callback on every voucher upload.
     */
    private OssUtils ossUtils = new OssUtils();

    /**
     * Packs type and status into the arguments that initView later reads under the same keys.
     */
    public static CreditBuyListFragment newInstance(int type, int state) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putInt("STATUS",state);
        CreditBuyListFragment fragment = new CreditBuyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the new shop filter, which the next getCreditData call sends. The list reloads at
     * once only while the fragment is visible; otherwise the new id waits for the next load.
     */
    public void updateArguments(int shopId){
        this.shopId = shopId;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable("shopId", shopId);
        }
        if (isVisible()){
            getData();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Arguments are read here, not in newInstance, because the arguments bundle is what survives
     * fragment re-creation.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
            state = getArguments().getInt("STATUS");
        }
        // The registration check avoids the exception EventBus throws on a second register if
        // initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        creditBuyModel = new CreditBuyModel();
        initRecycleView();
        initSmartRefresh();
    }

    /**
     * Only pull-to-refresh is enabled: each request returns the whole list, so there is no paging
     * to load more.
     */
    private void initSmartRefresh(){
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCreditData(true);
            }
        });
    }

    private void initRecycleView(){
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item is a CreditBuyBean bound with the credit_buy_item layout; setList in
        // getCreditData replaces the data.
        creditBuyListAdapter = new CreditBuyListAdapter(R.layout.credit_buy_item);
        rvCommon.setAdapter(creditBuyListAdapter);

        // Both buttons on a row report through the single child-click listener below, which tells
        // them apart by their label text.
        creditBuyListAdapter.addChildClickViewIds(R.id.btn_operate);
        creditBuyListAdapter.addChildClickViewIds(R.id.btn_view_contract);
        creditBuyListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user bean is read from shared preferences on every click, so an account
                // change is picked up without rebuilding the list.
                UserInfoBean userInfoBean = (UserInfoBean) SharedPreferencesUtil.getBean(getContext(), "userInfoBean", null);
                CreditBuyBean creditPurchaseListBean = (CreditBuyBean)adapter.getData().get(position);
                // Dispatch uses the button's current text, so the labels set by the adapter must
                // match these case strings exactly. A label not listed here does nothing.
                switch (((Button) view).getText().toString()) {
                    // Repay: opens the payment method dialog with this purchase's id and shop.
                    case "去还款":
                        showPaymentMethodDialog(creditPurchaseListBean.getId(),creditPurchaseListBean.getShopId());
                        break;

                    // Use: opens the merchant screen for the purchase's shop under the "ID" extra.
                    case "去使用":
                        Intent intent2 = new Intent(getContext(),MerchantActivity.class);
                        intent2.putExtra("ID", creditPurchaseListBean.getShopId());
                        startActivity(intent2);
                        break;
                    // Cancel application: sends the cancel request, then reloads on success.
                    case "取消申请":
                        cancelPurchase(creditPurchaseListBean.getId());
                        break;
                    // View contract: hands the purchase id to ViewContractActivity.
                    case "查看合同":
                        Intent intent = new Intent(getContext(),ViewContractActivity.class);
                        intent.putExtra("purchaseId",creditPurchaseListBean.getId());
                        startActivity(intent);
                        break;
                    // Sign agreement: sub-accounts are stopped here with a toast before any
                    // request is made; other accounts start the signing chain by fetching the
                    // contract text.
                    case "签署协议":
                        if (userInfoBean.getEntity().isChild()){
                            ToastUtils.showShort("子账号不可签署协议");
                            return;
                        }
                        getCreditPurchaseContent(creditPurchaseListBean.getId());
                        break;
                }
            }
        });
    }

    private CreditBuyModel creditBuyModel;
    @Override
    protected void getData() {
        getCreditData(false);
    }

    /**
     * Called for first load, pull-to-refresh, retry, events and after each successful action. The
     * model is created here when missing, because updateArguments can trigger a load before
     * initView has run.
     */
    private void getCreditData(boolean refresh){
        if (creditBuyModel == null){
            creditBuyModel = new CreditBuyModel();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("purchaseType",type);
        map.put("type",state);
        map.put("shopId",shopId);
        // bindToLifecycle ties the request to the fragment, so the callback is not delivered after
        // the fragment is torn down.
        creditBuyModel.getMyPurchaseList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The response data is a BaseEntity whose entity is the purchase list. An empty
                // list clears the rows and shows the empty layout.
                List<CreditBuyBean> creditBuyBeans = ((BaseEntity<List<CreditBuyBean>>) ((BaseResponse) o).getData()).getEntity();
                creditBuyListAdapter.setList(creditBuyBeans);
                if (creditBuyBeans.size() == 0){
                    creditBuyListAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // The refresh spinner is stopped on success and on error alike; the null check
                // covers the case where the bound view is no longer there when the callback
                // arrives.
                if (smartRefresh != null){
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showFailure(throwable.getMessage());
                if (smartRefresh != null){
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * The dialog reports the chosen pay way and the amount as a string. Only "cash" needs a
     * voucher first; any other pay way goes straight to the pay request.
     */
    private void showPaymentMethodDialog(int purchaseId,int shopId){
        PaymentMethodDialog paymentMethodDialog = new PaymentMethodDialog(getContext(),bindToLifecycle());
        paymentMethodDialog.setShopId(shopId);
        paymentMethodDialog.setPaymentMethodSelectListener(new PaymentMethodDialog.OnPaymentMethodSelectListener() {
            @Override
            public void onSelect(String payWay, String money) {
                if (payWay.equals("cash")){
                    showUploadCertificateDialog(purchaseId,payWay,money);
                } else {
                    payCreditPurchase(purchaseId,payWay,money);
                }
            }
        });
        paymentMethodDialog.show();
    }

    private void showUploadCertificateDialog(int purchaseId, String payWay, String money){
        // The money string is parsed to a double for the dialog's display, so a non-numeric value
        // throws NumberFormatException here.
        uploadCertificateDialog = new UploadCertificateDialog(getContext(),true,Double.parseDouble(money),null);
        uploadCertificateDialog.setConfirmClickListener(new UploadCertificateDialog.ConfirmClickListener() {
            @Override
            public void onClick(double amount) {
                // The request sends the money string chosen in the payment dialog; the amount
                // passed to this callback is not forwarded.
                payCreditPurchase(purchaseId,payWay,money);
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
                // Opens the voucher source menu, which sets uploadType to 1 so the picked image is
                // treated as a payment voucher.
                showVoucherSourceMenu();
            }
        });
        uploadCertificateDialog.getTvTitle().setText("上传付款凭证");
        uploadCertificateDialog.getTextView3().setText("还款金额");
        uploadCertificateDialog.getTextView4().setText("付款金额");
        uploadCertificateDialog.show();
    }

    /**
     * The Alipay PayTask blocks until the user finishes paying, so it runs on its own thread. Its
     * result map goes back to the main thread through mHandler under SDK_PAY_FLAG.
     */
    private void startAliPay(CreateOrderBean payInfoBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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
     * Builds the WeChat pay request from the server's prepay fields and the app's registered id.
     * sendReq only hands the request to WeChat, so no result comes back in this method.
     */
    private void startWechatPay(CreateOrderBean payInfoBean){
        PayReq payReq = new PayReq();
        payReq.appId = MyBaseApplication.WECHAT_APP_ID;
        payReq.partnerId = payInfoBean.getWeChatMinPay().getPartnerid();
        payReq.prepayId = payInfoBean.getWeChatMinPay().getPrepayid();
        payReq.packageValue = payInfoBean.getWeChatMinPay().getPackageX();
        payReq.nonceStr = payInfoBean.getWeChatMinPay().getNoncestr();
        payReq.timeStamp = payInfoBean.getWeChatMinPay().getTimestamp();
        payReq.sign = payInfoBean.getWeChatMinPay().getPaySign();
        MyBaseApplication.getInstance().getWxApi().sendReq(payReq);
    }

    /**
     * For "cash" the voucher is read from uploadCertificateDialog, so this path only works after
     * showUploadCertificateDialog has created the dialog and a voucher was uploaded into it.
     */
    private void payCreditPurchase(int purchaseId,String payway,String money){
        Map<String,Object> map = new HashMap<>();
        map.put("purchaseId",purchaseId);
        map.put("payWay",payway);
        map.put("money",money);
        map.put("token",getToken());
        if (payway.equals("cash")){
            map.put("offlinePayVoucher",uploadCertificateDialog.getCertificate());
        }
        creditBuyModel.payCreditPurchase(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<CreateOrderBean> data = (BaseResponse) o;
                // No data or no pay way in the reply means the repayment needs no online payment
                // step, so the method reports success and reloads.
                if (data.getData() == null || data.getData().getPayWay() == null){
                    ToastUtils.showShort("还款成功");
                    getCreditData(false);
                } else {
                    // The pay way strings are compared exactly and case-sensitively. "Alipay" and
                    // "weChat" start the matching SDK; any other value does nothing further. The
                    // list then reloads through the PAYSUCCESS event.
                    if (data.getData().getPayWay().equals("Alipay")){
                        startAliPay(data.getData());
                    } else if (data.getData().getPayWay().equals("weChat")){
                        startWechatPay(data.getData());
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort("操作失败 e:"+throwable.getMessage());
            }
        });
    }

    private void cancelPurchase(int purchaseId){
        Map<String,Object> map = new HashMap<>();
        map.put("purchaseId",purchaseId);
        map.put("token",getToken());
        creditBuyModel.cancelPurchase(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                getCreditData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort("操作失败 e:"+throwable.getMessage());
            }
        });
    }


    private ContractDialog contractDialog;
    /**
     * First step of signing: it fetches the contract text and shows it in a dialog whose confirm
     * button moves on to the seal step. The dialog stays open, and is held in contractDialog so
     * that sign can close it later.
     */
    private void getCreditPurchaseContent(int purchaseId){
        Map<String,Object> map = new HashMap<>();
        map.put("token",getToken());
        map.put("purchaseId",purchaseId);
        creditBuyModel.getCreditPurchaseContent(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ContractContentBean data = ((BaseResponse<ContractContentBean>) o).getData();
                contractDialog = new ContractDialog(getContext(),data);
                contractDialog.setCancelClickListener(new ContractDialog.CancelClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                contractDialog.setConfirmClickListener(new ContractDialog.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        signPurchase(purchaseId);
                    }
                });
                contractDialog.show();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    private void signPurchase(int purchaseId){
        Map<String,String> map = new HashMap<>();
        map.put("token",getToken());
        // Fetches the user's current seal so that SelectSealDialog can show it. The purchase id is
        // carried through to the final sign call.
        creditBuyModel.getUserSeal(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                SealBean sealBean = ((BaseResponse<SealBean>) o).getData();
                showUserSealDialog(getContext(),sealBean,purchaseId);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    private void showUserSealDialog(Context context, SealBean sealBean, int purchaseId){
        selectSealDialog = new SelectSealDialog(context, sealBean);
        selectSealDialog.setCancelClickListener(new SelectSealDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });
        // Uploading a new seal opens the seal source menu; the result comes back through
        // onActivityResult or the handwriting dialog and ends in uploadSign.
        selectSealDialog.setUploadImgListener(new SelectSealDialog.UploadImgListener() {
            @Override
            public void onUpload() {
                showSealSourceMenu();
            }
        });
        // Confirm sends the sign request for this purchase; the dialog stays open until that
        // request succeeds.
        selectSealDialog.setConfirmClickListener(new SelectSealDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                sign(purchaseId);
            }
        });
        selectSealDialog.show();
    }

    private void showSealSourceMenu(){
        // Marks the next picked image as a seal, since the gallery here uses the same request code
        // as the voucher gallery.
        uploadType = 0;
        dialog = new BottomMenuDialog(getContext(),true,true,false);
        dialog.setText1OnclickListener("手写生成", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                showHandwriteSignatureDialog();
            }
        });
        dialog.setText2OnclickListener("从相册中选择", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                // Picks a single compressed image; onActivityResult reads its compress path for
                // the seal bitmap.
                PictureSelector.create(CreditBuyListFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }

    private void showVoucherSourceMenu(){
        // Marks the next picked image as a voucher, which sends it to the OSS upload instead of
        // the seal upload.
        uploadType = 1;
        dialog = new BottomMenuDialog(getContext(),true,true,false);
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(CreditBuyListFragment.this)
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
                // Camera capture returns under REQUEST_CAMERA, which onActivityResult handles the
                // same way as the gallery.
                PictureSelector.create(CreditBuyListFragment.this)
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
     * Uploads the picked voucher and, on success, stores the returned value in the upload dialog,
     * where payCreditPurchase reads it for a cash repayment.
     */
    private void getOss(List<LocalMedia> selectList) {
        ossUtils.init(getContext());
        ossUtils.uploadOss(selectList,false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String uploadData) {
                // The result is posted to the UI thread before it touches the dialog, because
                // views may only be changed there.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadCertificateDialog.setCertificate(uploadData);
                    }
                });
            }

            @Override
            public void failure() {
                ToastUtils.showShort("凭证上传失败，请重新上传");
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    private void showHandwriteSignatureDialog(){
        // The handwriting dialog is created once and reused; its listeners are set again on every
        // call.
        if (handwriteSignatureDialog == null) {
            handwriteSignatureDialog = new HandwriteSignatureDialog(getContext());
        }
        handwriteSignatureDialog.setCancelClickListener(new HandwriteSignatureDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });
        handwriteSignatureDialog.setConfirmClickListener(new HandwriteSignatureDialog.ConfirmClickListener() {
            @Override
            public void onClick(Bitmap data) {
                uploadSign(data);
            }
        });
        handwriteSignatureDialog.show();
    }

    /**
     * Sends the seal image as a Base64 string with the token. The same bitmap is shown in the seal
     * dialog only after the server accepts it.
     */
    private void uploadSign(Bitmap data){
        String bitmapToBase64 = BitmapUtils.bitmapToBase64(data);
        LogUtils.d(bitmapToBase64);
        Map<String,String> map = new HashMap<>();
        map.put("image",bitmapToBase64);
        map.put("token",getToken());
        creditBuyModel.setUserSeal(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Uses the selectSealDialog field, so a seal upload expects the seal dialog from
                // showUserSealDialog to exist.
                selectSealDialog.setImg(data);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    /**
     * Only the purchase id and token are sent. On success both the contract and seal dialogs are
     * closed if still showing, and the list reloads to show the new status.
     */
    private void sign(int purchaseId){
        Map<String,Object> map = new HashMap<>();
        map.put("purchaseId",purchaseId);
        map.put("token",getToken());
        creditBuyModel.signPurchase(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                if (contractDialog.isShowing()){
                    contractDialog.dismiss();
                }
                if (selectSealDialog.isShowing()){
                    selectSealDialog.dismiss();
                }
                getCreditData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort("操作失败 e:"+throwable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case "credit_apply":
                getCreditData(false);
                break;
            case "PAYSUCCESS":
                getCreditData(false);
                break;
        }
    }

    /**
     * Created without a looper argument, so it runs messages on the looper of the thread that
     * builds the fragment. That is how the Alipay result from the pay thread reaches the UI.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    // msg.obj is the map returned by payV2; PayResult reads the status from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // Broadcasts the outcome; this fragment's own onEvent catches PAYSUCCESS
                        // and reloads the list.
                        EventBus.getDefault().post(new EventMessage("PAYSUCCESS",true));
                    } else {
                        ToastUtils.showShort("支付失败");
                        EventBus.getDefault().post(new EventMessage("PAYFAIL",true));
                    }
                    break;
                }
                default:{

                    break;
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST is the gallery and PictureConfig.REQUEST_CAMERA the camera;
        // both go through the same path. A cancelled picker (result not RESULT_OK) is ignored. Only
        // one item is read because every picker here uses maxSelectNum(1).
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Both bottom menus use request code PictureConfig.CHOOSE_REQUEST for the gallery, so
            // uploadType is the only thing telling a seal image from a payment voucher. It must be
            // set before the picker opens.
            if (uploadType == 0){
                uploadSign(ImageUtils.getBitmap(selectList.get(0).getCompressPath()));
            } else {
                getOss(selectList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so that EventBus keeps no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
