/*
 * Shows each product spec's unit as a pill. The row at selectPosition is drawn with white text on
 * the primary background and every other row in gray with an outline, so the first row starts out
 * selected.
 */
package com.dratavik.mcb.buyer.goods.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductSpecsBean;

public class ProductCategoryAdapter extends BaseQuickAdapter<ProductSpecsBean, BaseViewHolder> {

    public int selectPosition = 0;

    public ProductCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSpecsBean data) {
        TextView text = helper.getView(R.id.tv_text);
        text.setText(data.getUnit());

        // Both branches set the color and the background, because a recycled row still carries the
        // styling of the row it showed before.
        if (selectPosition == helper.getLayoutPosition()) {
            text.setTextColor(Color.WHITE);
            text.setBackgroundResource(R.drawable.shape_primary_radius15);
        } else {
            text.setTextColor(Color.parseColor("#999999"));
            text.setBackgroundResource(R.drawable.shape_stroke_gray_radius20);

        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the position; the caller has to refresh the list, for example with
     * notifyDataSetChanged, before the new highlight appears.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
