/*
 * A dialog for changing a price. It shows the old price with a "￥" prefix and an optional offline
 * payment voucher image loaded with Glide; tapping the image opens a photo viewer. The constructor
 * inflates the layout, binds the @BindView fields with ButterKnife, then runs bindView and
 * initEvent, which both rely on those fields already being set. Confirm validates the entered text
 * as a double and hands it to ConfirmClickListener; cancel calls CancelClickListener. Both
 * listeners are set from outside after construction.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangePriceDialog extends Dialog {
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

    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    private Unbinder unbinder;
    private double oldPrice;
    private String certificate;
    public ChangePriceDialog(Context context, boolean cancelable, double oldPrice,String certificate) {
        super(context, R.style.MyDialog);
        this.oldPrice = oldPrice;
        this.certificate = certificate;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_price, null);
        setContentView(view);
        // Must run before bindView and initEvent, because they dereference the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The cancelable argument controls only whether a touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    private void bindView() {
        // Uses Double's default string form: 12.5 shows "￥12.5" and 10 shows "￥10.0".
        tvOriginPrice.setText("￥"+oldPrice);
        // Only null hides the voucher label and image; any non-null string, even empty, is handed
        // to Glide.
        if (certificate == null){
            tvOfflinePayVoucher.setVisibility(View.GONE);
            ivOfflinePayVoucher.setVisibility(View.GONE);
        }else {
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener, the button does nothing, not even validation. Empty
                // input shows a toast and keeps the dialog open. Unparsable input such as "12.a"
                // shows a format toast and also stays open. Valid input such as "12.50" passes
                // 12.5 to the listener and dismisses. parseDouble also accepts forms such as "-3"
                // or "1e3", which gives 1000.0.
                if (confirmClickListener != null) {
                    if (!TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        double price;
                        try {
                            price = Double.parseDouble(etNewPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("金额格式不正确");
                            return;
                        }
                        confirmClickListener.onClick(price);
                        dismiss();
                    }else {
                        ToastUtils.showShort("金额不能为空");
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener, tapping cancel neither calls anything nor dismisses the
                // dialog.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
        // The tap handler is attached only when a voucher exists, matching the visibility rule in
        // bindView.
        if (certificate != null){
            ivOfflinePayVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),PhotoViewActivity.class);
                    List<String> list = new ArrayList<>();
                    list.add(certificate);
                    // The single-item list joined with "," is just the certificate string itself.
                    // The viewer receives it under "DATA", with POSITION 0 selecting the first
                    // image.
                    intent.putExtra("DATA",String.join(",", list));
                    intent.putExtra("POSITION",0);
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Replaces only the field reference; the view shown in the dialog is not changed.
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

    public interface ConfirmClickListener{
        void onClick(double price);
    }
    public interface CancelClickListener{
        void onClick();
    }
}
