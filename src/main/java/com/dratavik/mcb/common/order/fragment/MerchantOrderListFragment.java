/*
 * Shows a merchant's paged order list for one order type and state, and turns taps on each order's
 * buttons into server calls through OrderModel. getOrderList builds the page query from type,
 * state, userId and pageIndex. It replaces the adapter's data on refresh and appends on load-more;
 * the first getData, pull-to-refresh, load-more, retry and the "orderChanged" event all lead into
 * it. Actions either reload the list directly or post "orderChanged" on EventBus, which this
 * fragment receives between initView and onDestroyView. The refund-voucher flow spans several
 * callbacks: the shared changeTKDialog opens, the picked photo returns through onActivityResult,
 * OssUtils uploads it, the returned URL is put back into that dialog, and confirming sends it.
 */
package com.dratavik.mcb.common.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dratavik.base.EventMessage;
import com.dratavik.base.P;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.order.activity.MerchantOrderDetailActivity;
import com.dratavik.mcb.common.order.adapter.OrderListMerchantAdapter;
import com.dratavik.mcb.common.order.bean.AllOrderBean;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.merchant.activity.EvaluationReplyActivity;
import com.dratavik.mcb.seller.print.activity.OrderPrintActivity;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.ChangePriceDialog;
import com.dratavik.mcb.view.dialog.ChangeTKDialog;
import com.dratavik.mcb.view.dialog.ChangeWeightDialog;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.FinishMoneyDialog;
import com.dratavik.mcb.view.dialog.LessHeavyRefundDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商户的订单界面
public class MerchantOrderListFragment extends MyBaseLazyFragment {

    /**
     * Bottom photo-source menu, created once in showBottomMenu and reused; its three listeners are
     * set again on every show.
     */
    private BottomMenuDialog dialog;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private List<OrderBean> orderDetailBeanList = new ArrayList<>();
    OrderListMerchantAdapter orderListMerchantAdapter;
    /**
     * Read from the "TYPE" argument; sent as orderType in the list query and passed to the adapter
     * and the detail screen.
     */
    int type;
    /**
     * Read from the "STATUS" argument after newInstance has remapped it; sent as the state filter
     * of the list query.
     */
    private int state;
    /**
     * Stays zero until updateArguments or a "userId" argument sets it; sent as userId in every
     * list query.
     */
    private int userId;

    /**
     * One-based number of the next page to request; reset to 1 on refresh and advanced only after
     * a non-empty page arrives.
     */
    private int pageIndex = 1;
    OrderModel orderModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    /**
     * A state of 4 is stored as 6 before it reaches the arguments, so newInstance(1, 4) saves
     * TYPE=1 and STATUS=6; every other state is stored unchanged.
     */
    public static MerchantOrderListFragment newInstance(int type, int state) {
        if (state == 4) {
            state = 6;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putInt("STATUS", state);
        MerchantOrderListFragment fragment = new MerchantOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the id both in the field and in the arguments bundle (as a boxed Integer), so a view
     * created later reads it back in initView. It reloads at once only while the fragment is
     * visible; otherwise the next getData picks up the new id.
     */
    public void updateArguments(int userId) {
        this.userId = userId;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable("userId", userId);
        }
        if (isVisible()) {
            this.getData();
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initView(View mView) {
        // userId falls back to the current field value when the bundle has no "userId" key, so an
        // id set earlier through updateArguments is not reset to zero.
        if( getArguments()!=null){
            type = getArguments().getInt("TYPE");
            state = getArguments().getInt("STATUS");
            userId = getArguments().getInt("userId", userId);
        }
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced per view.
        EventBus.getDefault().register(this);
        orderModel = new OrderModel();
        // The adapter is built here, after type has been read, because its constructor takes type.
        initRecycleView();
        initSmartRefresh();
    }

    private void initRecycleView() {
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListMerchantAdapter = new OrderListMerchantAdapter(R.layout.merchant_order_manage_item, type);
        rvCommon.setAdapter(orderListMerchantAdapter);
        orderListMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on a row opens the detail screen with the order id and this list's type.
                OrderBean bean = orderListMerchantAdapter.getData().get(position);

                Intent intent = new Intent(getContext(), MerchantOrderDetailActivity.class);
                intent.putExtra("ID", bean.getId());
                intent.putExtra("TYPE", type);
                startActivity(intent);
            }
        });
        //点击回评，确认订单等
        orderListMerchantAdapter.addChildClickViewIds(R.id.btn_operate, R.id.btn_operate1, R.id.btn_operate2, R.id.btn_operate3);
        orderListMerchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderBean bean = (OrderBean) adapter.getData().get(position);

                // The action is chosen by the button's label, so each case string must match
                // exactly the text the adapter puts on the button; a label with no matching case
                // does nothing.
                String text = ((Button) view).getText().toString();
                switch (text) {
                    case "确认收款":
                        // For any pay type other than "cash" the tap does nothing.
                        if ("cash".equals(bean.getPayType())) {//现金支付需要确认收款
                            showReceivePaymentDialog(bean.getId(), bean.getPayMoney(), bean.getOfflinePayVoucher());
                        }
                        break;
                    case "打印订单":
                        Intent intent = new Intent(getContext(), OrderPrintActivity.class);
                        intent.putExtra("ID", bean.getId());
                        startActivity(intent);
                        break;
                    case "完善金额":
                        showFinishMoneyDialog(bean.getId());
                        break;
                    case "确认订单":
                        sellerSureCanPay(bean.getId());
                        break;
                    case "发货":
                        deliverOrder(bean.getId());
                        break;
                    case "回评":
                        Intent replyIntent = new Intent(getContext(), EvaluationReplyActivity.class);
                        replyIntent.putExtra("ID", bean.getId());
                        startActivity(replyIntent);
                        break;
                    case "少重退款":
                        showLessHeavyDialog(bean.getId());
                        break;

                    case "上传退款凭证":
                        // The amount shown is payMoney minus totalMoney, for example 50.0 paid on
                        // a 42.5 total gives 7.5. The dialog is kept in a field so the upload
                        // callback in getOss can put the photo URL into it later.
                        changeTKDialog = new ChangeTKDialog(getContext(), true,
                                bean.getPayMoney() - bean.getTotalMoney(),
                                bean.getOfflinePayVoucherBySeller());
                        changeTKDialog.setConfirmClickListener(new ChangeTKDialog.ConfirmClickListener() {
                            @Override
                            public void onClick(double newPrice) {
                                // The number passed to the callback is not used; the request sends
                                // the certificate URL the dialog holds, which getOss set after the
                                // upload.
                                uploadOfflinePayVoucher(bean.getId(), changeTKDialog.getCertificate());
                            }
                        });
                        changeTKDialog.setCancelClickListener(new ChangeTKDialog.CancelClickListener() {
                            @Override
                            public void onClick() {
                                changeTKDialog.dismiss();
                            }
                        });
                        // Opens the gallery-or-camera menu; the picked image comes back through
                        // onActivityResult.
                        changeTKDialog.setSelectPhotoClickListener(new ChangeTKDialog.SelectPhotoClickListener() {
                            @Override
                            public void onClick() {

                                showBottomMenu();
                            }
                        });
                        changeTKDialog.show();
                        break;
                }
            }
        });

        // The adapter's own listener interface, covering whole-order taps, quantity reduction and
        // weight change.
        orderListMerchantAdapter.setOnClickListener(new OrderListMerchantAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {//点击整个订单
                OrderBean bean = orderListMerchantAdapter.getData().get(position);

                Intent intent = new Intent(getContext(), MerchantOrderDetailActivity.class);
                intent.putExtra("ID", bean.getId());
                intent.putExtra("TYPE", type);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int id, int orderGoodsSpecsId, int num) {
                // Sends the new quantity at once, with no confirmation dialog.
                setDwindleOrderNumbers(id, orderGoodsSpecsId, num);
            }

            @Override
            public void changeWeight(int id, int orderGoodsSpecsId, double  weight) {
                //改重量
                ChangeWeightDialog dialog = new ChangeWeightDialog(getActivity(), true,weight,null);
                dialog.setConfirmClickListener(new ChangeWeightDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(final double weight) {
                        // Uses the same dwindleOrderNumbers request as a quantity reduction, but
                        // with type "1" and a weight instead of num.
                        HashMap map = new HashMap();
                        map.put("type", "1");
                        map.put("weight", weight);
                        map.put("id", id);
                        map.put("orderGoodsSpecsId", orderGoodsSpecsId);
                        map.put("token", getToken());
                        orderModel.dwindleOrderNumbers(getActivity(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // Only status 200 closes the dialog and shows the toast; any other
                                // status leaves it open without a message.
                                if (((BaseResponse) o).getStatus() == 200) {
                                    dialog.dismiss();
                                    ToastUtils.showShort("操作成功");
                                    // An id of -1 skips the list reload.
                                    if(id!=-1){
                                        smartRefresh.autoRefresh();
                                    }
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
                    }
                });
                dialog.setCancelClickListener(new ChangeWeightDialog.CancelClickListener() {
                    @Override
                    public void onClick() {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Holds the most recently opened refund-voucher dialog; both the click handler and the upload
     * callback in getOss read this one field.
     */
    ChangeTKDialog changeTKDialog;
    /**
     * One uploader shared by every upload; getOss initialises it and replaces its callback each
     * time.
     */
    private OssUtils ossUtils = new OssUtils();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the whole returned intent as JSON.
        P.c("返回的数据是，，，，" + new Gson().toJson(data));
        // Only a RESULT_OK result with the picker's gallery or camera request code reaches the
        // upload; cancelled or other results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                List<LocalMedia> selectList;
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://相册
                    case PictureConfig.REQUEST_CAMERA://照相
                        // The picker allows one image, so the list normally holds a single item,
                        // and it goes to the uploader as it is.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        getOss(selectList);
                        break;
                }
                break;
        }
    }

    /**
     * 上传oss 在相册调用后
     *
     * @param localMedia
     */
    private void getOss(List<LocalMedia> localMedia) {
        // The upload is bound to this fragment's lifecycle, so leaving the screen stops it.
        ossUtils.init(getContext());
        ossUtils.uploadOss(localMedia, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String pic) {
                // The result is posted to the UI thread before it touches the dialog's views,
                // since Android views may only be changed on the main thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Writes the uploaded URL into the current changeTKDialog; its confirm
                        // button later reads it back through getCertificate.
                        changeTKDialog.setCertificate(pic);
                    }
                });
            }

            @Override
            public void failure() {
                ToastUtils.showShort("上传图片失败");
            }

            @Override
            public void progress(int progress) {
            }
        });
    }

    /**
     * 拍照上传凭证
     */
    private void showBottomMenu() {
        // Created only on first use and then reused.
        if (dialog == null) {
            dialog = new BottomMenuDialog(getContext(), true, true, false);
        }
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
                    @Override
                    public void onClick() {
                        // Gallery pick of one compressed image; CHOOSE_REQUEST is the code
                        // onActivityResult checks for.
                        PictureSelector.create(MerchantOrderListFragment.this)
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
                        // Camera capture of one compressed image; REQUEST_CAMERA routes the result
                        // to the same upload path as a gallery pick.
                        PictureSelector.create(MerchantOrderListFragment.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .compress(true)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }
                });
        // Cancel has no extra action.
        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
                    @Override
                    public void onClick() {

                    }
                });
        dialog.show();
    }

    /**
     * 上传转账凭证
     *
     * @param voucherUrl
     */
    private void uploadOfflinePayVoucher(int id, String voucherUrl) {
        // Sends the uploaded URL as offlinePayVoucherBySeller for this order id.
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("token", getToken());
        map.put("offlinePayVoucherBySeller", voucherUrl);
        orderModel.uploadOfflinePayVoucherBySeller(getActivity(), map, true, false,
                bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShort("上传退款凭证成功");
                        // autoRefresh fires the pull-to-refresh listener, which reloads the first
                        // page without the model's loading indicator.
                        smartRefresh.autoRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 确认收款
     */
    private void showReceivePaymentDialog(int orderSubId, double payMoney, String offlinePayVoucher) {
        // The dialog is pre-filled with the amount due and the buyer's payment voucher.
        final ChangePriceDialog changePriceDialog = new ChangePriceDialog(getContext(), true, payMoney, offlinePayVoucher);
        changePriceDialog.setConfirmClickListener(new ChangePriceDialog.ConfirmClickListener() {
            @Override
            public void onClick(double price) {
                // The entered amount must equal payMoney exactly as a double, so 100 against 100.0
                // confirms while 99.99 shows the wrong-amount toast and sends nothing.
                if (price == payMoney) {
                    //请确认付款
                    confirmReceipt(orderSubId);
                } else {
                    ToastUtils.showShort("收款金额不对");
                }
            }
        });
        changePriceDialog.setCancelClickListener(new ChangePriceDialog.CancelClickListener() {
            @Override
            public void onClick() {
                changePriceDialog.dismiss();
            }
        });
        // Relabels the shared price dialog's title and two field labels for receiving payment.
        changePriceDialog.getTvTitle().setText("收款");
        changePriceDialog.getTextView3().setText("收款金额");
        changePriceDialog.getTextView4().setText("确认金额");
        changePriceDialog.show();
    }


    /**
     * 完善金额
     */
    private void showFinishMoneyDialog(int id) {
        // Confirm passes the entered total to setTotalMoney; cancel does nothing.
        final FinishMoneyDialog dialog = new FinishMoneyDialog(getContext(), true);
        dialog.setConfirmClickListener(new FinishMoneyDialog.ConfirmClickListener() {
            @Override
            public void onClick(double price) {
                setTotalMoney(id, price);
            }
        });
        dialog.setCancelClickListener(new FinishMoneyDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }

    /**
     * 少重退款
     */
    private void showLessHeavyDialog(int id) {
        // Confirm passes the entered refund amount to refundLessMoney; cancel does nothing.
        LessHeavyRefundDialog dialog = new LessHeavyRefundDialog(getContext(), true);
        dialog.setConfirmClickListener(new LessHeavyRefundDialog.ConfirmClickListener() {
            @Override
            public void onClick(double refundAmount) {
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
     * 确认收款
     */
    private void confirmReceiptDialog(int orderSubId) {
        // A plain yes/no confirmation that calls confirmReceipt directly, with no amount check.
        final CommonDialog commonDialog = new CommonDialog(getContext(), true, true, true);
        commonDialog.setCancelClickListener(new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setConfirmClickListener(new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                //请确认付款
                confirmReceipt(orderSubId);
            }
        });
        commonDialog.setTitle("确认收款")
                .setMessage("请您仔细核对款项后点击确认")
                .show();
    }


    /**
     * 减少订单数量
     *
     * @param orderId
     */
    final void setDwindleOrderNumbers(int orderId, int orderGoodsSpecsId, int num) {
        // Sends num as the new item quantity; on success the first page is reloaded with the
        // loading indicator showing.
        HashMap map = new HashMap();
        map.put("id", orderId);
        map.put("orderGoodsSpecsId", orderGoodsSpecsId);
        map.put("token", getToken());
        map.put("num", num);
        orderModel.dwindleOrderNumbers(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getOrderList(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 设置无金额订单的总金额
     *
     * @param id           订单ID
     * @param totalMoney   总金额
     */
    private void setTotalMoney(int id, double totalMoney) {
        // Guards the case where the model is still null and creates it first.
        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        // Sets the total for an order that has no amount yet; on success the first page is
        // reloaded.
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("token", getToken());
        map.put("totalMoney", totalMoney);
        orderModel.setNoMoneyOrderTotalMoney(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {

                getOrderList(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 少重退款
     */
    private void refundLessMoney(int id, double money) {
        // Sends the refund amount for an order delivered under weight; on success the first page
        // is reloaded.
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("token", getToken());
        map.put("money", money);
        orderModel.refundLessWeightOrder(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getOrderList(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 确认收款
     */
    private void confirmReceipt(int orderId) {
        HashMap map = new HashMap();
        map.put("id", orderId);
        map.put("token", getToken());
        // Success does not reload the list directly; it posts "orderChanged", which onEvent here
        // turns into a refresh, and which any other subscriber also receives.
        orderModel.shopPayCash(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    /**
     * 发货
     */
    private void deliverOrder(int orderId) {
        HashMap map = new HashMap();
        map.put("id", orderId);
        map.put("token", getToken());

        // Marks the order as shipped; as with confirmReceipt, the reload comes back through the
        // "orderChanged" event.
        orderModel.deliverOrder(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 确认订单
     *
     * @param orderId
     */
    private void sellerSureCanPay(int orderId) {
        HashMap map = new HashMap();
        map.put("id", orderId);
        map.put("token", getToken());
        // Reads the logged-in user stored under "USERBEAN" in shared preferences; its childId goes
        // into the request with the order id.
        UserBean userBean = (UserBean) SharedPreferencesUtil.getBean(getContext(), "USERBEAN", "");
        P.c(userBean);
        map.put("childId", userBean.getChildId());
        orderModel.sellerSureCanPay(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Posting instead of reloading directly lets every registered order list refresh,
                // including this one.
                EventBus.getDefault().post(new EventMessage("orderChanged", true));

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefresh() {
        // Both pull-to-refresh and load-more are enabled here; getOrderList later switches
        // load-more off once a page comes back short.
        smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh passes silent = true. The layout already shows its own animation, so
        // the model's loading indicator is suppressed.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderList(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex and shows the model's loading indicator, since silent
                // is false.
                getOrderList(false, false);
            }
        });
    }

    @Override
    protected void getData() {
        // Called by the lazy-loading base class and by updateArguments; loads the first page with
        // the loading indicator.
        getOrderList(true, false);
    }

    /**
     * @param isRefresh 是否是刷新
     * @param silent 是否是后台静默请求
     */
    private void getOrderList(final boolean isRefresh, final boolean silent) {
        // Only a refresh goes back to page one; load-more requests whatever page pageIndex points
        // to.
        if (isRefresh) {
            pageIndex = 1;
        }


        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        HashMap map = new HashMap();
        map.put("pageNum", pageIndex);
        // The page size 20 is also the threshold further down for whether more pages may exist.
        map.put("pageSize", 20);
        map.put("userId", userId);
        map.put("orderType", type);
        map.put("state", state);
        map.put("token", getToken());
        // A silent request hides the model's loading indicator, which only pull-to-refresh uses.
        orderModel.shopOrderList(getContext(), map, !silent, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                AllOrderBean allOrderBean = ((BaseResponse<AllOrderBean>) o).getData();
                List<OrderBean> list = allOrderBean.getList();
                if (isRefresh) {
                    // setList replaces everything shown; addData appends the new page under the
                    // rows already loaded.
                    orderListMerchantAdapter.setList(list);
                } else {
                    orderListMerchantAdapter.addData(list);
                }

                // The empty view is set only when the adapter's whole data is empty, not when just
                // one page is.
                if (orderListMerchantAdapter.getData().size() == 0) {
                    orderListMerchantAdapter.setEmptyView(R.layout.base_layout_empty);
                }

                if (smartRefresh != null)
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                // Advancing only after a non-empty page means a refresh that returns 20 rows sets
                // pageIndex to 2, and the next load-more asks for page 2.
                if (list.size() != 0) {
                    pageIndex++;
                }
                // Both success and error end any running refresh or load-more animation.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                finishSmart();
            }
        });
    }

    /**
     * 停止刷新
     */
    private void finishSmart() {
        // The null check covers a response that arrives after the bound view has gone.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Shows the base class loading state before the first page is requested again.
        showLoading();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a destroyed view no longer receives
        // "orderChanged".
        EventBus.getDefault().unregister(MerchantOrderListFragment.this);
    }

    /**
     * Handled on the main thread because the handler updates the adapter. Any "orderChanged"
     * message, posted by this fragment or elsewhere, reloads the first page with the loading
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage message) {
        if ("orderChanged".equals(message.getCode())) {
            getOrderList(true,false);
        }


    }
}
