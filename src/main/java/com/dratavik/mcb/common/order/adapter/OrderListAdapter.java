/*
 * Renders each order as a card with its number, creation time, shop logo and name, and goods and
 * total amounts. A label, a colour and a set of action buttons are chosen from the order state.
 * The goods sit in a nested list backed by OrderListChildAdapter. Unpaid online orders in state 0
 * also get a countdown to one hour after creation, kept as a CountDownTimer stored in the row
 * view's tag so a later bind can cancel it. When a countdown ends, onTimeEndTrack receives the
 * order id. A click on a goods row passes the card's position to onClickListener.
 */
package com.dratavik.mcb.common.order.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Optional callback fired from the countdown's onFinish with the order id; nothing is sent
     * while it is null.
     */
    private OnTimeEndTrack onTimeEndTrack;
    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, OrderBean item) {
        // Always two decimals and at least one integer digit: 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // A recycled row may still run the countdown of the order it showed before.
        Object oldTimer = helper.itemView.getTag(R.id.ll_pay_end_time);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            helper.itemView.setTag(R.id.ll_pay_end_time, null);
        }
        // Every optional button and the countdown start hidden; the state switch below then shows
        // only those that fit this order, since holders are reused across orders.
        helper.setGone(R.id.btn_certificate, true);
        helper.setGone(R.id.btn_qrCode, true);
        helper.setGone(R.id.ll_pay_end_time, true);
        helper.setGone(R.id.btn_operate1, true);
        helper.setGone(R.id.btn_operate2, true);
        helper.setGone(R.id.btn_operate, true);
        helper.setGone(R.id.btn_pay, true);

        helper.setVisible(R.id.tv_totalMoney, true);
        helper.setVisible(R.id.ll_operate, true);
        // Reset each bind because state 21 swaps in the red background.
        helper.setBackgroundResource(R.id.btn_operate, R.drawable.shape_primary_radius14);
        helper.setText(R.id.tv_order_no, item.getOrderNo());

        //时间
        helper.setText(R.id.tv_time, "下单时间：" + item.getCreateTime());
        //设置头像
        RoundedImageView riv_shop_img = helper.findView(R.id.riv_shop_img);
        Glide.with(riv_shop_img).load(item.getLogo()).into(riv_shop_img);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_totalMoney, "商品总价：￥" + decimalFormat.format(item.getGoodsMoney()) + "   合计：￥" + decimalFormat.format(item.getTotalMoney()));
        // Every branch replaces this label. The grey colour stays for states 1 and 100 and for any
        // state the switch does not list.
        String orderStateStr = "未知";
        String color = "#888888";
        switch (item.getOrderState()) {
            case 0:
                //待付款 ，待确认收款
                if ("cash".equals(item.getPayType())) {
                    orderStateStr = "待确认收款";
                } else {
                    orderStateStr = "待付款";
                }
                helper.setVisible(R.id.btn_operate1,true);
                helper.setText(R.id.btn_operate1,"取消订单");
                color = "#FFA32E";//黄色
                break;
            case 1:
                orderStateStr = "已取消";
                helper.setGone(R.id.ll_operate, true);
                break;
            case 2:
                orderStateStr = "订单待确认";
                helper.setVisible(R.id.btn_operate1,true);
                helper.setText(R.id.btn_operate1,"取消订单");
                color = "#31C863";//绿色
                break;
            // States 3, 10 and 12 share the pickup branch with a confirm-pickup button.
            case 3:
            case 10:
            case 12:
                if(item.isPay()&&!item.isRefund()) {
                    helper.setGone(R.id.btn_operate1,true);
                }
                helper.setVisible(R.id.btn_operate,true);
                helper.setText(R.id.btn_operate,"确认取货");
                orderStateStr = "待取货";
                color = "#15CDD9";//淡蓝色
                break;
            case 21:
                helper.setVisible(R.id.btn_operate1,true);
                helper.setVisible(R.id.btn_operate,true);
                helper.setBackgroundResource(R.id.btn_operate, R.drawable.shape_redf8_radius14);
                helper.setText(R.id.btn_operate1,"取消订单");
                helper.setText(R.id.btn_operate,"提醒发货");
                orderStateStr = "待发货";//待发货
                color = "#3A83F0";//浅蓝色
                break;
            case 100:
                helper.setGone(R.id.ll_operate, true);//隐藏按钮
                orderStateStr = "已完成";//已完成
                break;
            case 4:
                helper.setVisible(R.id.btn_operate2,true);
                helper.setText(R.id.btn_operate2,"查看退款凭证");
                orderStateStr = "待评价";
                color = "#A6D32E";
                helper.setVisible(R.id.btn_operate1, true);
                helper.setText(R.id.btn_operate1, "评价");
                break;
            default:
                helper.setGone(R.id.ll_operate, true);//隐藏按钮
                orderStateStr = "未知状态";
                break;
        }
        helper.setText(R.id.tv_order_state, orderStateStr);
        // One colour is applied to the state label, text1 and the order number.
        helper.setTextColor(R.id.tv_order_state, Color.parseColor(color));
        helper.setTextColor(R.id.text1, Color.parseColor(color));
        helper.setTextColor(R.id.tv_order_no, Color.parseColor(color));
        //显示二维码
        if ("cash".equals(item.getPayType()) && !item.isPay() && item.getOrderState()!=20) {
            helper.setVisible(R.id.btn_qrCode, true);
            helper.setVisible(R.id.btn_certificate, true);
        }
        //订单类型为2且无金额订单时不显示总价
        if (item.getOrderType() == 2) {
            if (item.getHaveMoneyOrder() == 0) {
                helper.setGone(R.id.tv_totalMoney, true);
            }
        }

        // The pay button needs a state other than 2, an unpaid order and a pay type other than
        // cash. For type 2 it also needs haveMoneyOrder to be non-zero; a type 2 order with
        // haveMoneyOrder 0 gets no pay button and no total.
        if(item.getOrderState()!=2&&!item.isPay()&&!"cash".equals(item.getPayType())){
            if (item.getOrderType() == 2) {
                if (item.getHaveMoneyOrder() != 0) {
                    helper.setVisible(R.id.btn_pay, true);
                }
            }else{
                helper.setVisible(R.id.btn_pay, true);
            }
        }

        //加载商品
        RecyclerView rv_orderChild = helper.findView(R.id.rv_orderChild);
        // Vertical scrolling is turned off on the inner list, so scroll gestures are left to the
        // outer list.
        rv_orderChild.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        });
        // A new child adapter is built on every bind, holding this order's goods list.
        OrderListChildAdapter adapter = new OrderListChildAdapter(R.layout.order_manage_item_child, item.getOrderGoodsSpecsList());
        rv_orderChild.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reports the card position stored through setPos, not the tapped goods row's
                // index. It is read at click time and holds the layout position from this bind.
                int pos = ((OrderListChildAdapter) adapter).getPos();
                onClickListener.onClick(pos);
            }
        });
        adapter.setPos(helper.getLayoutPosition());
        // Also rebinds the child rows, so their edit controls see this order's state.
        adapter.setOrderBean(item);
        // Registers tv_edit_num for child clicks; only the item click listener is attached here.
        adapter.addChildClickViewIds(R.id.tv_edit_num);


        //待付款 待确认收款 倒计时
        if(item.getOrderType()!=2&&!item.getPayType().equals("unKnow")&&item.getOrderState()==0&&!item.getPayType().equals("cash")){
            helper.setVisible(R.id.ll_pay_end_time, true);
        }else{
            helper.setGone(R.id.ll_pay_end_time, true);
            return;
        }
        //获取创建的时间
        //把字符串格式时间合成long型时间
        long time = TimeUtils.string2Millis(item.getCreateTime());
        //获取当前时间
        long nowTimeMill = TimeUtils.getNowMills();
        //计算合成后的下单时间long+1小时
        time+=DateUtils.HOUR_IN_MILLIS;
        // Time left until one hour after creation; if it is already zero or less, the countdown is
        // hidden without starting the timer.
        long lastTime=time-nowTimeMill;
        if (lastTime <= 0) {
            helper.setGone(R.id.ll_pay_end_time, true);
            return;
        }
        // Ticks once a second for lastTime ms. For example, an order created at 10:00 and bound at
        // 10:20 gets 2 400 000 ms, which first shows as "40:00".
        CountDownTimer countDownTimer=new CountDownTimer(lastTime,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole hours are dropped; only minutes and seconds are shown. 3 725 000 ms
                // left: 1 h dropped, 125 000 ms gives "02:05".
                long remaining =millisUntilFinished;
                long hours = remaining/1000/60/60;
                remaining-=hours*60*60*1000;
                int minutes = (int) ( remaining/1000/60);
                remaining-=minutes*60*1000;
                int seconds = (int) (remaining/1000);
                String countdownText = padTwoDigits(minutes) + ":"+ padTwoDigits(seconds);
                if (countdownText!=null){
                    helper.setText(R.id.tv_pay_end_time,countdownText);
                }
            }

            @Override
            public void onFinish() {
                // The countdown row is hidden, and the listener gets the order id, which the code
                // passes unchanged.
                helper.setGone(R.id.ll_pay_end_time, true);
                if(onTimeEndTrack!=null){
                    onTimeEndTrack.onTimeEnd(item.getId());
                }
                cancel();
            }
        };
        countDownTimer.start();
        // Stored under the ll_pay_end_time key so the next convert on this holder can find and
        // cancel the timer.
        helper.itemView.setTag(R.id.ll_pay_end_time, countDownTimer);

    }
    //判断是否为10为两个数 不是则在前补0
    public String padTwoDigits(long value){
        if(value>=10){
            return String.valueOf(value);
        }else{
            return "0"+String.valueOf(value);
        }
    }
    public OnTimeEndTrack getOnTimeEndTrack() {
        return onTimeEndTrack;
    }

    public void setOnTimeEndTrack(OnTimeEndTrack onTimeEndTrack) {
        this.onTimeEndTrack = onTimeEndTrack;
    }
    /**
     * Callback fired once a card's payment countdown reaches zero.
     */
    public interface OnTimeEndTrack {
        void onTimeEnd(int id);
    }

    /**
     * The stored listener has the type OrderListMerchantAdapter.OnClickListener, and it is called
     * from the goods row click handler with the card position.
     */
    public void setOnClickListener(OrderListMerchantAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OrderListMerchantAdapter.OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(int position);
    }
}
