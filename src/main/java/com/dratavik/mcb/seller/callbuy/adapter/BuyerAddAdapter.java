/*
 * Binds buyers in a list where each buyer can be added. Each row shows an avatar, a level badge, a
 * name and a city. It shows either an "added" status label or an add button, depending on the
 * item's isAdd flag.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BuyerAddAdapter extends BaseQuickAdapter<CallBuyBuyerBean, BaseViewHolder> {
    public BuyerAddAdapter(int layoutResId, @Nullable List<CallBuyBuyerBean> data) {
        super(layoutResId, data);
    }

    public BuyerAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallBuyBuyerBean item) {
        RoundedImageView iv_headImage = helper.findView(R.id.riv_avatar);
        // The load is tied to the adapter's context, and the default icon covers loading, failure
        // and a null image.
        Glide.with(getContext()).load(item.getHeadImage()).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(iv_headImage);

        ImageView iv_level = helper.findView(R.id.iv_level);
        // The level value is the Glide load model, with no placeholder.
        Glide.with(getContext()).load(item.getUserLevel()).into(iv_level);

        helper.setText(R.id.tv_buyer_name, item.getName());
        helper.setText(R.id.tv_location, item.getCityName());
        // Both branches set both views because rows are recycled. A row would otherwise keep the
        // status or button state of the buyer it showed before.
        if (item.isAdd()) {
            helper.setVisible(R.id.tv_buyer_status, true);
            helper.setGone(R.id.btn_buyer_add, true);
        } else {
            helper.setGone(R.id.tv_buyer_status, true);
            helper.setVisible(R.id.btn_buyer_add, true);
        }
    }
}
