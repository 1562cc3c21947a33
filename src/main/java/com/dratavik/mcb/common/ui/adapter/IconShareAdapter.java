/*
 * Binds each IconBean to a list row by setting its icon as the iv_icon image source and its title
 * into tv_title, with no badge handling.
 */
package com.dratavik.mcb.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.ui.bean.IconBean;

public class IconShareAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {
    public IconShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
