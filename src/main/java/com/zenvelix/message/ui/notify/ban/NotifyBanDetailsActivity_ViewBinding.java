/*
 * Binds the report details layout to the activity's view fields and wires the two item images to
 * their click handlers. The constructor looks up each view in source by id and fails if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and listener, and can run only once.
 */
package com.zenvelix.message.ui.notify.ban;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.message.R;

public class NotifyBanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NotifyBanDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the first item image.
   */
  private View viewDetailsPic1;

  private View viewDetailsPic2;

  public NotifyBanDetailsActivity_ViewBinding(final NotifyBanDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Fetched as a plain View first because the same reference both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_details_pic1, "field 'mIvDetailsPic1' and method 'onMIvDetailsPic1Clicked'");
    target.mIvDetailsPic1 = Utils.castView(view, R.id.iv_details_pic1, "field 'mIvDetailsPic1'", NiceImageView2.class);
    viewDetailsPic1 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the previous
    // one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDetailsPic1Clicked();
      }
    });
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_details_content, "field 'mTvDetailsContent'", TextView.class);
    target.mLayoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'mLayoutDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_details_pic2, "field 'mIvDetailsPic2' and method 'onMIvDetailsPic2Clicked'");
    target.mIvDetailsPic2 = Utils.castView(view, R.id.iv_details_pic2, "field 'mIvDetailsPic2'", NiceImageView2.class);
    viewDetailsPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDetailsPic2Clicked();
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyBanDetailsActivity target = this.target;
    // A second unbind call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTips = null;
    target.mTvComment = null;
    target.mIvDetailsPic1 = null;
    target.mTvDetailsTitle = null;
    target.mTvDetailsContent = null;
    target.mLayoutDetails = null;
    target.mIvDetailsPic2 = null;
    target.mTvDate = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    viewDetailsPic1.setOnClickListener(null);
    viewDetailsPic1 = null;
    viewDetailsPic2.setOnClickListener(null);
    viewDetailsPic2 = null;
  }
}
