package com.dratavik.mcb.seller.merchant.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;

import java.util.List;

/**
 * 商家首页适配器
 */
public class MerchantHomeAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public MerchantHomeAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    public MerchantHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the listing action view is bound. "下架" is chosen when appState is 1. Otherwise "上架" is
     * chosen only when appState is 0. Any other value leaves the recycled view's
     * earlier text, colour and icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {

        //上架/下架操作显示
        TextView statusTv = helper.findView(R.id.tv_operate_2);

        if (item.getAppState() == 1) {
            statusTv.setText("下架");
            statusTv.setTextColor(Color.parseColor("#E02020"));
            Drawable statusIcon = getContext().getResources().getDrawable(R.drawable.ic_1065);//获取资源
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());//必须设置宽高
            // Bounds were set just above. setCompoundDrawables does not measure the drawable
            // itself.
            statusTv.setCompoundDrawables(statusIcon, null, null, null);
        } else if (item.getAppState() == 0) {
            statusTv.setText("上架");
            statusTv.setTextColor(Color.parseColor("#31C863"));
            Drawable statusIcon = getContext().getResources().getDrawable(R.drawable.ic_1067);//获取资源
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());//必须设置宽高
            statusTv.setCompoundDrawables(statusIcon,
                    null, null, null);
        }
    }
}
