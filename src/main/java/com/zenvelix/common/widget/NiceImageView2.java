package com.zenvelix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners; each corner radius is given in dp.
 */
public class NiceImageView2 extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerTopLeftRadius;
    private float cornerTopRightRadius;
    private float cornerBottomLeftRadius;
    private float cornerBottomRightRadius;

    public NiceImageView2(Context context) {
        super(context);
    }

    public NiceImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int dp) {
        float px = dp2px(dp);
        cornerTopLeftRadius = px;
        cornerTopRightRadius = px;
        cornerBottomLeftRadius = px;
        cornerBottomRightRadius = px;
        invalidate();
    }

    public void setCornerTopLeftRadius(int dp) {
        cornerTopLeftRadius = dp2px(dp);
        invalidate();
    }

    public void setCornerTopRightRadius(int dp) {
        cornerTopRightRadius = dp2px(dp);
        invalidate();
    }

    public void setCornerBottomLeftRadius(int dp) {
        cornerBottomLeftRadius = dp2px(dp);
        invalidate();
    }

    public void setCornerBottomRightRadius(int dp) {
        cornerBottomRightRadius = dp2px(dp);
        invalidate();
    }

    private float dp2px(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, new float[]{
                cornerTopLeftRadius, cornerTopLeftRadius,
                cornerTopRightRadius, cornerTopRightRadius,
                cornerBottomRightRadius, cornerBottomRightRadius,
                cornerBottomLeftRadius, cornerBottomLeftRadius}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
