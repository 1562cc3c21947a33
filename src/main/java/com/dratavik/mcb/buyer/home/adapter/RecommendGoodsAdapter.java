/*
 * Fills a recommended-goods row from a ProductBean. Two images load through Glide, the shop image
 * and the product image, and the remaining views show the bean's text values.
 */
package com.dratavik.mcb.buyer.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * The list may be null. The second constructor starts with no items, so data is supplied
     * later.
     */
    public RecommendGoodsAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    public RecommendGoodsAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean bean) {
        RoundedImageView riv_shop_img = helper.getView(R.id.riv_shop_img);
        Glide.with(riv_shop_img.getContext())
                .load(bean.getShopImage())
                .into(riv_shop_img);
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(iv_image.getContext())
                .load(bean.getImage())
                .into(iv_image);
        // Appending an empty string turns any value into text, so numbers such as sales volume can
        // be set; a null field shows as the word null.
        helper.setText(R.id.tv_shop_name, bean.getShopName() + "");
        helper.setText(R.id.tv_productTitle, bean.getTitle() + "");
        helper.setText(R.id.tv_placeOfOrigin, bean.getPlaceOfOrigin() + "");
        helper.setText(R.id.tv_salesVolume, bean.getSalesVolume() + "");
        // The price is prefixed with the yuan sign, so a discount price of 12.5 shows as ￥12.5.
        helper.setText(R.id.tv_Price, "￥" + bean.getDiscountPrice());
        helper.setText(R.id.tv_goods_unit, bean.getGoodsSpecUnit());
    }
}
