/*
 * Binds freight templates to rows showing a checkbox and a name, and checks the row whose template
 * id equals the stored selection; setting a new selection redraws every row.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;

import java.util.List;

public class FreightTemplateAdapter extends BaseQuickAdapter<FreightTemplateBean, BaseViewHolder> {
    /**
     * Holds a template id, not a list position; with the default 0, no row is checked unless some
     * template has id 0.
     */
    private int selectId = 0;

    public FreightTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FreightTemplateAdapter(int layoutResId, List<FreightTemplateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightTemplateBean data) {

        CheckBox checkBox = helper.findView(R.id.cb_freight_template);

        // Both branches set the box, because a recycled row still carries the checked state of the
        // row it showed before.
        if (selectId == data.getId()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.tv_freight_name, data.getName() + "");

    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectId;
    }
}
