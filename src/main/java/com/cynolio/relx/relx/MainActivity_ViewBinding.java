/*
 * Binds MainActivity's annotated fields to views found under a source view and routes clicks on
 * the red package image to onRedPackage. unbind clears those fields and the click listener and may
 * run only once; a second call throws IllegalStateException.
 */
package com.cynolio.relx.relx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.view.RedPacketsLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View redPackageView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
    target.mRlPackets = Utils.findRequiredViewAsType(source, R.id.rl_packets, "field 'mRlPackets'", RelativeLayout.class);
    target.mPacketsLayout = Utils.findRequiredViewAsType(source, R.id.packets_layout, "field 'mPacketsLayout'", RedPacketsLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_red_package, "field 'mIvRedPackage' and method 'onRedPackage'");
    target.mIvRedPackage = Utils.castView(view, R.id.iv_red_package, "field 'mIvRedPackage'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
    redPackageView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onRedPackage, which
    // applies its own ClickThrottle check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRedPackage(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_all = null;
    target.mRlPackets = null;
    target.mPacketsLayout = null;
    target.mIvRedPackage = null;

    redPackageView.setOnClickListener(null);
    redPackageView = null;
  }
}
