/*
 * Binds each MerchantBean in a list to one row: Glide loads the shop logo and the shop-level
 * image, and three text views get the shop name, mobile and user level.
 */
package com.dratavik.mcb.seller.merchant.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 商家列表适配器
 */
public class MerchantAdapter extends BaseQuickAdapter<MerchantBean, BaseViewHolder> {
    public MerchantAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MerchantAdapter(int layoutResId, List<MerchantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBean item) {
        // The logo goes into the rounded image, with the view itself as the Glide scope.
        RoundedImageView logoView = helper.getView(R.id.riv_shop_img);
        Glide.with(logoView).load(item.getLogo()).into(logoView);

        ImageView levelView = helper.getView(R.id.iv_level);
        Glide.with(getContext()).load(item.getShopLevel()).into(levelView);
        // Joining with an empty string turns a null name or mobile into the text "null", and the
        // int user level, e.g. 3, into "3".
        helper.setText(R.id.tv_shop_name, item.getShopName() + "");
        helper.setText(R.id.tv_shop_mobile, item.getMobile() + "");
        helper.setText(R.id.tv_userLevel, item.getUserLevel() + "");
    }
}
