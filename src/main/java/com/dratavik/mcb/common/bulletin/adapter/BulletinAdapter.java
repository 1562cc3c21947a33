/*
 * Fills one bulletin list row per AgriculturalProductsListBean: the title, creation time and
 * content go into their text views, and the unread dot beside them follows the item's isLook flag.
 * Rows are created by BaseQuickAdapter from the layout id given to either constructor.
 */
package com.dratavik.mcb.common.bulletin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.bulletin.bean.AgriculturalProductsListBean;

import java.util.List;

public class BulletinAdapter extends BaseQuickAdapter<AgriculturalProductsListBean, BaseViewHolder> {

    public BulletinAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BulletinAdapter(int layoutResId, List<AgriculturalProductsListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgriculturalProductsListBean item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_time, item.getCreateTime());
        helper.setText(R.id.tv_msg_content, item.getContent());
        // 0代表已读，1代表未读
        helper.setVisible(R.id.riv_msg_point, item.getIsLook() == 1);
        // Any isLook other than 1 collapses the dot with setGone; for 1, setGone with false keeps
        // the dot visible and taking space.
        helper.setGone(R.id.riv_msg_point, item.getIsLook() != 1);
    }
}
