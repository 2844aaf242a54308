/*
 * Butterknife binder for TopicSquareFragment: the constructor finds the refresh layout, list and
 * title bar by id in the given root view and assigns them to the fragment's package-visible
 * fields, failing if any is absent or of the wrong type. unbind clears those fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.zenvelix.social.ui.topicsquare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicSquareFragment_ViewBinding implements Unbinder {
  private TopicSquareFragment target;

  public TopicSquareFragment_ViewBinding(TopicSquareFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    TopicSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.titleBar = null;
  }
}
