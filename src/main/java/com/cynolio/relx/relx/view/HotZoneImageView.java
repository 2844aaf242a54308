/*
 * Makes an image view respond only to presses inside a chosen rectangle: setClickHotZone stores
 * the rectangle as a Region, and onTouchEvent calls performClick when a press starts inside it.
 * setClickHotZone also sets up a red 2dp stroke paint and requests a redraw.
 */
package com.cynolio.relx.relx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DensityUtil;

/**
 * 热区图
 */
public class HotZoneImageView extends AppCompatImageView {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Region region;

    public HotZoneImageView(Context context) {
        super(context);
    }

    public HotZoneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotZoneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置可点击区域
     */
    public void setClickHotZone(Rect rect) {
        // A null rectangle keeps any hot zone set earlier.
        if (rect == null) {
            return;
        }
        region = new Region();
        region.set(rect);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(2.0F));
        postInvalidate();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() ==MotionEvent.ACTION_DOWN){
            // The touch point is in the view's own coordinates, so the rectangle must use them
            // too; the click fires on press down, not on release.
            if (region != null && region.contains((int) event.getX(), (int) event.getY())){
                performClick();
            }
        }
        // Returning true for every event consumes all touches, even outside the hot zone, so views
        // behind this one never get them.
        return true;
    }
}
