package com.dratavik.mcb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可以屏蔽子 view 点击的 LinearLayout：setChildClickable(false) 后触摸事件不再传给子 view。
 */
public class ChildClickableLinearLayout extends LinearLayout {
    //子view是否可以点击，默认可以
    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //不可点击时拦截，事件不再下发给子view
        return !childClickable || super.onInterceptTouchEvent(ev);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }
}
