/*
 * Popup base that keeps the host activity so it can dim or restore that window behind the popup,
 * and that starts with no background, closes on outside touches and takes focus.
 */
package com.dratavik.mcb.view.pop;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    private Activity activity;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag, and any other alpha keeps FLAG_DIM_BEHIND set.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity, but skips this when no activity was given.
     */
    public void onDismiss() {
        if (activity != null) {
            setBackgroundAlpha(1f);
        }
    }
}
