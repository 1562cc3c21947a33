/*
 * Lists goods categories by name and shows the check icon on at most one row: the row whose layout
 * position equals selectPosition.
 */
package com.dratavik.mcb.seller.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;

import java.util.List;

public class GoodsClassifySelectAdapter extends BaseQuickAdapter<GoodsClsBean, BaseViewHolder> {
    public GoodsClassifySelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodsClassifySelectAdapter(int layoutResId, @Nullable List<GoodsClsBean> data) {
        super(layoutResId, data);
    }

    /**
     * -1 matches no position, so no row is marked until a caller sets one. Setting it does not
     * rebind rows, so the list must be refreshed to show the change.
     */
    public int selectPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, GoodsClsBean item) {
        helper.setText(R.id.tv_select, item.getName());
        // Both branches set the icon's visibility because a recycled holder keeps the state of the
        // row it showed before.
        if (helper.getLayoutPosition() == selectPosition) {
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setGone(R.id.iv_select, true);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
