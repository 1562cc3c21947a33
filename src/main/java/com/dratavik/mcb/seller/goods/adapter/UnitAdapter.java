/*
 * Lists weight units by name, with the check box ticked only on the row whose layout position
 * equals selectIndex.
 */
package com.dratavik.mcb.seller.goods.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.goods.bean.SpecsWeightUnitBean;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<SpecsWeightUnitBean, BaseViewHolder> {
    public UnitAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UnitAdapter(int layoutResId, @Nullable List<SpecsWeightUnitBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first unit is ticked before any choice is made. setSelectIndex only
     * stores the value, and rows already bound keep their old tick until they are rebound.
     */
    private int selectIndex =0;

    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecsWeightUnitBean item) {
        CheckBox checkBox = helper.findView(R.id.cb_select);
        checkBox.setChecked(selectIndex == helper.getLayoutPosition());
        helper.setText(R.id.tv_unit_name,item.getName());
    }
}
