/*
 * Measures a ViewPager once, then measures the child at the current item's index with no height
 * limit, and measures again at exactly that child's height, never less than setHeight.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Minimum height in pixels; the default of 0 sets no floor.
     */
    private int setHeight;

    public int getSetHeight() {
        return setHeight;
    }

    public void setSetHeight(int setHeight) {
        this.setHeight = setHeight;
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int pos = getCurrentItem();
        int height = 0;
        if (getChildCount() > pos) {
            View child = getChildAt(pos);
            // UNSPECIFIED lets the child report its full natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // A 400px child with setHeight 600 gives 600; an 800px child gives 800.
        if (height == 0 || height < setHeight) {
            height = setHeight;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The second pass fixes the pager and its pages to the chosen exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
