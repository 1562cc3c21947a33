/*
 * Shows buyers for management: avatar, level badge, name, remark, phone and city. Like the plain
 * buyer list, it keeps its own reference to the list so that isItemHeader and getGroupName can
 * compare group names between neighbouring items.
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

public class BuyerManageAdapter extends BaseQuickAdapter<CallBuyBuyerBean, BaseViewHolder> {
    public BuyerManageAdapter(int layoutResId, @Nullable List<CallBuyBuyerBean> data) {
        super(layoutResId, data);
        // The one-argument constructor leaves this field unset, and the group methods below read
        // it.
        this.data = data;
    }

    public BuyerManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    List<CallBuyBuyerBean> data ;
    @Override
    protected void convert(BaseViewHolder helper, CallBuyBuyerBean item) {
        RoundedImageView iv_headImage = helper.findView(R.id.riv_avatar);
        // The load is tied to the avatar view, with one default icon for the placeholder, the
        // error and a null image.
        Glide.with(iv_headImage).load(item.getHeadImage()).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(iv_headImage);

        ImageView iv_level = helper.findView(R.id.iv_level);
        Glide.with(getContext()).load(item.getUserLevel()).into(iv_level);

        helper.setText(R.id.tv_buyer_name, item.getName());
        // The remark is appended after a fixed label in one text.
        helper.setText(R.id.tv_remark, "备注名：" + item.getRemark());
        helper.setText(R.id.tv_buyer_phone, item.getMobile());
        helper.setText(R.id.tv_location, item.getCityName());
    }
    // An item starts a new group when its group name differs from the previous item's
    public boolean isItemHeader(int position) {
        // For group names A, B, B, positions 0 and 1 are headers and position 2 is not.
        if (position == 0) return true;

        return data.size() == 1 || data.size() == 0 || !data.get(position-1).getGroupName().equals(data.get(position).getGroupName());
    }

    /**
     * Used to label a header. The position must index the kept list.
     */
    public String getGroupName(int position) {
        return data.get(position).getGroupName();
    }
}
