/*
 * Shows a full-width handwriting pad in a dialog and passes the drawn bitmap to a listener the
 * caller supplies. The constructor inflates the layout and binds the views through ButterKnife.
 * initData then sets the SignatureView pen and widens the window to the screen width. Callers
 * register a ConfirmClickListener and a CancelClickListener after construction, and onViewClicked
 * routes the close, clear and confirm taps to them. A touch outside the dialog never dismisses it.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.dratavik.mcb.R;
import com.dratavik.mcb.view.SignatureView;

/**
 *
 * 类描述：手写签名框
 *
 */
public class HandwriteSignatureDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.signature)
    SignatureView signature;
    @BindView(R.id.tv_clear)
    Button tvClear;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    private Unbinder unbinder;
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;

    public HandwriteSignatureDialog(Context context) {
        super(context,R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_handwrite_signature, null);
        setContentView(view);//设置view
        // This must run before initData, which uses the bound signature field. Binding fills the
        // @BindView fields and connects onViewClicked to the three ids.
        unbinder = ButterKnife.bind( this,view);
        setCanceledOnTouchOutside(false);
        initData();
    }

    private void initData() {
        signature.setPaintColor(Color.BLACK);
        signature.setPaintWidth(10);
        signature.setCanvasColor(Color.TRANSPARENT);
        //设置 window属性
        Window window = getWindow();
        // Zeroing the decor padding and setting lp.width to the screen width let the dialog span
        // the full screen width. WRAP_CONTENT keeps the height to the layout's own size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @OnClick({R.id.iv_close, R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                // Close does nothing unless a cancel listener is set. When one is set, the
                // listener runs first and then the dialog is dismissed.
                if (cancelClickListener!=null){
                    cancelClickListener.onClick();
                    dismiss();
                }
                break;
            case R.id.tv_clear://清除
                signature.clear();
                break;
            case R.id.tv_confirm://确认
                if (confirmClickListener != null){
                    // Passes the SignatureView's bitmap field as it currently stands. The dialog
                    // is dismissed afterwards whether or not a listener is set.
                    confirmClickListener.onClick(signature.bitmap);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the signature bitmap when confirm is tapped.
     */
    public interface ConfirmClickListener{
        void onClick(Bitmap bitmap);
    }
    public interface CancelClickListener{
        void onClick();
    }
}
