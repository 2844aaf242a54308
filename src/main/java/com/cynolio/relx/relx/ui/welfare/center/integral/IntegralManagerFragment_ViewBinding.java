/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout from the inflated view by id and
 * class; either lookup throws if its view is missing or of another type.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cynolio.relx.relx.R;

public class IntegralManagerFragment_ViewBinding implements Unbinder {
    private IntegralManagerFragment target;

    public IntegralManagerFragment_ViewBinding(IntegralManagerFragment target, View source) {
        this.target = target;

        target.mMrvView = Utils.findRequiredViewAsType(source, R.id.mrv_view, "field 'mMrvView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // unbind nulls both fields once; the cleared target makes a second call throw.
        IntegralManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMrvView = null;
        target.mRefreshLayout = null;
    }
}
