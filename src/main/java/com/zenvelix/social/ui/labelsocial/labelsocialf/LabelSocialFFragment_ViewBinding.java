/*
 * Binds the fragment's three view fields from the inflated layout when constructed and sets them
 * back to null on unbind. A second unbind throws, because the first one already cleared the target
 * reference.
 */
package com.zenvelix.social.ui.labelsocial.labelsocialf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.common.widget.LoadingEmptyView;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LabelSocialFFragment_ViewBinding implements Unbinder {
    private LabelSocialFFragment target;

    public LabelSocialFFragment_ViewBinding(LabelSocialFFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'mLoadingView'", LoadingEmptyView.class);
    }

    @Override
    public void unbind() {
        LabelSocialFFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mLoadingView = null;
    }
}
