package com.dratavik.mcb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavik.mcb.R;

/**
 * RecyclerView whose height never exceeds the maxHeight layout attribute, scrolling its content
 * instead.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;


    /**
     * This constructor skips initialize(), so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // -------------------------------------------------------------------------------------------------------------
        // Read the maximum height from the layout attributes
        // -------------------------------------------------------------------------------------------------------------

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // match_parent and wrap_content come back negative, so they, like a missing attribute (0),
        // mean no cap.
        mMaxHeight = styledAttrs.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);

        styledAttrs.recycle();
    }

    /**
     * Limit the height to mMaxHeight when one is set, otherwise measure as the layout says.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        // The cap replaces the parent's height spec. With a cap of 300px, content of 500px
        // measures 300 and scrolls, while content of 120px stays 120.
        if (mMaxHeight > 0)
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        else
            heightSpec = heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
