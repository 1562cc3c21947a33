/*
 * Binds each goods item of a single order to a row showing its image (loaded with Glide), title,
 * quantity, unit and a price formatted by ValueUtils.showM2. The order the goods belong to is
 * supplied separately through setOrderBean, which rebinds every row. Its state and type then
 * decide whether the two edit controls appear. tv_edit_num1 is checked against the user saved in
 * SharedPreferences under "USERBEAN". tv_edit_num is checked against the user held by
 * MyBaseApplication.
 */
package com.dratavik.mcb.common.order.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderGoodsSpecsListBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderGoodsSpecsListBean, BaseViewHolder> {
    /**
     * Order that owns the listed goods; null until setOrderBean is called, and convert reads its
     * state and type for every row.
     */
    private OrderDetailBean orderBean;

    public OrderDetailBean getOrderBean() {
        return orderBean;
    }

    /**
     * notifyDataSetChanged rebinds rows that are already on screen, so the edit controls follow
     * the new order's state without resetting the goods list.
     */
    public void setOrderBean(OrderDetailBean orderBean) {
        this.orderBean = orderBean;
        notifyDataSetChanged();
    }

    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderGoodsSpecsListBean> data) {
        super(layoutResId, data);
    }

    public OrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderGoodsSpecsListBean item) {
        ImageView riv_productImage = helper.getView(R.id.riv_productImage);
        Glide.with(riv_productImage.getContext()).load(item.getImage()).into(riv_productImage);
        helper.setText(R.id.tv_productTitle, item.getTitle());
        helper.setText(R.id.tv_buyNum, item.getNum() + "");
        helper.setText(R.id.tv_productSpecification, item.getUnit());
        if(item.getPackageType()==1){
            helper.setText(R.id.tv_goodsPrice, "￥" + ValueUtils.showM2(item.getDiscountPrice()*item.getNum()*item.getGoodsSpec()));
        }else{
            helper.setText(R.id.tv_goodsPrice, "￥" + ValueUtils.showM2(item.getDiscountPrice()*item.getNum()));
        }
        helper.setText(R.id.tv_goodsPrice, "￥" + ValueUtils.showM2(item.getTotalMoney()));

        // The stored user is read again for every bound row and cast to UserBean; it is only used
        // by the tv_edit_num1 check below.
        UserBean userBean = (UserBean) SharedPreferencesUtil.getBean(getContext(),"USERBEAN","");
        // If orderBean or the stored user is null, the exception is caught and tv_edit_num1 stays
        // hidden.
        helper.setGone(R.id.tv_edit_num1, true);
        try {
            if(item.getPackageType()==1&&orderBean.getOrderState()==2&&userBean.getUserType()==1){
                helper.setGone(R.id.tv_edit_num1, false);
            }
        }catch (Exception e){

        }
        // Hidden before the check, so a reused row that showed the control for an earlier binding
        // does not keep it when the conditions fail.
        helper.setGone(R.id.tv_edit_num, true);
        if (orderBean != null) {
            // All three must hold: the application's user has type 1, the order type is not 2 and
            // the order state is 2.
            if (MyBaseApplication.getInstance().getUserBean().getUserType() == 1
                    && orderBean.getOrderType()!=2
                    && orderBean.getOrderState() == 2) {
                helper.setVisible(R.id.tv_edit_num, true);
            }
        }

    }
}
