/*
 * Binds each summary record to one list row. Car number and creation time are shown as given, the
 * purchase and sale counts as plain numbers, and the purchase, sale, loss and profit-or-loss
 * amounts with a yuan sign in front. Both constructors pass the row layout, and the starting data
 * if given, to the base adapter.
 */
package com.dratavik.mcb.seller.pocketbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookListBean;

import java.util.List;

public class PocketBookAdapter extends BaseQuickAdapter<PocketBookListBean, BaseViewHolder> {

    public PocketBookAdapter(int layoutResId, List<PocketBookListBean> data) {
        super(layoutResId, data);
    }

    public PocketBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PocketBookListBean bean) {
        helper.setText(R.id.tv_carNumber, bean.getCarNo());
        helper.setText(R.id.tv_date, bean.getCreateTime());

        // Appending an empty string turns the int count into text, so that setText takes the
        // CharSequence form rather than the form that reads an int as a string resource id.
        helper.setText(R.id.tv_purchaseNum, bean.getPurchaseNum()+"");
        // A double joined to a string uses Java's default double text, so 35.5 shows as ￥35.5 and
        // 100 shows as ￥100.0.
        helper.setText(R.id.tv_purchaseSumMoney, "￥" + bean.getPurchaseMoney());
        helper.setText(R.id.tv_saleNum, bean.getSaleNum()+"");
        helper.setText(R.id.tv_saleSumMoney, "￥" + bean.getSaleMoney());
        helper.setText(R.id.tv_wastageMoney, "￥" + bean.getLossMoney());
        helper.setText(R.id.tv_profitLossMoney, "￥" + bean.getProfitLossMoney());
    }
}
