/*
 * Shows plate strings as selectable tabs. The row whose layout position equals selectIndex gets a
 * white background and green text, and the others get grey.
 */
package com.dratavik.mcb.seller.callbuy.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;

import java.util.List;

public class TruckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TruckAdapter(int layoutResId, @Nullable List<String> data, int selectIndex) {
        super(layoutResId, data);
        this.selectIndex = selectIndex;
    }

    public TruckAdapter(int layoutResId, int selectIndex) {
        super(layoutResId);
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set both colours because recycled rows would otherwise keep the selected
        // style.
        if (selectIndex == helper.getLayoutPosition()) {
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_carNumber, Color.parseColor("#31C863"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            helper.setTextColor(R.id.tv_carNumber, Color.parseColor("#666666"));
        }
        helper.setText(R.id.tv_carNumber, item);
    }

    /**
     * Set by both constructors, so it always starts at the value the caller passes.
     */
    private int selectIndex;

    /**
     * Rebinds every row so the old selection loses its style and the new one gains it.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
