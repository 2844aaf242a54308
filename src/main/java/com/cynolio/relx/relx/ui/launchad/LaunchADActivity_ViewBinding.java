/*
 * Finds the advert image, countdown label and skip container in the given source view and assigns
 * the two fields. It attaches debounced click listeners that call the activity's image-click and
 * skip handlers. unbind clears the fields and removes both listeners.
 */
package com.cynolio.relx.relx.ui.launchad;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.HotZoneImageView;

public class LaunchADActivity_ViewBinding implements Unbinder {
  private LaunchADActivity target;

  private View ivImageView;

  private View skipView;

  public LaunchADActivity_ViewBinding(LaunchADActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onMIvImageClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", HotZoneImageView.class);
    ivImageView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvImageClicked();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The skip container is not stored as a field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_skip, "method 'onMLlSkipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTime = null;

    // Removing the listeners stops the views from calling a target that has been unbound.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
