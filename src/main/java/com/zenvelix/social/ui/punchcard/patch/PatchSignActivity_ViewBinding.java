/*
 * Binds the activity's title bar, list and refresh layout from its content view by id. Each lookup
 * is required and throws if the view is missing. unbind() nulls these three fields once per
 * instance.
 */
package com.zenvelix.social.ui.punchcard.patch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatchSignActivity_ViewBinding implements Unbinder {
  private PatchSignActivity target;

  public PatchSignActivity_ViewBinding(PatchSignActivity target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PatchSignActivity target = this.target;
    // A second unbind() on this instance throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
