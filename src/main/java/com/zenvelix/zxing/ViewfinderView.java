/*
 * Draws a scanning viewfinder: everything outside a centered square is dimmed, the square's four
 * corners get L-shaped bars, and a laser line steps down through it. getFramingRect works the
 * square out from the current view size and framingRectRatio and refills one shared Rect, which
 * onDraw then uses. Each onDraw advances the laser and schedules the next redraw of only the
 * square, so the animation keeps going by itself once the view has a size. setFramingRectRatio
 * resizes the square and forces a redraw.
 */
package com.zenvelix.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 取景框：框外半透明遮罩，框的四角，以及在框内上下移动的扫描线
 */
public class ViewfinderView extends View {

    /**
     * Milliseconds between laser frames, roughly 50 redraws per second.
     */
    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor = 0x60000000;
    private final int frameColor = 0xFFFFFFFF;
    private final int laserColor = 0xFF1FB3E2;
    /**
     * Fraction of the view's shorter side that the square's side takes.
     */
    private float framingRectRatio = 0.625f;
    /**
     * getFramingRect refills and returns this same instance, so a caller keeping it sees it change
     * on the next call.
     */
    private final Rect frame = new Rect();
    /**
     * Survives between draws; it starts at 0 and the range check in onDraw moves it onto the
     * square.
     */
    private int laserTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setFramingRectRatio(float ratio) {
        this.framingRectRatio = ratio;
        invalidate();
    }

    /**
     * 扫码框在本 View 中的位置（正方形，宽为 View 宽度 × 比例，居中）
     */
    Rect getFramingRect() {
        // Uses the shorter side, e.g. 1080x1920 at 0.625 gives size 675, left 202, top 622.
        int size = (int) (Math.min(getWidth(), getHeight()) * framingRectRatio);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = getFramingRect();
        // Before layout the size is 0; returning here also skips postInvalidateDelayed, so the
        // animation only starts with a draw after layout.
        if (rect.width() <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        // Four non-overlapping bands: full-width above and below, and the strips to the left and
        // right of the square.
        canvas.drawRect(0, 0, width, rect.top, paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint);
        canvas.drawRect(0, rect.bottom, width, height, paint);

        paint.setColor(frameColor);
        // For a 675px square each corner arm is 56px long and 9px thick; thickness never drops
        // below 2px.
        int corner = rect.width() / 12;
        int thick = Math.max(2, corner / 6);
        canvas.drawRect(rect.left, rect.top, rect.left + corner, rect.top + thick, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + thick, rect.top + corner, paint);
        canvas.drawRect(rect.right - corner, rect.top, rect.right, rect.top + thick, paint);
        canvas.drawRect(rect.right - thick, rect.top, rect.right, rect.top + corner, paint);
        canvas.drawRect(rect.left, rect.bottom - thick, rect.left + corner, rect.bottom, paint);
        canvas.drawRect(rect.left, rect.bottom - corner, rect.left + thick, rect.bottom, paint);
        canvas.drawRect(rect.right - corner, rect.bottom - thick, rect.right, rect.bottom, paint);
        canvas.drawRect(rect.right - thick, rect.bottom - corner, rect.right, rect.bottom, paint);

        // Wraps the laser to the top once it would pass the bottom edge, or if the square moved
        // since the last frame.
        if (laserTop < rect.top || laserTop > rect.bottom - thick) {
            laserTop = rect.top;
        }
        paint.setColor(laserColor);
        canvas.drawRect(rect.left + thick, laserTop, rect.right - thick, laserTop + thick, paint);
        // Step of 1% of the square's height, at least 1px: 6px per frame for 675px.
        laserTop += Math.max(1, rect.height() / 100);
        postInvalidateDelayed(ANIMATION_DELAY, rect.left, rect.top, rect.right, rect.bottom);
    }
}
