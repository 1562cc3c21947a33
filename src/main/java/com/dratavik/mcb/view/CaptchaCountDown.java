/*
 * Verification-code button that counts down in whole seconds. start disables the view, switches to
 * the countdown color and runs a 60-second timer whose ticks write the seconds left. onFinish
 * restores the normal color, enables the view again and shows the retry text. Detaching from the
 * window cancels a running timer.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * 获取验证码按钮：点击后倒计时60秒，期间不可再点
 */
public class CaptchaCountDown extends AppCompatTextView {
    private static final int SECONDS = 60;
    private int countDownColor;
    private int normalColor;
    private CountDownTimer timer;

    /**
     * Both colors start as the text color from the layout, so without setCountDownColor the color
     * does not change during a countdown.
     */
    public CaptchaCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
        countDownColor = normalColor;
    }

    /**
     * @param colorResId 倒计时时的文字颜色资源
     */
    public void setCountDownColor(int colorResId) {
        // Takes a color resource id, while setNormalColor takes an already resolved color value.
        countDownColor = ContextCompat.getColor(getContext(), colorResId);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        // During a countdown the new color is only stored; onFinish applies it.
        if (timer == null) {
            setTextColor(color);
        }
    }

    public void start() {
        setEnabled(false);
        setTextColor(countDownColor);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 59,400 ms left gives (59400 + 999) / 1000 = 60, so the first
                // tick shows 60s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setTextColor(normalColor);
                setText("重新获取");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
