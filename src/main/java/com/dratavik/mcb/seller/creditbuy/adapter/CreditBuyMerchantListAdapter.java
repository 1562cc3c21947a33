/*
 * Shows credit-purchase records as list rows. Each bind runs in three steps: it fills the text
 * fields shared by every record, resets every optional section, button and background to a default
 * look, and then lets the record's state choose the status label, the button texts and which parts
 * to hide. A last check on purchaseType hides the money and period sections again. The reset is
 * needed because rows are reused: without it, a row last bound to a state that hid a section would
 * still hide it for the next record.
 */
package com.dratavik.mcb.seller.creditbuy.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.List;

/**
 * The row layout passed to either constructor must contain every view id used in convert, since
 * each id is looked up on every bind.
 */
public class CreditBuyMerchantListAdapter extends BaseQuickAdapter<CreditBuyBean, BaseViewHolder> {
    public CreditBuyMerchantListAdapter(int layoutResId, List<CreditBuyBean> data) {
        super(layoutResId, data);
    }

    public CreditBuyMerchantListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyBean item) {
        // The credit amount gets the yuan sign with getMoney appended as is, while used money goes
        // through ValueUtils.showM2 first. The period is expireDay followed by the day suffix.
        helper.setText(R.id.tv_credit_id, item.getPurchaseNo())
                .setText(R.id.tv_proposer_name, item.getUserName())
                .setText(R.id.tv_credit_money, "￥" + item.getMoney())
                .setText(R.id.tv_apply_time, item.getCreateTime())
                .setText(R.id.tv_sign_time, item.getSignTime())
                .setText(R.id.tv_useMoney, "￥" + ValueUtils.showM2(item.getUseMoney()))
                .setText(R.id.tv_credit_period, item.getExpireDay() + "天");
        // TextUtils.isEmpty treats null and "" alike, so only a real cancel time switches the
        // duration row to the expiry title. Otherwise the row shows the validity month name under
        // the contract-length title.
        if (!TextUtils.isEmpty(item.getCancelTime())) {
            helper.setText(R.id.tv_duration_title, "到期时间")
                    .setText(R.id.tv_over_time, item.getCancelTime());
        } else {
            helper.setText(R.id.tv_duration_title, "合约时长")
                    .setText(R.id.tv_over_time, item.getValidityMonthName());
        }

        //重置默认的显示状态
        helper.setVisible(R.id.rl_operate, true);
        helper.setVisible(R.id.ll_sign_time, true);
        helper.setVisible(R.id.btn_operate, true);
        helper.setVisible(R.id.ll_money, true);
        helper.setVisible(R.id.ll_credit_period, true);
        helper.setGone(R.id.ll_pay_end_time, true);
        helper.setGone(R.id.btn_operate1, true);
        // Restores the normal button background, because state 4 can repaint this button red.
        helper.setBackgroundResource(R.id.btn_operate,R.drawable.shape_primary_radius14);
        // Restores the plain card background, because states 3 and 6 swap in a green outline.
        helper.itemView.setBackground(getContext().getDrawable(R.drawable.shape_white_radius14));

        // Each case changes only what differs from the defaults set above. Any state not listed,
        // including 0, falls to default, which shows the unknown-state label and hides the sign
        // time and the whole operate area.
        switch (item.getState()) {
            case 1:
                //待同意
                helper.setText(R.id.tv_credit_status, "待同意");
                helper.setText(R.id.btn_operate, "同意");
                helper.setText(R.id.btn_operate1, "拒绝");
                helper.setVisible(R.id.btn_operate1, true);
                helper.setGone(R.id.ll_sign_time, true);
                break;
            case 2:
                helper.setText(R.id.tv_credit_status, "已作废");
                helper.setGone(R.id.rl_operate, true);
                break;
            // States 3 and 6 render identically: a green card, with both the sign button and the
            // reject button shown.
            case 3:
            case 6:
                helper.setText(R.id.tv_credit_status, "待签署");
                helper.itemView.setBackground(getContext().getDrawable(R.drawable.shape_stroke_green_radius10));
                helper.setText(R.id.btn_operate1, "拒绝");
                helper.setVisible(R.id.btn_operate1, true);
                helper.setText(R.id.btn_operate, "签署协议");
                break;
            case 4:
                helper.setText(R.id.tv_credit_status, "进行中");
                // Example: if useMoney is 100 and cashRepaymentMoney is 0, the pay end row appears
                // and the button shows the remind label on red. If cashRepaymentMoney is 50, it
                // shows the confirm label on the default background. If useMoney is 0, btn_operate
                // is gone and only btn_operate1 remains, with the interrupt label.
                if (item.getUseMoney() > 0) {
                    helper.setVisible(R.id.ll_pay_end_time, true);
                    if (item.getCashRepaymentMoney() > 0) {
                        helper.setText(R.id.btn_operate, "确认还款");
                    } else {
                        helper.setText(R.id.btn_operate, "提醒还款");
                        helper.setBackgroundResource(R.id.btn_operate,R.drawable.shape_redf8_radius14);
                    }
                } else {
                    helper.setText(R.id.btn_operate1, "中断协议");
                    helper.setVisible(R.id.btn_operate1, true);
                    helper.setGone(R.id.btn_operate, true);
                }
                break;
            case 5:
                helper.setText(R.id.tv_credit_status, "已拒绝");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 7:
                helper.setText(R.id.tv_credit_status, "待用户签署");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            case 8:
                helper.setText(R.id.tv_credit_status, "已到期");
                helper.setGone(R.id.rl_operate, true);
                break;
            case 55:
                helper.setText(R.id.tv_credit_status, "已取消");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
            default:
                helper.setText(R.id.tv_credit_status, "未知状态");
                helper.setGone(R.id.ll_sign_time, true);
                helper.setGone(R.id.rl_operate, true);
                break;
        }

        //其它交易方式隐藏一些UI
        if (item.getPurchaseType() == 1) {
            helper.setGone(R.id.ll_money, true);
            helper.setGone(R.id.ll_sign_time, true);
            helper.setGone(R.id.ll_credit_period, true);
            helper.setGone(R.id.ll_pay_end_time, true);
            helper.setGone(R.id.btn_operate1, true);
        }

    }
}
