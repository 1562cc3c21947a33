/*
 * Fills a product grid cell from one ProductBean: the shop's logo and name, the product image,
 * title, origin, sales line, discounted price and unit, each time a cell is bound or rebound.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GridGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    public GridGoodsAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    public GridGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean data) {
        RoundedImageView shopImage = helper.getView(R.id.riv_shop_img);
        // Glide ties each load to its image view, so rebinding a recycled cell replaces that
        // view's pending load instead of letting a stale image arrive later.
        Glide.with(shopImage.getContext())
                .load(data.getShopImage())
                .into(shopImage);

        ImageView image = helper.getView(R.id.iv_image);
        Glide.with(image.getContext())
                .load(data.getImage())
                .into(image);

        helper.setText(R.id.tv_shop_name, data.getShopName() + "");
        helper.setText(R.id.tv_productTitle, data.getTitle() + "");
        helper.setText(R.id.tv_placeOfOrigin, data.getPlaceOfOrigin() + "");
        // Package type 1 adds the sale weight in 斤 after the count; for example saleNum 12, unit
        // "box" and weight 30 give "12box(30斤)", while any other type gives just "12box".
        if(data.getPackageType() == 1){
            helper.setText(R.id.tv_salesVolume, data.getSaleNum()+data.getGoodsSpecUnit()+"("+data.getSaleWeight()+"斤)");
        }else{
            helper.setText(R.id.tv_salesVolume, data.getSaleNum()+data.getGoodsSpecUnit());
        }
        helper.setText(R.id.tv_Price, "￥" + data.getDiscountPrice());
        helper.setText(R.id.tv_goods_unit, data.getGoodsSpecUnit());

    }
}
