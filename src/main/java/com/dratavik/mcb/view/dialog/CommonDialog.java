/*
 * Shows a title, a message and up to two buttons from the dialog_common layout, configured through
 * chained setters. The constructor inflates the layout, looks up the views, hides any buttons the
 * caller turned off and attaches the click handlers. Texts passed to the setters are only stored;
 * show() copies them into the views, so setters called after show() take effect on the next
 * show(). A button click runs its listener and then dismisses, but only when that listener is set.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dratavik.mcb.R;

public class CommonDialog extends Dialog {

    /**
     * Fixed at construction. bindView hides the matching button with GONE, and nothing here makes
     * it visible again.
     */
    private boolean cancelVisible;
    private boolean confirmVisible;

    private View view_line;
    public TextView tv_title;
    public TextView tv_message;
    public TextView tv_confirm;
    public TextView tv_cancel;

    /**
     * Pending texts that initView applies on each show. Null or empty leaves the view as the
     * layout or the last show left it, except the title, which is then hidden.
     */
    private String titleStr;
    private String messageStr;
    private String cancelStr;
    private String confirmStr;

    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;

    public CommonDialog setConfirmClickListener(ConfirmClickListener mconfirmClickListener) {
        this.confirmClickListener = mconfirmClickListener;
        return this;
    }

    /**
     * Sets the listener and the confirm button's label together. The label reaches the button at
     * the next show().
     */
    public CommonDialog setConfirmClickListener(String confirmStr,ConfirmClickListener mconfirmClickListener) {
        this.confirmClickListener = mconfirmClickListener;
        this.confirmStr = confirmStr;
        return this;
    }

    public CommonDialog setCancelClickListener(CancelClickListener mcancelClickListener) {
        this.cancelClickListener = mcancelClickListener;
        return this;
    }
    public CommonDialog setCancelClickListener(String cancelStr,CancelClickListener mcancelClickListener) {
        this.cancelClickListener = mcancelClickListener;
        this.cancelStr = cancelStr;
        return this;
    }

    public CommonDialog(Context context, boolean cancelVisible, boolean confirmVisible, boolean isOutsideCancel) {
        // Order matters: the content view must be set before bindView can find the views, and
        // bindView must run before initEvent attaches listeners to them.
        super(context, R.style.MyDialog);
        this.cancelVisible = cancelVisible;
        this.confirmVisible = confirmVisible;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common, null));
        // isOutsideCancel only decides whether a touch outside the window closes the dialog.
        setCanceledOnTouchOutside(isOutsideCancel);
        bindView();
        initEvent();
    }

    public CommonDialog setTitle(String t) {
        this.titleStr = t;
        return this;
    }
    public CommonDialog setMessage(String t) {
        this.messageStr = t;
        return this;
    }

    private void bindView(){
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        if (!cancelVisible) {
            tv_cancel.setVisibility(View.GONE);
        }
        if (!confirmVisible) {
            tv_confirm.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // With no confirm listener the button does nothing and the dialog stays open. The listener
        // runs before dismiss, while the dialog is still showing.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmClickListener != null){
                    confirmClickListener.onClick();
                    dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelClickListener != null){
                    cancelClickListener.onClick();
                    dismiss();
                }
            }
        });
    }

    private void initView() {
        // An empty or null title hides the title view entirely rather than showing a blank line.
        if(!TextUtils.isEmpty(titleStr)){
            tv_title.setText(titleStr);
            tv_title.setVisibility(View.VISIBLE);
        }else{
            tv_title.setVisibility(View.GONE);
        }
        // An empty message keeps whatever tv_message already displays.
        if(!TextUtils.isEmpty(messageStr)){
            tv_message.setText(messageStr);
        }
        if(!TextUtils.isEmpty(confirmStr)){
            tv_confirm.setText(confirmStr);
        }
        if(!TextUtils.isEmpty(cancelStr)){
            tv_cancel.setText(cancelStr);
        }
    }

    @Override
    public void show() {
        // Texts are applied right after super.show(), so values set between construction and this
        // call appear. For example, setTitle("A").show() makes the title visible with A.
        super.show();
        initView();
    }

    public interface ConfirmClickListener{
        void onClick();
    }

    public interface CancelClickListener{
        void onClick();
    }

}
