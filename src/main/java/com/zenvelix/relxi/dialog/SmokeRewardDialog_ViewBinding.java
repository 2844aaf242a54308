/*
 * Binds a SmokeRewardDialog's image view, integral text and close button to views looked up in a
 * source view, and can undo that binding. The constructor writes the two view fields straight into
 * the target and routes close-button clicks to the target's onViewClicked through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it may run only once per
 * binding.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class SmokeRewardDialog_ViewBinding implements Unbinder {
  private SmokeRewardDialog target;

  private View viewDialogClose;

  public SmokeRewardDialog_ViewBinding(final SmokeRewardDialog target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmokeRewardDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvIntegral = null;

    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
