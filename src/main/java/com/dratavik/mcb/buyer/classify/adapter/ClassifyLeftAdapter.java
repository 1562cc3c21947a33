/*
 * Binds category entries to a list in which one row is highlighted. convert compares each row's
 * layout position with selectPosition. The matching row gets primary-colored text, a white
 * background and a visible marker, and every other row gets grey text, a light grey background and
 * no marker.
 */
package com.dratavik.mcb.buyer.classify.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;

public class ClassifyLeftAdapter extends BaseQuickAdapter<GoodsClsBean, BaseViewHolder> {

    /**
     * Row index of the highlighted entry; it is 0 by default, so the first row starts selected.
     */
    private int selectPosition=0;

    public ClassifyLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClsBean item) {
        TextView tvText = helper.getView(R.id.tv_text);
        RelativeLayout llBg = helper.getView(R.id.ll_bg);
        tvText.setText(item.getName());
        View viewTag = helper.getView(R.id.view_tag);
        if (selectPosition==helper.getLayoutPosition()){
            tvText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            viewTag.setVisibility(View.VISIBLE);
        }else{
            tvText.setTextColor(Color.parseColor("#666666"));
            llBg.setBackgroundColor(Color.parseColor("#F7F7F7"));
            viewTag.setVisibility(View.GONE);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index, since rows are restyled when the adapter binds them again; a caller
     * must notify the adapter afterwards for the change to show.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
