/*
 * Shows one order from the seller's side and lets the seller act on it; the order id arrives as
 * the "ID" intent extra. initData sets up the lists and pull-to-refresh, then getOrderDetail
 * fetches the order through OrderModel. Each successful fetch stores the bean in orderDetailBean,
 * and loadOrderData redraws every section from it, with loadMoneyUse filling in the amounts. The
 * bottom buttons take their labels from the order state and type, and onViewClicked picks an
 * action by reading that label text, which leads to a dialog or a server call. Most actions that
 * succeed call getOrderDetail again, so the screen redraws from fresh server data instead of
 * changing views in place.
 */
package com.dratavik.mcb.common.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle.ResponeThrowable;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.adapter.OrderDetailAdapter;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.seller.merchant.activity.EvaluationReplyActivity;
import com.dratavik.mcb.seller.print.activity.OrderPrintActivity;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.dratavik.mcb.view.dialog.ChangePriceDialog;
import com.dratavik.mcb.view.dialog.ChangeTKDialog;
import com.dratavik.mcb.view.dialog.ChangeWeightDialog;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.dratavik.mcb.view.dialog.FinishMoneyDialog;
import com.dratavik.mcb.view.dialog.LessHeavyRefundDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * 订单详情界面
 */
public class MerchantOrderDetailActivity extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.btn_operate)
    Button btnOperate;
    @BindView(R.id.btn_operate1)
    Button btnOperate1;
    @BindView(R.id.ll_buyer_evaluate)
    LinearLayout llBuyerEvaluate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_subtotal_money)
    TextView tvSubtotalMoney;
    @BindView(R.id.ll_subtotal_money)
    LinearLayout llSubtotalMoney;
    @BindView(R.id.tv_loading_fee)
    TextView tvLoadingFee;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_goods_price_count)
    TextView tvGoodsPriceCount;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.ll_deliver_time)
    LinearLayout llDeliverTime;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.ll_deal_time)
    LinearLayout llDealTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.btn_operate2)
    Button btnOperate2;
    @BindView(R.id.btn_operate3)
    Button btnOperate3;
    @BindView(R.id.btn_operate4)
    Button btnOperate4;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.andRatingBar)
    AndRatingBar andRatingBar;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.layout0)
    LinearLayout layout0;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_pickup_info)
    LinearLayout llPickupInfo;
    @BindView(R.id.tv_picker_name)
    TextView tvPickerName;
    @BindView(R.id.tv_picker_phone)
    TextView tvPickerPhone;
    @BindView(R.id.tv_picker_car_number)
    TextView tvPickerCarNumber;
    @BindView(R.id.btn_reply)
    Button btnReply;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.arr0)
    ImageView arr0;
    @BindView(R.id.arr1)
    ImageView arr1;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.tv_pickup_car_type)
    TextView tvPickupCarType;
    @BindView(R.id.tv_pickup_car_number)
    TextView tvPickupCarNumber;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.ll_pickup_location)
    LinearLayout llPickupLocation;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_amountsPayable)
    TextView tvAmountsPayable;
    @BindView(R.id.ll_amountsPayable)
    LinearLayout llAmountsPayable;
    @BindView(R.id.tv_credit_money_use)
    TextView tvCreditMoneyUse;
    @BindView(R.id.tv_money_discount)
    TextView tvMoneyDiscount;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.ll_actual_pay)
    LinearLayout llActualPay;
    @BindView(R.id.tv_money_refund)
    TextView tvMoneyRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_money_discount1)
    TextView tvMoneyDiscount1;

    /**
     * Goods list adapter, given both the whole order bean and its goods list on each load.
     */
    private OrderDetailAdapter goodsAdapter;
    /**
     * Issues every server request on this screen; created in initData, so it is null until then.
     */
    OrderModel<Object> orderModel;
    //详情请求参数
    int id;
    /**
     * The most recently fetched order, replaced on each successful fetch; the click handlers and
     * dialogs read their ids and amounts from it.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Grid adapter for the buyer comment photos, filled with one URL per cell in loadOrderData.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;
    //订单金额相关
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Holds the "TYPE" intent extra, or -1 when that extra is absent.
     */
    private int type;
    //layout0、layout1的展开状态，0为展开
    int lay0;
    int lay1 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler, resolving the ids against
        // the content view set at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initData() {
        // -1 marks a missing "ID" extra, and the first fetch further down is skipped in that case.
        id = getIntent().getIntExtra("ID", -1);
        type = getIntent().getIntExtra("TYPE", -1);
        orderModel = new OrderModel<>();
        // Both adapters must exist before the first fetch, because loadOrderData fills
        // goodsAdapter and imageAdapter when the response arrives.
        initRecycleView();
        initSmartRefresh();
        if (id != -1) getOrderDetail();
        //切换layout0的展开状态
        arr0.setOnClickListener(view -> {
            // Flips lay0 between 0 and 1, then sets the arrow and the visibility to match: 0 shows
            // layout0 with the down arrow and 1 hides it with the up arrow. Since lay0 starts at
            // 0, the first tap hides the section.
            if (lay0 == 0) lay0 = 1;
            else lay0 = 0;
            if (lay0 == 0) {
                arr0.setImageResource(R.drawable.xiangxiajiantou);
                layout0.setVisibility(View.VISIBLE);
            } else {
                arr0.setImageResource(R.drawable.xiangshangjiantou);
                layout0.setVisibility(View.GONE);
            }

        });
        //切换layout1的展开状态
        arr1.setOnClickListener(view -> {
            // Same toggle for layout1, driven by lay1, which starts at 0, so the first tap
            // collapses it.
            if (lay1 == 0) lay1 = 1;
            else lay1 = 0;
            if (lay1 == 0) {
                arr1.setImageResource(R.drawable.xiangxiajiantou);
                layout1.setVisibility(View.VISIBLE);
            } else {
                arr1.setImageResource(R.drawable.xiangshangjiantou);
                layout1.setVisibility(View.GONE);
            }

        });


    }

    private void initSmartRefresh() {
        // Pull-to-refresh reloads the same order id. getOrderDetail calls finishRefresh in both
        // its success and error callbacks, so the spinner stops either way.
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
    }


    /**
     * 初始化订单商品item列表
     */
    private void initRecycleView() {
        //选择详情商品列表
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderDetailAdapter(R.layout.order_detail_item);
        rvGoods.setAdapter(goodsAdapter);
        // Only taps on these two child views reach the listener below: tv_edit_num edits the
        // quantity and tv_edit_num1 edits the weight.
        goodsAdapter.addChildClickViewIds(R.id.tv_edit_num, R.id.tv_edit_num1);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_edit_num) {//输入数量
                    // position indexes orderGoodsSpecsList directly. The two line up because
                    // loadOrderData hands that same list to goodsAdapter.
                    OrderGoodsSpecsListBean bean = orderDetailBean.getOrderGoodsSpecsList().get(position);
                    CommonInputDialog dialog = new CommonInputDialog(MerchantOrderDetailActivity.this, true, true, true);
                    dialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                        @Override
                        public void onClick(String value) {
                            // Blank input sends nothing. Text that is not a whole number shows a
                            // toast and stops.
                            if (TextUtils.isEmpty(value)) return;
                            int num;
                            try {
                                num = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("修改的数量只能小于原先数量");
                                return;
                            }
                            // A value is sent only if it is positive, below the current count and
                            // a multiple of the item's addLadder; zero or a negative value is
                            // dropped with no message. With a count of 10 and a ladder of 3, 6 is
                            // sent, 7 gets the multiple-of-3 toast, and 10 or 12 get the
                            // must-be-smaller toast.
                            if (num > 0) {
                                if (num < bean.getNum()) {
                                    if (num % bean.getAddLadder() != 0) {
                                        ToastUtils.showShort("只能输入" + bean.getAddLadder() + "的倍数");
                                        return;
                                    } else setDwindleOrderNumbers(orderDetailBean.getId(), bean.getId(), num);
                                } else ToastUtils.showShort("修改的数量只能小于原先数量");
                            }
                        }
                    });
                    dialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                        @Override
                        public void onClick() {
                        }
                    });
                    // Prefills the current quantity, so the seller edits down from it.
                    dialog.setTitle("商品数量").setValue(bean.getNum() + "").setInputType(InputType.TYPE_CLASS_NUMBER)
                            .setHint("请输入").show();

                } else if (view.getId() == R.id.tv_edit_num1) {//输入重量
                    OrderGoodsSpecsListBean bean = orderDetailBean.getOrderGoodsSpecsList().get(position);
                    // The weight dialog starts from the item's current goodsWeight.
                    ChangeWeightDialog dialog = new ChangeWeightDialog(MerchantOrderDetailActivity.this, true,
                            bean.getGoodsWeight(), null);
                    dialog.setConfirmClickListener(value -> {

                        Map<String, Object> map = new HashMap<>();
                        // Weight changes use the same dwindleOrderNumbers endpoint as quantity
                        // changes. Here "type" "1" and "weight" take the place of the "num" field
                        // that setDwindleOrderNumbers sends, and "id" is the activity's id extra
                        // rather than the bean's id.
                        map.put("type", "1");
                        map.put("weight", value);

                        map.put("id", id);
                        map.put("orderGoodsSpecsId", bean.getId());
                        map.put("token", getToken());

                        orderModel.dwindleOrderNumbers(MerchantOrderDetailActivity.this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
                            @Override
                            public void onSuccess(Object o) {

                                // The dialog closes and the order reloads only when the status is
                                // 200. Any other status leaves the dialog open and shows no
                                // message.
                                if (((BaseResponse) o).getStatus() == 200) {
                                    dialog.dismiss();
                                    ToastUtils.showShort("操作成功");
                                    if (id != -1) {
                                        getOrderDetail();
                                    }
                                }

                            }

                            @Override
                            public void onError(ResponeThrowable throwable) {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        });

                    });
                    dialog.setCancelClickListener(() -> {
                        dialog.cancel();
                    });
                    dialog.show();
                }
            }
        });

        // Comment photos are laid out three per row with 10 spacing on each axis, and each cell
        // loads its URL through Glide.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new SpacingItemDecoration(10, 10));
        rvImage.setAdapter(imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.evaliation_image_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                RoundedImageView view = holder.getView(R.id.riv_image);
                Glide.with(view.getContext()).load(item).into(view);
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(MerchantOrderDetailActivity.this, PhotoViewActivity.class);
                // PhotoViewActivity receives every URL joined into one comma-separated string plus
                // the tapped index; tapping the second of three photos sends POSITION 1.
                intent.putExtra("DATA", String.join(",", adapter.getData()));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });

    }

    /**
     * 获取订单详情
     */
    final void getOrderDetail() {
        // Reuses the id read in initData and adds the session token from the base class.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        orderModel.orderDetail(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Stops the refresh animation before parsing, so it ends even when the entity
                // turns out to be null.
                mainSmartRefresh.finishRefresh();
                BaseResponse response = (BaseResponse) o;
                // The payload is unwrapped from BaseResponse and then BaseEntity. A null entity
                // leaves the views unchanged, although orderDetailBean is still replaced by null.
                orderDetailBean = (OrderDetailBean) ((BaseEntity) response.getData()).getEntity();
                if (orderDetailBean != null) {
                    loadOrderData();
                }
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                // On failure only the refresh animation stops, and the previously loaded data
                // stays on screen.
                mainSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * 跟据返回数据展示界面数据
     */
    private void loadOrderData() {
        // Runs on every load and refresh. The four operate buttons are hidden first so that only
        // the ones the current state and order type turn back on stay visible. The bottom bar is
        // shown again for all states except cancelled.
        llBottom.setVisibility(View.VISIBLE);
        btnOperate2.setVisibility(View.GONE);
        btnOperate1.setVisibility(View.GONE);
        btnOperate.setVisibility(View.GONE);
        btnOperate4.setVisibility(View.GONE);


        // Each optional section below is shown only when its object is present. The picker fields
        // are filled when present, but their container's visibility is left to the layout.
        PickerBean orderUserCar = orderDetailBean.getOrderUserCar();//取货人信息
        PickUpBean orderSysCar = orderDetailBean.getOrderSysCar();//提货信息
        EvaluationBean goodsComment = orderDetailBean.getGoodsComment();//评价内容
        List<OrderGoodsSpecsListBean> orderGoodsSpecsList = orderDetailBean.getOrderGoodsSpecsList();//订单商品
        InvoiceBean orderInvoice = orderDetailBean.getOrderInvoice();//发票
        tvBuyerName.setText(orderDetailBean.getBuyerNickName());

        if (orderUserCar != null) {
            tvPickerName.setText(orderUserCar.getName());
            tvPickerPhone.setText(orderUserCar.getMobile());
            tvPickerCarNumber.setText(orderUserCar.getCarNo());
        }

        if (orderSysCar != null) {
            llPickupInfo.setVisibility(View.VISIBLE);
            tvPickupLocation.setText(orderSysCar.getAddress());
            tvPickupTime.setText(orderSysCar.getOnlineTime());
            tvPickupCarType.setText(orderSysCar.getCarType());
            tvPickupCarNumber.setText(orderSysCar.getCarNo());
            tvPickupName.setText(orderSysCar.getName());
            tvPickupPhone.setText(orderSysCar.getMobile());
        } else llPickupInfo.setVisibility(View.GONE);

        if (goodsComment != null) {
            llEvaluation.setVisibility(View.VISIBLE);
            tvContent.setText(goodsComment.getContent());
            // The comment's image field holds comma-separated URLs, one grid cell each; an empty
            // or missing value gives no cells.
            String image = goodsComment.getImage();
            // Arrays.asList gives a fixed-size view over the split array, and setList takes it as
            // the new grid data.
            List<String> list = TextUtils.isEmpty(image) ? new ArrayList<String>() : Arrays.asList(image.split(","));
            imageAdapter.setList(list);
            tvReplyContent.setText(goodsComment.getReply());
            // An empty reply shows the reply button and also turns on btnOperate1 without setting
            // its label. The state switch below decides what that button says; for example, state
            // 100 labels it "回评".
            if (TextUtils.isEmpty(goodsComment.getReply())) {
                btnReply.setVisibility(View.VISIBLE);
                llReply.setVisibility(View.GONE);
                btnOperate1.setVisibility(View.VISIBLE);
            } else {
                btnReply.setVisibility(View.GONE);
                llReply.setVisibility(View.VISIBLE);
            }
        } else llEvaluation.setVisibility(View.GONE);

        if (orderInvoice != null) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoiceTitle.setText(orderInvoice.getTitle());
            tvTaxNumber.setText(orderInvoice.getDutyParagraph());
        } else llInvoice.setVisibility(View.GONE);


        // The same list object set here is the one the item click handlers index by position.
        goodsAdapter.setOrderBean(orderDetailBean);
        goodsAdapter.setList(orderGoodsSpecsList);

        //orderType为2的订单：没有金额时显示完善金额，线下转账未付款且有收款凭证时显示确认收款
        if (orderDetailBean.getOrderType() == 2) {
            // The state switch runs after this block. A state that sets btnOperate's text itself,
            // such as 2 with "确认订单", therefore replaces the label chosen here.
            if (orderDetailBean.getHaveMoneyOrder() == 0) {
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setText("完善金额");
            } else {
                if (!orderDetailBean.isPay() && "cash".equals(orderDetailBean.getPayType())
                        && !TextUtils.isEmpty(orderDetailBean.getOfflinePayVoucher())) {
                    btnOperate.setVisibility(View.VISIBLE);
                    btnOperate.setText("确认收款");
                }
            }

        }

        //订单状态：0待付款、1已取消、2待确认、3/10/12待取货、4已取待评价、21待发货、100已完成
        String orderState = "";
        String colorHex = "#888888";
        // Each case turns its own buttons back on after the reset at the top. The pay, deliver and
        // deal time rows are only ever made visible in this method, never hidden. Their hidden
        // state therefore comes from the layout, and once shown they stay shown across refreshes.
        switch (orderDetailBean.getOrderState()) {
            case 0://待付款
                // A cash order with an uploaded voucher offers "确认收款". Unlike the orderType 2
                // check above, isPay is not tested here.
                if ("cash".equals(orderDetailBean.getPayType())
                        && !TextUtils.isEmpty(orderDetailBean.getOfflinePayVoucher())) {
                    btnOperate.setVisibility(View.VISIBLE);
                    btnOperate.setText("确认收款");
                }

                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                if (orderDetailBean.isPay()) {
                    llPayType.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                }

                orderState = "订单未付款";
                colorHex = "#FFA32E";
                break;
            case 1://取消，展示付款信息
                // A cancelled order gets no bottom bar at all, so no action is offered, and its
                // state text keeps the default grey.
                llBottom.setVisibility(View.GONE);
                if (orderDetailBean.isPay()) {
                    llPayType.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                }
                orderState = "订单已取消";
                break;
            case 2://待确认
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setText("确认订单");
                orderState = "订单待确认";
                colorHex = "#31C863";
                break;
            case 3:
            case 10:
            case 12://待取货
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                // The less-weight refund is offered only for orders that are paid, not yet
                // refunded, and paid by any payType other than "cash".
                if (orderDetailBean.isPay()
                        && !orderDetailBean.isRefund()
                        && !"cash".equals(orderDetailBean.getPayType())) {
                    btnOperate1.setVisibility(View.VISIBLE);
                    btnOperate1.setText("少重退款");
                }
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                orderState = "待取货";
                colorHex = "#15CDD9";
                break;
            case 21://待发货
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                // Orders waiting for shipment show three actions: print, ship, and upload a refund
                // voucher through btnOperate4.
                btnOperate1.setVisibility(View.VISIBLE);
                btnOperate1.setText("发货");
                btnOperate4.setVisibility(View.VISIBLE);
                btnOperate4.setText("上传退款凭证");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                orderState = "订单待发货";
                colorHex = "#3A83F0";
                break;
            case 4:
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                orderState = "已取待评价";
                colorHex = "#A6D32E";
                break;
            case 100:
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                // Only the label is set here. btnOperate1 is visible in this state only when the
                // evaluation block above turned it on because the comment has no reply yet.
                btnOperate1.setText("回评");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                orderState = "订单已完成";
                break;
            default:
                // Any state code not listed gets the print button, all time rows and the grey
                // "未知状态" text.
                btnOperate2.setVisibility(View.VISIBLE);
                btnOperate2.setText("打印订单");
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llDeliverTime.setVisibility(View.VISIBLE);
                llDealTime.setVisibility(View.VISIBLE);
                orderState = "未知状态";
                break;
        }
        tvOrderState.setText(orderState);
        // parseColor takes the "#RRGGBB" strings set in each case; states that set none keep
        // "#888888".
        tvOrderState.setTextColor(Color.parseColor(colorHex));
        // The remark row is only ever turned on and is never hidden again here.
        if (!TextUtils.isEmpty(orderDetailBean.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
        }

        loadMoneyUse();
        tvOrderNo.setText(orderDetailBean.getOrderNo());
        tvOrderCreateTime.setText(orderDetailBean.getCreateTime());
        tvPayType.setText(handlePayType(orderDetailBean.getPayType()));

        tvPayTime.setText(orderDetailBean.getPayTime());
        tvDeliverTime.setText(orderDetailBean.getDeliveryTime());
        tvDealTime.setText(orderDetailBean.getSuccessTime());
        tvRemark.setText(orderDetailBean.getRemark());
    }

    /**
     * 跟据支付类型展示
     */
    private String handlePayType(String payType) {
        // Matching is exact and case-sensitive. "cash", "Alipay" and "weChat" map to labels;
        // anything else, including null, gives an empty string.
        String payTypeName = "";
        if ("cash".equals(payType)) {
            payTypeName = "线下转账";
        }
        if ("Alipay".equals(payType)) {
            payTypeName = "支付宝支付";
        }
        if ("weChat".equals(payType)) {
            payTypeName = "微信支付";
        }
        return payTypeName;
    }

    /**
     * 展示金额相关
     */
    private void loadMoneyUse() {
        // df formats to exactly two decimals with at least one integer digit, so 12.5 shows as
        // "￥12.50" and 0.456 as "￥0.46".
        tvGoodsPriceCount.setText("￥" + df.format(orderDetailBean.getGoodsMoney()));
        tvFreight.setText("￥" + df.format(orderDetailBean.getFreightMoney()));
        tvLoadingFee.setText("￥" + df.format(orderDetailBean.getStevedoingMoney()));
        tvSubtotalMoney.setText("￥" + df.format(orderDetailBean.getTotalMoney()));
        // The change-refund amount, like the preferential amount below, is concatenated without
        // df, so it is not forced to two decimals.
        tvMoneyDiscount1.setText("￥" + orderDetailBean.getChangeRefundMoney());

        //orderType为2且没有金额时隐藏金额
        if (orderDetailBean.getOrderType() == 2 && orderDetailBean.getHaveMoneyOrder() == 0) {
            tvGoodsPriceCount.setVisibility(View.GONE);
            tvFreight.setVisibility(View.GONE);
            llSubtotalMoney.setVisibility(View.GONE);
            tvAmountsPayable.setVisibility(View.GONE);
            tvCreditMoneyUse.setVisibility(View.GONE);
        } else {
            tvGoodsPriceCount.setVisibility(View.VISIBLE);
            tvFreight.setVisibility(View.VISIBLE);
            llSubtotalMoney.setVisibility(View.VISIBLE);
            tvAmountsPayable.setVisibility(View.VISIBLE);
            tvCreditMoneyUse.setVisibility(View.VISIBLE);
        }


        tvAmountsPayable.setText("￥" + df.format(orderDetailBean.getTotalMoney()));
        tvCreditMoneyUse.setText("￥" + df.format(orderDetailBean.getPurchaseMoney()));
        tvMoneyDiscount.setText("￥" + orderDetailBean.getPreferentialMoney());
        // Actual payment and discount appear only for paid orders and are hidden again for unpaid
        // ones.
        if (orderDetailBean.isPay()) {
            tvActualPayment.setVisibility(View.VISIBLE);
            tvActualPayment.setText("￥" + df.format(orderDetailBean.getPayMoney()));
            tvMoneyDiscount.setVisibility(View.VISIBLE);
        } else {
            tvActualPayment.setVisibility(View.GONE);
            tvMoneyDiscount.setVisibility(View.GONE);
        }
        tvMoneyRefund.setText("￥" + df.format(orderDetailBean.getRefundMoney()));
        // The refund row is turned on only when the amount is positive, and this method never
        // hides it again.
        if (orderDetailBean.getRefundMoney() > 0) {
            llRefund.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置标题栏
     */
    @Override
    protected void setBar() {
        tvTitle.setText("订单详情");
        // Applies a white status and navigation bar, with dark icons chosen automatically, and
        // keeps the content clear of the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Sends the seller's refund voucher URL as "offlinePayVoucherBySeller" for the given order id,
     * then shows a toast and reloads on success.
     */
    private void uploadOfflinePayVoucher(int id, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("offlinePayVoucherBySeller", url);
        orderModel.uploadOfflinePayVoucherBySeller(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("上传退款凭证成功");
                getOrderDetail();
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * The three action buttons choose what to do from their current label, not their id. Each
     * label string set in loadOrderData must match a case here exactly; a label with no case does
     * nothing. btn_operate3 is not in this list.
     */
    @OnClick({R.id.iv_back, R.id.btn_operate, R.id.btn_operate1, R.id.btn_operate2, R.id.btn_reply, R.id.btn_operate4})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_operate:
            case R.id.btn_operate1://操作1
            case R.id.btn_operate2://操作2
                String text = ((Button) view).getText().toString();
                switch (text) {
                    case "确认收款":
                        // The receipt dialog opens only for cash orders; for any other pay type
                        // this tap does nothing.
                        if ("cash".equals(orderDetailBean.getPayType())) {
                            showReceivePaymentDialog(orderDetailBean.getId(), orderDetailBean.getPayMoney(), orderDetailBean.getOfflinePayVoucher());
                        }
                        break;
                    case "确认订单":
                        sellerSureCanPay(orderDetailBean.getId());
                        break;
                    case "少重退款":
                        showLessHeavyDialog(orderDetailBean.getId());
                        break;
                    case "发货":
                        deliverOrder(orderDetailBean.getId());
                        break;
                    case "回评":
                        intent = new Intent(this, EvaluationReplyActivity.class);
                        intent.putExtra("ID", orderDetailBean.getId());
                        startActivity(intent);
                        break;
                    case "打印订单":
                        intent = new Intent(this, OrderPrintActivity.class);
                        intent.putExtra("ID", orderDetailBean.getId());
                        startActivity(intent);
                        break;
                    case "完善金额":
                        showFinishMoneyDialog(orderDetailBean.getId());
                        break;
                }
                break;
            case R.id.btn_reply://回复
                intent = new Intent(this, EvaluationReplyActivity.class);
                intent.putExtra("ID", orderDetailBean.getId());
                startActivity(intent);
                break;
            case R.id.btn_operate4:
                // The dialog gets paid minus total as the refund amount, plus any voucher the
                // seller already uploaded; paid 120.00 with total 100.00 gives 20.00. It is kept
                // in a field because the upload callback in getOss writes the new URL into it.
                refundVoucherDialog = new ChangeTKDialog(this, true,
                        orderDetailBean.getPayMoney() - orderDetailBean.getTotalMoney(),
                        orderDetailBean.getOfflinePayVoucherBySeller());
                refundVoucherDialog.setConfirmClickListener(v -> {
                    // Confirm sends whatever certificate URL the dialog holds at that moment.
                    uploadOfflinePayVoucher(orderDetailBean.getId(), refundVoucherDialog.getCertificate());
                });
                refundVoucherDialog.setCancelClickListener(() -> {
                    refundVoucherDialog.dismiss();
                });
                refundVoucherDialog.setSelectPhotoClickListener(() -> {
                    // Picking a photo runs through showBottomMenu, then onActivityResult and
                    // getOss, which finishes by calling setCertificate on this same dialog.
                    showBottomMenu();
                });
                refundVoucherDialog.show();
                break;
        }
    }

    /**
     * 上传OSS图片
     */
    private OssUtils ossUtils = new OssUtils();
    /**
     * Created anew on each btn_operate4 tap, replacing the previous one. getOss writes the
     * uploaded URL into whichever instance is current.
     */
    ChangeTKDialog refundVoucherDialog;
    /**
     * Bottom menu built once on first use and then reused; its listeners are set again every time
     * it is shown.
     */
    private BottomMenuDialog dialog;

    private void getOss(List<LocalMedia> result) {
        // Initialises the OSS helper with this activity, starts uploading the picked files, and
        // then registers the callback that receives the result URL.
        ossUtils.init(this);
        ossUtils.uploadOss(result, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(@NonNull String newUrl) {
                // The URL is handed to the dialog inside runOnUiThread, so the view update happens
                // on the main thread whichever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refundVoucherDialog.setCertificate(newUrl);
                    }
                });

            }

            @Override
            public void failure() {
                // On failure the dialog keeps its previous certificate, and the seller is asked to
                // upload again.
                ToastUtils.showShort("凭证上传失败，请重新上传");
            }

            @Override
            public void progress(int pro) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST (gallery) falls through to REQUEST_CAMERA (camera). Both must match
                // the request codes passed to forResult in showBottomMenu.
                case PictureConfig.CHOOSE_REQUEST://相册

                case PictureConfig.REQUEST_CAMERA:
                    // obtainMultipleResult returns the picked media. With maxSelectNum(1) this is
                    // at most one image, and it is passed on for upload.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    getOss(result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 底部菜单
     */
    private void showBottomMenu() {
        if (dialog == null) {
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        // The listeners are set again on every call. Each launches PictureSelector, whose result
        // returns through onActivityResult under the request code given in forResult.
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                // Gallery pick of at most one compressed image, returned under CHOOSE_REQUEST.
                PictureSelector.create(MerchantOrderDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .compress(true)// 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                // Camera capture of one compressed image, returned under REQUEST_CAMERA.
                PictureSelector.create(MerchantOrderDetailActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .compress(true)// 是否压缩
                        .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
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
     * 修改订单商品数量
     */
    final void setDwindleOrderNumbers(int id, int goodOrderId, int num) {
        // id is the order id and goodOrderId the goods spec row. The quantity dialog has already
        // checked that num is positive, below the old count and a multiple of addLadder.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("orderGoodsSpecsId", goodOrderId);
        map.put("token", getToken());
        map.put("num", num);

        orderModel.dwindleOrderNumbers(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Reloads with no toast, so the new quantity shows up through the refreshed goods
                // list.
                getOrderDetail();
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 少重退款
     */
    private void showLessHeavyDialog(int id) {
        // The amount the seller enters goes straight to refundLessMoney, with no range check in
        // this method.
        LessHeavyRefundDialog dialog = new LessHeavyRefundDialog(this, true);

        dialog.setConfirmClickListener(new LessHeavyRefundDialog.ConfirmClickListener() {
            @Override
            public void onClick(double value) {
                refundLessMoney(id, value);
            }
        });
        dialog.setCancelClickListener(new LessHeavyRefundDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.show();
    }

    //收款
    private void showReceivePaymentDialog(int orderSubId, double payMoney, String pic) {
        // ChangePriceDialog is reused here as a receipt dialog. It starts from the amount paid and
        // the buyer's voucher image, and its title and labels are replaced further down.
        ChangePriceDialog changePriceDialog = new ChangePriceDialog(this, true,
                payMoney, pic);
        changePriceDialog.setConfirmClickListener(new ChangePriceDialog.ConfirmClickListener() {
            @Override
            public void onClick(double value) {
                // The entered amount must equal payMoney exactly as a double. With payMoney 88.5,
                // both 88.5 and 88.50 pass; 88.49 shows the wrong-amount toast and nothing is
                // sent.
                if (value != payMoney) {
                    ToastUtils.showShort("收款金额不对");
                    return;
                }
                confirmReceipt(orderSubId);
            }
        });
        changePriceDialog.setCancelClickListener(new ChangePriceDialog.CancelClickListener() {
            @Override
            public void onClick() {

                changePriceDialog.dismiss();
            }
        });
        changePriceDialog.getTvTitle().setText("收款");
        changePriceDialog.getTextView3().setText("收款金额");
        changePriceDialog.getTextView4().setText("确认金额");
        changePriceDialog.show();
    }

    /**
     * 完善金额
     */
    private void showFinishMoneyDialog(int id) {
        // The entered amount goes straight to setTotalMoney, and cancelling sends nothing.
        FinishMoneyDialog dialog = new FinishMoneyDialog(this, true);

        dialog.setConfirmClickListener(new FinishMoneyDialog.ConfirmClickListener() {
            @Override
            public void onClick(double value) {
                setTotalMoney(id, value);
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
     * 设置金额
     */
    private void setTotalMoney(int id, double value) {
        // Sends the seller's amount as "totalMoney" for an order that had none. After the reload,
        // haveMoneyOrder decides whether the amount views and the "完善金额" button still appear.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("totalMoney", value);

        orderModel.setNoMoneyOrderTotalMoney(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功！");
                getOrderDetail();
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 少重退款
     */
    private void refundLessMoney(int id, double value) {
        // Sends the less-weight refund amount as "money". The reload then brings back isRefund,
        // which decides whether "少重退款" is offered again.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        map.put("money", value);
        orderModel.refundLessWeightOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功！");
                getOrderDetail();
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Asks only for a plain confirmation before calling confirmReceipt, with no amount comparison,
     * unlike showReceivePaymentDialog.
     */
    private void confirmReceiptDialog(int orderSubId) {
        CommonDialog commonDialog = new CommonDialog(this, true, true, true);
        commonDialog.setCancelClickListener(new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setConfirmClickListener(new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                confirmReceipt(orderSubId);
            }
        });
        commonDialog.setTitle("确认收款").setMessage("请您仔细核对款项后点击确认").show();
    }

    /**
     * 线下转账确认收款
     */
    private void confirmReceipt(int orderSubId) {
        Map<String, Object> map = new HashMap<>();
        // orderSubId is the order bean's id, passed in by the receipt dialog.
        map.put("id", orderSubId);
        map.put("token", getToken());

        orderModel.shopPayCash(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                getOrderDetail();
                // Besides reloading this screen, posts an "orderChanged" event on the default
                // EventBus for any subscribers.
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 商家确认订单接口
     */
    private void sellerSureCanPay(int orderSubId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderSubId);
        map.put("token", getToken());
        // Reads the stored user bean under key "USERBEAN" so its childId is sent along with the
        // order id.
        UserBean bean = (UserBean) SharedPreferencesUtil.getBean(mActivity, "USERBEAN", "");
        map.put("childId", bean.getChildId());
        orderModel.sellerSureCanPay(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Reloads without a toast; after confirmation the order's new state changes which
                // buttons loadOrderData shows.
                getOrderDetail();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }


    /**
     * 发货
     */
    private void deliverOrder(int orderSubId) {
        // Sends the order id to mark the order shipped. This runs from the "发货" button, which only
        // state 21 labels.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderSubId);
        map.put("token", getToken());

        orderModel.deliverOrder(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                getOrderDetail();
                // Like receipt confirmation, reloads and then posts "orderChanged" so other
                // subscribers can react.
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }
}
