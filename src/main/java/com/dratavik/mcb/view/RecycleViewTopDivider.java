/*
 * Item decoration for a gap above each list item: getItemOffsets reserves it and onDraw fills it
 * with the same height, whatever the layout manager's orientation.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 顶部分割线：每一项（包括第一项）上方留出 dividerHeight 像素，并用 dividerColor 填满（颜色为 0 时只留空白）。
 * 用于竖向列表，调用方传的 orientation 不影响绘制。
 */
public class RecycleViewTopDivider extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint;

    public RecycleViewTopDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, dividerHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal bounds are the same for every child, so they are computed once.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar ends at the child's top minus its top margin, e.g. top 100, margin 0 and
            // height 2 paint y 98 to 100.
            int bottom = child.getTop() - params.topMargin;
            c.drawRect(left, bottom - dividerHeight, right, bottom, paint);
        }
    }
}
