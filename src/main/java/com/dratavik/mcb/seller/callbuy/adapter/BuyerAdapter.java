/*
 * Shows a list of buyers, each row with an avatar, a name and a phone number, and tells a grouped
 * header list where each group starts. The adapter keeps its own reference to the list passed in,
 * and the two group methods read only that list.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BuyerAdapter extends BaseQuickAdapter<CallBuyBuyerBean, BaseViewHolder> {

    public BuyerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only this constructor fills the data field, so isItemHeader and getGroupName need the
     * adapter to be built this way.
     */
    public BuyerAdapter(int layoutResId, @Nullable List<CallBuyBuyerBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    List<CallBuyBuyerBean> data ;
    @Override
    protected void convert(BaseViewHolder helper, CallBuyBuyerBean item) {
        RoundedImageView iv_headImage = helper.findView(R.id.riv_avatar);
        // The same default icon is used while loading, when loading fails and when the head image
        // is null.
        Glide.with(iv_headImage).load(item.getHeadImage()).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(iv_headImage);
        helper.setText(R.id.tv_buyer_name, item.getName());
        helper.setText(R.id.tv_buyer_phone, item.getMobile());
    }

    // An item starts a new group when its group name differs from the previous item's
    public boolean isItemHeader(int position) {
        LogUtils.d("isItemHeader:" + position);
        // Position 0 is always a header. For group names A, A, B, position 1 gives false and
        // position 2 gives true. With a one-item or empty list it returns true before reading any
        // item.
        if (position == 0) return true;
        return data.size() == 1 || data.size() == 0 || !data.get(position - 1).getGroupName().equals(data.get(position).getGroupName());
    }

    /**
     * Reads the kept list directly, so the position must be a valid index into it.
     */
    public String getGroupName(int position) {
        return data.get(position).getGroupName();
    }
}
