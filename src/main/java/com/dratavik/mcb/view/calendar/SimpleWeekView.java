/*
 * Draws each day cell of a week row for the calendar library: a stroked circle for the selected
 * day, a translucent filled circle behind today, a red dot under days that carry a scheme, and the
 * day number. The library calls onPreviewHook before drawing, which sizes mRadius from the item
 * dimensions. The draw callbacks then reuse that radius and the paints set up in the constructor,
 * and they offset every shape horizontally by the cell's x.
 */
package com.dratavik.mcb.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    /**
     * 当天背景色
     */
    private Paint mCurrentDayPaint = new Paint();

    private float mPointRadius;
    private Paint mPointPaint = new Paint();
    private int mRadius;
    private int mPadding;

    public SimpleWeekView(Context context) {
        super(context);
        // Renders the view on a software layer, with mSelectedPaint passed as the layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.STROKE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(Color.parseColor("#4DA6D32E"));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // The dot radius and the dot's gap from the cell bottom are fixed at 2 dp, converted once
        // for the screen density.
        mPointRadius = dipTopx(context, 2);
        mPadding = dipTopx(getContext(), 2);

    }

    /**
     * Converts dp to pixels by scaling with the screen density and adding 0.5 before truncating,
     * so the result rounds to the nearest pixel. For example, 2 dp at density 2.75 gives 5.5 + 0.5
     * = 6.
     */
    public int dipTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onPreviewHook() {
        // The radius comes out near one third of the cell's shorter side, but the division
        // truncates before doubling. A 100 px cell gives 100 / 6 = 16, then 32, not 33.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(mItemWidth / 2 + x, mItemHeight / 2, mRadius, mSelectedPaint);
        isSelected(calendar);
        if (hasScheme) {
            mPointPaint.setColor(Color.RED);
            // The dot's centre sits mPadding above the bottom edge of the cell, below the day
            // number.
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding, mPointRadius, mPointPaint);
        }
        // Returning false tells the library not to also call onDrawScheme for this cell, so the
        // dot drawn above is the only one.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        isSelected(calendar);
        mPointPaint.setColor(Color.RED);
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Today's fill is skipped when the day is selected, because the selection circle already
        // marks it.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else {
            // An unselected today uses the current-day text paint; every other day uses the
            // current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
