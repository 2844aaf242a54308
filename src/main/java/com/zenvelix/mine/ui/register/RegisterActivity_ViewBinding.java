/*
 * Binds RegisterActivity's fields to views in the given source. Each required id is looked up and
 * cast to the field's type. The get-code, no-code, register and clear-phone views also get click
 * listeners that forward to the matching activity methods. References to those four views are kept
 * so unbind can detach the listeners; unbind clears every bound field and must not be called
 * twice.
 */
package com.zenvelix.mine.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four View fields exist only so unbind can remove the listeners those views carry.
   */
  private View tvGetcodeView;

  private View tvNoGetcodeView;

  private View tvRegisterView;

  private View ivCodePhoneClearView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    // Views with click handlers are found as a plain View first, cast for the field, then kept and
    // given a listener. A missing id fails with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onMTvGetcodeClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    tvGetcodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // activity, and the activity's own ClickThrottle check applies after that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvGetcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_getcode, "field 'mTvNoGetcode' and method 'onMTvNoGetcodeClicked'");
    target.mTvNoGetcode = Utils.castView(view, R.id.tv_no_getcode, "field 'mTvNoGetcode'", TextView.class);
    tvNoGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvNoGetcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onMTvRegisterClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvRegisterClicked();
      }
    });
    // mLlLayout and mScrollLayout have no handlers, so they are only found and cast.
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_code_phone_clear, "field 'mIvClear' and method 'onClearPhone'");
    target.mIvClear = Utils.castView(view, R.id.iv_code_phone_clear, "field 'mIvClear'", ImageView.class);
    ivCodePhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPhone();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtInputCode = null;
    target.mTvGetcode = null;
    target.mTvNoGetcode = null;
    target.mTvRegister = null;
    target.mLlLayout = null;
    target.mScrollLayout = null;
    target.mIvClear = null;

    // Removing the listeners stops late clicks from calling into an activity whose fields are now
    // null.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvNoGetcodeView.setOnClickListener(null);
    tvNoGetcodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivCodePhoneClearView.setOnClickListener(null);
    ivCodePhoneClearView = null;
  }
}
