/*
 * Draws a pill-shaped on/off switch on a CompoundButton: a rounded background whose color blends
 * between the unchecked and checked colors, and a circle indicator that rests at the left when
 * unchecked and at the right when checked. A click first toggles the state through CompoundButton.
 * startAnimate then runs two animators together, which drive indicatorCenterXOffset and
 * colorGradientFactor through the public setters, and onDraw reads both fields on every frame. At
 * rest the offset is 0 and the factor is 1, so the view shows the current state's color and
 * position.
 */
package com.dratavik.mcb.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.dratavik.mcb.R;

public class MySwitchButton extends CompoundButton {
    /**
     * Fallback size in raw pixels, used by onMeasure when the parent does not fix a dimension;
     * padding is added on top.
     */
    private static final int DEFAULT_WIDTH = 40;
    private static final int DEFAULT_HEIGHT = 25;

    private Paint mPaint;
    private Paint indicatorPaint;
    private RectF mRectF;
    /**
     * How far the indicator is drawn back from its resting spot toward the opposite end; it
     * reaches 0 when the slide finishes.
     */
    private float indicatorCenterXOffset;
    /**
     * Blend position from 0, which gives the previous state's background color, to 1, which gives
     * the current state's color.
     */
    private float colorGradientFactor;
    private long animateDuration = 300;
    private int backgroundColorUnchecked;
    private int backgroundColorChecked;
    private int checkedIndicatorColor;
    private int unCheckedIndicatorColor;

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the four colors from the MySwitchButton styleable and uses the literal defaults when
     * an attribute is absent. It then clears the stock button drawable and the background so only
     * onDraw's shapes show, and starts unchecked.
     */
    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySwitchButton);

        // The defaults are ARGB ints with full alpha.
        backgroundColorChecked = ta.getColor(R.styleable.MySwitchButton_backgroundColorChecked, 0xff6495ed);
        backgroundColorUnchecked = ta.getColor(R.styleable.MySwitchButton_backgroundColorUnchecked, 0xffcccccc);
        unCheckedIndicatorColor = ta.getColor(R.styleable.MySwitchButton_unCheckedIndicatorColor, 0xffffffff);
        checkedIndicatorColor = ta.getColor(R.styleable.MySwitchButton_checkedIndicatorColor, 0xffffffff);
        colorGradientFactor = ta.getColor(R.styleable.MySwitchButton_colorGradientFactor, 1);

        setButtonDrawable(null);
        setBackgroundResource(0);
        setChecked(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);

        mRectF = new RectF();
        // CompoundButton toggles the checked state in performClick before it calls this listener,
        // so startAnimate runs with isChecked already showing the new state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startAnimate();
            }
        });
    }

    /**
     * Uses the exact size when the parent gives one; otherwise asks for the default plus padding.
     * Example: wrap_content with 4 px of padding on every side gives 48 by 33.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int resultWidth;
        int resultHeight;

        if (widthMode == MeasureSpec.EXACTLY) {
            resultWidth = widthSize;
        } else {
            resultWidth = getPaddingLeft() + DEFAULT_WIDTH + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            resultHeight = heightSize;
        } else {
            resultHeight = getPaddingTop() + DEFAULT_HEIGHT + getPaddingBottom();
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }

    /**
     * Sizes everything from the measured size: the stroke width, width / 40, is the inset for the
     * background and the gap around the indicator. With a 40 by 25 measurement the stroke is 1,
     * the background spans (1, 1) to (39, 24), and the indicator radius is (25 - 4) / 2 = 10.5.
     * Its resting center x is then 12.5 unchecked and 27.5 checked.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        indicatorPaint.setStrokeWidth(getMeasuredWidth() / 40f);
        indicatorPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(getMeasuredWidth() / 40f);
        mPaint.setStyle(Paint.Style.FILL);

        // The blend runs from the other state's color to this state's, so factor 0 shows the color
        // from before the toggle and factor 1 the color after it. The indicator switches to its
        // state's color at once.
        if (isChecked()) {
            mPaint.setColor(getCurrentColor(colorGradientFactor, backgroundColorUnchecked, backgroundColorChecked));
            indicatorPaint.setColor(checkedIndicatorColor);
        } else {
            mPaint.setColor(getCurrentColor(colorGradientFactor, backgroundColorChecked, backgroundColorUnchecked));
            indicatorPaint.setColor(unCheckedIndicatorColor);
        }

        mRectF.set(mPaint.getStrokeWidth(), mPaint.getStrokeWidth(), getMeasuredWidth() - mPaint.getStrokeWidth(), getMeasuredHeight() - mPaint.getStrokeWidth());

        canvas.drawRoundRect(mRectF, getMeasuredHeight(), getMeasuredHeight(), mPaint);

        float buttonRadius=(getMeasuredHeight() -indicatorPaint.getStrokeWidth() * 4) / 2;
        // Subtracting the offset on the checked side and adding it on the unchecked side both move
        // the indicator toward the end it stood at before the toggle.
        canvas.drawCircle(isChecked() ? getMeasuredWidth() - buttonRadius - indicatorPaint.getStrokeWidth() - indicatorPaint.getStrokeWidth() - indicatorCenterXOffset :
                        indicatorPaint.getStrokeWidth() + buttonRadius + indicatorPaint.getStrokeWidth() + indicatorCenterXOffset,
                getMeasuredHeight() / 2f, buttonRadius, indicatorPaint);
    }

    /**
     * Computes the travel between the two resting centers with mPaint's stroke width, which onDraw
     * sets equal to indicatorPaint's. It then animates the offset from that full travel down to 0
     * while the color factor rises from 0 to 1. In the 40 by 25 example the travel is 27.5 - 12.5
     * = 15.
     */
    private void startAnimate() {

        float buttonRadius = (getMeasuredHeight() - mPaint.getStrokeWidth() * 4) / 2;
        final float offset = getMeasuredWidth() - mPaint.getStrokeWidth() - mPaint.getStrokeWidth() - buttonRadius -
                (mPaint.getStrokeWidth() + mPaint.getStrokeWidth() + buttonRadius);

        AnimatorSet set = new AnimatorSet();

        // ObjectAnimator finds its setter by this property name, so the names must keep matching
        // setButtonCenterXOffset and setColorGradientFactor.
        ObjectAnimator buttonXAnim = ObjectAnimator.ofFloat(this, "buttonCenterXOffset", offset, 0);
        buttonXAnim.setDuration(animateDuration);
        // Only this animator triggers redraws; both animators share start and duration, so these
        // invalidate calls also show each color step.
        buttonXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });

        ObjectAnimator colorAnim = ObjectAnimator.ofFloat(this, "colorGradientFactor", 0, 1f);
        colorAnim.setDuration(animateDuration);

        set.play(buttonXAnim).with(colorAnim);
        set.start();
    }

    /**
     * Interpolates each ARGB channel linearly and truncates the result. Example: a red channel
     * going from 200 to 100 at fraction 0.25 gives 200 + (100 - 200) * 0.25 = 175.
     */
    private int getCurrentColor(float fraction, int startValue, int endValue) {
        int startA = Color.alpha(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);

        int endA = Color.alpha(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);

        return Color.argb((int) (startA + fraction * (endA - startA)),
                (int) (startR + (endR - startR) * fraction),
                (int) (startG + (endG - startG) * fraction),
                (int) (startB + (endB - startB) * fraction));
    }

    public void setButtonCenterXOffset(float indicatorCenterXOffset) {
        this.indicatorCenterXOffset = indicatorCenterXOffset;
    }

    public void setColorGradientFactor(float colorGradientFactor) {
        this.colorGradientFactor = colorGradientFactor;
    }

    public void setAnimateDuration(long animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setBackgroundColorUnchecked(int backgroundColorUnchecked) {
        this.backgroundColorUnchecked = backgroundColorUnchecked;
    }

    public void setBackgroundColorChecked(int backgroundColorChecked) {
        this.backgroundColorChecked = backgroundColorChecked;
    }

    /**
     * Sets only the unchecked indicator color; checkedIndicatorColor keeps its attribute or
     * default value.
     */
    public void setButtonColor(int buttonColor) {
        this.unCheckedIndicatorColor = buttonColor;
    }
}
