/*
 * Fills a store's product grid cell with the image, title, origin, sales line, discounted price
 * and unit, the same as the general grid but without the shop's logo and name.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;

import java.util.List;

public class MerchantGridGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    public MerchantGridGoodsAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    public MerchantGridGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean data) {
        ImageView image = helper.getView(R.id.iv_image);
        Glide.with(image.getContext())
                .load(data.getImage())
                .into(image);


        helper.setText(R.id.tv_productTitle, data.getTitle() + "");
        helper.setText(R.id.tv_placeOfOrigin, data.getPlaceOfOrigin() + "");
        // Package type 1 appends the sale weight: saleNum 12, unit "box" and weight 30 show
        // "12box(30斤)"; any other type shows "12box".
        if(data.getPackageType() == 1){
            helper.setText(R.id.tv_salesVolume, data.getSaleNum()+data.getGoodsSpecUnit()+"("+data.getSaleWeight()+"斤)");
        }else{
            helper.setText(R.id.tv_salesVolume, data.getSaleNum()+data.getGoodsSpecUnit());
        }
        // The discounted price gets the ￥ sign in front, so 9.5 shows as "￥9.5".
        helper.setText(R.id.tv_Price, "￥" + data.getDiscountPrice());
        helper.setText(R.id.tv_goods_unit, data.getGoodsSpecUnit());

    }
}
