/*
 * Binds one product line inside a shop's checkout row: Glide loads the product image, and the
 * title, quantity and unit are set as text. The discounted line price is built as a styled span,
 * with the currency sign and the amount in different colours and sizes.
 */
package com.dratavik.mcb.common.order.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderSettlementChildAdapter extends BaseQuickAdapter<ShopCarProductBean, BaseViewHolder> {
    public OrderSettlementChildAdapter(int layoutResId, List<ShopCarProductBean> data) {
        super(layoutResId, data);
    }

    public OrderSettlementChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarProductBean shopCarProductBean) {
        ImageView riv_productImage = baseViewHolder.getView(R.id.riv_productImage);
        String image = shopCarProductBean.getImage();
        Glide.with(riv_productImage.getContext()).load(image).into(riv_productImage);
        baseViewHolder.setText(R.id.tv_productTitle, shopCarProductBean.getTitle());
        baseViewHolder.setText(R.id.tv_buyNum, shopCarProductBean.getNum() + "");
        baseViewHolder.setText(R.id.tv_productSpecification, shopCarProductBean.getUnit());
        DecimalFormat df = new DecimalFormat("#0.00");
        // Uses the same rule as the parent's getPriceCount, so each line matches that subtotal.
        // For type 1 the amount is price × goodsSpec × num, e.g. 2.5 × 10 × 4 gives "100.00"; for
        // other types it is price × num, e.g. "10.00".
        if (shopCarProductBean.getPackageType() == 1) {
            // The "￥" sign is drawn at 16 and the amount at 13 (the true flag makes both sizes
            // sp), each in its own red tone.
            SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_goodsPrice))
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(16, true)
                    .append(df.format(shopCarProductBean.getSpecsDiscountPrice() * shopCarProductBean.getGoodsSpec() * shopCarProductBean.getNum())).setForegroundColor(Color.parseColor("#FC3812")).setFontSize(13, true)
                    .create();
        } else {
            SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_goodsPrice))
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(16, true)
                    .append(df.format(shopCarProductBean.getSpecsDiscountPrice() * shopCarProductBean.getNum())).setForegroundColor(Color.parseColor("#FC3812")).setFontSize(13, true)
                    .create();
        }


    }
}
