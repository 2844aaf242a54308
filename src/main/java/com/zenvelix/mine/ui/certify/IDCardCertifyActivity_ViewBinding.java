/*
 * Binds the certify screen's views to the activity's fields and wires debounced click handlers for
 * the certify and agreement views. Each required view must exist in the layout with the expected
 * type, or binding fails with the named field in the message. unbind reverses all of this once and
 * throws if it is called a second time.
 */
package com.zenvelix.mine.ui.certify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class IDCardCertifyActivity_ViewBinding implements Unbinder {
  private IDCardCertifyActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View viewCertify;

  private View viewProtocol;

  public IDCardCertifyActivity_ViewBinding(final IDCardCertifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtInputIdcard = Utils.findRequiredViewAsType(source, R.id.et_input_idcard, "field 'mEtInputIdcard'", EditText.class);
    target.mTvIdcardError = Utils.findRequiredViewAsType(source, R.id.tv_idcard_error, "field 'mTvIdcardError'", TextView.class);
    // Found once and then both cast into the field and given the click listener, because this
    // single view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_certify, "field 'mTvCertify' and method 'onViewClicked'");
    target.mTvCertify = Utils.castView(view, R.id.tv_certify, "field 'mTvCertify'", TextView.class);
    viewCertify = view;
    // The debouncing listener ignores clicks that come too close together, so onViewClicked does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onTvProtocolClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProtocolClicked();
      }
    });
    target.mIvClearName = Utils.findRequiredViewAsType(source, R.id.iv_name_clear, "field 'mIvClearName'", ImageView.class);
    target.mIvClearIdCard = Utils.findRequiredViewAsType(source, R.id.iv_card_clear, "field 'mIvClearIdCard'", ImageView.class);
    target.mTvOtherCertify = Utils.findRequiredViewAsType(source, R.id.tv_other_certify, "field 'mTvOtherCertify'", TextView.class);
  }

  @Override
  public void unbind() {
    IDCardCertifyActivity target = this.target;
    // Clearing target first makes a second call fail with this exception instead of silently
    // acting on an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtInputIdcard = null;
    target.mTvIdcardError = null;
    target.mTvCertify = null;
    target.mScrollLayout = null;
    target.mCbAgree = null;
    target.mTvProtocol = null;
    target.mIvClearName = null;
    target.mIvClearIdCard = null;
    target.mTvOtherCertify = null;

    // Removing the listeners drops the activity reference held by each listener's target, so the
    // released view tree no longer holds the activity.
    viewCertify.setOnClickListener(null);
    viewCertify = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
