/*
 * Draws a header above each city whose getSection value differs from the city before it. A section
 * that appears in two separate runs therefore gets two headers. getItemOffsets opens a
 * sectionHeight gap above such items, and onDraw fills that gap with a background bar and the
 * section text. Both use isSectionStart, so the space and the drawing line up.
 */
package com.zenvelix.social.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.social.data.entity.CityEntity;

import java.util.List;

/**
 * Puts a section title (the city's index letter) above the first city of each section.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<CityEntity> cities;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sectionHeight;
    private final int textOffsetX;

    public SectionItemDecoration(Context context, List<CityEntity> cities) {
        this.cities = cities;
        // 28dp and 16dp are converted to pixels once, for the screen density.
        sectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        textOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        backgroundPaint.setColor(0xFFF5F5F5);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * True when the city at position starts a section.
     */
    private boolean isSectionStart(int position) {
        // Positions outside the list never start a section. This includes RecyclerView's -1 for a
        // view that has no adapter position.
        if (position < 0 || position >= cities.size()) {
            return false;
        }
        String section = cities.get(position).getSection();
        // Position 0 always starts a section; for example, sections A, A, B give starts at 0 and
        // 2. TextUtils.equals counts two null sections as equal.
        return position == 0 || !TextUtils.equals(section, cities.get(position - 1).getSection());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawing uses the layout position, which matches where the child sits on screen now.
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isSectionStart(position)) {
                // The header fills the gap reserved above the child, from its top minus
                // sectionHeight up to its top.
                int bottom = child.getTop();
                int top = bottom - sectionHeight;
                c.drawRect(left, top, right, bottom, backgroundPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centers the text vertically in the header the same way the side index bar
                // centers its letters. The text starts textOffsetX in from the left padding.
                float baseline = top + sectionHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(String.valueOf(cities.get(position).getSection()), left + textOffsetX, baseline, textPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top offset is set. It equals sectionHeight so the header drawn in onDraw fills
        // the gap exactly.
        outRect.set(0, isSectionStart(position) ? sectionHeight : 0, 0, 0);
    }
}
