// Stand-in for UltraViewPager (com.tmall.ultraviewpager): the dot indicator; its setters chain, build() places it
// in the pager at the given gravity and margins. Dots are the given drawables, else circles of the given colours.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Measures and draws one dot per page, reading the pager's page count and current page on each
 * pass, and is placed only when build() attaches it with the gravity and margins set so far. Along
 * its axis it spans count dots plus count-1 paddings: 5 pages with the default 3dp radius at
 * density 2 (12px dots) and padding 4 measure 5*12+4*4=76 by 12.
 */
public class UltraViewPagerIndicator extends View {
    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int focusColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;
    private int radius;
    private int indicatorPadding;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

    UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public UltraViewPagerIndicator setFocusResId(int focusResId) {
        focusDrawable = getContext().getResources().getDrawable(focusResId);
        return this;
    }

    public UltraViewPagerIndicator setNormalResId(int normalResId) {
        normalDrawable = getContext().getResources().getDrawable(normalResId);
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UltraViewPagerIndicator setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        pager.attachIndicator(this, params);
        requestLayout();
        invalidate();
    }

    private int dotWidth() {
        return focusDrawable != null ? Math.max(focusDrawable.getIntrinsicWidth(), normalDrawable == null ? 0 : normalDrawable.getIntrinsicWidth()) : radius * 2;
    }

    private int dotHeight() {
        return focusDrawable != null ? Math.max(focusDrawable.getIntrinsicHeight(), normalDrawable == null ? 0 : normalDrawable.getIntrinsicHeight()) : radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pager.getPageCount();
        int along = count == 0 ? 0 : count * (orientation == UltraViewPager.Orientation.HORIZONTAL ? dotWidth() : dotHeight()) + (count - 1) * indicatorPadding;
        int across = orientation == UltraViewPager.Orientation.HORIZONTAL ? dotHeight() : dotWidth();
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        setMeasuredDimension(horizontal ? along : across, horizontal ? across : along);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager.getPageCount();
        int current = pager.getCurrentPage();
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        int step = (horizontal ? dotWidth() : dotHeight()) + indicatorPadding;
        for (int i = 0; i < count; i++) {
            int left = horizontal ? i * step : 0;
            int top = horizontal ? 0 : i * step;
            Drawable drawable = i == current ? focusDrawable : normalDrawable;
            if (drawable != null) {
                drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            } else {
                paint.setColor(i == current ? focusColor : normalColor);
                canvas.drawCircle(left + dotWidth() / 2f, top + dotHeight() / 2f, radius, paint);
            }
        }
    }
}
