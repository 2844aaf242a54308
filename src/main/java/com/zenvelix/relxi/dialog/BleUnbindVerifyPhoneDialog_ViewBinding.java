/*
 * Connects BleUnbindVerifyPhoneDialog to its layout with ButterKnife. The constructor finds the
 * phone and code rows, their titles and inputs, and the acquire-code and unbind texts in the
 * source view, and stores each one in the dialog's fields. Clicks on the two texts go to the
 * dialog's handler methods. unbind may run only once, and it clears every field and removes both
 * click listeners.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class BleUnbindVerifyPhoneDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private BleUnbindVerifyPhoneDialog target;

  private View acquireCodeView;

  private View unbindView;

  public BleUnbindVerifyPhoneDialog_ViewBinding(BleUnbindVerifyPhoneDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout mismatch fails here rather than later.
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_title, "field 'mTvVerifyTitle'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'mTvAcquireCode' and method 'onMTvAcquireCodeClicked'");
    target.mTvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'mTvAcquireCode'", TextView.class);
    acquireCodeView = view;
    // The debouncing listener lets one click through and drops repeats until it re-enables, so a
    // quick double tap is less likely to call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAcquireCodeClicked();
      }
    });
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onMTvUnbindClicked'");
    target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvUnbindClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BleUnbindVerifyPhoneDialog target = this.target;
    if (target == null) {
      // Throwing on a second call makes a double unbind visible instead of silently touching
      // cleared state.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvPhoneTitle = null;
    target.mEtPhone = null;
    target.mLlPhone = null;
    target.mTvVerifyTitle = null;
    target.mEtCode = null;
    target.mTvAcquireCode = null;
    target.mLlCode = null;
    target.mTvUnbind = null;

    acquireCodeView.setOnClickListener(null);
    acquireCodeView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
