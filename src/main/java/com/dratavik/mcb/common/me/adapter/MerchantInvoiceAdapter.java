/*
 * Binds one merchant invoicing row: the title, the amount paid with a yuan sign, the creation time
 * and the order number, plus an operate button whose visibility depends on the item's state.
 */
package com.dratavik.mcb.common.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.bean.MerchantInvoiceListBean;

import java.util.List;

/**
 * Description: 商家开票
 */
public class MerchantInvoiceAdapter extends BaseQuickAdapter<MerchantInvoiceListBean, BaseViewHolder> {
    public MerchantInvoiceAdapter(int layoutResId, List<MerchantInvoiceListBean> data) {
        super(layoutResId, data);
    }

    public MerchantInvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantInvoiceListBean item) {

        helper.setText(R.id.tv_invoice_title, item.getTitle());

        helper.setText(R.id.tv_invoice_money, "￥" + item.getPayMoney());
        helper.setText(R.id.tv_invoice_time, item.getCreateTime());

        helper.setText(R.id.tv_invoice_no, item.getOrderNo());
        // The button is hidden first and shown only for state 0, so a row in any other state,
        // reused or not, never shows it; e.g. state 1 leaves it gone.
        helper.setGone(R.id.btn_operate2,true);
        if (item.getState() == 0) {

            helper.setVisible(R.id.btn_operate2, true);
        }

    }
}
