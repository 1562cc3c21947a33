/*
 * Asks for an amount and hands it to the confirm listener as a double. The constructor inflates
 * dialog_finish_money, binds the annotated fields with Butter Knife and then attaches click
 * handlers to the two buttons. Those handlers need the binding to be done first. When a listener
 * is set, confirm parses the field, and a valid number goes to the listener before the dialog
 * closes. Cancel calls its listener and closes, and either button does nothing while its listener
 * is unset.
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

public class FinishMoneyDialog extends Dialog {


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

    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    /**
     * Holds the binding that filled the annotated fields.
     */
    private Unbinder unbinder;

    /**
     * cancelable sets only whether a touch outside the window closes the dialog.
     */
    public FinishMoneyDialog(Context context, boolean cancelable) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finish_money, null);
        setContentView(view);
        // Must run before initEvent, which uses tvConfirm and tvCancel.
        unbinder = ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    private void bindView() {
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmClickListener != null){

                    // An empty field shows a toast and keeps the dialog open. Non-empty text that
                    // is not a number, such as ".", shows the same toast and keeps the dialog open.
                    if (!TextUtils.isEmpty(etPrice.getText().toString())){
                        double price;
                        try {
                            // Double.parseDouble also accepts a sign and surrounding spaces. For
                            // example, " -12.5 " reaches the listener as -12.5.
                            price = Double.parseDouble(etPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("金额不能为空");
                            return;
                        }
                        // The listener runs before the dialog closes.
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
                if(cancelClickListener != null){
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
    }


    @Override
    public void show() {
        // Adds nothing beyond Dialog.show(), so no stored state is applied on showing.
        super.show();
    }

    /**
     * Returns whatever was last set, which may be null.
     */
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

    public interface ConfirmClickListener{
        /**
         * Zero and negative amounts can arrive, since the dialog checks only that the text parses.
         */
        void onClick(double price);
    }

    public interface CancelClickListener{
        void onClick();
    }
}
