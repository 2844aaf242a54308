/*
 * Assigns the required recyclerView view to MainSubTabDialog.mRecyclerView. unbind() sets it back
 * to null and throws if the binding was already cleared.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class MainSubTabDialog_ViewBinding implements Unbinder {
  private MainSubTabDialog target;

  public MainSubTabDialog_ViewBinding(MainSubTabDialog target, View view) {
    this.target = target;

    target.mRecyclerView =  Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared after this.target is set to null.
    MainSubTabDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target = null;


    target.mRecyclerView = null;

  }
}
