/*
 * Wires MainDoTaskDialog's list view and close icon from the inflated layout. The constructor
 * assigns the RecyclerView field and sends debounced close clicks to onIvDialogCloseClick, and
 * unbind clears both so the dialog and its views can be released.
 */
package com.zenvelix.social.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class MainDoTaskDialog_ViewBinding implements Unbinder {
  private MainDoTaskDialog target;

  private View viewIvDialogClose;

  public MainDoTaskDialog_ViewBinding(MainDoTaskDialog target, View source) {
    this.target = target;

    View view;
    target.mRvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'mRvTaskList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onIvDialogCloseClick'");
    viewIvDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDialogCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainDoTaskDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTaskList = null;

    viewIvDialogClose.setOnClickListener(null);
    viewIvDialogClose = null;
  }
}
