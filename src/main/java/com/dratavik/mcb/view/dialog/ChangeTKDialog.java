/*
 * Modal dialog that shows a fixed original amount and lets the user confirm it by typing the same
 * amount, but only once an image certificate is attached. The constructor inflates the layout,
 * binds views through ButterKnife, fills in the text and image, then wires three click handlers.
 * Callers register listener objects through the setters and receive the parsed amount on confirm.
 * The certificate field is shared state: it can arrive through the constructor or later through
 * setCertificate, and the confirm handler reads it at click time, so an image set after the dialog
 * opened still passes the check.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.utils.ValueUtils;

/**
 * 退款
 */
public class ChangeTKDialog extends Dialog {
    /**
     * The entered value must equal this exactly for confirm to succeed; it is also shown in the
     * header text.
     */
    private double oldPrice;
    /**
     * Image source handed to Glide; null or empty means no voucher yet, which blocks confirm.
     */
    private String certificate;
    /**
     * When null, the confirm button ignores clicks entirely, with no validation and no toast.
     */
    private ConfirmClickListener confirmClickListener;
    /**
     * When null, cancel neither notifies nor dismisses, so the dialog stays open.
     */
    private CancelClickListener cancelClickListener;
    /**
     * Invoked when the voucher image is tapped; the dialog loads nothing there itself, so a picked
     * image reaches the view only through setCertificate.
     */
    private SelectPhotoClickListener selectPhotoClickListener;
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView3)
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
    @BindView(R.id.tv_offlinePayVoucher)
    TextView tvOfflinePayVoucher;
    @BindView(R.id.iv_offlinePayVoucher)
    ImageView ivOfflinePayVoucher;

    public ChangeTKDialog(Context context, boolean cancelable, double price, String certificate) {
        super(context, R.style.MyDialog);
        this.oldPrice = price;
        this.certificate = certificate;
        View inflate = LayoutInflater.from(context).inflate(R.layout.tuikuan, null);
        setContentView(inflate);

        // Binding must come after setContentView and before bindView and initEvent, since both
        // dereference the bound fields and would throw NullPointerException while those are still
        // null.
        unbinder = ButterKnife.bind(this, inflate);
        // Affects only taps outside the window; cancelling with the back key is left at the Dialog
        // default.
        setCanceledOnTouchOutside(cancelable);

        bindView();
        initEvent();
    }

    private void bindView() {
        tvOriginPrice.setText("￥" + ValueUtils.showM2(oldPrice));
        // With a certificate present the input is prefilled with the same formatted amount, so
        // confirm passes as long as that text parses back to exactly oldPrice.
        if (!TextUtils.isEmpty(certificate)) {
            etNewPrice.setText(ValueUtils.showM2(oldPrice));
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmClickListener != null) {
                    // Checks run in order: empty text, unparsable number, amount mismatch, missing
                    // certificate; each failure shows a toast and keeps the dialog open.
                    if (!TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        double newPrice;
                        try {
                            newPrice = Double.parseDouble(etNewPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("退款金额不对");
                            return;
                        }
                        // Exact double comparison: with oldPrice 12.5, the input "12.50" parses to
                        // 12.5 and passes, while "12.4" is rejected.
                        if (newPrice != oldPrice) {
                            ToastUtils.showShort("退款金额不对");
                            return;
                        
                        }else if (TextUtils.isEmpty(certificate)){
                        	ToastUtils.showShort("请上传退款凭证");
                        	return;
                        }
                        // The listener runs before dismiss, so it is called while the dialog is
                        // still showing.
                        confirmClickListener.onClick(newPrice);
                        dismiss();
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }


                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });

        ivOfflinePayVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectPhotoClickListener != null) {
                    selectPhotoClickListener.onClick();
                }
            }
        });
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
        // A null or empty value still overwrites the field, which blocks confirm again, but it
        // leaves the previously loaded image on screen.
        if (!TextUtils.isEmpty(certificate)) {
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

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

    public SelectPhotoClickListener getSelectPhotoClickListener() {
        return selectPhotoClickListener;
    }

    public void setSelectPhotoClickListener(SelectPhotoClickListener selectPhotoClickListener) {
        this.selectPhotoClickListener = selectPhotoClickListener;
    }

    @Override
    public void show() {
        super.show();
    }


    public interface ConfirmClickListener {
        void onClick(double newPrice);
    }

    public interface CancelClickListener {
        void onClick();
    }

    public interface SelectPhotoClickListener {
        void onClick();
    }
}
