/*
 * Renders a striped table of sales per product class: the class name, the weight text and the
 * total money with a yuan suffix.
 */
package com.dratavik.mcb.common.me.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.StatisticsListBean;

import java.util.List;

/**
 * Description: 统计
 */
public class StatisticsAdapter extends BaseQuickAdapter<StatisticsListBean, BaseViewHolder> {
    public StatisticsAdapter(int layoutResId, List<StatisticsListBean> data) {
        super(layoutResId, data);
    }

    public StatisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsListBean item) {
        // Stripes by layout position, with even rows white and odd rows #F9F9F9; e.g. positions 0,
        // 1 and 2 give white, light grey, white. Both branches set a color, so recycled rows
        // always get the right stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }

        helper.setText(R.id.tv_product_class, item.getClsName());
        helper.setText(R.id.tv_product_sales, item.getWeightStr());
        // The yuan sign follows the number, e.g. 300 reads 300元.
        helper.setText(R.id.tv_product_sale, item.getTotalMoney() + "元");

    }
}
