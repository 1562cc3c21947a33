/*
 * Item decoration that reserves a gap after each list item and paints it. getItemOffsets and
 * onDraw both ask isHorizontalList, so the reserved space and the painted bar always sit on the
 * same side. The constructor keeps only the height and an anti-aliased fill paint.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每一项后面留出 dividerHeight 像素，并用 dividerColor 填满。
 * 竖向列表画在每项下方，横向列表画在每项右侧（方向取自列表的 LinearLayoutManager；
 * 调用方传的 orientation 不影响绘制）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private static boolean isHorizontalList(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not a LinearLayoutManager counts as vertical; GridLayoutManager
        // extends LinearLayoutManager and so follows its orientation.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHorizontalList(parent)) {
            // Every item, the last one included, gets the gap, e.g. height 2 adds 2 px to the
            // right of each item in a horizontal list.
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    /**
     * Paints beneath the items, into the gaps reserved above; only the children currently attached
     * are visited.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontalList(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                //画在右侧
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                //画在下方
                int top = child.getBottom() + params.bottomMargin;
                // For a child whose bottom is 100, with margin 4 and height 2, the bar covers y
                // 104 to 106 across the padded width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            }
        }
    }
}
