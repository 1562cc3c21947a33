/*
 * Binds one cart product row: image, title, quantity, spec text, line price and a selection
 * checkbox. A checkbox tap is not applied here but reported through OnSelectChildListener, so the
 * parent adapter updates the bean and refreshes. selectAllChild bulk-sets selection only when
 * isParentCall was armed beforehand, then clears it.
 */
package com.dratavik.mcb.buyer.shopcar.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;

import java.text.DecimalFormat;

public class ShopCarChildAdapter extends BaseQuickAdapter<ShopCarProductBean, BaseViewHolder> {

    private OnSelectChildListener onSelectChildListener;

    private boolean isParentCall;


    public ShopCarChildAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarProductBean shopCarProductBean) {
        ImageView goodsPic = baseViewHolder.getView(R.id.riv_productImage);
        Glide.with(goodsPic.getContext()).load(shopCarProductBean.getImage()).into(goodsPic);
        baseViewHolder.setText(R.id.tv_productTitle, shopCarProductBean.getTitle());
        baseViewHolder.setText(R.id.tv_buyNum, shopCarProductBean.getNum()+"");
        baseViewHolder.setText(R.id.tv_productSpecification, " 规格：" + shopCarProductBean.getUnit());
        // "#0.00" always gives two decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // Package type 1 also multiplies by goodsSpec; e.g. price 2.5, spec 10, num 3 shows 75.00,
        // while other types show 2.5 × 3 = 7.50.
        if (shopCarProductBean.getPackageType()==1){
            SpanUtils.with(baseViewHolder.getView(R.id.tv_goodsPrice))
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(16, true)
                    .append(df.format(shopCarProductBean.getSpecsDiscountPrice() * shopCarProductBean.getGoodsSpec() * shopCarProductBean.getNum()) + "").setForegroundColor(Color.parseColor("#FC3812")).setFontSize(13, true)
                    .create();
        }else{
            SpanUtils.with(baseViewHolder.getView(R.id.tv_goodsPrice))
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(16, true)
                    .append(df.format(shopCarProductBean.getSpecsDiscountPrice() * shopCarProductBean.getNum()) + "").setForegroundColor(Color.parseColor("#FC3812")).setFontSize(13, true)
                    .create();
        }
        CheckBox shopCheckBox = baseViewHolder.getView(R.id.cb_select_child);
        // Set before the new listener is attached; the isPressed check keeps this and other
        // programmatic changes from being reported.
        shopCheckBox.setChecked(shopCarProductBean.isSelect());
        shopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()){
                    if (onSelectChildListener!=null){
                        // Only reports the tap; the bean's selected state is left for the listener
                        // to change.
                        onSelectChildListener.selectChild(shopCarProductBean,isChecked);
                    }
                }
            }
        });
    }

    public void setOnSelectChildListener(OnSelectChildListener onSelectChildListener) {
        this.onSelectChildListener = onSelectChildListener;
    }

    /**
     * Does nothing unless setParentCall(true) was called first; when armed it sets every product,
     * refreshes and disarms.
     */
    public void selectAllChild(boolean isChecked){
        if (isParentCall){
            for (int i=0;i<getData().size();i++){
                getData().get(i).setSelect(isChecked);
            }
            notifyDataSetChanged();
            isParentCall=false;
        }
    }

    public interface OnSelectChildListener{
        void selectChild(ShopCarProductBean productBean, boolean isChecked);
    }

    public boolean isParentCall() {
        return isParentCall;
    }

    /**
     * Must be set true immediately before each selectAllChild call.
     */
    public void setParentCall(boolean parentCall) {
        isParentCall = parentCall;
    }
}
