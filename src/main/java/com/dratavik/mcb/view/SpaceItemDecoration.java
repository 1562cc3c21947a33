/*
 * Adds a gap in front of every RecyclerView item except the first. The gap is a top offset for
 * vertical lists and a left offset for horizontal ones, and any other orientation value adds
 * nothing. The gap is given in dp and converted to pixels once, in the constructor.
 */
package com.dratavik.mcb.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int orientation;

    public SpaceItemDecoration(int space, int orientation) {
        // Converted with the system display density at construction, so the pixel gap does not
        // change afterwards.
        this.space = dp2px(space);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, so gaps appear only between items and never before the first
        // one.
        if (parent.getChildPosition(view) != 0) {
            if (orientation == LinearLayoutManager.VERTICAL) {//竖向间隔
                outRect.top = space;
            } else if (orientation == LinearLayoutManager.HORIZONTAL) {//横向间隔
                outRect.left = space;
            }
        }
    }

    //dp値转px值
    public static int dp2px(float dp) {
        // Resources.getSystem reads the system's display metrics, so no Context is needed.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 8 dp at
        // density 2.75 gives 22.0 + 0.5 = 22.5, which truncates to 22, and 3 dp at 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return (int) (dp * density + 0.5f);
    }
}
