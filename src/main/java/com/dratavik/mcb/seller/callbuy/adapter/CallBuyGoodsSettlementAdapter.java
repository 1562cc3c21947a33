/*
 * Binds products on a settlement screen. The price shown comes from each item's temporary money
 * value. The money flag shows or hides the price row for every item, and setMoney changes it and
 * redraws. An item with package type 1 also shows an edit-price control.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;

import java.text.DecimalFormat;
import java.util.List;

public class CallBuyGoodsSettlementAdapter extends BaseQuickAdapter<ShopCarProductBean, BaseViewHolder> {

    private boolean isMoney;

    /**
     * Changing the flag rebinds every row, so all price rows appear or disappear together.
     */
    public void setMoney(boolean money) {
        isMoney = money;
        notifyDataSetChanged();
    }

    /**
     * This constructor leaves isMoney false, so price rows start hidden.
     */
    public CallBuyGoodsSettlementAdapter(int layoutResId) {
        super(layoutResId);
    }


    public CallBuyGoodsSettlementAdapter(int layoutResId, @Nullable List<ShopCarProductBean> data, boolean isMoney) {
        super(layoutResId, data);
        this.isMoney = isMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarProductBean item) {
        ImageView iv_productImage = helper.getView(R.id.riv_productImage);
        Glide.with(iv_productImage.getContext()).load(item.getImage()).into(iv_productImage);
        helper.setText(R.id.tv_productTitle, item.getTitle());
        helper.setText(R.id.tv_buyNum, "" + item.getNum());
        helper.setText(R.id.tv_productSpecification, " 规格：" + item.getUnit());

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // The amount shown is getTempMoney, formatted to two decimals, with the sign and the
        // amount in separate colours and sizes.
        SpanUtils.with((TextView) helper.getView(R.id.tv_goodsPrice))
                .append("￥")
                .setForegroundColor(Color.parseColor("#F86F57"))
                .setFontSize(16, true)
                .append(decimalFormat.format(item.getTempMoney()))
                .setForegroundColor(Color.parseColor("#FC3812"))
                .setFontSize(13, true)
                .create();
        // Together these two calls give VISIBLE when isMoney is true. When it is false, the second
        // call overrides the INVISIBLE state set by the first and gives GONE, so the row takes no
        // space.
        helper.setVisible(R.id.ll_item_price,isMoney);
        helper.setGone(R.id.ll_item_price,!isMoney);
        // Both branches set the view so that recycled rows do not keep another item's state.
        if(item.getPackageType()==1){
            helper.setGone(R.id.tv_edit_price1,false);
        }else {
            helper.setGone(R.id.tv_edit_price1,true);
        }
    }
}
