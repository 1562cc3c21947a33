/*
 * Binds selected cart products: image, title, quantity, specification and a two-colour price. The
 * price uses the spec discount price with two decimals. The money flag can be set when the adapter
 * is built or later through setMoney.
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

public class CallBuyGoodsSelectAdapter extends BaseQuickAdapter<ShopCarProductBean, BaseViewHolder> {

    private boolean isMoney;

    /**
     * Stores the flag and rebinds every row.
     */
    public void setMoney(boolean money) {
        isMoney = money;
        notifyDataSetChanged();
    }

    public CallBuyGoodsSelectAdapter(int layoutResId, boolean isMoney) {
        super(layoutResId);
        this.isMoney = isMoney;
    }


    public CallBuyGoodsSelectAdapter(int layoutResId, @Nullable List<ShopCarProductBean> data, boolean isMoney) {
        super(layoutResId, data);
        this.isMoney = isMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarProductBean item) {
        ImageView iv_productImage = helper.getView(R.id.riv_productImage);
        Glide.with(iv_productImage.getContext()).load(item.getImage()).into(iv_productImage);
        helper.setText(R.id.tv_productTitle, item.getTitle());
        // The quantity is turned into text so it is not read as a resource id.
        helper.setText(R.id.tv_buyNum, "" + item.getNum());
        helper.setText(R.id.tv_productSpecification, " 规格：" + item.getUnit());

        // The pattern always gives two decimals and at least one integer digit, for example 5 as
        // "5.00" and 3.456 as "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Each colour and size call styles the part appended just before it. The currency sign is
        // drawn in one colour at 16sp, and the amount in a deeper red at 13sp.
        SpanUtils.with((TextView) helper.getView(R.id.tv_goodsPrice))
                .append("￥")
                .setForegroundColor(Color.parseColor("#F86F57"))
                .setFontSize(16, true)
                .append(decimalFormat.format(item.getSpecsDiscountPrice()))
                .setForegroundColor(Color.parseColor("#FC3812"))
                .setFontSize(13, true)
                .create();
    }
}
