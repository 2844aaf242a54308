/*
 * Looks up the fragment's list and refresh layout by id when constructed, and releases them on
 * unbind.
 */
package com.zenvelix.social.ui.search.result.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserResultFragment_ViewBinding implements Unbinder {
    private SearchUserResultFragment target;

    public SearchUserResultFragment_ViewBinding(SearchUserResultFragment target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong type makes findRequiredViewAsType throw
        // with the field name.
        target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
        target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchUserResultFragment target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvView = null;
        target.mSlLayout = null;
    }
}
