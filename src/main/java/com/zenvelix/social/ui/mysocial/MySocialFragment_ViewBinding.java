/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from views looked up by id in
 * the inflated layout; unbind clears them again.
 */
package com.zenvelix.social.ui.mysocial;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySocialFragment_ViewBinding implements Unbinder {
  private MySocialFragment target;

  public MySocialFragment_ViewBinding(MySocialFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySocialFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
