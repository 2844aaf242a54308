/*
 * Binds PunchSubscribeSuccessDialog to its layout. mIvImage is filled from the view, and iv_close
 * and tv_gomore get debouncing click listeners that call the dialog's handlers. unbind clears the
 * field and both listeners, and can run only once.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PunchSubscribeSuccessDialog_ViewBinding implements Unbinder {
  private PunchSubscribeSuccessDialog target;

  private View closeView;

  private View gomoreView;

  public PunchSubscribeSuccessDialog_ViewBinding(final PunchSubscribeSuccessDialog target,
      View view) {
    this.target = target;

    View view1;
    target.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    // The close and gomore views have no field in the dialog, so they are kept here only to remove
    // their listeners in unbind.
    view1 = Utils.findRequiredView(view, R.id.iv_close, "method 'onMIvCloseClicked'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_gomore, "method 'onMTvSuccessClicked'");
    gomoreView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSuccessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PunchSubscribeSuccessDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;

    closeView.setOnClickListener(null);
    closeView = null;
    gomoreView.setOnClickListener(null);
    gomoreView = null;
  }
}
