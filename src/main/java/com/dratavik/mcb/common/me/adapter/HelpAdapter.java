/*
 * Fills one help-list row from a HelpBean.
 */
package com.dratavik.mcb.common.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {

    public HelpAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HelpAdapter(int layoutResId, List<HelpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        // The title view shows the bean's question and the content view shows the bean's title,
        // with the creation time between; keep this mapping in mind when editing the layout.
        helper.setText(R.id.tv_title, item.getQuestion());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getTitle());
    }
}
