/*
 * Shows one paged list of orders, filtered by the order type, state and shop id passed in through
 * the arguments bundle. Taps on a row's buttons become screen launches, dialogs or server calls
 * through OrderModel. Pull-down and event-driven reloads restart at page 1, while load-more
 * appends the next page using the shared pageIndex counter. Cancelling, reminding, confirming
 * pickup and uploading a voucher post an "orderChanged" EventBus message instead of reloading
 * directly, and onEvent in every registered list answers it with a page-1 reload. A payment
 * voucher goes from the upload dialog to the bottom menu, the image picker, onActivityResult and
 * the OSS upload, back into the dialog, and reaches the server only on confirm.
 */
package com.dratavik.mcb.common.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.evaluation.activity.EvaluationAddActivity;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;
import com.dratavik.mcb.common.order.activity.ViewQrCodeActivity;
import com.dratavik.mcb.common.order.adapter.OrderListAdapter;
import com.dratavik.mcb.common.order.adapter.OrderListMerchantAdapter;
import com.dratavik.mcb.common.order.bean.AllOrderBean;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.ChangeTKDialogView;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.LessHeavyRefundDialog;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 订单管理页
 */
public class OrderListFragment extends MyBaseLazyFragment {
    /**
     * Both views are assigned by OrderListFragment_ViewBinding and cleared again on unbind, so
     * callbacks that may arrive after the view is gone null-check smartRefresh before using it.
     */
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderListAdapter orderListAdapter;
    /**
     * Sent with every list request as orderType and state; both are read from the arguments in
     * initView.
     */
    private int type;
    private int state;
    private OrderModel orderModel;
    /**
     * Page number for the next request, starting at 1. A refresh resets it to 1, and it advances
     * only after a non-empty page, so a failed or empty load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent as shopId in every list request; updateArguments can change it after creation.
     */
    private int shopId;
    private OssUtils ossUtils = new OssUtils();
    /**
     * Holds only the latest dialog; getOss writes the uploaded URL into whichever dialog this
     * field holds when the upload finishes.
     */
    private UploadCertificateDialog uploadCertificateDialog; //上传付款凭证
    /**
     * Created once and reused; its three listeners are set again each time showBottomMenu runs.
     */
    private BottomMenuDialog dialog;

    /**
     * Stores the values under the keys TYPE, STATUS and ID, which initView reads back; e.g.
     * newInstance(1, 2, 7) lists orders of type 1 in state 2 for shop 7.
     */
    public static OrderListFragment newInstance(int type, int state,int id) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putInt("STATUS", state);
        args.putInt("ID", id);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //刷新list
    public void updateArguments(int id) {
        // Writing the id into the bundle as well as the field means a later initView reads the new
        // id rather than the one from newInstance.
        shopId = id;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("ID", id);
        }
        // Reloads at once only while visible; otherwise the new id is used by the next list
        // request.
        if (isVisible()) {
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

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
            state = getArguments().getInt("STATUS");
            shopId = getArguments().getInt("ID");
        }
        // Paired with unregister in onDestroyView, so each view lifetime registers once;
        // greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // getOrderList also creates a model if none exists yet.
        orderModel = new OrderModel();
        initRecycleView();
        initSmartRefresh();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new OrderListAdapter(R.layout.order_manage_item);
        rvCommon.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's current data, so the position must index the rows now
                // shown.
                OrderBean orderBean = orderListAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("ID", orderBean.getId());
                startActivity(intent);
            }
        });
        // Only views registered here reach onItemChildClick below.
        orderListAdapter.addChildClickViewIds(R.id.btn_certificate,R.id.btn_qrCode,R.id.btn_operate,R.id.btn_operate1,R.id.btn_pay,R.id.ll_store,R.id.btn_operate2);
        orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Raw adapter type, hence the cast; the item is the order whose row holds the
                // clicked view.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                //门店
                if (view.getId() == R.id.ll_store) {
                    Intent intent = new Intent(getContext(), MerchantActivity.class);
                    intent.putExtra("ID", orderBean.getShopId());
                    startActivity(intent);
                    return;
                }
                // The action is picked by the button's visible label, so these strings must match
                // the row labels exactly; a label with no case does nothing.
                Button button = (Button) view;
                String text = button.getText().toString();
                switch (text) {
                    case "查看付款码":
                        Intent intent = new Intent(getContext(), ViewQrCodeActivity.class);
                        intent.putExtra("shopId",orderBean.getShopId());
                        startActivity(intent);
                        break;
                    case "上传付款凭证":
                        // Passes the existing voucher so the dialog can show what was uploaded
                        // before.
                        showUploadCertificateDialog(orderBean.getId(),orderBean.getPayMoney(),orderBean.getOfflinePayVoucher());
                        break;
                    case "查看退款凭证":
                        // The amount shown is payMoney minus totalMoney, e.g. 120.0 paid on a
                        // 100.0 order gives 20.0; confirming runs an empty listener.
                        ChangeTKDialogView changeTKDialogView = new ChangeTKDialogView(getActivity(),true,orderBean.getPayMoney()-orderBean.getTotalMoney(),orderBean.getOfflinePayVoucherBySeller());
                        changeTKDialogView.setConfirmClickListener(value -> {
                        });
                        changeTKDialogView.show();
                        break;
                    case "去还款":
                        ToastUtils.showShort("去还款");
                        break;
                    case "提醒发货":
                        deliveryReminder(orderBean.getId());
                        break;
                    case "确认取货":
                        receivingOrder(orderBean.getId());
                        break;
                    // Opens the same detail screen as a row tap; no payment happens in this
                    // fragment.
                    case "去支付":
                        Intent detailIntent = new Intent(getContext(), OrderDetailActivity.class);
                        detailIntent.putExtra("ID", orderBean.getId());
                        startActivity(detailIntent);
                        break;
                    case "评价":
                        Intent evaluationIntent = new Intent(getContext(), EvaluationAddActivity.class);
                        evaluationIntent.putExtra("ID", orderBean.getId());
                        startActivity(evaluationIntent);
                        break;
                    case "取消订单":
                        showCancelDialog(orderBean.getId());
                        break;
                    case "退款":
                        showLessHeavyDialog(orderBean.getId());
                        break;
                }
            }
        });
        // When the adapter reports an order's time has ended, the reload goes through orderChanged
        // so other registered lists refresh too.
        orderListAdapter.setOnTimeEndTrack(new OrderListAdapter.OnTimeEndTrack() {
            @Override
            public void onTimeEnd(int orderId) {
                EventBus.getDefault().post(new EventMessage("orderChanged",true));
            }
        });
        // Only onClick acts, opening the detail screen for the row at the given position.
        orderListAdapter.setOnClickListener(new OrderListMerchantAdapter.OnClickListener() {
            @Override
            public void onItemClick(int orderId, int specsId, int num) {

            }

            @Override
            public void onClick(int position) {
                OrderBean orderBean = orderListAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("ID", orderBean.getId());
                startActivity(intent);
            }

            @Override
            public void changeWeight(int orderId, int specsId, double weight) {

            }
        });
    }

    //上传支付凭证
    private void showUploadCertificateDialog(int orderSubId, double payMoney, String offlinePayVoucher) {
        // A new dialog replaces the field on each call, so the callbacks below and getOss work on
        // the dialog for this order.
        uploadCertificateDialog = new UploadCertificateDialog(getContext(), true,payMoney,offlinePayVoucher);
        uploadCertificateDialog.setConfirmClickListener(new UploadCertificateDialog.ConfirmClickListener() {
            @Override
            public void onClick(double money) {
                // The order id comes from the argument, and the voucher is whatever URL the dialog
                // holds at click time, as set by getOss.
                uploadOfflinePayVoucher(orderSubId,uploadCertificateDialog.getCertificate());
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
                // The picked image comes back through onActivityResult, is uploaded by getOss and
                // written into this dialog with setCertificate.
                showBottomMenu();
            }
        });
        uploadCertificateDialog.getTvTitle().setText("上传付款凭证");
        uploadCertificateDialog.getTextView3().setText("订单金额");
        uploadCertificateDialog.getTextView4().setText("付款金额");
        uploadCertificateDialog.show();
    }

    //取消订单
    private void showCancelDialog(int id) {
        // Only 是 triggers a server call; 否 runs an empty listener.
        CommonDialog commonDialog = new CommonDialog(getContext(), true, true, true);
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
        commonDialog.setTitle("取消订单")
                .setMessage("确定取消支付吗？")
                .show();
    }

    //重量不足退款
    private void showLessHeavyDialog(int id) {
        // The amount entered in the dialog is sent as money by refundLessMoney.
        LessHeavyRefundDialog dialog = new LessHeavyRefundDialog(getContext(), true);
        dialog.setConfirmClickListener(new LessHeavyRefundDialog.ConfirmClickListener() {
            @Override
            public void onClick(double refundAmount) {
                ToastUtils.showShort("id:" + id + " refundAmount:" + refundAmount);
                refundLessMoney(id, refundAmount);
            }
        });
        dialog.setCancelClickListener(new LessHeavyRefundDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.show();
    }

    /**
     * Unlike the other order actions, success here reloads only this list from page 1 and posts no
     * orderChanged message.
     */
    private void refundLessMoney(int id, double money) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        params.put("money", money);
        orderModel.refundLessWeightOrder(getContext(), params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功！");
                getOrderList(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    //上传付款凭证
    private void uploadOfflinePayVoucher(int id, String voucher) {
        // The voucher is the OSS URL taken from the dialog; success posts orderChanged so every
        // registered list reloads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        params.put("offlinePayVoucher", voucher);
        orderModel.uploadOfflinePayVoucher(getContext(), params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("上传付款凭证成功");
                EventBus.getDefault().post(new EventMessage("orderChanged",true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    //smartRefresh下拉上拉刷新
    private void initSmartRefresh() {
        // Pull-down reloads page 1 with noLoading true, so no separate loading indicator appears;
        // pull-up appends the next page.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderList(false, false);
            }
        });
    }

    @Override
    protected void getData() {
        // Page-1 load with the loading indicator; updateArguments and onRetryBtnClick also use it.
        getOrderList(true, false);
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(boolean isFresh, boolean noLoading) {
        // Covers a call that arrives before initView has created the model.
        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        // Load-more keeps pageIndex as the last non-empty page left it.
        if (isFresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        // Page size 20 must match the >= 20 check in onSuccess that decides whether another page
        // may exist.
        params.put("pageSize", 20);
        params.put("shopId", shopId);
        params.put("orderType", type);
        params.put("state", state);
        params.put("token", getToken());
        // The third argument is !noLoading, so pull-to-refresh suppresses the loading indicator;
        // bindToLifecycle ties the request to the fragment's lifecycle.
        orderModel.customerOrderList(getContext(), params, !noLoading, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the listener delivers an Object, and this request is expected to
                // return a page of AllOrderBean.
                BaseResponse<AllOrderBean> baseResponse = (BaseResponse<AllOrderBean>) o;
                List<OrderBean> orders = baseResponse.getData().getList();

                // A refresh replaces the rows, and load-more appends to them.
                if (isFresh) {
                    orderListAdapter.setList(orders);
                } else {
                    orderListAdapter.addData(orders);
                }
                // The empty view is set only when no rows remain after merging this page.
                if (orderListAdapter.getData().size() == 0) {
                    orderListAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                if (smartRefresh != null) {
                    // A full page of 20 keeps load-more enabled, while e.g. 13 rows disables it;
                    // an exactly full last page allows one more request, which comes back empty
                    // and then disables it.
                    smartRefresh.setEnableLoadMore(orders.size() >= 20);
                }
                // E.g. after page 3 returns rows, the next load-more asks for page 4; an empty
                // page leaves the counter alone.
                if (orders.size() != 0) {
                    pageIndex++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On error only the animations stop; the rows and pageIndex stay as they were.
                finishSmart();
            }
        });
    }

    //取消订单
    private void cancelOrder(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        // Success posts orderChanged, so the cancelled order's new state comes from a page-1
        // reload.
        orderModel.cancelOrder(getContext(), params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                EventBus.getDefault().post(new EventMessage("orderChanged",true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    //提醒发货
    private void deliveryReminder(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        orderModel.deliveryReminder(getContext(), params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提醒成功");
                //刷新list列表
                EventBus.getDefault().post(new EventMessage("orderChanged",true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    //确认取货
    private void receivingOrder(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        // Success shows no toast; the list change comes only from the orderChanged reload.
        orderModel.receivingOrder(getContext(), params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new EventMessage("orderChanged",true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    /**
     * Ends both animations, whichever gesture started the request.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Shows the loading state, then repeats the page-1 load.
        showLoading();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment gets no more events, and a recreated view can register again in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it can touch the adapter; orderChanged messages posted by this
     * fragment reload it as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        if ("orderChanged".equals(eventMessage.getCode())) {
            getOrderList(true, false);
        }
    }

    //上传图片
    private void showBottomMenu() {
        if (dialog == null) {
            dialog = new BottomMenuDialog(getContext(), true, true, false);
        }
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                // Gallery and camera each allow one compressed image and return through
                // onActivityResult with CHOOSE_REQUEST or REQUEST_CAMERA.
                PictureSelector.create(OrderListFragment.this)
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
                PictureSelector.create(OrderListFragment.this)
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
     * Uploads the picked image through OssUtils, initialised with this fragment's context.
     */
    private void getOss(List<LocalMedia> results) {
        ossUtils.init(getContext());
        ossUtils.uploadOss(results,false,bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String url) {
                // The success callback may run off the main thread, so the dialog update is posted
                // to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadCertificateDialog.setCertificate(url);
                    }
                });
            }

            @Override
            public void progress(int progress) {
            }

            @Override
            public void failure() {
                // Failure only shows a toast and leaves the dialog as it is, so the user can pick
                // again.
                ToastUtils.showShort("凭证上传失败，请重新上传");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker uploads nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST and REQUEST_CAMERA must match the forResult codes for gallery and
                // camera in showBottomMenu. Both go through the same upload.
                case PictureConfig.CHOOSE_REQUEST:
                    getOss(PictureSelector.obtainMultipleResult(data));
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    getOss(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }
}
