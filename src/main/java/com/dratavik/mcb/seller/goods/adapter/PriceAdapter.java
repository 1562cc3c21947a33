/*
 * Renders one row per product spec with its unit, discounted price and total stock, each after a
 * fixed label for spec, sale price and stock.
 */
package com.dratavik.mcb.seller.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductSpecsBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<ProductSpecsBean, BaseViewHolder> {
    public PriceAdapter(int layoutResId, @Nullable List<ProductSpecsBean> data) {
        super(layoutResId, data);
    }

    public PriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSpecsBean item) {
        // Values are joined by string concatenation, so a null object value shows as the text null
        // rather than throwing.
        helper.setText(R.id.tv_specs_name, "规格：" + item.getUnit());
        helper.setText(R.id.tv_price, "售价：" + item.getDiscountPrice());
        helper.setText(R.id.tv_stock, "库存：" + item.getAllStock());
    }
}
