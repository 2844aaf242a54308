/*
 * Draws the letters A to Z plus "#" in equal vertical slots and maps a touch position to one of
 * them. Drawing and touch both use itemHeight, which splits the view height minus
 * navigationBarHeight into 27 slots, so the highlighted letter is always the one under the finger.
 * currentIndex holds the touched slot, or -1 when none is touched. Touch events show the overlay,
 * call the listener and redraw only when the slot changes. Lifting or cancelling the touch clears
 * the slot.
 */
package com.zenvelix.social.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of the city list. Touching a letter shows it in the overlay text
 * view and reports it, with its index, to the listener; lifting the finger hides the overlay.
 */
public class CityPickerSideIndexBar extends View {

    /**
     * Array order sets the index the listener receives: "A" is 0 and "#" is 26.
     */
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched. Any other value indexes INDEX_ITEMS, and that letter is drawn
     * in black.
     */
    private int currentIndex = -1;
    private int navigationBarHeight;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public CityPickerSideIndexBar(Context context) {
        this(context, null);
    }

    public CityPickerSideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels for the screen density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Center alignment makes getWidth() / 2 the middle of each letter.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The navigation bar covers the bottom of the screen, so its height is left out of the index.
     */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public CityPickerSideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public CityPickerSideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    private float itemHeight() {
        // Clamped at 0 so a view shorter than the navigation bar gets zero-height slots, not
        // negative ones. For example, a height of 1080 px with a 108 px bar gives 972 / 27 = 36 px
        // per letter.
        return (float) Math.max(getHeight() - navigationBarHeight, 0) / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? Color.BLACK : Color.GRAY);
            // Centers letter i in its slot. Ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline below the slot middle. With 36 px slots, slot 2 is
            // centered at y = 90.
            float baseline = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // With zero-height slots no index can be computed, so the touch is consumed and
                // ignored.
                if (itemHeight <= 0) {
                    return true;
                }
                // Clamping keeps a drag past either end on "A" or "#". With 36 px slots, y = 100
                // gives 2 ("C") and y = 2000 gives 26 ("#").
                int index = Math.min(Math.max((int) (event.getY() / itemHeight), 0), INDEX_ITEMS.length - 1);
                // A finger moving inside one slot triggers one update, not one per move event.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 removes the black highlight on the redraw that follows.
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String section, int position);
    }
}
