/*
 * Binds the privacy dialog's views by id. It casts the agree and content views into the dialog's
 * fields and gives the agree and reject views debouncing click listeners that call the dialog's
 * handlers. unbind reverses this. Because unbind clears target, a second call throws.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  private UserPrivacyDialog target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View viewAgree;

  private View viewReject;

  public UserPrivacyDialog_ViewBinding(final UserPrivacyDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onMTvAgreeClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAgreeClicked();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onMTvRejectClicked'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvRejectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserPrivacyDialog target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgree = null;
    target.mTvContent = null;

    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
