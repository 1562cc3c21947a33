/*
 * Binds category entries to a row of rounded labels. The label at selectPosition gets
 * primary-colored text and a stroked background, and every other label gets grey text on a plain
 * rounded background.
 */
package com.dratavik.mcb.buyer.classify.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;

public class ClassifyTopAdapter extends BaseQuickAdapter<GoodsClsBean, BaseViewHolder> {

    /**
     * Public as well as settable; like the setter, writing it does not restyle labels until the
     * adapter binds them again.
     */
    public int selectPosition = 0;

    public ClassifyTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClsBean item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item.getName());
        if (selectPosition==helper.getLayoutPosition()){
            tvText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tvText.setBackgroundResource(R.drawable.shape_primary_stroke_radius5);
        }else{
            tvText.setTextColor(Color.parseColor("#777873"));
            tvText.setBackgroundResource(R.drawable.shape_f8_radius5);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
