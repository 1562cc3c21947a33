/*
 * Binds one checkout row per shop in the cart. Each row shows the shop's logo and name, a goods
 * subtotal computed locally by getPriceCount, server-provided freight, loading fee, available
 * credit and total, and a nested non-scrolling product list rendered by
 * OrderSettlementChildAdapter. The credit checkbox and the credit amount field both report through
 * OnUseCreditMoney. Each report carries the shop id, an amount capped at the shop's total money,
 * and whether credit is checked. Without a registered listener, toggling the checkbox only shows
 * or hides the credit row.
 */
package com.dratavik.mcb.common.order.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单结算
 */
public class OrderSettlementAdapter extends BaseQuickAdapter<ShopCarListBean, BaseViewHolder> {
    /**
     * Set through setOnUseCreditMoney; both credit handlers skip the callback while it is null.
     */
    private OnUseCreditMoney onUseCreditMoney;

    public OnUseCreditMoney getOnUseCreditMoney() {
        return onUseCreditMoney;
    }

    public OrderSettlementAdapter(int layoutResId, List<ShopCarListBean> data) {
        super(layoutResId, data);
    }

    public OrderSettlementAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;

    }

    /**
     * Any runnable posted on this handler is removed before a newly entered credit amount is
     * applied.
     */
    Handler handler = new Handler();
    Runnable runnable;


    private Activity activity;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarListBean shopCarListBean) {

        RoundedImageView riv_shop_img = baseViewHolder.findView(R.id.riv_shop_img);
        Glide.with(riv_shop_img).load(shopCarListBean.getShop().getLogo()).into(riv_shop_img);
        baseViewHolder.setText(R.id.tv_storeName, shopCarListBean.getShop().getShopName());
        // Computed here from the products' prices and quantities, while the subtotal line below
        // shows the shop's totalMoney as provided.
        baseViewHolder.setText(R.id.tv_goods_price_count, "￥" + getPriceCount(shopCarListBean));
        baseViewHolder.setText(R.id.tv_freight, "￥" + shopCarListBean.getShop().getFreightMoney());
        baseViewHolder.setText(R.id.tv_loading_fee, "￥" + shopCarListBean.getShop().getStevedoingMoney());
        baseViewHolder.setText(R.id.tv_credit_available, "￥" + shopCarListBean.getShop().getPurchase());
        baseViewHolder.setText(R.id.tv_subtotal_money, "￥" + shopCarListBean.getShop().getTotalMoney());
        RecyclerView rv_settlementChild = baseViewHolder.findView(R.id.rv_settlementChild);
        CheckBox cb_use_credit = baseViewHolder.findView(R.id.cb_use_credit);
        TextView tv_credit_money_use = baseViewHolder.findView(R.id.tv_credit_money_use);
        rv_settlementChild.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止二级列表滚动
                return false;
            }
        });
        rv_settlementChild.setAdapter(new OrderSettlementChildAdapter(R.layout.order_settlement_item_child, shopCarListBean.getShopCarList()));
        // Replaced on every bind, so a recycled checkbox always reports for the shop currently
        // bound to it.
        cb_use_credit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setGone(!isChecked) is what collapses the credit row when unchecked; setVisible
                // alone would leave its space.
                baseViewHolder.setVisible(R.id.ll_credit_use, isChecked);
                baseViewHolder.setGone(R.id.ll_credit_use, !isChecked);
                // The amount is read from the text field and capped at the shop total. For
                // example, with a total of 80 and "100" in the field, the code shows a toast,
                // rewrites the field to "80.0" (Java's double-to-string form) and sends 80.
                if (onUseCreditMoney != null) {
                    double creditUse = 0;
                    if (!TextUtils.isEmpty(tv_credit_money_use.getText().toString())) {
                        creditUse = Double.parseDouble(tv_credit_money_use.getText().toString());
                    }
                    double money = shopCarListBean.getShop().getTotalMoney();
                    if (creditUse > money) {
                        ToastUtils.showShort("最多可用" + money + "元");
                        tv_credit_money_use.setText(money + "");
                        creditUse = money;
                    }
                    // Fires on both check and uncheck; the boolean tells the receiver whether the
                    // amount applies.
                    onUseCreditMoney.useCreditMoney(shopCarListBean.getShop().getId(), creditUse, isChecked);
                }
            }
        });

        tv_credit_money_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonInputDialog commonInputDialog = new CommonInputDialog(getContext(), true, true, true);
                commonInputDialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(String value) {
                        if (onUseCreditMoney != null) {
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }
                            // Unparseable input becomes 0 and amounts above the shop total are
                            // capped to it. Anything not positive, including negative values the
                            // signed input type allows, clears the field and sends 0. For example,
                            // entering -5 leaves the field empty and reports 0.
                            double creditUse = 0;
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    creditUse = Double.parseDouble(value);
                                } catch (NumberFormatException e) {
                                    creditUse = 0;
                                }
                            }
                            double money = shopCarListBean.getShop().getTotalMoney();
                            if (creditUse > money) {
                                ToastUtils.showShort("最多可用" + money + "元");
                                creditUse = money;
                            }
                            if (creditUse > 0) {
                                tv_credit_money_use.setText(creditUse + "");
                            } else {
                                creditUse = 0;
                                tv_credit_money_use.setText("");
                            }
                            // Reports the checkbox's current state, so an amount entered while
                            // credit is unchecked is sent with check false.
                            onUseCreditMoney.useCreditMoney(shopCarListBean.getShop().getId(), creditUse, cb_use_credit.isChecked());
                        }
                    }
                });
                commonInputDialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                // Prefilled with the amount already shown, and the input accepts signed decimals.
                commonInputDialog.setTitle("信用购金额")
                        .setValue(!TextUtils.isEmpty(tv_credit_money_use.getText().toString()) ? tv_credit_money_use.getText().toString() : "")
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setHint("请输入").show();
            }
        });
    }


    /**
     * Sums each product's discounted line price and returns it with two decimals. Package type 1
     * multiplies by both quantity and goodsSpec. For example, price 2.5, num 4 and spec 10 give
     * 2.5*4*10 = 100, shown as "100.00"; any other type with price 2.5 and num 4 gives "10.00".
     */
    private String getPriceCount(ShopCarListBean shopCarListBean) {
        DecimalFormat df = new DecimalFormat("#0.00");
        double money = 0;
        double price;
        double count;
        for (ShopCarProductBean shopCarProductBean : shopCarListBean.getShopCarList()) {
            if (shopCarProductBean.getPackageType() == 1) {
                price = shopCarProductBean.getSpecsDiscountPrice() * shopCarProductBean.getNum();
                count = shopCarProductBean.getGoodsSpec();
            } else {
                price = shopCarProductBean.getSpecsDiscountPrice();
                count = shopCarProductBean.getNum();
            }
            money = money + (price * count);
        }
        return df.format(money);
    }

    public void setOnUseCreditMoney(OnUseCreditMoney onUseCreditMoney) {
        this.onUseCreditMoney = onUseCreditMoney;
    }

    public interface OnUseCreditMoney {
        void useCreditMoney(int shopId, double money, boolean check);
    }
}
