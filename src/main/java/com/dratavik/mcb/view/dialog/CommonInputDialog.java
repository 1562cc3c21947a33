/*
 * Asks the user for one line of text in a dialog built from the dialog_common_input layout. It
 * supports an optional title, hint, starting value, input type and button labels. Setters only
 * store these values; show() displays the dialog and then copies them into the views, so they must
 * be set before show() to appear. Confirm passes the field's current text to its listener and
 * dismisses, and cancel calls its listener and dismisses. While a button's listener is unset, that
 * button does nothing and the dialog stays open.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratavik.mcb.R;

public class CommonInputDialog extends Dialog {

    private boolean cancelVisible;
    private boolean confirmVisible;

    public TextView tv_title;
    public EditText et_input;
    public Button btn_confirm;
    public Button btn_cancel;

    private String titleStr;
    private String cancelStr;
    private String confirmStr;

    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;
    private Unbinder unbinder;
    /**
     * Starting text for the field, applied only when non-empty.
     */
    private String value;
    /**
     * -1 means no input type was chosen, which keeps the EditText's type from the layout. Any
     * other value is passed to setInputType on show.
     */
    private int inputType = -1;
    private String hint;

    /**
     * cancelable here controls only cancellation by touching outside the window.
     */
    public CommonInputDialog(Context context, boolean cancelVisible, boolean confirmVisible, boolean cancelable) {
        super(context, R.style.MyDialog);
        this.cancelVisible = cancelVisible;
        this.confirmVisible = confirmVisible;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_input, null);
        setContentView(view);
        setCanceledOnTouchOutside(cancelable);
        bindView();
        initEvent();
    }

    public CommonInputDialog setConfirmClickListener(ConfirmClickListener mconfirmClickListener) {
        this.confirmClickListener = mconfirmClickListener;
        return this;
    }
    public CommonInputDialog setConfirmClickListener(String confirmStr,ConfirmClickListener mconfirmClickListener) {
        this.confirmClickListener = mconfirmClickListener;
        this.confirmStr = confirmStr;
        return this;
    }

    public CommonInputDialog setCancelClickListener(CancelClickListener mcancelClickListener) {
        this.cancelClickListener = mcancelClickListener;
        return this;
    }
    public CommonInputDialog setCancelClickListener(String cancelStr,CancelClickListener mcancelClickListener) {
        this.cancelClickListener = mcancelClickListener;
        this.cancelStr = cancelStr;
        return this;
    }

    private void bindView(){
        tv_title = findViewById(R.id.tv_title);
        et_input = findViewById(R.id.et_input);
        // The buttons are found by the tv_confirm and tv_cancel ids, and the layout must declare
        // them as Buttons for these assignments to hold.
        btn_confirm = findViewById(R.id.tv_confirm);
        btn_cancel = findViewById(R.id.tv_cancel);
        if (!cancelVisible) {
            btn_cancel.setVisibility(View.GONE);
        }
        if (!confirmVisible) {
            btn_confirm.setVisibility(View.GONE);
        }
    }

    public CommonInputDialog setTitle(String title) {
        this.titleStr = title;
        return this;
    }
    public CommonInputDialog setValue(String value) {
        this.value = value;
        return this;
    }
    public CommonInputDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public CommonInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    private void initEvent() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmClickListener != null){
                    // The text is read at click time, so it reflects what the user typed,
                    // including an empty string if the field was cleared.
                    confirmClickListener.onClick(et_input.getText().toString());
                    dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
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
        if(!TextUtils.isEmpty(titleStr)){
            tv_title.setText(titleStr);
            tv_title.setVisibility(View.VISIBLE);
        }else{
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hint)) {
            et_input.setHint(hint);
        }
        // Only a value other than -1 replaces the layout's input type. For example, passing
        // InputType.TYPE_CLASS_NUMBER asks for a numeric keyboard.
        if (inputType != -1) {
            et_input.setInputType(inputType);
        }
        // This runs on every show, so showing the same instance again puts the stored value back
        // over whatever was typed before.
        if(!TextUtils.isEmpty(value)){
            et_input.setText(value);
        }
        if(!TextUtils.isEmpty(confirmStr)){
            btn_confirm.setText(confirmStr);
        }
        if(!TextUtils.isEmpty(cancelStr)){
            btn_cancel.setText(cancelStr);
        }
    }

    @Override
    public void show() {
        // Stored settings are copied into the views on each call, after the window is shown.
        super.show();
        initView();
    }
    /**
     * The dialog does no checking, so the value may be empty.
     */
    public interface ConfirmClickListener{
        void onClick(String value);
    }
    public interface CancelClickListener{
        void onClick();
    }
}
