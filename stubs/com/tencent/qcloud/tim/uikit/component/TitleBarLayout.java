// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/** A row: left group (icon + text), middle title, right group (text). */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        // The icon has no image until setLeftIcon is called, whereas TUIKit's title bar shows a
        // back arrow by default.
        leftIcon = new ImageView(context);
        leftTitle = new TextView(context);
        leftGroup.addView(leftIcon);
        leftGroup.addView(leftTitle);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightTitle = new TextView(context);
        rightGroup.addView(rightTitle);
        addView(leftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(middleTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title, ITitleBarLayout.POSITION position) {
        if (position == POSITION.LEFT) {
            leftTitle.setText(title);
        } else if (position == POSITION.RIGHT) {
            rightTitle.setText(title);
        } else {
            middleTitle.setText(title);
        }
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
