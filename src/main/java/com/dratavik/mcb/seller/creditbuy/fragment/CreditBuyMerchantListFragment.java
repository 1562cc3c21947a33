/*
 * Shows one tab of a merchant's credit-purchase contracts in a pull-to-refresh list and runs the
 * contract actions started from each row. initView reads the purchase type and tab from the
 * arguments and wires up the adapter and refresh listener. getData sends token, purchaseType, type
 * and userId through CreditBuyModel and replaces the list with the result. A row button tap is
 * dispatched by the button's text: four actions go through a confirm dialog, signing first fetches
 * and shows the contract, and a reminder is sent at once. Each successful action closes a showing
 * contract dialog, shows a toast and reloads the list.
 */
package com.dratavik.mcb.seller.creditbuy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.buyer.creditbuy.bean.ContractContentBean;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.seller.creditbuy.adapter.CreditBuyMerchantListAdapter;
import com.dratavik.mcb.seller.creditbuy.bean.CreditBuyListBean;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.ContractDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家赊购合同列表：同意、拒绝、签署协议、确认还款、提醒还款、中断协议
 */
public class CreditBuyMerchantListFragment extends MyBaseLazyFragment {

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Sent as purchaseType and read from the "TYPE" argument in initView; it stays 0 when there
     * are no arguments, and getData compares it with 0 to decide whether to post the debt event.
     */
    private int type;
    /**
     * Sent as the request's type parameter and read from the "STATUS" argument; it is 0 when there
     * are no arguments.
     */
    private int state;
    /**
     * 0 means no buyer has been chosen; getData still sends it, and the DEBTMONEY event is posted
     * only when it is non-zero.
     */
    private int userId = 0;
    private CreditBuyMerchantListAdapter creditBuyMerchantListAdapter;
    private CreditBuyModel creditBuyModel;
    /**
     * Held as a field so that a successful action in operate can dismiss it; each contract fetch
     * replaces it with a new dialog.
     */
    private ContractDialog contractDialog;

    /**
     * TYPE 为请求的 purchaseType，STATUS 为请求的 type（tab序号）
     */
    public static CreditBuyMerchantListFragment newInstance(int type, int state) {
        // initView reads these keys back, so they must be set before the fragment's view is
        // created.
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putInt("STATUS", state);
        CreditBuyMerchantListFragment fragment = new CreditBuyMerchantListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选择买家后刷新
     */
    public void updateArguments(int userId) {
        this.userId = userId;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // initView never reads this key back; getData sends the field, not the bundle value.
            bundle.putSerializable("userId", userId);
        }
        // While the fragment is hidden the id is only stored, and a later getData call, such as a
        // pull-to-refresh or retry, sends it.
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
        // With no arguments, type and state keep their default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
            state = getArguments().getInt("STATUS");
        }
        creditBuyModel = new CreditBuyModel();
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        creditBuyMerchantListAdapter = new CreditBuyMerchantListAdapter(R.layout.item_credit_buy_merchant);
        rvCommon.setAdapter(creditBuyMerchantListAdapter);
        // Only these two button ids raise child-click callbacks, and both go to the same
        // text-based dispatch below.
        creditBuyMerchantListAdapter.addChildClickViewIds(R.id.btn_operate, R.id.btn_operate1);
        creditBuyMerchantListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CreditBuyBean bean = (CreditBuyBean) adapter.getData().get(position);
                // 按按钮上的文字分发，文字来自 CreditBuyMerchantListAdapter
                switch (((TextView) view).getText().toString()) {
                    // A button text that matches none of these cases does nothing.
                    case "同意":
                        showConfirmDialog("同意申请", "确定同意该赊购申请吗？", "agree", bean.getId());
                        break;
                    case "拒绝":
                        showConfirmDialog("拒绝申请", "确定拒绝该赊购申请吗？", "refuse", bean.getId());
                        break;
                    case "签署协议":
                        // Signing has no confirm dialog of its own; the contract dialog's confirm
                        // button calls operate("sign").
                        getCreditPurchaseContent(bean.getId());
                        break;
                    case "确认还款":
                        showConfirmDialog("确认还款", "确定已收到买家还款吗？", "confirmRefund", bean.getId());
                        break;
                    case "提醒还款":
                        // A reminder is sent without confirmation, and on success it shows a toast
                        // of its own.
                        operate("reminder", bean.getId());
                        break;
                    case "中断协议":
                        showConfirmDialog("中断协议", "确定中断该赊购协议吗？", "cancellation", bean.getId());
                        break;
                }
            }
        });
        // Load-more is off, so each refresh reloads the whole list and setList replaces the old
        // rows.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        if (creditBuyModel == null) {
            creditBuyModel = new CreditBuyModel();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("purchaseType", type);
        map.put("type", state);
        map.put("userId", userId);
        // bindToLifecycle() ties the request to this fragment's lifecycle.
        creditBuyModel.getShopPurchaseList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                CreditBuyListBean data = ((BaseResponse<CreditBuyListBean>) o).getData();
                List<CreditBuyBean> list = data.getEntity();
                creditBuyMerchantListAdapter.setList(list);
                // The size is checked after setList, so the empty view follows the data just
                // received.
                if (creditBuyMerchantListAdapter.getData().size() == 0) {
                    creditBuyMerchantListAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // 先赊后欠时，选择了买家后显示该买家的欠款金额
                if (type == 0 && userId != 0) {
                    EventBus.getDefault().post(new EventMessage("DEBTMONEY", data.getTotalUseMoney()));
                }
                // unbind sets smartRefresh to null, so a response that arrives after the view is
                // torn down would otherwise throw here.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // A failure shows the failure state and still ends the refresh animation.
                showFailure(throwable.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * action must be one of the keys that operate switches on; confirm runs it, and cancel only
     * closes the dialog.
     */
    private void showConfirmDialog(String title, String message, String action, int purchaseId) {
        CommonDialog commonDialog = new CommonDialog(getContext(), true, true, true);
        commonDialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        commonDialog.setConfirmClickListener("确定", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                operate(action, purchaseId);
            }
        });
        commonDialog.setTitle(title)
                .setMessage(message)
                .show();
    }

    /**
     * 合同操作，成功后刷新列表
     */
    private void operate(String action, int purchaseId) {
        // Every action sends the same two fields, purchaseId and token; only the model method
        // called differs.
        Map<String, Object> map = new HashMap<>();
        map.put("purchaseId", purchaseId);
        map.put("token", getToken());
        ObserverResponseListener listener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Only the sign path opens contractDialog, but any successful action closes it if
                // it is still showing.
                if (contractDialog != null && contractDialog.isShowing()) {
                    contractDialog.dismiss();
                }
                // For example, action "reminder" shows 提醒成功 and "agree" shows 操作成功; both then
                // reload the list through getData.
                ToastUtils.showShort("reminder".equals(action) ? "提醒成功" : "操作成功");
                getData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // A failure leaves the list and any open contract dialog as they are.
                ToastUtils.showShort("操作失败 e:" + throwable.getMessage());
            }
        };
        // An action string not listed here sends no request, so neither callback runs.
        switch (action) {
            case "agree":
                creditBuyModel.agreePurchase(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
            case "refuse":
                creditBuyModel.refusePurchase(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
            case "sign":
                creditBuyModel.signShopPurchase(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
            case "confirmRefund":
                creditBuyModel.confirmRefund(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
            case "reminder":
                creditBuyModel.reminderRepayment(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
            case "cancellation":
                creditBuyModel.cancellationPurchase(getContext(), map, true, false, bindToLifecycle(), listener);
                break;
        }
    }

    /**
     * 查看合同内容，同意后签署
     */
    private void getCreditPurchaseContent(int purchaseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("purchaseId", purchaseId);
        creditBuyModel.getCreditPurchaseContent(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ContractContentBean data = ((BaseResponse<ContractContentBean>) o).getData();
                // Each fetch builds a new dialog and overwrites the field, so operate dismisses
                // the most recently shown one.
                contractDialog = new ContractDialog(getContext(), data);
                contractDialog.setCancelClickListener(new ContractDialog.CancelClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                contractDialog.setConfirmClickListener(new ContractDialog.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        // The contract dialog stays open until the sign request succeeds and
                        // operate dismisses it.
                        operate("sign", purchaseId);
                    }
                });
                contractDialog.show();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Shows the loading state first, then reloads through the same path as pull-to-refresh.
        showLoading();
        getData();
    }
}
