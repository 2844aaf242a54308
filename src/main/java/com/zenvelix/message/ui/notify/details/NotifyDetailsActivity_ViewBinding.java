/*
 * Binds the notification details layout to the activity's eight view fields and clears them again.
 * The constructor fails if any id is missing or has the wrong view type. unbind nulls every field
 * and can run only once.
 */
package com.zenvelix.message.ui.notify.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.message.R;

public class NotifyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private NotifyDetailsActivity target;

  public NotifyDetailsActivity_ViewBinding(NotifyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent from source or is not of the requested type, so the
    // layout and the fields must stay in step.
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'mCivIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlytItemTitle = Utils.findRequiredViewAsType(source, R.id.llyt_item_title, "field 'mLlytItemTitle'", LinearLayout.class);
    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    target.mTvMsgRemark = Utils.findRequiredViewAsType(source, R.id.tv_msg_remark, "field 'mTvMsgRemark'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mCtlLayout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'mCtlLayout'", ConstraintLayout.class);
    target.mNtsView = Utils.findRequiredViewAsType(source, R.id.nts_view, "field 'mNtsView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NotifyDetailsActivity target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivIcon = null;
    target.mTvName = null;
    target.mLlytItemTitle = null;
    target.mTvMsgTitle = null;
    target.mTvMsgRemark = null;
    target.mTvCreateTime = null;
    target.mCtlLayout = null;
    target.mNtsView = null;
  }
}
