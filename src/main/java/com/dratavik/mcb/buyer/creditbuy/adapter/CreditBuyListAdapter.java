/*
 * Binds one credit-purchase record per CreditBuyBean for the buyer's list. Plain fields are copied
 * into text views, and every toggled view and background is reset to a default. The state switch
 * then hides sections and labels the main button. A final pass for cash purchases (purchaseType 1)
 * hides the credit-only sections, and because it runs last it overrides whatever the state branch
 * made visible.
 */
package com.dratavik.mcb.buyer.creditbuy.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.List;

public class CreditBuyListAdapter extends BaseQuickAdapter<CreditBuyBean, BaseViewHolder> {

    public CreditBuyListAdapter(int layoutResId, List<CreditBuyBean> data) {
        super(layoutResId, data);
    }

    public CreditBuyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyBean item) {
        helper.setText(R.id.tv_credit_id, item.getPurchaseNo());
        helper.setText(R.id.tv_credit_shop, item.getShopName());
        // Unlike the pending amount below, the credit amount is concatenated raw, so 500 shows as
        // "￥500.0".
        helper.setText(R.id.tv_credit_money, "￥" + item.getMoney());
        helper.setText(R.id.tv_apply_time, item.getCreateTime());
        helper.setText(R.id.tv_sign_time, item.getSignTime());
        helper.setText(R.id.tv_useMoney,"￥" +ValueUtils.showM2(item.getUseMoney()));//待还款金额
        helper.setText(R.id.tv_credit_period, item.getExpireDay() + "天");
        // TextUtils.isEmpty treats both null and "" as empty. With no cancel time the row shows
        // the duration label and the duration name; otherwise it shows an end-time label and the
        // cancel time itself.
        if(TextUtils.isEmpty(item.getCancelTime())){
            helper.setText(R.id.tv_duration_title,"合约时长");
            helper.setText(R.id.tv_over_time,item.getValidityMonthName());
        }else{
            helper.setText(R.id.tv_duration_title,"到期时间");
            helper.setText(R.id.tv_over_time,item.getCancelTime());
        }

        // RecyclerView reuses view holders, so these resets are needed; without them a row bound
        // after a cancelled or cash item would keep that item's hidden sections.
        helper.setVisible(R.id.rl_operate, true);//显示按钮
        helper.setVisible(R.id.ll_sign_time, true);//默认显示签约时间
        helper.setVisible(R.id.btn_operate, true);//默认按钮显示
        helper.setVisible(R.id.ll_money, true);//默认显示授信额度
        helper.setVisible(R.id.ll_credit_period, true);//默认显示先赊欠期
        helper.setVisible(R.id.btn_view_contract, true);//默认显示查看合同
        helper.setGone(R.id.ll_pay_end_time,true);//默认隐藏应还款时间
        helper.setGone(R.id.btn_operate1, true);//默认隐藏第二个按钮
        // Both backgrounds are reset for the same reason: the pending-signature branch swaps the
        // row background, and the repayment branch swaps the button background.
        helper.setBackgroundResource(R.id.btn_operate,R.drawable.shape_primary_radius14);
        //背景
        helper.itemView.setBackground(getContext().getDrawable(R.drawable.shape_white_radius14));
        switch (item.getState()) {
            case 1://已申请
                helper.setText(R.id.tv_credit_status, "审核中");
                helper.setText(R.id.btn_operate, "取消申请");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.btn_view_contract, true);
                break;
            case 2://已作废
                helper.setText(R.id.tv_credit_status, "已作废");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 3://待签署
            // Code 7 shares the handling of code 3. Together with state 4, this is the only branch
            // that leaves the sign-time row visible.
            case 7:
                helper.setText(R.id.tv_credit_status, "待签署");
                helper.itemView.setBackground(getContext().getDrawable(R.drawable.shape_stroke_green_radius10));
                helper.setText(R.id.btn_operate, "签署协议");
                break;
            case 6://商家待签署
                helper.setText(R.id.tv_credit_status, "待商户签署");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 4://执行中

                helper.setText(R.id.tv_credit_status, "进行中");//签约-生效期
                // A pending amount of zero or less counts as unused, so the button invites use.
                // Above zero, the pay-by date is shown and the button becomes a red repayment
                // button.
                if (item.getUseMoney() <= 0) {//未使用
                    helper.setText(R.id.btn_operate, "去使用");
                    LogUtils.d("为现金支付"+item.getUseMoney()+item.getPurchaseNo());
                    // For a cash purchase the use button is hidden as well; the debug log just
                    // before records the amount and the purchase number.
                    if(item.getPurchaseType()==1){//为现金支付 隐藏按钮
                        helper.setGone(R.id.btn_operate,true);
                    }
                } else {//待还款
                    helper.setVisible(R.id.ll_pay_end_time, true);//显示应还款时间
                    helper.setText(R.id.btn_operate, "去还款");
                    helper.setBackgroundResource(R.id.btn_operate,R.drawable.shape_redf8_radius14);
                }
                break;
            case 55://已取消
                helper.setText(R.id.tv_credit_status, "已取消");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 5://审核拒绝
                helper.setText(R.id.tv_credit_status, "已拒绝");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 8://已到期
                helper.setText(R.id.tv_credit_status, "已到期");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            default:
                helper.setText(R.id.tv_credit_status, "未知状态");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
        }

        //为现金支付，的额外处理
        if(item.getPurchaseType()==1){
            // Take state 4, useMoney 120.5 and purchaseType 1: the switch shows the pay-by row and
            // a red repayment button, then this pass hides the pay-by row again while the button
            // stays visible.
            helper.setGone(R.id.ll_money, true);
            helper.setGone(R.id.ll_sign_time, true);
            helper.setGone(R.id.ll_credit_period, true);
            helper.setGone(R.id.ll_pay_end_time,true);//隐藏应还款时间
            helper.setGone(R.id.btn_operate1, true);//隐藏第二个按钮
        }
    }
}
