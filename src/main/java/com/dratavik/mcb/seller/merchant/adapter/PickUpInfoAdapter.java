/*
 * Binds each PickUpBean to one pickup-contact row. Name, phone, time, car type and car number are
 * set as plain text, and the address line is built as a two-colour span.
 */
package com.dratavik.mcb.seller.merchant.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.PickUpBean;

/**
 * 取货人信息适配器
 */
public class PickUpInfoAdapter extends BaseQuickAdapter<PickUpBean, BaseViewHolder> {
    public PickUpInfoAdapter(int layoutResId ) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpBean item) {
        helper.setText(R.id.tv_picker_name, item.getName() + "");//取货人姓名
        helper.setText(R.id.tv_picker_phone, item.getMobile() + "");
        // SpanUtils joins a grey "取货地址：" label with the address in dark text inside one TextView,
        // and create() writes the result into that view.
        SpanUtils.with((TextView) helper.findView(R.id.tv_pickup_address))
                .append("取货地址：").setForegroundColor(Color.parseColor("#888888"))
                .append(item.getAddress()).setForegroundColor(Color.parseColor("#333333"))
                .create();
        // As above, a null value here shows as the text "null".
        helper.setText(R.id.tv_pickup_time, item.getOnlineTime() + "");
        helper.setText(R.id.tv_pickup_car, item.getCarType() + "");
        helper.setText(R.id.tv_pickup_car_number, item.getCarNo() + "");
    }
}
