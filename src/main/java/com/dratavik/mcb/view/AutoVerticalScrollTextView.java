/*
 * Shows one line of notice text at a time in a TextSwitcher. The constructor registers this view
 * as the factory, so the switcher builds its two alternating TextViews from makeView. Until next
 * is called no animations are set and setText swaps the text at once; after that, each setText
 * slides the old line up and out while the new one rises from below.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖直滚动的公告文字：setText显示一条，调用next()后再setText则新的一条从下往上滚入
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    @Override
    public View makeView() {
        // Both alternating views get the same single-line, end-ellipsized, 13sp dark-grey style,
        // so a swap shows no jump.
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(13);
        return textView;
    }

    /**
     * 下一条：设置滚动动画，随后的setText带动画切换
     */
    public void next() {
        // Animations are installed only once; later calls leave them unchanged.
        if (getInAnimation() == null) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
        }
    }

    private Animation slide(float fromY, float toY) {
        // Y values are fractions of the view's own height: the incoming line runs from 1 to 0 and
        // the outgoing one from 0 to -1, each over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
