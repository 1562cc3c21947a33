// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {

    private PopWindowUtil() {
    }

    /** Shows content in a focusable popup at (x, y) of parent's window and returns it. */
    public static PopupWindow popupWindow(View content, View parent, int x, int y) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
        return window;
    }
}
