/*
 * Binds PatchSignTipsDialog's punch and close views to their click methods with debounced
 * listeners. Both views are kept so that unbind can detach them; no dialog fields are assigned.
 */
package com.zenvelix.social.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PatchSignTipsDialog_ViewBinding implements Unbinder {
  private PatchSignTipsDialog target;

  private View viewTvPunchCard;

  private View viewIvClose;

  public PatchSignTipsDialog_ViewBinding(final PatchSignTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_punch_card_with_patch_sign, "method 'onTvPunchCardWithPatchSignClicked'");
    viewTvPunchCard = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPunchCardWithPatchSignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PatchSignTipsDialog target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvPunchCard.setOnClickListener(null);
    viewTvPunchCard = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
