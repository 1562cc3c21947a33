/*
 * Binds each goods item inside an order card in the order list, showing its image, title,
 * quantity, unit and a price formatted to two decimals. The parent OrderListAdapter gives each
 * child adapter its card position through setPos and its order through setOrderBean. The parent's
 * click handler reads the position back with getPos to report which card was tapped. The order's
 * state and type decide whether the two edit controls appear.
 */
package com.dratavik.mcb.common.order.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListChildAdapter extends BaseQuickAdapter<OrderGoodsSpecsListBean, BaseViewHolder> {
    /**
     * Layout position of the parent card, set when the parent binds; it is not an index into this
     * adapter's goods.
     */
    private int pos;
    /**
     * Order that owns these goods; convert reads its state for both edit controls.
     */
    private OrderBean orderBean;
    public void setPos(int pos){
        this.pos = pos;
    }
    public int getPos(){
        return pos;
    }
    public OrderBean getOrderBean() {
        return orderBean;
    }

    /**
     * notifyDataSetChanged rebinds the goods rows so the edit controls reflect this order.
     */
    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
        notifyDataSetChanged();
    }

    public OrderListChildAdapter(int layoutResId, @Nullable List<OrderGoodsSpecsListBean> data) {
        super(layoutResId, data);
    }

    public OrderListChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, OrderGoodsSpecsListBean item) {
        // Two fixed decimals: a total of 12 gives "12.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        ImageView riv_productImage = helper.getView(R.id.riv_productImage);
        Glide.with(riv_productImage.getContext()).load(item.getImage()).into(riv_productImage);
        helper.setText(R.id.tv_productTitle, item.getTitle());
        helper.setText(R.id.tv_buyNum, item.getNum() + "");
        helper.setText(R.id.tv_productSpecification, item.getUnit());
        if(item.getPackageType()==1){
            helper.setText(R.id.tv_goodsPrice, "￥" + df.format(item.getDiscountPrice()*item.getNum()*item.getGoodsSpec()));
        }else{
            helper.setText(R.id.tv_goodsPrice, "￥" + df.format(item.getDiscountPrice()*item.getNum()));
        }
        helper.setText(R.id.tv_goodsPrice, "￥" + df.format(item.getTotalMoney()));
        // tv_edit_num1 is shown for package type 1 while the order state is 2; unlike the edit
        // check below, this one has no user-type condition.
        if(item.getPackageType()==1&&orderBean.getOrderState()==2){
            helper.setGone(R.id.tv_edit_num1, false);
        }
        // Hidden first, then shown only for a type 1 application user on an order whose type is
        // not 2 and whose state is 2.
        helper.setGone(R.id.tv_edit_num, true);
        if (orderBean != null) {
            if (MyBaseApplication.getInstance().getUserBean().getUserType() == 1
                    && orderBean.getOrderType()!=2
                    && orderBean.getOrderState() == 2) {
                helper.setVisible(R.id.tv_edit_num, true);
            }
        }

    }
}
