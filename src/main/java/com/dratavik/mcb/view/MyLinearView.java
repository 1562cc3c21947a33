/*
 * A LinearLayout that paints its own white backdrop behind its children: a rounded box starting
 * 20px down, with a small triangle pointing up near the right edge, like a speech bubble.
 * onMeasure works out widthSize and heightSize, and onDraw uses them as the extent of the shape.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dratavik.mcb.R;

public class MyLinearView extends LinearLayout {


    /**
     * Kept between passes. An UNSPECIFIED spec changes neither value, so the previous one (0 on
     * the first pass) is reused.
     */
    int widthSize;
    int heightSize;

    private Paint paint;

    public MyLinearView(Context context) {
        super(context);
        init();
    }
    public MyLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);                        //Attributes:抗锯齿属性
        paint.setDither(true);                            //Attributes:防抖动属性
        paint.setStyle(Paint.Style.FILL_AND_STROKE);    //设置画笔格式
        paint.setColor(getResources().getColor(R.color.white)); //设置画笔颜色
        // Turns drawing on; otherwise the group would skip onDraw and the backdrop would never
        // appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first, and the dimension set below then replaces the one
        // super chose.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);              //定义模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);              //定义尺寸
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);            //定义模式
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);            //定义尺寸

        // Any AT_MOST bound gives a fixed 300 by 400 px, ignoring both the children and the bound.
        if (modeWidth == MeasureSpec.AT_MOST) {                     //定义wrap_content
            widthSize = 300;
        } else if (modeWidth == MeasureSpec.EXACTLY) {              //定义match_content
            widthSize = sizeWidth;
        }

        if (modeHeight == MeasureSpec.AT_MOST) {                    //定义wrap_content
            heightSize = 400;
        } else if (modeHeight == MeasureSpec.EXACTLY) {             //定义match_content
            heightSize = sizeHeight;
        }
        setMeasuredDimension(widthSize, heightSize);            //设置自定义控件尺寸
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = 0;
        // The box starts 20px down, leaving room for the triangle above it.
        float top = 20;
        float right = widthSize;
        float bottom = heightSize;
        float rx = 10;
        float ry = 10;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, rx, ry, paint);

        Path path = new Path();
        // Triangle points: (w-25, 0), (w-10, 20), (w-40, 20). At a width of 300 that is 275,0 then
        // 290,20 then 260,20, with the base on the box's top edge.
        path.moveTo(widthSize-25,0);
        path.lineTo(widthSize-10, 20);
        path.lineTo(widthSize-40, 20);
        path.close();
        canvas.drawPath(path, paint);


        canvas.save();
    }


}
