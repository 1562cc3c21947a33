/*
 * Renders one merchant-side order card per OrderBean and routes the card's actions back to the
 * hosting screen through the OnClickListener interface. convert first hides every action button
 * and shows the totals row, and the order-type-2 block may then expose btn_operate. A switch on
 * the order state then chooses the status label, its colour and which action buttons appear.
 * Finally it builds a nested OrderListChildAdapter for the order's spec lines. That child
 * adapter's item clicks and quantity and weight edits are forwarded to the listener, so
 * setOnClickListener must be called before the user can tap anything.
 */
package com.dratavik.mcb.common.order.adapter;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListMerchantAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private int type;
    /**
     * Receives every forwarded action; it is dereferenced without a null check inside the click
     * handlers.
     */
    private OnClickListener onClickListener;
    public OrderListMerchantAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    public OrderListMerchantAdapter(int layoutResId) {
        super(layoutResId);
    }
    public OrderListMerchantAdapter(int layoutResId, int type) {
        this(layoutResId);
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderBean orderBean) {
        // "#0.00" always prints at least one integer digit and exactly two decimals, e.g. 5
        // becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        baseViewHolder.setText(R.id.tv_order_no, orderBean.getOrderNo());
        baseViewHolder.setText(R.id.tv_time, "下单时间：" + orderBean.getCreateTime());
        RoundedImageView riv_shop_img = baseViewHolder.findView(R.id.riv_shop_img);
        // Rows are recycled, so all four buttons are reset to gone on every bind; otherwise a
        // button shown for a previous order would stay visible on this one.
        baseViewHolder.setGone(R.id.btn_operate3,true);
        baseViewHolder.setGone(R.id.btn_operate2,true);
        baseViewHolder.setGone(R.id.btn_operate1,true);
        baseViewHolder.setGone(R.id.btn_operate,true);
        // Re-shown on every bind because the order-type-2 branch below may hide it for a reused
        // view.
        baseViewHolder.setVisible(R.id.tv_totalMoney,true);
        baseViewHolder.setText(R.id.tv_totalMoney,"商品总价：￥" + df.format(orderBean.getGoodsMoney())+ "   合计：￥" + df.format(orderBean.getTotalMoney()));
        String stateStr = "未知状态";
        String colorStr = "#888888";
        // Runs before the state switch, so a later case can override it; case 1 hides btn_operate
        // again for cancelled orders.
        if(orderBean.getOrderType()==2){
            // While haveMoneyOrder is 0 the card offers the amount-completion action and hides the
            // totals row instead of showing the price line.
            if(orderBean.getHaveMoneyOrder() == 0){
                baseViewHolder.setVisible(R.id.btn_operate, true);
                baseViewHolder.setText(R.id.btn_operate, "完善金额");
                baseViewHolder.setGone(R.id.tv_totalMoney,true);
            }else if(!orderBean.isPay()){
                // Receipt confirmation is offered only for cash payments whose offline payment
                // voucher has been filled in.
                if("cash".equals(orderBean.getPayType())){
                    if(!TextUtils.isEmpty(orderBean.getOfflinePayVoucher())){//不为空时 填写了线下汇款
                        baseViewHolder.setVisible(R.id.btn_operate, true);
                        baseViewHolder.setText(R.id.btn_operate, "确认收款");
                    }
                }
            }
        }
        switch (orderBean.getOrderState()){
            case 0 :
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                // Non-type-2 orders get the same receipt confirmation here but on btn_operate1,
                // while type-2 orders get it on btn_operate from the block above.
                if(orderBean.getOrderType() != 2 && "cash".equals(orderBean.getPayType())){
                    if(!TextUtils.isEmpty(orderBean.getOfflinePayVoucher())) {
                        baseViewHolder.setVisible(R.id.btn_operate1, true);
                        baseViewHolder.setText(R.id.btn_operate1, "确认收款");
                    }
                }
                stateStr = "待付款";
                colorStr = "#FFA32E";
                break;
            case 1 : // 已取消
                baseViewHolder.setGone(R.id.btn_operate1, true);
                baseViewHolder.setGone(R.id.btn_operate, true);
                stateStr = "已取消";
                break;
            case 2:  // 待确认
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                baseViewHolder.setVisible(R.id.btn_operate1, true);
                baseViewHolder.setText(R.id.btn_operate1,"确认订单");
                stateStr = "订单待确认";
                colorStr = "#31C863";
                break;
            case 3:  // 待取货
            case 10:
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                // The short-weight refund button needs all three conditions: paid, not yet
                // refunded, and not paid by cash.
                if(orderBean.isPay() && !orderBean.isRefund() && !"cash".equals(orderBean.getPayType())) {
                    baseViewHolder.setVisible(R.id.btn_operate1, true);
                    baseViewHolder.setText(R.id.btn_operate1, "少重退款");
                }
                stateStr = "待取货";
                colorStr = "#15CDD9";
                break;
            case 4:  // 已取货
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                stateStr = "已取货";
                colorStr = "#A6D32E";
                break;
            case 21:  // 待发货/已付款
                // A type-2 order whose haveMoneyOrder is anything but 1 reads "待发货"; every other
                // order in state 21 reads "已付款".
                if(orderBean.getOrderType() == 2 && orderBean.getHaveMoneyOrder() != 1){
                    stateStr = "待发货";
                }else{
                    stateStr = "已付款";
                }
                // setGone with false makes the refund-voucher button visible; this is the only
                // state that shows btn_operate3.
                baseViewHolder.setGone(R.id.btn_operate3, false);
                baseViewHolder.setText(R.id.btn_operate3,"上传退款凭证");
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                baseViewHolder.setVisible(R.id.btn_operate1, true);
                baseViewHolder.setText(R.id.btn_operate1,"发货");
                colorStr = "#3A83F0";
                break;
            // Same buttons, label and colour as states 3 and 10.
            case 12:
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                if(orderBean.isPay() && !orderBean.isRefund() && !"cash".equals(orderBean.getPayType())) {
                    baseViewHolder.setVisible(R.id.btn_operate1, true);
                    baseViewHolder.setText(R.id.btn_operate1, "少重退款");
                }
                stateStr = "待取货";
                colorStr = "#15CDD9";
                break;
            case 100:  // 已完成
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                // The label is set unconditionally, but the button stays hidden (from the reset
                // above) unless a goods comment exists and has no reply yet.
                baseViewHolder.setText(R.id.btn_operate1, "回评");
                EvaluationBean goodsComment = orderBean.getGoodsComment();
                if(goodsComment != null) {
                    if (TextUtils.isEmpty(goodsComment.getReply())) {
                        baseViewHolder.setVisible(R.id.btn_operate1, true);
                    }
                }
                stateStr = "已完成";
                break;
            // Keeps the initial "未知状态" label and the grey #888888; state 1 and state 100 also keep
            // that grey.
            default:  // 未知状态
                baseViewHolder.setVisible(R.id.btn_operate2, true);
                baseViewHolder.setText(R.id.btn_operate2,"打印订单");
                break;
        }
        //订单状态
        baseViewHolder.setText(R.id.tv_order_state, stateStr);
        // Every colorStr assigned above is a #RRGGBB literal, so parseColor gets a valid value.
        baseViewHolder.setTextColor(R.id.tv_order_state, Color.parseColor(colorStr));
        baseViewHolder.setTextColor(R.id.text1, Color.parseColor(colorStr));
        baseViewHolder.setTextColor(R.id.tv_order_no, Color.parseColor(colorStr));
        //订单商品信息
        RecyclerView rv_orderChild = baseViewHolder.findView(R.id.rv_orderChild);
        // With vertical scrolling disabled, the nested list lays out all of its rows inside the
        // card and leaves scrolling to the outer list. A new layout manager and child adapter are
        // created on every bind.
        rv_orderChild.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The child adapter gets the order's own spec list, so the child position used in the
        // click handler below indexes the same list.
        OrderListChildAdapter orderListChildAdapter = new OrderListChildAdapter(R.layout.order_manage_item_child, orderBean.getOrderGoodsSpecsList());
        rv_orderChild.setAdapter(orderListChildAdapter);
        orderListChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // pos is the parent row's layout position, stored at bind time by setPos below; it
                // is reported instead of the tapped child's position.
                OrderListChildAdapter orderListChildAdapter = (OrderListChildAdapter) adapter;
                int pos = orderListChildAdapter.getPos();
                onClickListener.onClick(pos);
            }
        });
        // This is captured at bind time, so the value can be stale if rows move without being
        // rebound.
        orderListChildAdapter.setPos(baseViewHolder.getLayoutPosition());
        orderListChildAdapter.setOrderBean(orderBean);
        orderListChildAdapter.addChildClickViewIds(R.id.tv_edit_num,R.id.tv_edit_num1);
        orderListChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_edit_num){
                    // position is the tapped child row, used directly as an index into this
                    // order's spec list.
                    final OrderGoodsSpecsListBean orderGoodsSpecsListBean = orderBean.getOrderGoodsSpecsList().get(position);
                    final CommonInputDialog commonInputDialog = new CommonInputDialog(getContext(),true,true,true);
                    commonInputDialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                        @Override
                        public void onClick(String value) {
                            // An empty entry is ignored. A number of zero or less is dropped
                            // silently. Only a value strictly below the current quantity reaches
                            // the listener. For example, with an original quantity of 5, entering
                            // 3 calls onItemClick(orderId, specId, 3), entering 5 shows the toast,
                            // and entering 0 does nothing.
                            if(!TextUtils.isEmpty(value)){
                                int num;
                                try {
                                    num = Integer.parseInt(value);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("修改的数量只能小于原先数量");
                                    return;
                                }
                                if(num>0){
                                    if(num < orderGoodsSpecsListBean.getNum()){
                                        //修改
                                        onClickListener.onItemClick(orderBean.getId(),orderGoodsSpecsListBean.getId(),num);
                                    }else{
                                        ToastUtils.showShort("修改的数量只能小于原先数量");
                                    }
                                }
                            }

                        }
                    });
                    commonInputDialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                    // The dialog is prefilled with the current quantity and accepts digits only.
                    commonInputDialog.setTitle("商品数量")
                            .setValue(""+orderGoodsSpecsListBean.getNum())
                            .setInputType(InputType.TYPE_CLASS_NUMBER)
                            .setHint("请输入").show();

                }else if(view.getId()==R.id.tv_edit_num1){
                    // The weight edit opens no dialog here; it passes the line's current goods
                    // weight to the listener, which handles the change.
                    final OrderGoodsSpecsListBean orderGoodsSpecsListBean = orderBean.getOrderGoodsSpecsList().get(position);
                    onClickListener.changeWeight(orderBean.getId(),orderGoodsSpecsListBean.getId(),orderGoodsSpecsListBean.getGoodsWeight());

                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * The hosting screen implements this. onClick gets the parent card position, onItemClick gets
     * a reduced quantity for one spec line, and changeWeight gets a spec line's current weight.
     */
    public interface OnClickListener{
        void onClick(int pos);
        void onItemClick(int orderId,int specsId,int num);//改数量
        void changeWeight(int orderId,int specsId,double weight);//称重
    }
}
