package com.zenvelix.social;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a user sees: a view shown with a size inside its window, a list with its rows laid out inside it. */
public final class OnScreen {

    private OnScreen() {
    }

    public static void assertShown(View v) {
        assertNotNull(v);
        assertTrue(v + " shown with a size in its window", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && v.getGlobalVisibleRect(new Rect()));
    }

    /** The list has a height and at least this many rows of a height inside it. */
    public static void assertRows(RecyclerView list, int rows) {
        assertShown(list);
        int inside = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && row.getTop() < list.getHeight() && row.getBottom() > 0) {
                inside++;
            }
        }
        assertTrue(list + ": " + inside + " rows on screen", inside >= rows);
    }
}
