/*
 * Routes PunchCardGiftDialog's draw-gift and close views to its click methods through debounced
 * listeners. Both views are kept so that unbind can detach them; the dialog has no bound fields.
 */
package com.zenvelix.social.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PunchCardGiftDialog_ViewBinding implements Unbinder {
  private PunchCardGiftDialog target;

  private View viewTvDrawGift;

  private View viewIvClose;

  public PunchCardGiftDialog_ViewBinding(final PunchCardGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the target
    // method.
    view = Utils.findRequiredView(source, R.id.tv_draw_gift, "method 'onMTvDrawGiftClicked'");
    viewTvDrawGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvDrawGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PunchCardGiftDialog target = this.target;
    // Throws on a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvDrawGift.setOnClickListener(null);
    viewTvDrawGift = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
