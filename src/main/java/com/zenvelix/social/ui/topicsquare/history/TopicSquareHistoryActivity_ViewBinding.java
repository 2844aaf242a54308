/*
 * Connects the history screen's title bar, refresh layout and list fields to their views, and
 * clears all three on unbind.
 */
package com.zenvelix.social.ui.topicsquare.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicSquareHistoryActivity_ViewBinding implements Unbinder {
  private TopicSquareHistoryActivity target;

  public TopicSquareHistoryActivity_ViewBinding(TopicSquareHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or the view has another type, so the
    // activity's fields are non-null once this constructor returns.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicSquareHistoryActivity target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
