package com.zenvelix.social.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

/**
 * Connects the three buttons in PatchSignExchangeDialog's layout to its click methods through
 * debounced listeners. Each view is kept so that unbind can detach its listener; no field of the
 * dialog is assigned.
 */
public class PatchSignExchangeDialog_ViewBinding implements Unbinder {
  private PatchSignExchangeDialog target;

  private View viewTvCancel;

  private View viewTvGoUse;

  private View viewIvClose;

  public PatchSignExchangeDialog_ViewBinding(final PatchSignExchangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the method being
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_use, "method 'onTvGoUseClicked'");
    viewTvGoUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGoUseClicked();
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
    PatchSignExchangeDialog target = this.target;
    // Guards against a second unbind. target is set to null first, then each listener is removed
    // so the views no longer reference the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvGoUse.setOnClickListener(null);
    viewTvGoUse = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
