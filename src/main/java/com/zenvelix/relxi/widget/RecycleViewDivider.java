/*
 * Adds a gap below every RecyclerView item and fills it with a strip as wide as the list, minus
 * its padding. Each constructor sets up one way to draw that strip. The first uses the theme's
 * listDivider drawable at the default 2px height and rejects any orientation other than vertical
 * or horizontal. The second uses a drawable resource at its own intrinsic height. The third uses a
 * solid-color Paint at a height given in pixels. getItemOffsets reserves the space and onDraw
 * paints into it, so both must use the same mDividerHeight.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Drawable mDivider;
    private int mOrientation;
    /**
     * Theme attribute read by the first constructor to get the platform list divider.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};
    /**
     * Pixel height of both the reserved gap and the painted strip; the first constructor keeps the
     * default of 2, so the theme drawable is drawn 2px tall.
     */
    private int mDividerHeight = 2;

    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted; any other value throws
        // before any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        // Resolved against the context's theme; if the theme has no listDivider, mDivider stays
        // null and, with no paint either, nothing is drawn.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // Returns the TypedArray to the system once the drawable has been read out.
        a.recycle();
    }

    /**
     * @param dividerDrawable drawable作为divider
     */
    public RecycleViewDivider(Context context, int orientation, int dividerDrawable) {
        mDivider = ContextCompat.getDrawable(context, dividerDrawable);
        // The gap follows the drawable's own height, so a shape with a 1px height gives a 1px gap.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * @param mDividerHeight px值
     * @param dividerColor   color色值
     */
    public RecycleViewDivider(Context context, int orientation, int mDividerHeight, int dividerColor) {
        // mDivider stays null here, so only the paint path in the drawing methods runs.
        this.mDividerHeight = mDividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, so every item, including the last, gets a gap below it
        // and none beside it.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // getItemOffsets leaves the space below every item whatever mOrientation is, so the strip
        // is drawn there in both orientations.
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin: a bottom of 300, a margin of 8 and
            // a height of 2 give a strip from 308 to 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            // No constructor sets both mDivider and mPaint, so at most one of these two blocks
            // draws for a given decoration.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Mirrors drawHorizontal on the other axis: each strip is mDividerHeight wide, starts right of
     * the child's right margin, and spans the list's padded height.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
