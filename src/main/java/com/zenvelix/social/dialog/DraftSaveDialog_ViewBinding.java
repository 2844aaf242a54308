/*
 * Attaches DraftSaveDialog's three button clicks to its handlers. The dialog has no bound view
 * fields, so the views are looked up only to attach listeners and are kept here just so unbind can
 * detach them.
 */
package com.zenvelix.social.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class DraftSaveDialog_ViewBinding implements Unbinder {
  private DraftSaveDialog target;

  private View saveView;

  private View giveUpView;

  private View cancelView;

  public DraftSaveDialog_ViewBinding(DraftSaveDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names only the method, since no field receives this view; a missing id fails
    // with that message.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onMTvSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_up, "method 'onMTvGiveUpClicked'");
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvGiveUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // With no view fields on the dialog to clear, unbind only guards against a second call and
    // removes the three listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    saveView.setOnClickListener(null);
    saveView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
