/*
 * Attaches DraftTipDialog's two button clicks to its handlers. No view fields are bound on the
 * dialog, so the views are held here only for unbind.
 */
package com.zenvelix.social.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class DraftTipDialog_ViewBinding implements Unbinder {
  private DraftTipDialog target;

  private View noSeeView;

  private View seeView;

  public DraftTipDialog_ViewBinding(DraftTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_see, "method 'onMTvNoSeeClicked'");
    noSeeView = view;
    // Debouncing keeps a quick double tap from reaching the handler twice; for the see button,
    // that would open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvNoSeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onMTvSeeClicked'");
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSeeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here; otherwise both listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    noSeeView.setOnClickListener(null);
    noSeeView = null;
    seeView.setOnClickListener(null);
    seeView = null;
  }
}
