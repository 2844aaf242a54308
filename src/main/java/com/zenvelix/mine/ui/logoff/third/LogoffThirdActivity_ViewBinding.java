/*
 * Connects LogoffThirdActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type, stores it on the activity and wires the confirm button's
 * click to onViewClicked. unbind reverses this by clearing the fields and the listener, and it may
 * run only once per binding.
 */
package com.zenvelix.mine.ui.logoff.third;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class LogoffThirdActivity_ViewBinding implements Unbinder {
  private LogoffThirdActivity target;

  /**
   * Kept only so unbind can detach the click listener installed in the constructor.
   */
  private View tvLogoffConfirmView;

  public LogoffThirdActivity_ViewBinding(final LogoffThirdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'mIvWarn'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Found as a plain View before the cast so the same view can also take the click listener; a
    // missing id fails here with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.tv_logoff_confirm, "field 'mTvLogoffConfirm' and method 'onViewClicked'");
    target.mTvLogoffConfirm = Utils.castView(view, R.id.tv_logoff_confirm, "field 'mTvLogoffConfirm'", TextView.class);
    tvLogoffConfirmView = view;
    // The debounced listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogoffThirdActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mIvWarn = null;
    target.mTvTips = null;
    target.mTvLogoffConfirm = null;

    // Detaching the listener stops a late tap from reaching an activity whose fields are now null.
    tvLogoffConfirmView.setOnClickListener(null);
    tvLogoffConfirmView = null;
  }
}
