/*
 * Fills one fund-record row with the goods name, order number, creation time, service fee and
 * total amount from a FundListBean.
 */
package com.dratavik.mcb.common.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.FundListBean;

import java.util.List;

/**
 * Description: 资金记录
 */
public class FundsAdapter extends BaseQuickAdapter<FundListBean, BaseViewHolder> {
    public FundsAdapter(int layoutResId, List<FundListBean> data) {
        super(layoutResId, data);
    }

    public FundsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundListBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName());//商品名称
        helper.setText(R.id.tv_order_no, item.getOrderNo());//订单编号
        helper.setText(R.id.tv_time, item.getCreateTime());//时间
        // Amounts appear as the bean returns them, with a yuan sign prefixed and no rounding or
        // formatting; e.g. a value printing as 12.5 shows as ￥12.5.
        helper.setText(R.id.tv_service_charge, "￥" + item.getServiceMoney());//服务费
        helper.setText(R.id.tv_money, "￥" + item.getTotalMoney());//金额
    }
}
