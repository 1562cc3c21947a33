/*
 * Binds each IconBean to a list row: its icon drawable goes in as the iv_icon background, its
 * title into tv_title, and a badge count that shows only when it is non-zero.
 */
package com.dratavik.mcb.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.ui.bean.IconBean;

public class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {
    public IconAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        helper.setBackgroundResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        // Zero hides tv_badgeNum. Any other value, negative ones too, is shown as text, so a count
        // of 5 becomes "5".
        if (item.getBadgeNum() == 0) {
            helper.setVisible(R.id.tv_badgeNum, false);
        }else {
            helper.setVisible(R.id.tv_badgeNum, true);
            helper.setText(R.id.tv_badgeNum, item.getBadgeNum()+"");
        }
    }
}
