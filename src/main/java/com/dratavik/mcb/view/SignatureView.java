/*
 * Signature pad that keeps finished strokes in a bitmap and the stroke in progress in a path.
 * Touch events extend the path, and on lift it is drawn once onto the bitmap through bitmapCanvas
 * and then reset. onDraw shows the bitmap with the live path on top. onSizeChanged creates the
 * bitmap and its canvas, so both stay null until the view has a non-zero size, and clear and the
 * lift step skip the bitmap while it is missing.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指的笔迹画在 bitmap 上，bitmap 即签名图片
 */
public class SignatureView extends View {
    // 签名图片，视图有尺寸后创建
    public Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Path path = new Path();
    private final Paint paint = new Paint();
    /**
     * Background used by clear and for new bitmaps; it is transparent by default, so the saved
     * signature has a transparent background.
     */
    private int canvasColor = Color.TRANSPARENT;
    private float lastX;
    private float lastY;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
    }

    /**
     * Color and width changes also affect the stroke in progress, which is drawn and committed
     * with the current paint.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setCanvasColor(int color) {
        canvasColor = color;
        // Changing the background wipes the current signature.
        clear();
    }

    /**
     * 清除签名
     */
    public void clear() {
        path.reset();
        if (bitmapCanvas != null) {
            // SRC replaces every pixel, alpha included, so a transparent color really erases
            // instead of blending over the old strokes.
            bitmapCanvas.drawColor(canvasColor, PorterDuff.Mode.SRC);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // 尺寸变化时保留已写的内容
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawColor(canvasColor, PorterDuff.Mode.SRC);
        if (bitmap != null) {
            // Old content is copied at the top-left corner, so when the view shrinks, anything
            // beyond the new size is lost.
            newCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        bitmap = newBitmap;
        bitmapCanvas = newCanvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new stroke; the previous one was already committed on lift.
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point is the control point and the midpoint to the new point is the
                // end, which smooths the line, e.g. from (0,0) to (10,4) the curve ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Extends to the final point so the stroke reaches where the finger lifted; a
                // cancel commits the stroke the same way.
                path.lineTo(x, y);
                // 一笔写完后画到 bitmap 上
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        // Consuming the down event is what makes the view receive the move and up events that
        // follow.
        return true;
    }
}
