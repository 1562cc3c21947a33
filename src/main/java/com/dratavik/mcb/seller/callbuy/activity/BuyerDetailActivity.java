/*
 * Shows one buyer's profile and that buyer's order list for a seller, and runs the order actions
 * offered on each list item. The buyer id comes from the launching intent, `getData` fetches the
 * customer detail, and `loadData` fills the header views and the adapter from the `buyerBean` that
 * response stores. Each order action opens a dialog or sends a request through `OrderModel` or
 * `CallBuyModel`. On success, the action either calls `getData` again to redraw from server state,
 * or posts an EventBus message for other screens. Editing the remark goes through `EditActivity`
 * and comes back in `onActivityResult` under request code 21.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.me.activity.EditActivity;
import com.dratavik.mcb.common.order.activity.MerchantOrderDetailActivity;
import com.dratavik.mcb.common.order.adapter.OrderListMerchantAdapter;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.callbuy.model.CallBuyModel;
import com.dratavik.mcb.seller.merchant.activity.EvaluationReplyActivity;
import com.dratavik.mcb.seller.print.activity.OrderPrintActivity;
import com.dratavik.mcb.view.RecycleViewTopDivider;
import com.dratavik.mcb.view.dialog.ChangePriceDialog;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.FinishMoneyDialog;
import com.dratavik.mcb.view.dialog.LessHeavyRefundDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyerDetailActivity extends MyBaseActivity {
    /**
     * bindView
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.tv_buyer_phone)
    TextView tvBuyerPhone;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.tv_buyer_status)
    TextView tvBuyerStatus;
    @BindView(R.id.btn_buyer_add)
    Button btnBuyerAdd;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_transaction_times)
    TextView tvTransactionTimes;
    @BindView(R.id.tv_without_pay)
    TextView tvWithoutPay;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_picker_location)
    TextView tvPickerLocation;
    /**
     * field
     */
    private List<OrderBean> orderDetailBeanList = new ArrayList<>();

    /**
     * Read from the "ID" intent extra, with -1 meaning absent. It is sent as "userId" in the
     * detail, remark and add-buyer requests.
     */
    private int buyerId;
    private CallBuyModel callBuyModel;
    private OrderModel orderModel;
    private OrderListMerchantAdapter orderListAdapter;
    /**
     * Stays null until the first detail response arrives, so any use before then must check for
     * null, as the remark button does.
     */
    private CallBuyBuyerBean buyerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_detail;
    }

    @Override
    protected void initData() {
        // The models must exist before `getData` runs below. The recycler view is set up before
        // the request so that `loadData` always finds an adapter to fill.
        callBuyModel = new CallBuyModel();
        orderModel = new OrderModel();
        buyerId = getIntent().getIntExtra("ID", -1);
        initRecycleView();
        // With no id there is nothing to load: the toast is shown and the screen keeps its empty
        // layout.
        if (buyerId != -1) {
            getData();
        } else {
            ToastUtils.showShort("id 错误");
        }

    }

    private void initRecycleView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 10dp gap, converted to pixels for this screen's density, above each order card.
        rvOrder.addItemDecoration(new RecycleViewTopDivider(this, RecyclerView.VERTICAL,
                Kits.Dimens.dpToPxInt(this, 10), Color.parseColor("#F7F7F7")));
        orderListAdapter = new OrderListMerchantAdapter(R.layout.merchant_order_manage_item);
        rvOrder.setAdapter(orderListAdapter);
        // Tapping a card opens the merchant order detail, passing the order id and the order type
        // the detail screen needs.
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderBean item = (OrderBean) adapter.getData().get(position);
                Intent intent = new Intent(BuyerDetailActivity.this, MerchantOrderDetailActivity.class);
                intent.putExtra("ID", item.getId());
                intent.putExtra("TYPE", item.getOrderType());
                startActivity(intent);
            }
        });
        // Child clicks only reach the listener below for the view ids registered here, so a new
        // button in the item layout must be added to this list.
        orderListAdapter.addChildClickViewIds(R.id.btn_operate, R.id.btn_operate1, R.id.btn_operate2);
        orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderBean item = (OrderBean) adapter.getData().get(position);
                // The action is chosen by the button's label text rather than its id, because the
                // same three button slots show different actions depending on the order's state. A
                // label that matches no case does nothing, so these strings must equal the ones
                // the adapter writes exactly.
                String text = ((Button) view).getText().toString();
                switch (text) {
                    case "少重退款":
                        showLessHeavyDialog(item.getId());
                        break;
                    case "回评":
                        Intent replyIntent = new Intent(BuyerDetailActivity.this, EvaluationReplyActivity.class);
                        replyIntent.putExtra("ID", item.getId());
                        startActivity(replyIntent);
                        break;
                    case "发货":
                        deliverOrder(item.getId());
                        break;
                    case "打印订单":
                        Intent printIntent = new Intent(BuyerDetailActivity.this, OrderPrintActivity.class);
                        printIntent.putExtra("ID", item.getId());
                        startActivity(printIntent);
                        break;
                    case "完善金额":
                        showFinishMoneyDialog(item.getId());
                        break;
                    case "确认收款":
                        // For any pay type other than "cash", this label is ignored here.
                        if ("cash".equals(item.getPayType())) {//现金询问收款金额
                            showReceivePaymentDialog(item.getId(), item.getPayMoney(), item.getOfflinePayVoucher());
                        }
                        break;
                }

            }
        });
        // The adapter's own callback interface. Its `onClick` repeats the card navigation, and its
        // `onItemClick` carries order id, spec id and a quantity to the quantity-reduction
        // request.
        orderListAdapter.setOnClickListener(new OrderListMerchantAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                OrderBean item = (OrderBean) orderListAdapter.getData().get(position);
                Intent intent = new Intent(BuyerDetailActivity.this, MerchantOrderDetailActivity.class);
                intent.putExtra("ID", item.getId());
                intent.putExtra("TYPE", item.getOrderType());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int orderId, int orderGoodsSpecsId, int num) {
                setDwindleOrderNumbers(orderId, orderGoodsSpecsId, num);
            }

            @Override
            public void changeWeight(int position, int specsPosition, double weight) {

            }
        });

    }

    /**
     * Reuses the price-change dialog, relabelled for payment collection, with the order's pay
     * money and offline voucher. The entered amount must equal `price` exactly as a double. For
     * example, with price 30.0 an entry of 29.9 shows a toast and sends nothing, while 30.0 sends
     * the receipt confirmation.
     */
    private void showReceivePaymentDialog(int orderSubId, double price, String voucher) {
        ChangePriceDialog changePriceDialog = new ChangePriceDialog(BuyerDetailActivity.this,
                true, price, voucher);
        changePriceDialog.setConfirmClickListener(new ChangePriceDialog.ConfirmClickListener() {
            @Override
            public void onClick(double totalMoney) {
                if (totalMoney != price) {
                    ToastUtils.showShort("收款金额不对");
                } else
                    confirmReceipt(orderSubId);
            }
        });
        changePriceDialog.setCancelClickListener(new ChangePriceDialog.CancelClickListener() {
            @Override
            public void onClick() {
                // Only cancel dismisses the dialog here; the confirm path leaves closing to the
                // dialog itself.
                changePriceDialog.dismiss();
            }
        });
        changePriceDialog.getTvTitle().setText("收款");
        changePriceDialog.getTextView3().setText("收款金额");
        changePriceDialog.getTextView4().setText("确认金额");
        changePriceDialog.show();
    }

    /**
     * Fetches the customer detail for `buyerId`. The response is unwrapped from `BaseResponse` to
     * `BaseEntity` to `CallBuyBuyerBean` before `loadData` redraws. Every mutating request below
     * that needs this screen refreshed calls this method again.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("userId", buyerId);
        callBuyModel.getCustomerDetail(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        BaseResponse baseResponse = (BaseResponse) response;
                        BaseEntity buyerBaseEntity = (BaseEntity) baseResponse.getData();
                        buyerBean = (CallBuyBuyerBean) buyerBaseEntity.getEntity();
                        loadData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure the previous `buyerBean` and views are kept unchanged.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 少重退款
     *
     * @param id
     */
    private void showLessHeavyDialog(int id) {
        // The dialog hands back the refund amount the user entered, which is sent together with
        // the order id.
        LessHeavyRefundDialog lessHeavyRefundDialog = new LessHeavyRefundDialog(BuyerDetailActivity.this, true);
        lessHeavyRefundDialog.setConfirmClickListener(new LessHeavyRefundDialog.ConfirmClickListener() {
            @Override
            public void onClick(double refundAmount) {
                refundLessMoney(id, refundAmount);
            }
        });
        lessHeavyRefundDialog.show();
    }

    /**
     * 少重退款
     */
    private void refundLessMoney(int id, double money) {
        // Sends order id, token and refund money. On success it only reloads the buyer detail, so
        // the order list shows the server's updated state; no success toast is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        params.put("money", money);
        orderModel.refundLessWeightOrder(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        getData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    private void showFinishMoneyDialog(int id) {
        // Used for orders that do not yet have a total. The confirmed amount goes to
        // `setTotalMoney`.
        FinishMoneyDialog finishMoneyDialog = new FinishMoneyDialog(BuyerDetailActivity.this, true);
        finishMoneyDialog.setConfirmClickListener(new FinishMoneyDialog.ConfirmClickListener() {
            @Override
            public void onClick(double totalMoney) {
                setTotalMoney(id, totalMoney);
            }
        });
        // The cancel callback is empty, so closing on cancel depends on the dialog's own handling.
        finishMoneyDialog.setCancelClickListener(new FinishMoneyDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });
        finishMoneyDialog.show();
    }

    private void setDwindleOrderNumbers(int id, int orderGoodsSpecsId, int num) {
        // Sends order id, spec id and the new quantity from the adapter callback, then reloads the
        // buyer detail so the card shows the server's result.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("orderGoodsSpecsId", orderGoodsSpecsId);
        params.put("token", getToken());
        params.put("num", num);
        orderModel.dwindleOrderNumbers(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        getData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    private void setTotalMoney(int id, double totalMoney) {
        // Sets the total on an order that had none, shows a success toast, and reloads the detail
        // so the card's buttons reflect the new state.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        params.put("totalMoney", totalMoney);
        orderModel.setNoMoneyOrderTotalMoney(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort("操作成功！");
                        getData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Requires `buyerBean` to be set, which holds because it is only called from `getData`'s
     * success callback.
     */
    private void loadData() {

        // The same default drawable serves as placeholder, error and fallback image, so a missing
        // or failing avatar URL still shows an avatar.
        Glide.with(rivAvatar).load(buyerBean.getHeadImage())
                .error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056)
                .fallback(R.drawable.ic_1056)
                .into(rivAvatar);
        tvBuyerName.setText(buyerBean.getNickName());
        tvBuyerPhone.setText(buyerBean.getMobile());
        tvPickerLocation.setText(buyerBean.getCityName());
        // A buyer who is already added shows the status label instead of the add button. The
        // button is also made non-clickable, not only hidden.
        if (buyerBean.isAdd()) {
            btnBuyerAdd.setClickable(false);
            tvBuyerStatus.setVisibility(View.VISIBLE);
            btnBuyerAdd.setVisibility(View.GONE);
        } else {
            btnBuyerAdd.setClickable(true);

            tvBuyerStatus.setVisibility(View.GONE);
            btnBuyerAdd.setVisibility(View.VISIBLE);
        }

        tvCarNumber.setText(buyerBean.getCarNo());
        // Appending "" turns the count into text. A bare int passed to `TextView.setText` would be
        // read as a string resource id.
        tvTransactionTimes.setText(buyerBean.getOrderCount() + "");
        tvWithoutPay.setText(buyerBean.getNoPayCount() + "");

        List<OrderBean> orderSubList = buyerBean.getOrderSubList();
        // Both branches replace the list, so an earlier non-empty list is cleared. The empty
        // branch also installs the empty-state layout that the adapter shows when it has no items.
        if (orderSubList.size() > 0) {
            orderListAdapter.setList(orderSubList);
        } else {
            orderListAdapter.setList(orderSubList);
            orderListAdapter.setEmptyView(R.layout.base_layout_empty);
        }

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        // Sets the toolbar title and shows the right-hand text that opens remark editing. The bars
        // are white, with icon colours switching automatically for contrast.
        tvTitle.setText("买家详情");
        tvRight.setText("设置备注");
        tvRight.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handler to this activity's views. No bound
        // field can be used before this call.
        ButterKnife.bind(this);
    }

    /**
     * Handles the back arrow, the add-buyer button and the toolbar's right text, which are bound
     * through `BuyerDetailActivity_ViewBinding`.
     */
    @OnClick({R.id.iv_back, R.id.btn_buyer_add, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buyer_add:
                addBuyer();
                break;
            case R.id.tv_right:
                // Before the detail has loaded there is no current remark to edit, so the tap is
                // ignored.
                if (buyerBean == null) {
                    break;
                }
                Intent intent = new Intent(BuyerDetailActivity.this, EditActivity.class);
                intent.putExtra("DATA", buyerBean.getRemark());
                // The extra `TYPE` and the request code are both 21. `onActivityResult` must match
                // that request code to pick up the edited remark.
                intent.putExtra("TYPE", 21);
                startActivityForResult(intent, 21);
                break;
        }
    }

    /**
     * Sends the new remark for `buyerId`. On success it reloads this screen and posts a
     * "modifyBuyer" event so other screens showing buyers can update.
     */
    private void editUserRemark(String remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("userId", buyerId);
        params.put("remark", remark);
        callBuyModel.editUserRemark(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        getData();
                        EventBus.getDefault().post(new EventMessage("modifyBuyer", true));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Adds this buyer to the shop. It reloads the detail, which hides the add button through
     * `isAdd`, and posts the same "modifyBuyer" event.
     */
    private void addBuyer() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("userId", buyerId);
        callBuyModel.addShopUser(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        getData();
                        EventBus.getDefault().post(new EventMessage("modifyBuyer", true));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }


    private void confirmReceiptDialog(int orderSubId) {
        // A plain confirm dialog that asks the user to check the payment, then sends the receipt
        // confirmation with no amount check.
        CommonDialog dialog = new CommonDialog(BuyerDetailActivity.this, true, true, true);
        dialog.setCancelClickListener(new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                confirmReceipt(orderSubId);
            }
        });
        dialog.setTitle("确认收款").setMessage("请您仔细核对款项后点击确认").show();
    }

    private void confirmReceipt(int id) {
        // Confirms payment for an order sub id. On success it shows a toast and posts
        // "orderChanged" instead of reloading this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());

        orderModel.shopPayCash(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort("操作成功");
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    private void deliverOrder(int id) {
        // Marks the order as shipped. Like `confirmReceipt`, it posts "orderChanged" on success
        // rather than calling `getData`.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", getToken());
        orderModel.deliverOrder(this, params, true, false, bindToLifecycle()
                , new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort("操作成功");
                        EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than `RESULT_OK` are ignored, so a cancelled edit leaves the remark
        // unchanged. Request code 21 returns the edited remark in the "DATA" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 21:
                    editUserRemark(data.getStringExtra("DATA"));
                    break;
            }
        }

    }
}
