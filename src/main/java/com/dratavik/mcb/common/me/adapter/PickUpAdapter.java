/*
 * Binds one pickup-person row with name, mobile number, car number and a checkbox showing whether
 * this person is the default.
 */
package com.dratavik.mcb.common.me.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.PickerBean;

import java.util.List;

/**
 * Description:提货人
 */
public class PickUpAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {
    public PickUpAdapter(int layoutResId, List<PickerBean> data) {
        super(layoutResId, data);
    }

    public PickUpAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickerBean item) {
        helper.setText(R.id.tv_userName, item.getName());
        helper.setText(R.id.tv_userPhone, item.getMobile());
        helper.setText(R.id.tv_userCarNumber, item.getCarNo());
        CheckBox cb_set_default = helper.findView(R.id.cb_set_default);
        // Set on every bind from the bean so a recycled checkbox never keeps the previous row's
        // tick; the adapter attaches no listener here, so ticking it does not change the bean.
        cb_set_default.setChecked(item.isDefault());

    }
}
