/*
 * Asks for a refund amount, parses it as a double and passes it to a ConfirmClickListener the
 * caller sets. The constructor inflates the layout and binds the views. It then applies the
 * cancelable flag to outside touches and wires the confirm and cancel buttons in initEvent. The
 * click handlers read the listener fields at tap time, so the listeners can be set through the
 * setters at any point before a tap.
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

/**
 * 轻重不符退款选择金额弹出框
 */

public class LessHeavyRefundDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.textView14)
    LinearLayout textView14;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    private Unbinder unbinder;
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;

    public LessHeavyRefundDialog(Context context, boolean cancelable) {
        super(context,R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_less_heavy_refund, null);
        setContentView(view);//设置view
        unbinder = ButterKnife.bind( this,view);
        // cancelable governs only outside touches. The back key keeps Dialog's default behaviour.
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener the tap is ignored entirely: no validation, no toast
                // and no dismissal.
                if (confirmClickListener != null) {
                    // Empty text shows the "amount cannot be empty" toast and leaves the dialog
                    // open.
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {//金额不能为空
                        double price;
                        try {
                            // parseDouble trims whitespace and accepts forms such as "12.5", "1e2"
                            // (which gives 100.0) and "NaN". Anything it rejects shows the format
                            // toast and returns, so the dialog stays open. Zero and negative
                            // values are passed on as parsed.
                            price = Double.parseDouble(etPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("金额格式不正确");
                            return;
                        }
                        confirmClickListener.onClick(price);
                        dismiss();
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
                // Cancel closes the dialog only when a cancel listener is set, and it calls that
                // listener first.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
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

    private void bindView() {

    }
    /**
     * Receives the parsed amount. The dialog is dismissed right after the listener returns.
     */
    public interface ConfirmClickListener {
        public void onClick(double price);
    }

    public interface CancelClickListener {
        public void onClick();
    }
}
