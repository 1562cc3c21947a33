/*
 * Shows a credit purchase's original price, purchase amount and total as yuan amounts, and lets
 * the user enter a new price. The new price goes to a ConfirmClickListener the caller sets, as a
 * double. The constructor stores the three amounts before the layout is inflated and bound.
 * bindView then writes them into the text views, and initEvent wires the confirm and cancel
 * buttons. Listeners are read at tap time, so they can be set at any point after construction.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.mcb.R;
import com.dratavik.mcb.utils.ValueUtils;

/**
 *
 * 类描述：修改信用购金额弹窗
 *
 */

public class ModifyCreditDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView3)//原价
            TextView textView3;
    @BindView(R.id.tv_originPrice)
    TextView tvOriginPrice;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.et_newPrice)
    EditText etNewPrice;
    @BindView(R.id.textView14)
    LinearLayout textView14;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    @BindView(R.id.allPurchase)
    TextView allPurchase;
    @BindView(R.id.tv_allPurchase)
    TextView tvAllPurchase;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    private Unbinder unbinder;
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    /**
     * These three amounts are fixed at construction. The dialog offers no way to change them after
     * bindView has shown them.
     */
    private double oldPrice;
    private double allPurchaseAmount;
    private double totalMoneyAmount;

    /**
     * cancelable is passed straight to setCanceledOnTouchOutside.
     */
    public ModifyCreditDialog(Context context, boolean cancelable, double oldPrice, double allPurchase, double totalMoney) {
        super(context,R.style.MyDialog);
        this.oldPrice = oldPrice;
        this.allPurchaseAmount = allPurchase;
        this.totalMoneyAmount = totalMoney;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_credit, null);
        setContentView(view);//设置view
        // Binding has to come before bindView and initEvent, because both use the bound fields.
        unbinder = ButterKnife.bind( this,view);
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    private void bindView() {
        // Each amount goes through ValueUtils.showM2 and gets the ￥ prefix. The text is set once
        // here and not refreshed later.
        tvOriginPrice.setText("￥"+ ValueUtils.showM2(oldPrice));
        tvAllPurchase.setText("￥"+ ValueUtils.showM2(allPurchaseAmount));
        tvTotalMoney.setText("￥"+ ValueUtils.showM2(totalMoneyAmount));

    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener the tap does nothing, not even validation.
                if (confirmClickListener != null) {
                    // Empty input shows the "amount cannot be empty" toast and keeps the dialog
                    // open.
                    if (!TextUtils.isEmpty(etNewPrice.getText().toString())) {//金额不能为空
                        // Accepts text like " 8.5 " → 8.5. Text that does not parse as a double
                        // keeps the dialog open.
                        double price;
                        try {
                            price = Double.parseDouble(etNewPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("金额格式不正确");
                            return;
                        }
                        // The parsed value is forwarded as is, without being compared to oldPrice
                        // or the other amounts. The dialog closes after the listener returns.
                        confirmClickListener.onClick(price);
                        dismiss();
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog only when a cancel listener is set, and it calls
                // that listener first.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * Exposes the bound title view so callers can change its text. It returns null once the
     * binding has been unbound.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Replacing this field changes only what getTvTitle returns. The view shown in the layout is
     * unaffected.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTextView3() {
        return textView3;
    }

    public void setTextView3(TextView textView3) {
        this.textView3 = textView3;
    }

    public TextView getTextView4() {
        return textView4;
    }

    public void setTextView4(TextView textView4) {
        this.textView4 = textView4;
    }

    public ConfirmClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public CancelClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the new price parsed from the input field.
     */
    public interface ConfirmClickListener {
        public void onClick(double price);
    }

    public interface CancelClickListener {
        public void onClick();
    }
}
