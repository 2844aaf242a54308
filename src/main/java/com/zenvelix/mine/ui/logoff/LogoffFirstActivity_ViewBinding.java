/*
 * Connects LogoffFirstActivity to its layout: the constructor finds tv_logoff_confirm and sends
 * its debounced clicks to onViewClicked, and unbind detaches that listener and drops both
 * references.
 */
package com.zenvelix.mine.ui.logoff;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class LogoffFirstActivity_ViewBinding implements Unbinder {

  private LogoffFirstActivity target;

  private View logoffConfirmView;

  public LogoffFirstActivity_ViewBinding(final LogoffFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_logoff_confirm, "method 'onViewClicked'");
    logoffConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoffConfirmView.setOnClickListener(null);
    logoffConfirmView = null;
  }
}
