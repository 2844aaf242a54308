/*
 * ButterKnife binder that connects AccountLoginActivity to its layout. The constructor finds each
 * required view by id, casts it and assigns it to the matching activity field. It also gives five
 * clickable views debouncing listeners that call the activity's click handlers. Those five views
 * are kept in fields so unbind can detach their listeners; unbind then nulls every bound field and
 * the target, and a second call throws.
 */
package com.zenvelix.mine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value marks the binding as already released.
   */
  private AccountLoginActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View viewGetcode;

  private View viewLogin;

  private View viewShowPsw;

  private View viewForgetPsw;

  private View viewNoGetcode;

  /**
   * source is the root view that is searched for ids; the string passed with each lookup names the
   * field or method in the exception ButterKnife throws when an id is missing or has the wrong
   * type.
   */
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the found view until it is cast, stored and given
    // its listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAccountPhone = Utils.findRequiredViewAsType(source, R.id.et_pwd_phone, "field 'mEtAccountPhone'", EditText.class);
    target.mIvPhoneLine = Utils.findRequiredViewAsType(source, R.id.iv_phone_line, "field 'mIvPhoneLine'", ImageView.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    target.mIvCodeLine = Utils.findRequiredViewAsType(source, R.id.iv_code_line, "field 'mIvCodeLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onMTvGetcodeClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    viewGetcode = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step it posts after a
    // click has run, so a rapid second tap on get-code does not reach onMTvGetcodeClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvGetcodeClicked();
      }
    });
    target.mEtInputPsw = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'mEtInputPsw'", EditText.class);
    target.mIvPwdLine = Utils.findRequiredViewAsType(source, R.id.iv_pwd_line, "field 'mIvPwdLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_psw, "field 'mIvShowPsw' and method 'onMIvShowPswClicked'");
    target.mIvShowPsw = Utils.castView(view, R.id.iv_show_psw, "field 'mIvShowPsw'", ImageView.class);
    viewShowPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvShowPswClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'mTvForgetPsw' and method 'onMTvForgetPswClicked'");
    target.mTvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'mTvForgetPsw'", TextView.class);
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvForgetPswClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_getcode, "field 'mTvNoGetcode' and method 'onMTvNoGetcodeClicked'");
    target.mTvNoGetcode = Utils.castView(view, R.id.tv_no_getcode, "field 'mTvNoGetcode'", TextView.class);
    viewNoGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvNoGetcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    // Login taps go through the same debouncing before onMTvLoginClicked, which still runs
    // checkParams itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLoginClicked();
      }
    });
    target.mLlytLayout = Utils.findRequiredViewAsType(source, R.id.llyt_layout, "field 'mLlytLayout'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    target.mLinLoginAccount = Utils.findRequiredViewAsType(source, R.id.lin_login_account_psw, "field 'mLinLoginAccount'", LinearLayout.class);
    target.mRlLoginPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_login_phone_code, "field 'mRlLoginPhoneCode'", LinearLayout.class);
    target.mIvCodePhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_code_phone_clear, "field 'mIvCodePhoneClear'", ImageView.class);
    target.mIvAccountPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_account_phone_clear, "field 'mIvAccountPhoneClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // The target is read and cleared before the fields are touched, so a repeated unbind fails
    // here instead of on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references into the view tree.
    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtAccountPhone = null;
    target.mIvPhoneLine = null;
    target.mEtInputCode = null;
    target.mIvCodeLine = null;
    target.mTvGetcode = null;
    target.mEtInputPsw = null;
    target.mIvPwdLine = null;
    target.mIvShowPsw = null;
    target.mTvForgetPsw = null;
    target.mTvNoGetcode = null;
    target.mTvLogin = null;
    target.mLlytLayout = null;
    target.mScrollLayout = null;
    target.mLinLoginAccount = null;
    target.mRlLoginPhoneCode = null;
    target.mIvCodePhoneClear = null;
    target.mIvAccountPhoneClear = null;

    // Removing the listeners matters because each anonymous listener captures the final target and
    // would otherwise keep the activity reachable from its view.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewShowPsw.setOnClickListener(null);
    viewShowPsw = null;
    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
    viewNoGetcode.setOnClickListener(null);
    viewNoGetcode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
