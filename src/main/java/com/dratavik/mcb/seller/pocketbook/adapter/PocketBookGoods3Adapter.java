/*
 * Binds each goods item to a read-only summary row. The row shows the name, the level as "(等级N)",
 * and the purchase total, sale total and profit-or-loss, each with a yuan sign. Every amount is
 * taken from the bean as it is, and nothing is computed here.
 */
package com.dratavik.mcb.seller.pocketbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;

import java.util.List;

public class PocketBookGoods3Adapter extends BaseQuickAdapter<PocketBookGoodsBean, BaseViewHolder> {

    public PocketBookGoods3Adapter(int layoutResId) {
        super(layoutResId);
    }

    public PocketBookGoods3Adapter(int layoutResId, List<PocketBookGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PocketBookGoodsBean item) {

        helper.setText(R.id.tv_goodsName, item.getGoodName());
        // %d takes the int level directly, so level 2 shows as (等级2).
        helper.setText(R.id.tv_goodsLevel, String.format("(等级%d)", item.getGoodLevel()));

        // A double joined to the yuan sign uses the default double text, so 100 shows as ￥100.0.
        helper.setText(R.id.tv_purchaseSumMoney, "￥" + item.getPurchaseSumMoney());
        helper.setText(R.id.tv_saleSumMoney, "￥" + item.getSaleSumMoney());
        helper.setText(R.id.tv_profitLossMoney, "￥" + item.getProfitLossMoney());

    }

}
