/*
 * Connects a GuidePunchDialog to its view tree. The constructor finds the tv_more and
 * iv_dialog_close views, which must exist or the lookup fails with the given description. It gives
 * each view a debouncing click listener that calls the matching dialog method. unbind() detaches
 * those listeners, drops the references and may run only once.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class GuidePunchDialog_ViewBinding implements Unbinder {
  private GuidePunchDialog target;

  private View moreView;
  private View closeView;

  public GuidePunchDialog_ViewBinding(GuidePunchDialog target, View view) {
    this.target = target;

    View rootView = view;
    View view1;
    view1 = Utils.findRequiredView(rootView, R.id.tv_more, "method 'onMTvMoreClicked'");
    moreView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onMTvMoreClicked();
          }
        });
    view1 = Utils.findRequiredView(rootView, R.id.iv_dialog_close, "method 'onMIvDialogCloseClicked'");
    closeView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onMIvDialogCloseClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target = null;


    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;

  }
}
