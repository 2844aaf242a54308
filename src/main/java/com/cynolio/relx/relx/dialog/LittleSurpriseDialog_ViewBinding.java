/*
 * Links a LittleSurpriseDialog to its view tree. It assigns the required recyclerView to
 * mRecyclerView and puts a debouncing listener on iv_dialog_close that calls onIvCloseClicked.
 * unbind() clears the field and the listener, and throws if called a second time.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class LittleSurpriseDialog_ViewBinding implements Unbinder {
  private LittleSurpriseDialog target;

  private View closeView;

  public LittleSurpriseDialog_ViewBinding(LittleSurpriseDialog target, View view) {
    this.target = target;

    View rootView = view;
    target.mRecyclerView =  Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view1;
    view1 = Utils.findRequiredView(rootView, R.id.iv_dialog_close, "method 'onIvCloseClicked'");
    closeView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onIvCloseClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // Kept in a local so the dialog's field can still be cleared after this.target is set to null.
    LittleSurpriseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target = null;


    target.mRecyclerView = null;


    closeView.setOnClickListener(null);
    closeView = null;

  }
}
