package com.zenvelix.social.ui.enjoy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EnjoyFragment's recycler view and refresh layout from the inflated view into the
 * fragment's fields through Butter Knife. unbind clears both fields and the stored fragment.
 */
public class EnjoyFragment_ViewBinding implements Unbinder {
  private EnjoyFragment fragment;

  public EnjoyFragment_ViewBinding(EnjoyFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup fails at once if its id is missing from the layout or has a different type.
    fragment.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnjoyFragment fragment = this.fragment;
    // unbind can run only once. A second call throws because the fragment reference is already
    // null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRvView = null;
    fragment.mRefreshLayout = null;
  }
}
