/*
 * Finds the fragment's list and refresh views in the inflated layout and assigns them to its
 * fields. unbind later nulls the fields so the destroyed views are not held.
 */
package com.zenvelix.message.ui.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 通知消息
 */
public class NotifyFragment_ViewBinding implements Unbinder {
    private NotifyFragment target;

    public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotifyFragment target = this.target;
        // A second unbind throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
