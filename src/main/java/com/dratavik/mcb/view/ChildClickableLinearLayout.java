/*
 * LinearLayout that can keep every touch away from its children.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可整体禁用子控件点击的LinearLayout（子账号不能修改资料）
 */
public class ChildClickableLinearLayout extends LinearLayout {
    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children and hands it to this layout's own
        // onTouchEvent; the flag is read at intercept time, so a change applies to later events.
        return !childClickable;
    }
}
