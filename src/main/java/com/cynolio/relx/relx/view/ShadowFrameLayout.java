/*
 * Draws a white rounded card with a soft shadow behind its children, inset 2dp from each edge.
 * onLayout fits rectF inside that inset, and onDraw paints the card once with the shadow layer on,
 * then clears it.
 */
package com.cynolio.relx.relx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DensityUtil;

/**
 * 单个阴影背景
 */
public class ShadowFrameLayout extends FrameLayout {

    private Paint  mShadowPaint;
    private RectF  rectF;
    private float  mBackgroundRadius;
    private int    DEFAULT_PADDING = DensityUtil.dp2px(2.0F);
    private float  mShadowRadius   = 20;
    private int mShadowColor   = Color.parseColor("#22000000");

    public ShadowFrameLayout(Context context) {
        super(context);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    private void initView() {
        // ViewGroups skip onDraw by default; without this the card and shadow would never be
        // drawn.
        setWillNotDraw(false);
        // The rounded card is white; onDraw only adds its shadow around it.
        mShadowPaint.setColor(Color.WHITE);
        setBackground(new ColorDrawable(Color.WHITE));
        // The same inset as the card keeps the children inside its bounds.
        setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING);
        mBackgroundRadius = DensityUtil.dp2px(3.0F);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // rectF is only set once layout runs, and onDraw depends on it, so drawing relies on a
        // layout pass first.
        if (changed) {
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.left = DEFAULT_PADDING;
            rectF.top = DEFAULT_PADDING;
            rectF.right = getMeasuredWidth() - DEFAULT_PADDING;
            rectF.bottom = getMeasuredHeight() - DEFAULT_PADDING;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);

        canvas.drawRoundRect(rectF, mBackgroundRadius, mBackgroundRadius, mShadowPaint);
        // Clearing the shadow keeps it off any later use of the paint.
        mShadowPaint.setShadowLayer(0, 0, 0, 0);
        // Children are drawn after onDraw by dispatchDraw, so they appear over the card.
        super.onDraw(canvas);
    }
}
