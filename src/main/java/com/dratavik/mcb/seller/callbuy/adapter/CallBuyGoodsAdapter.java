/*
 * Binds products in one plain way: an image, a title, a stock count and a discount price with a
 * currency sign in front.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CallBuyGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public CallBuyGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    public CallBuyGoodsAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        RoundedImageView iv_productImage = helper.getView(R.id.riv_productImage);
        Glide.with(iv_productImage.getContext()).load(item.getImage()).into(iv_productImage);
        // Adding to an empty string hands setText text, so a numeric value is shown as digits and
        // is not taken as a resource id.
        helper.setText(R.id.tv_productTitle, "" + item.getTitle());
        helper.setText(R.id.tv_stock, "" + item.getSkuNum());
        // The price is appended as it is, with no fixed number of decimals.
        helper.setText(R.id.tv_goodsPrice, "￥" + item.getDiscountPrice());
    }
}
