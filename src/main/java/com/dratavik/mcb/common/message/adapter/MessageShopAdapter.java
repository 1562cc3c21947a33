/*
 * A BaseQuickAdapter over MessageBean items whose rows are inflated from the layout resource given
 * to either constructor, and the second constructor also takes an initial list.
 */
package com.dratavik.mcb.common.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.common.message.bean.MessageBean;

import java.util.List;

public class MessageShopAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MessageShopAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {

    }
}
