/*
 * Seal picker dialog whose actions are all handed to listeners set by the caller. The constructor
 * shows an existing seal when the bean has one and sizes the window to the full screen width.
 * hasSeal, set there or by setImg, gates the confirm button. Close and cancel notify and dismiss;
 * upload only notifies and leaves the dialog open for a later setImg; confirm notifies without
 * dismissing.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.bean.SealBean;

/**
 * 类描述：选择印章框。显示已有的印章，可上传新印章（手写或相册），确认后签署
 */
public class SelectSealDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_seal)
    ImageView ivSeal;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    private Unbinder unbinder;
    // 是否已有印章
    private boolean hasSeal;
    private CancelClickListener cancelClickListener;
    private UploadImgListener uploadImgListener;
    private ConfirmClickListener confirmClickListener;

    public SelectSealDialog(Context context, SealBean sealBean) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_seal, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // Outside touches do nothing; the back key still cancels the dialog, and that path does
        // not call cancelClickListener.
        setCanceledOnTouchOutside(false);
        // userHaveSign 为1时显示已有的印章
        if (sealBean != null && sealBean.getUserHaveSign() == 1 && !TextUtils.isEmpty(sealBean.getUserSign())) {
            // A null bean, another flag value or an empty URL leaves hasSeal false and the image
            // view empty.
            hasSeal = true;
            Glide.with(context).load(sealBean.getUserSign()).into(ivSeal);
        }
        Window window = getWindow();
        // Zeroing the decor padding and setting the screen width make the content span edge to
        // edge; the height wraps the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 上传成功后显示新印章
     */
    public void setImg(Bitmap bitmap) {
        // Takes a bitmap, not a URL, and from now on confirming is allowed.
        ivSeal.setImageBitmap(bitmap);
        hasSeal = true;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setUploadImgListener(UploadImgListener uploadImgListener) {
        this.uploadImgListener = uploadImgListener;
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * ButterKnife.bind in the constructor wires these four ids to this method.
     */
    @OnClick({R.id.iv_close, R.id.tv_upload, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
            case R.id.tv_cancel://取消
                // Listeners are optional; with none set, close and cancel still dismiss and the
                // other buttons do nothing.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                }
                // Dismiss runs after the callback, so the listener still sees the dialog showing.
                dismiss();
                break;
            case R.id.tv_upload://上传印章
                if (uploadImgListener != null) {
                    // The dialog stays open; once a new seal exists the caller should call setImg.
                    uploadImgListener.onUpload();
                }
                break;
            case R.id.tv_confirm://确认签署，签署成功后由调用方关闭
                if (!hasSeal) {
                    ToastUtils.showShort("请先上传印章");
                    // Returning early skips the confirm listener.
                    return;
                }
                if (confirmClickListener != null) {
                    confirmClickListener.onClick();
                }
                break;
        }
    }

    /**
     * Each action has its own single-method listener; CancelClickListener and ConfirmClickListener
     * have the same shape but are separate types.
     */
    public interface CancelClickListener {
        void onClick();
    }

    public interface UploadImgListener {
        void onUpload();
    }

    public interface ConfirmClickListener {
        void onClick();
    }
}
