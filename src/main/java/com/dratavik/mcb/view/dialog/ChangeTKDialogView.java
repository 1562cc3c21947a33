/*
 * Read-only variant of the amount dialog. It inflates a separate layout with the same view ids,
 * shows the original amount and, when a certificate is given, prefills the amount and loads the
 * image. Confirm does no parsing or validation and only closes the dialog. Cancel and the image
 * tap forward to their listeners. State flows one way, from the constructor arguments and
 * setCertificate into the views.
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

import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.utils.ValueUtils;

/**退款查看*/
public class ChangeTKDialogView extends Dialog {
    /**
     * Only displayed; nothing here compares the input against it.
     */
    private double oldPrice;
    private String certificate;
    /**
     * Never invoked here; whether it is set only decides if the confirm button closes the dialog.
     */
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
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

    public ChangeTKDialogView(Context context, boolean cancelable, double price, String certificate) {
        super(context, R.style.MyDialog);
        this.oldPrice = price;
        this.certificate = certificate;
        // This layout must still contain every id bound below, or binding fails during
        // construction.
        View inflate = LayoutInflater.from(context).inflate(R.layout.chakan_tuikuan, null);
        setContentView(inflate);

        // Must run after setContentView and before bindView and initEvent, which dereference the
        // bound fields.
        unbinder = ButterKnife.bind(this, inflate);
        setCanceledOnTouchOutside(cancelable);

        bindView();
        initEvent();
    }

    private void bindView() {
        tvOriginPrice.setText("￥" + ValueUtils.showM2(oldPrice));
        // Without a certificate, both the amount field and the image keep whatever the layout
        // defines.
        if (!TextUtils.isEmpty(certificate)) {
            etNewPrice.setText(ValueUtils.showM2(oldPrice));
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no confirm listener the button does nothing at all, and the entered amount
                // is never read.
                if (confirmClickListener != null) {
                    dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog only when a listener is set, and only after notifying
                // it.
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
        // A null or empty value updates the field but keeps the previously loaded image on screen.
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
