/*
 * Butter Knife binding for NewUserRouteDialog: the constructor finds the RecyclerView in the
 * inflated layout and stores it on the dialog, and unbind clears that field so the dialog no
 * longer holds the view.
 */
package com.zenvelix.mine.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

/**
 * Fails at construction if the layout lacks rv or it is not a RecyclerView.
 */
public class NewUserRouteDialog_ViewBinding implements Unbinder {
  private NewUserRouteDialog target;

  public NewUserRouteDialog_ViewBinding(NewUserRouteDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewUserRouteDialog target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
