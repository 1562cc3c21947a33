/*
 * Binds one invoice-title row: the title text and a checkbox marking the default entry.
 */
package com.dratavik.mcb.common.me.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.InvoiceBean;

import java.util.List;

/**
 * Description:发票
 */
public class InvoiceAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {
    public InvoiceAdapter(int layoutResId, List<InvoiceBean> data) {
        super(layoutResId, data);
    }

    public InvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        // Concatenating with an empty string turns a null title into the text null rather than
        // throwing.
        helper.setText(R.id.tv_title_name, "" + item.getTitle());
        CheckBox cb_set_default = helper.findView(R.id.cb_set_default);
        // Only an isDefault of exactly 1 checks the box, and any other value leaves it unchecked;
        // setting it on every bind clears state left by a recycled row.
        cb_set_default.setChecked(item.getIsDefault() == 1);
    }
}
