/*
 * Dialog that shows an original weight and accepts a smaller positive weight typed by the user,
 * optionally showing an image certificate that opens in a full-screen viewer when tapped. The
 * constructor inflates the layout, binds views, fills them and wires the handlers. The certificate
 * is fixed at construction: there is no setter, and both its visibility and its tap handler are
 * decided once from it. A valid entry goes to the confirm listener without closing the dialog, so
 * the caller decides when to dismiss it.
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

public class ChangeWeightDialog extends Dialog {
    /**
     * Exclusive upper bound for accepted input, also shown in the header text.
     */
    private double oldWeight;
    /**
     * Null hides the image row; any non-null value, even an empty string, is handed to Glide.
     */
    private String certificate;
    /**
     * If unset, confirm ignores clicks with no validation.
     */
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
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

    public ChangeWeightDialog(Context context, boolean cancelable, double weight, String certificate) {
        super(context, R.style.MyDialog);
        this.oldWeight = weight;
        this.certificate = certificate;
        // The weight input lives in etNewPrice and the original weight in tvOriginPrice, reusing
        // the amount-style view ids.
        View inflate = LayoutInflater.from(context).inflate(R.layout.xiugai_zhongliang, null);
        setContentView(inflate);

        unbinder = ButterKnife.bind(this, inflate);
        setCanceledOnTouchOutside(cancelable);

        bindView();
        initEvent();
    }

    private void bindView() {
        // Plain Double formatting, so a weight of 10 shows as "10.0".
        tvOriginPrice.setText(String.valueOf(oldWeight));
        if (certificate == null) {
            tvOfflinePayVoucher.setVisibility(View.GONE);
            ivOfflinePayVoucher.setVisibility(View.GONE);
        } else {
            Glide.with(ivOfflinePayVoucher).load(certificate).into(ivOfflinePayVoucher);
        }
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmClickListener != null) {
                    if (!TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        double newWeight;
                        try {
                            // Parsing accepts forms such as "NaN"; NaN fails both comparisons
                            // below and gets the same toast as an out-of-range value.
                            newWeight = Double.parseDouble(etNewPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            // Unparsable text gets the range message rather than a separate one.
                            ToastUtils.showShort("重量需大于0且小于原重量");
                            return;
                        }
                        // Both bounds are strict. With oldWeight 10, 0 and 10 are rejected and 9.99
                        // passes.
                        if (newWeight > 0 && newWeight < oldWeight) {
                            // Success leaves the dialog open; dismissing is up to the listener.
                            confirmClickListener.onClick(newWeight);
                        } else {
                            ToastUtils.showShort("重量需大于0且小于原重量");
                        }
                    } else {
                        ToastUtils.showShort("重量不能为空");
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies the listener and then closes, and does nothing when no listener
                // is set.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });

        // Without a certificate no tap handler is installed, which matches the hidden image.
        if (certificate != null) {
            ivOfflinePayVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    List<String> data = new ArrayList<>();
                    data.add(certificate);
                    // The viewer receives the list as one comma-joined string plus a start index;
                    // with a single entry that string is just the certificate itself.
                    intent.putExtra("DATA", String.join(",", data));
                    intent.putExtra("POSITION", 0);
                    ActivityUtils.startActivity(intent);
                }
            });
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

    @Override
    public void show() {
        super.show();
    }


    public interface ConfirmClickListener {
        void onClick(double newWeight);
    }

    public interface CancelClickListener {
        void onClick();
    }
}
