/*
 * Binds each ProductBean in the goods-management list to one row. The second operate button shows
 * a take-down or put-up action chosen by appState, and the delete button is shown only for
 * appState 0. The product image, title, quantity text and discount price are filled in for every
 * row.
 */
package com.dratavik.mcb.seller.merchant.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 商品管理适配器
 */
public class MerchantGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public MerchantGoodsAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    public MerchantGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {

        TextView statusTv = helper.findView(R.id.tv_operate_2);
        // Delete is hidden first because rows are recycled; without this, a row reused from an
        // appState 0 item would keep its delete button.
        helper.setGone(R.id.tv_delete, true);

        // appState 1 gives the red "下架" action and appState 0 the green "上架" one. Any other value
        // hides delete but leaves the earlier text, colour and icon of a recycled view.
        if (item.getAppState() == 1) {
            statusTv.setText("下架");
            statusTv.setTextColor(Color.parseColor("#E02020"));
            Drawable statusIcon = getContext().getResources().getDrawable(R.drawable.ic_1065);//获取资源
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size before the icon is attached.
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());//必须设置宽高

            statusTv.setCompoundDrawables(statusIcon, null, null, null);
        } else if (item.getAppState() == 0) {
            statusTv.setText("上架");
            statusTv.setTextColor(Color.parseColor("#31C863"));
            Drawable statusIcon = getContext().getResources().getDrawable(R.drawable.ic_1067);//获取资源
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());//必须设置宽高
            statusTv.setCompoundDrawables(statusIcon,
                    null, null, null);

            helper.setVisible(R.id.tv_delete, true);//仅在此状态下显示删除按钮

        }


        RoundedImageView logoView = helper.getView(R.id.riv_productImage);
        Glide.with(logoView.getContext()).
                load(item.getImage()).into(logoView);
        //商品名称 数量规格 ¥价格
        helper.setText(R.id.tv_productTitle, item.getTitle() + "");
        // For example, skuNum 10, unit "箱" and weight 20 give "10箱(20斤)".
        helper.setText(R.id.tv_salesVolume, item.getSkuNum()+item.getGoodsSpecUnit()+"("+item.getSkuWeight()+"斤)");
        // A discount price of 12.5, for example, shows as "￥12.5".
        helper.setText(R.id.tv_goodsPrice, "￥" + item.getDiscountPrice());
    }
}
