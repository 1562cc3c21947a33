/*
 * Binds one credit-purchase contract row per CreditBuyBean in a BaseQuickAdapter list. The three
 * amounts are written first. Then the numeric state picks a color pair for the two status views
 * and sets the text of the effect-status view. The repayment link starts hidden on every bind, and
 * only the executing state with a positive pending amount reveals it, so a recycled row never
 * keeps a link from an earlier item.
 */
package com.dratavik.mcb.buyer.creditbuy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;

import java.util.List;

public class CreditBuyContractAdapter extends BaseQuickAdapter<CreditBuyBean, BaseViewHolder> {

    public CreditBuyContractAdapter(int layoutResId, List<CreditBuyBean> data) {
        super(layoutResId, data);
    }

    public CreditBuyContractAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyBean item) {
        // Amounts are joined with an empty string, so a double prints in Java's default form: 500
        // becomes "500.0" and 1234.5 stays "1234.5".
        helper.setText(R.id.tv_quota, item.getMoney() + "");
        helper.setText(R.id.tv_balance, item.getAvailableMoney() + "");
        helper.setText(R.id.tv_pending_repayment, item.getUseMoney() + "");
        helper.setGone(R.id.tv_go_repayment,true);//待还款不显示

        // Every branch, the default included, sets both status colors and the effect text, so any
        // state code leaves the row fully styled.
        switch (item.getState()) {
            case 1://待审核
                helper.setTextColorRes(R.id.tv_contract_status, R.color.yellow_f7);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.yellow_f7);
                helper.setText(R.id.tv_effect_status, "待商户同意");
                break;
            case 2://已作废
                helper.setTextColorRes(R.id.tv_contract_status, R.color.gray_cc);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                helper.setText(R.id.tv_effect_status, "已作废");
                break;
            case 3://待签署
            // Code 7 is handled exactly like code 3.
            case 7:
                helper.setTextColorRes(R.id.tv_contract_status, R.color.yellow_f7);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.yellow_f7);
                helper.setText(R.id.tv_effect_status, "待签署协议");
                break;
            case 6://商家待签署
                helper.setTextColorRes(R.id.tv_contract_status, R.color.yellow_f7);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.yellow_f7);
                helper.setText(R.id.tv_effect_status, "待商户签署协议");
                break;
            case 4://执行中
                helper.setTextColorRes(R.id.tv_contract_status, R.color.colorAccent);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                // The effect text is the sign time followed by a suffix, and a null sign time
                // would print as "null" through string concatenation.
                helper.setText(R.id.tv_effect_status, item.getSignTime() + "生效");

                helper.setText(R.id.tv_balance, item.getAvailableMoney() + "");
                helper.setText(R.id.tv_pending_repayment, item.getUseMoney() + "");
                // A pending amount of 0.0 or below keeps the link hidden, while an amount such as
                // 0.01 shows it.
                if (item.getUseMoney() > 0) {//有待还款显示去还款
                    helper.setVisible(R.id.tv_go_repayment, true);
                }
                break;
            case 55://已取消
                helper.setTextColorRes(R.id.tv_contract_status, R.color.gray_cc);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                helper.setText(R.id.tv_effect_status, "已取消");
                break;
            case 5://审核拒绝
                helper.setTextColorRes(R.id.tv_contract_status, R.color.gray_cc);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                helper.setText(R.id.tv_effect_status, "已拒绝");
                break;
            case 8://已到期
                helper.setTextColorRes(R.id.tv_contract_status, R.color.gray_cc);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                helper.setText(R.id.tv_effect_status, "已到期");
                break;
            // Any code other than 1 to 8 and 55, such as 9, falls here and is shown in gray.
            default:
                helper.setTextColorRes(R.id.tv_contract_status, R.color.gray_cc);
                helper.setTextColorRes(R.id.tv_effect_status, R.color.gray_cc);
                helper.setText(R.id.tv_effect_status, "未知状态");
        }
    }
}
