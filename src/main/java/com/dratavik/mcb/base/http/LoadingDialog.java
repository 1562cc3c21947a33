/*
 * Modal loading dialog in the MyDialog style showing a progress bar and an optional message. Users
 * cannot dismiss it by touching outside or pressing back, so code must call dismiss.
 */
package com.dratavik.mcb.base.http;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratavik.mcb.R;

public class LoadingDialog extends Dialog {
    private TextView textView;
    private ProgressBar progressBar;
    public LoadingDialog(Context context, String msg) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_load_dialog,null);
        setContentView(view);
        textView = view.findViewById(R.id.tv_message);
        progressBar = view.findViewById(R.id.progressBar);
        // Only null hides the text; an empty string still leaves the text view visible.
        if (msg != null){
            textView.setVisibility(View.VISIBLE);
            textView.setText(msg);
        } else {
            textView.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only replaces the field reference; the view in the inflated layout is left as it is.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
