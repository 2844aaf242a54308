/*
 * Wires QRCodeRemarkActivity's view fields and its confirm click handler to views found in a given
 * root view, and undoes that wiring on unbind. The constructor fills every annotated field; unbind
 * clears them and removes the listener. The binding works once: after unbind, the target is null
 * and a second unbind fails.
 */
package com.cynolio.relx.relx.ui.qrcode.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.cynolio.relx.relx.R;

public class QRCodeRemarkActivity_ViewBinding implements Unbinder {
  private QRCodeRemarkActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View viewConfirm;

  public QRCodeRemarkActivity_ViewBinding(final QRCodeRemarkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has another type,
    // so a layout change that drops one of these views fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'mTvMemberTitle'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    // The confirm view is fetched once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    // Butter Knife's debouncing listener ignores a click that arrives in the same frame as an
    // earlier one, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeRemarkActivity target = this.target;
    // The null target marks an already-unbound instance, which makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMemberTitle = null;
    target.mIvPhoto = null;
    target.mTvRemark = null;
    target.mTvConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
