/*
 * Presents a purchase-sale contract form with a user row, a validity row and confirm and cancel
 * buttons, and reports each tap to a listener the caller sets. The dialog collects no data itself:
 * the user and validity rows only fire their listeners. The caller then writes the chosen values
 * back through setUser and setValidityMonth. ButterKnife binding connects the two row clicks to
 * onViewClicked, and initEvent then wires confirm and cancel.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;

/**
 * 购销合同弹出框
 */

public class PurchasealeContractDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    @BindView(R.id.ll_chose_user)
    LinearLayout llChoseUser;
    @BindView(R.id.ll_validity)
    LinearLayout llValidity;
    private Unbinder unbinder;
    private Activity activity;
    private CreditBuyModel creditBuyModel;
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    private SelectUserClickListener selectUserClickListener;
    private SelectValidityMonthClickListener selectValidityMonthClickListener;

    /**
     * cancelable only decides whether an outside touch dismisses the dialog.
     */
    public PurchasealeContractDialog(Context context, boolean cancelable) {
        super(context,R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_purchase_sale_contract, null);
        setContentView(view);//设置view
        // This must run before initEvent, which uses tvConfirm and tvCancel. It also attaches
        // onViewClicked to the two rows.
        unbinder = ButterKnife.bind( this,view);
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener the tap does nothing. With one, the listener runs and
                // then the dialog closes.
                if (confirmClickListener != null) {
                    confirmClickListener.onClick();
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel works the same way: the dialog is dismissed only after a set cancel
                // listener has run.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * Writes straight into the bound text view, so call it only after construction and before the
     * binding is cleared. The dialog never sets this text itself; it shows whatever the caller
     * last passed.
     */
    public void setUser(String username) {
        tvUser.setText(username);
    }
    /**
     * Like setUser, this shows only what the caller passes. The dialog keeps no copy of the text.
     */
    public void setValidityMonth(String text) {
        tvValidity.setText(text);
    }

    private void bindView() {

    }


    /**
     * The row taps only notify their listeners and leave the dialog open, unlike confirm and
     * cancel.
     */
    @OnClick({R.id.ll_chose_user, R.id.ll_validity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_user:
                if (selectUserClickListener != null) {
                    selectUserClickListener.onClick();
                }
                break;
            case R.id.ll_validity:
                if (selectValidityMonthClickListener != null) {
                    selectValidityMonthClickListener.onClick();
                }
                break;
        }
    }

    public void setSelectUserClickListener(SelectUserClickListener selectUserClickListener) {
        this.selectUserClickListener = selectUserClickListener;
    }

    public SelectUserClickListener getSelectUserClickListener() {
        return selectUserClickListener;
    }

    public SelectValidityMonthClickListener getSelectValidityMonthClickListener() {
        return selectValidityMonthClickListener;
    }

    public void setSelectValidityMonthClickListener(SelectValidityMonthClickListener selectValidityMonthClickListener) {
        this.selectValidityMonthClickListener = selectValidityMonthClickListener;
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public ConfirmClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public CancelClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Takes no arguments. The caller must keep track of the chosen user and validity, because the
     * dialog has no getters for them.
     */
    public interface ConfirmClickListener {
        public void onClick();
    }

    public interface CancelClickListener {
        public void onClick();
    }

    /**
     * Fired when the user row is tapped. The dialog stays open.
     */
    public interface SelectUserClickListener {
        public void onClick();
    }

    /**
     * Fired when the validity row is tapped. The caller then reports the choice back through
     * setValidityMonth.
     */
    public interface SelectValidityMonthClickListener {
        public void onClick();
    }

}
