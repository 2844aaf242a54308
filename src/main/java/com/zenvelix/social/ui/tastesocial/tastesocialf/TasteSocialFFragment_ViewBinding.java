/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout from the inflated view by id and
 * clears them again in unbind, which throws if called twice.
 */
package com.zenvelix.social.ui.tastesocial.tastesocialf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TasteSocialFFragment_ViewBinding implements Unbinder {
  private TasteSocialFFragment target;

  public TasteSocialFFragment_ViewBinding(TasteSocialFFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws with the field name in the message, so the
    // layout and the fields must stay in step.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TasteSocialFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
