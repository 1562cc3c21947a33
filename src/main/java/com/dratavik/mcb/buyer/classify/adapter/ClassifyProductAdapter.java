/*
 * Binds product entries to grid cells: each cell loads the item image with Glide, sets the title
 * and writes the discount price as a styled red span.
 */
package com.dratavik.mcb.buyer.classify.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.classify.bean.ClassifyProductBean;

import java.text.DecimalFormat;

public class ClassifyProductAdapter extends BaseQuickAdapter<ClassifyProductBean.ListBean, BaseViewHolder> {


    public ClassifyProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyProductBean.ListBean item) {
        // Always two decimals and at least one integer digit, e.g. 5 becomes "5.00" and 0.5
        // becomes "0.50".
        DecimalFormat df= new DecimalFormat("#0.00");
        ImageView rivImage = helper.getView(R.id.riv_image);
        Glide.with(rivImage.getContext()).load(item.getImage()).into(rivImage);
        helper.setText(R.id.tv_productTitle,item.getTitle());
        TextView tvGroupPrice = helper.getView(R.id.tv_groupPrice);
        // The yen sign is drawn at 10sp and the number at 13sp in the same color, so the currency
        // mark sits smaller than the price.
        SpanUtils.with(tvGroupPrice)
                .append("￥").setForegroundColor(Color.parseColor("#FC3812")).setFontSize(10,true)
                .append(""+df.format(item.getDiscountPrice())).setForegroundColor(Color.parseColor("#FC3812")).setFontSize(13,true)
                .create();
    }
}
