/*
 * Shows a dialog with an order's original amount, a field for the paid amount and a payment
 * voucher image loaded from an address. The constructor inflates the layout, binds the views
 * through ButterKnife, fills in the amount and image, then wires three controls to listeners the
 * caller sets. Confirm passes the parsed amount to its listener only after checking it against
 * oldPrice and checking for a stored voucher address. Tapping the image only notifies the caller,
 * and setCertificate is the only way a new address reaches the dialog and the confirm check.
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

public class UploadCertificateDialog extends Dialog {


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

    private Unbinder unbinder;

    public interface CancelClickListener {
        void onClick();
    }

    public interface ConfirmClickListener {
        void onClick(double price);
    }

    public interface SelectPhotoClickListener {
        void onClick();
    }

    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    private SelectPhotoClickListener selectPhotoClickListener;

    /**
     * Set once at construction, it is both the amount shown and the only amount confirm accepts.
     */
    private double oldPrice;
    /**
     * Voucher image address, where null or empty means no voucher yet: confirm is blocked, and at
     * start the image and amount field are left unfilled.
     */
    private String certificate;


    /**
     * @param context             上下文环境
     * @param cancelable          点击外部能否取消
     * @param oldPrice            订单原始金额
     * @param certificate         凭证图片地址
     */
    public UploadCertificateDialog(Context context, boolean cancelable, double oldPrice, String certificate
    ) {
        super(context, R.style.MyDialog);
        this.oldPrice = oldPrice;
        this.certificate = certificate;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_certificate, null);
        setContentView(view);
        // Binding must come after setContentView and before bindView and initView, which read the
        // bound fields and would throw on nulls without it.
        unbinder = ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    private void bindView() {
        tvOriginPrice.setText("￥" + ValueUtils.showM2(oldPrice));
        // The amount field is prefilled only when a voucher address already exists, so a dialog
        // opened without one starts empty and confirm first reports an empty amount.
        if (!TextUtils.isEmpty(certificate)) {
            etNewPrice.setText(ValueUtils.showM2(oldPrice));
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    private void initEvent() {

        // Confirm needs a listener, a non-empty amount exactly equal to oldPrice, and a non-empty
        // certificate. Only then does the listener get the parsed amount and the dialog close.
        // Every other case shows a toast and keeps the dialog open.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener a tap does nothing and shows no toast.
                if (confirmClickListener != null) {
                    if (!TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        double paidPrice;
                        try {
                            // Double.parseDouble turns both "12.50" and "12.5" into 12.5, and text
                            // it cannot parse gets the same wrong-amount toast as a mismatch.
                            paidPrice = Double.parseDouble(etNewPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("付款金额不对");
                            return;
                        }
                        //如果付款金额不对
                        if (paidPrice!=oldPrice){
                            ToastUtils.showShort("付款金额不对");
                            return;
                        }
                        // The voucher is checked after the amount, so a correct amount with no
                        // stored address still keeps the dialog open.
                        if (TextUtils.isEmpty(certificate)) {
                            ToastUtils.showShort("请上传付款凭证");
                            return;
                        }
                        confirmClickListener.onClick(paidPrice);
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
                // Cancel also needs a listener, and without one a tap neither notifies anyone nor
                // closes the dialog.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }

            }
        });

        ivOfflinePayVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the caller, and the shown image changes only through
                // setCertificate.
                if (selectPhotoClickListener != null) {
                    selectPhotoClickListener.onClick();
                }
            }
        });
    }

    public String getCertificate() {
        return certificate;
    }

    /**
     * Any value, including null or empty, replaces the stored address, and a null or empty one makes
     * confirm stop at the voucher toast. Only a non-empty address reloads the image, so otherwise
     * the previous image stays visible.
     */
    public void setCertificate(String certificate) {
        this.certificate = certificate;
        if (!TextUtils.isEmpty(certificate)) {
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Only swaps the stored reference, so the view on screen is untouched.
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

    /**
     * Handlers read the listener fields at tap time, so listeners may be set any time before the
     * tap, even after show.
     */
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


}
