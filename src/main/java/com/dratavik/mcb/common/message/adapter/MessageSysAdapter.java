/*
 * Binds MessageListBean system messages into rows: each row gets an icon loaded by Glide, a title,
 * content and creation time, plus an unread dot whose visibility follows the item's isLook flag.
 * The same field mapping is repeated by MessageFragment for its single latest-message card.
 */
package com.dratavik.mcb.common.message.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.message.bean.MessageListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MessageSysAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

    private int[] iconRes = new int[0];

    public MessageSysAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MessageSysAdapter(int layoutResId, List<MessageListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MessageListBean item) {

        RoundedImageView rivMsgImg = holder.findView(R.id.riv_msg_img);
        // Glide.with(view) ties the image request to that view's lifecycle, and into(view)
        // replaces any earlier load on a recycled row.
        Glide.with(rivMsgImg).load(item.getIcon()).into(rivMsgImg);
        holder.setText(R.id.tv_msg_title, item.getTitle());
        holder.setText(R.id.tv_msg_content, item.getContent());
        holder.setText(R.id.tv_msg_time, item.getCreateTime());
        // setGone hides the dot when isLook is 1. For example, isLook 0 keeps the dot visible,
        // marking the message as unread.
        holder.setGone(R.id.riv_msg_point, item.getIsLook() == 1);
    }
}
