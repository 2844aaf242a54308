/*
 * Looks up the fragment's list and refresh layout by id when constructed, and releases them on
 * unbind.
 */
package com.zenvelix.social.ui.search.result.social.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSocialItemFragment_ViewBinding implements Unbinder {
    private SearchSocialItemFragment target;

    public SearchSocialItemFragment_ViewBinding(SearchSocialItemFragment target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong type makes findRequiredViewAsType
        // throw, naming the field in its message.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchSocialItemFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mRefreshLayout = null;
    }
}
