// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by any registry here: only the members this app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right, wrapping to a new row when the next one does not fit. Inside a
 * row each item sits at its vertical gravity; row strategy 0 packs a row at the start, any other
 * value centres it. All items are laid out; the list scrolls vertically when scrolling is enabled.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver;
    private int orientation = HORIZONTAL;
    private int rowStrategy;

    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            manager.gravityResolver = resolver;
            return this;
        }

        /** Only HORIZONTAL (rows) is laid out. */
        public Builder setOrientation(int orientation) {
            manager.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            manager.rowStrategy = strategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<View>();
        List<Integer> rowPositions = new ArrayList<Integer>();
        int rowWidth = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = itemWidth(view);
            if (!row.isEmpty() && left + rowWidth + w > right) {
                top += layoutRow(row, rowPositions, rowWidth, left, right, top);
                row.clear();
                rowPositions.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowPositions.add(i);
            rowWidth += w;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, rowPositions, rowWidth, left, right, top);
        }
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    private int itemWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /** Places one row and returns its height. */
    private int layoutRow(List<View> row, List<Integer> positions, int rowWidth, int left, int right, int top) {
        int rowHeight = 0;
        for (View v : row) {
            rowHeight = Math.max(rowHeight, itemHeight(v));
        }
        int x = rowStrategy == 0 ? left : left + Math.max(0, (right - left - rowWidth) / 2);
        for (int i = 0; i < row.size(); i++) {
            View v = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(i)) : childGravity;
            int h = itemHeight(v);
            int y;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    y = top + rowHeight - h;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = top + (rowHeight - h) / 2;
                    break;
                default:
                    y = top;
            }
            int l = x + lp.leftMargin;
            int t = y + lp.topMargin;
            layoutDecorated(v, l, t, l + getDecoratedMeasuredWidth(v), t + getDecoratedMeasuredHeight(v));
            x += itemWidth(v);
        }
        return rowHeight;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolling only moves the views that are already attached and never adds or recycles any.
        // The library instead fills in rows as they come into view and recycles rows that leave
        // it.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
