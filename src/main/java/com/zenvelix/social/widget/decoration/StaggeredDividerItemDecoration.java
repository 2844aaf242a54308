package com.zenvelix.social.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered list, all in pixels: innerSpace on each column's inner
 * side (so the columns are 2 * innerSpace apart), edgeSpace on the outer sides, bottomSpace under
 * every item and topSpace above the first row.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int innerSpace;
    private final int edgeSpace;
    private final int bottomSpace;
    private final int topSpace;

    public StaggeredDividerItemDecoration(Context context, int innerSpace, int edgeSpace, int bottomSpace, int topSpace) {
        this.innerSpace = innerSpace;
        this.edgeSpace = edgeSpace;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            outRect.left = edgeSpace;
            outRect.right = innerSpace;
        } else {
            outRect.left = innerSpace;
            outRect.right = edgeSpace;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < 2) {
            outRect.top = topSpace;
        }
        outRect.bottom = bottomSpace;
    }
}
