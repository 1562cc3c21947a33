// Stand-in for IndexBar (io.github.brightyoyo), not served by any registry here: only the members this app calls.
package io.github.brightyoyo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A vertical strip of section labels; touching or dragging over a label reports it to the filter. */
public class IndexBar extends View {

    public interface IIndexBarFilter {
        void filterList(float sideIndex, int position, String previewText);
    }

    private String[] sections = new String[0];
    private IIndexBarFilter filter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSections(String[] sections) {
        this.sections = sections == null ? new String[0] : sections;
        invalidate();
    }

    public void setIndexBarFilter(IIndexBarFilter filter) {
        this.filter = filter;
    }

    private float sectionHeight() {
        return sections.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / sections.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = sectionHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < sections.length; i++) {
            float centerY = getPaddingTop() + h * i + h / 2f;
            canvas.drawText(sections[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float h = sectionHeight();
                if (h > 0) {
                    int index = (int) ((event.getY() - getPaddingTop()) / h);
                    index = Math.max(0, Math.min(sections.length - 1, index));
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (filter != null) filter.filterList(event.getY(), index, sections[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastIndex = -1;
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
