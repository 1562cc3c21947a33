/*
 * Handler that creates, shows and dismisses one LoadingDialog in response to SHOW_PROGRESS_DIALOG
 * and DISMISS_PROGRESS_DIALOG messages, so the dialog work runs on the looper of the thread that
 * built the handler. The context must be an Activity, because the constructor casts it and
 * initProgressDialog checks whether it is finishing. At most one dialog exists at a time.
 */
package com.dratavik.mcb.base.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 用于在网络请求时，显示一个加载框
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private String msg = "加载中...";
    private Context context;
    private boolean showDialog;

    private boolean cancelable;
    private Activity activity;
    private LoadingDialog textDialog;//加载框,对话框

    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean showDialog, boolean cancelable) {
        super();
        this.context = context;
        // Throws ClassCastException when the context is not an Activity.
        this.activity = (Activity) this.context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.showDialog = showDialog;
        msg = "加载中...";
    }

    private void initProgressDialog() {
        // A second SHOW while a dialog exists is ignored; with showDialog false nothing is ever
        // displayed.
        if (showDialog && textDialog == null && context != null) {
            textDialog = new LoadingDialog(context, msg);
            if (cancelable) {
                textDialog.dismiss();
            }
            // Avoids adding a dialog window to an activity that is already finishing.
            if (!activity.isFinishing()) {
                textDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (textDialog != null) {
            textDialog.dismiss();
            // Clearing the reference lets a later SHOW message build a fresh dialog.
            textDialog = null;
        }


    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
