/*
 * Binds the blacklist activity's three text views and its banner image from the given root view.
 * Banner clicks go through a debouncing listener to onViewClicked. unbind clears those references
 * and the listener, and it works only once.
 */
package com.zenvelix.mine.ui.blacklist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.mine.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  private View bannerView;

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // The banner view is kept in bannerView so that unbind can still remove its click listener
    // after the activity field has been set to null.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner' and method 'onViewClicked'");
    target.mIvBanner = Utils.castView(view, R.id.iv_banner, "field 'mIvBanner'", NiceImageView2.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvDate = null;
    target.mTvReason = null;
    target.mIvBanner = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
