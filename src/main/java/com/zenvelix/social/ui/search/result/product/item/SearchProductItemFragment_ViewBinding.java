/*
 * Binds and releases the two views the product search fragment needs, the RecyclerView and the
 * SmartRefreshLayout, using ButterKnife's helper.
 */
package com.zenvelix.social.ui.search.result.product.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchProductItemFragment_ViewBinding implements Unbinder {
    private SearchProductItemFragment target;

    public SearchProductItemFragment_ViewBinding(SearchProductItemFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        target.mRvView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRvView'", RecyclerView.class);
        target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchProductItemFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvView = null;
        target.mSlLayout = null;
    }
}
