/*
 * Assigns the weekly report activity's fields from views found in the given root view. Clicks on
 * the two promotional images are routed to onMIvImageClicked and onMIvImage1Clicked. The clicked
 * views are kept in their own fields so that unbind can remove their listeners before dropping
 * every reference.
 */
package com.cynolio.relx.relx.ui.welfare.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.cynolio.relx.relx.R;

public class WeekIntegralActivity_ViewBinding implements Unbinder {
  private WeekIntegralActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the iv_image view.
   */
  private View ivImageClickView;

  private View ivImage1ClickView;

  public WeekIntegralActivity_ViewBinding(WeekIntegralActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLastWeekCoin = Utils.findRequiredViewAsType(source, R.id.tv_last_week_coin, "field 'mTvLastWeekCoin'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    // Finding and casting are done in two steps because the same view is both assigned to a field
    // and given a click listener.
    View view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onMIvImageClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    ivImageClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'mIvImage1' and method 'onMIvImage1Clicked'");
    target.mIvImage1 = Utils.castView(view, R.id.iv_image1, "field 'mIvImage1'", ImageView.class);
    ivImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvImage1Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeekIntegralActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvLastWeekCoin = null;
    target.mTvMark = null;
    target.mTvCoinNum = null;
    target.mIvImage = null;
    target.mIvImage1 = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from calling
    // into it after unbind.
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    ivImage1ClickView.setOnClickListener(null);
    ivImage1ClickView = null;
  }
}
