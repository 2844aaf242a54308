/*
 * Runs a phone login screen that switches between a verification-code pane and a password pane. It
 * enables the login button as fields are filled, and checks the visible pane's fields before
 * handing them to the presenter. To get a code, a click checks the phone number and opens a
 * human-verification dialog; the dialog's success callback asks the presenter to send the code.
 * The contract callbacks start the resend countdown, leave the screen after a successful login, or
 * open a blacklist page. The isAccountLogin flag is the shared state that decides which fields the
 * toggle clears, which fields checkParams inspects and which values login receives.
 */
package com.zenvelix.mine.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.HumanCertifyDialog;
import com.zenvelix.mine.dialog.NoGetCodeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import unnamed.CountdownTextTimer;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.MineRouter;
import unnamed.PhoneValidator;
import unnamed.SoftKeyboardHelper;
import unnamed.StringHelper;

/**
 * 登录(验证码登录 手机号)
 */
public class AccountLoginActivity extends BusinessMvpActivity<AccountLoginPresenter> implements AccountLoginContract.AccountLoginView {
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_pwd_phone)
    EditText mEtAccountPhone;
    @BindView(R2.id.iv_phone_line)
    ImageView mIvPhoneLine;
    @BindView(R2.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R2.id.iv_code_line)
    ImageView mIvCodeLine;
    @BindView(R2.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R2.id.et_input_psw)
    EditText mEtInputPsw;
    @BindView(R2.id.iv_pwd_line)
    ImageView mIvPwdLine;
    @BindView(R2.id.iv_show_psw)
    ImageView mIvShowPsw;
    @BindView(R2.id.tv_forget_psw)
    TextView mTvForgetPsw;
    @BindView(R2.id.tv_no_getcode)
    TextView mTvNoGetcode;
    @BindView(R2.id.tv_login)
    TextView mTvLogin;
    @BindView(R2.id.llyt_layout)
    LinearLayout mLlytLayout;
    @BindView(R2.id.scroll_layout)
    NestedScrollView mScrollLayout;
    @BindView(R2.id.lin_login_account_psw)
    LinearLayout mLinLoginAccount;
    @BindView(R2.id.rl_login_phone_code)
    LinearLayout mRlLoginPhoneCode;
    @BindView(R2.id.iv_code_phone_clear)
    ImageView mIvCodePhoneClear;
    @BindView(R2.id.iv_account_phone_clear)
    ImageView mIvAccountPhoneClear;

    /**
     * True while the password field shows plain text; only the eye icon handler flips it.
     */
    private boolean isShowPsw = false;
    /**
     * Countdown bound to the get-code text; it is null until showTimeCount first runs.
     */
    private CountdownTextTimer timeCount;
    /**
     * False selects the verification-code pane and true the password pane; it starts false, and
     * only the title-bar toggle changes it.
     */
    private boolean isAccountLogin = false;
    /**
     * Replaced by a new instance after every successful verification, so each get-code click shows
     * whatever dialog the field holds at that moment.
     */
    private HumanCertifyDialog mHumanCertifyDialog;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_account_login;
    }

    @Override
    public void initView() {
        // Sets a white status bar with dark icons; the certify dialog is also built here because
        // onMTvGetcodeClicked uses mHumanCertifyDialog without a null check.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题，任选其一
                .statusBarDarkFont(true)
                .init();
        //初始化 验证码弹框
        initCertifyDialog();
    }

    /**
     * Builds the verification dialog; its success callback dismisses it, builds a fresh dialog for
     * the next request, hides the keyboard, records a Sensors event and asks the presenter to send
     * a code using type 2, the same value onMTvGetcodeClicked sets on the dialog.
     */
    private void initCertifyDialog() {
        mHumanCertifyDialog = new HumanCertifyDialog(this, new HumanCertifyDialog.CertifyListener() {
            @Override
            public void onCertifySuc(BridgeVerificationEntity bridgeVerificationEntity) {
                mHumanCertifyDialog.dismissDialog();
                // The dismissed instance is dropped here and the field now points at a new,
                // unshown dialog.
                initCertifyDialog();
                //隐藏软键盘
                SoftKeyboardHelper.hideSoftInput(AccountLoginActivity.this);
                SensorsAnalytics.getInstance().track("verifcode_receive");
                // The phone number is read when verification succeeds, not when get-code was
                // tapped, so the current text of mEtPhone is what gets sent.
                mPresenter.sendCode(mEtPhone.getText().toString().trim(), 2, bridgeVerificationEntity);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // When an existing instance receives a new intent, this empties the code-pane phone field,
        // the code and the password; the password-pane phone field and isAccountLogin keep their
        // values.
        super.onNewIntent(intent);
        //重置输入框
        mEtPhone.setText("");
        mEtInputCode.setText("");
        mEtInputPsw.setText("");
    }

    @Override
    public void initListener() {
        //手机验证码登录 密码登录切换
        mTitleBar.getRightTextView().setOnClickListener(v -> {
            // Leaving password mode shows the code pane and the "no code" link, hides "forget
            // password", empties the fields and relabels the title button to offer password login;
            // the else branch does the reverse.
            if (isAccountLogin) {
                mRlLoginPhoneCode.setVisibility(View.VISIBLE);
                mLinLoginAccount.setVisibility(View.GONE);
                mTvNoGetcode.setVisibility(View.VISIBLE);
                mTvForgetPsw.setVisibility(View.GONE);
                isAccountLogin = false;
                //显示快捷登录 清除密码输入框内容
                mEtInputCode.setText("");
                mEtInputPsw.setText("");
                mEtPhone.setText("");
                mTitleBar.getRightTextView().setText(getResources().getString(R.string.mine_account_login_psw_login));
            } else {
                mRlLoginPhoneCode.setVisibility(View.GONE);
                mLinLoginAccount.setVisibility(View.VISIBLE);
                mTvNoGetcode.setVisibility(View.GONE);
                mTvForgetPsw.setVisibility(View.VISIBLE);
                isAccountLogin = true;
                //显示密码登录 清除快捷登录输入框内容
                mEtInputPsw.setText("");
                mEtPhone.setText("");
                mEtInputCode.setText("");
                mTitleBar.getRightTextView().setText(getResources().getString(R.string.mine_account_login_check_code_login));
            }
            // Reports the click to Sensors auto-tracking after the pane switch has been applied.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // One watcher covers the code-pane phone and code fields, and the other covers the
        // password-pane phone and password fields, so an edit in any of the four re-runs
        // checkLogin.
        mEtPhone.addTextChangedListener(codePhoneTextWatcher);
        mEtAccountPhone.addTextChangedListener(accountPhoneTextWatcher);
        mEtInputCode.addTextChangedListener(codePhoneTextWatcher);
        mEtInputPsw.addTextChangedListener(accountPhoneTextWatcher);

        // The height reported by the keyboard observer becomes the scroll view's bottom margin;
        // the cast needs the scroll view's parent to supply LinearLayout params, or it throws
        // ClassCastException.
        SoftKeyboardHelper.observeKeyboardHeight(this, visibleHeight -> {
            LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) mScrollLayout.getLayoutParams();
            linLayoutParam.bottomMargin = visibleHeight;
            mScrollLayout.setLayoutParams(linLayoutParam);
        });

        // 快捷登录 清空输入框文本内容
        mIvCodePhoneClear.setOnClickListener(v -> {
            // Setting empty text fires codePhoneTextWatcher, which hides this icon again and
            // re-runs checkLogin.
            mEtPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 密码登录 清空输入框文本内容
        mIvAccountPhoneClear.setOnClickListener(v -> {
            // Fires accountPhoneTextWatcher, which hides this icon and re-runs checkLogin.
            mEtAccountPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Enables login when either pane's trimmed pair passes StringHelper.isValidText, whichever
     * pane is visible; checkParams enforces the visible pane's fields when login is tapped.
     */
    final void checkLogin() {
        // 验证码登录
        boolean codePhoneLogin = StringHelper.isValidText(mEtPhone.getText().toString().trim()) && StringHelper.isValidText(mEtInputCode.getText().toString().trim());
        // 密码登录
        boolean passwordLogin = StringHelper.isValidText(mEtAccountPhone.getText().toString().trim()) && StringHelper.isValidText(mEtInputPsw.getText().toString().trim());

        mTvLogin.setEnabled(codePhoneLogin || passwordLogin);
    }

    /**
     * Runs after edits to the code-pane phone or code field, but the clear icon follows only the
     * phone field; for example, typing a code while the phone field is empty keeps the icon
     * hidden.
     */
    private EmptyTextWatcher codePhoneTextWatcher = new EmptyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            checkLogin();

            //手机号码 控制清空按钮
            if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                mIvCodePhoneClear.setVisibility(View.GONE);
            } else {
                mIvCodePhoneClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Password-pane counterpart, where the clear icon follows only the account phone field.
     */
    private EmptyTextWatcher accountPhoneTextWatcher = new EmptyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            checkLogin();

            //手机号码 控制清空按钮
            if (TextUtils.isEmpty(mEtAccountPhone.getText().toString().trim())) {
                mIvAccountPhoneClear.setVisibility(View.GONE);
            } else {
                mIvAccountPhoneClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Checks only the visible pane, in this order: phone not empty, phone accepted by
     * PhoneValidator.isPhoneLength, then password or code not empty. The first failure shows its
     * tip and returns false; for example, in the password pane with a valid phone and a password
     * of "   ", the trimmed password is "" and the password-empty tip appears.
     */
    private boolean checkParams() {
        if (isAccountLogin) {
            if (TextUtils.isEmpty(mEtAccountPhone.getText().toString().trim())) {
                showToastTips(getString(R.string.mine_account_login_phone_number_not_null));
                return false;
            } else if (!PhoneValidator.isPhoneLength(mEtAccountPhone.getText().toString().trim())) {
                showToastTips(getString(R.string.mine_account_login_phone_number_format_error));
                return false;
            } else if (mEtInputPsw.getText().toString().trim().equals("")) {
                showToastTips(getString(R.string.mine_account_login_psw_not_null));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                showToastTips(getString(R.string.mine_account_login_phone_number_not_null));
                return false;
            } else if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
                showToastTips(getString(R.string.mine_account_login_phone_number_format_error));
                return false;
            } else if (mEtInputCode.getText().toString().trim().equals("")) {
                showToastTips(getString(R.string.mine_account_login_check_code_not_null));
                return false;
            }
        }
        return true;
    }

    /**
     * Same two phone checks as checkParams, but it reads only the code-pane phone field, which is
     * the number passed to the verification dialog.
     */
    private boolean checkPhone() {
        if (mEtPhone.getText().toString().trim().equals("")) {
            showToastTips(getString(R.string.mine_account_login_phone_number_not_null));
            return false;
        } else if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
            showToastTips(getString(R.string.mine_account_login_phone_number_format_error));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no countdown was ever started on this screen.
        if (timeCount != null) timeCount.cancel();
    }

    @OnClick(R2.id.iv_show_psw)
    public void onMIvShowPswClicked() {
        // After the input type changes, the selection is set to the end of the text so the cursor
        // sits after the last character.
        isShowPsw = !isShowPsw;
        // The hidden state combines TYPE_CLASS_TEXT with the password variation, while the shown
        // state uses the visible-password variation alone.
        mEtInputPsw.setInputType(isShowPsw ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mIvShowPsw.setImageResource(isShowPsw ? R.mipmap.mine_pwd_show : R.mipmap.mine_pwd_view_off);
        Editable etable = mEtInputPsw.getText();
        Selection.setSelection(etable, etable.length());
    }

    @OnClick(R2.id.tv_forget_psw)
    public void onMTvForgetPswClicked() {
        // Logs a Umeng event, then routes to the forget-password screen.
        MobclickAgent.onEvent(this, "login_changePassword_click");
        MineRouter.openForgetPassword(this);
    }

    @OnClick(R2.id.tv_no_getcode)
    public void onMTvNoGetcodeClicked() {
        new NoGetCodeDialog(this).onPopupShow();
    }

    @OnClick(R2.id.tv_login)
    public void onMTvLoginClicked() {
        // Only after checkParams passes is login called with the phone, the mode flag and a
        // secret; the secret is the password when isAccountLogin is true and the code otherwise,
        // and the same Umeng event fires in both modes.
        if (checkParams()) {
            // 点击登录
            MobclickAgent.onEvent(this, "login_loginPassword_click");
            if (isAccountLogin) {
                mPresenter.login(mEtAccountPhone.getText().toString().trim(), isAccountLogin, mEtInputPsw.getText().toString().trim());
            } else {
                mPresenter.login(mEtPhone.getText().toString().trim(), isAccountLogin, mEtInputCode.getText().toString().trim());
            }
        }
    }

    @OnClick(R2.id.tv_getcode)
    public void onMTvGetcodeClicked() {
        // A valid phone opens the dialog with type 2 and the phone as its verify name; the code
        // request itself happens in the success callback set up by initCertifyDialog.
        if (checkPhone()) {
            // 点击获取验证码
            SoftKeyboardHelper.hideSoftInput(this);
            mHumanCertifyDialog.setVerifyType(2);
            mHumanCertifyDialog.setVerifyName(mEtPhone.getText().toString().trim());
            mHumanCertifyDialog.onPopupShow();
        }
    }

    @Override
    public void showTimeCount() {
        // Passes 60 * 1000 = 60000 and 1000 together with mTvGetcode; each call overwrites the
        // field, and onDestroy cancels the timer stored there.
        timeCount = new CountdownTextTimer(this, 60 * 1000, 1000, mTvGetcode);
        timeCount.start();
    }

    @Override
    public void showLoginSuccess() {
        // Navigates to "PAGE_SOCIAL" through LoginManager with the flag true, then finishes so
        // this login screen does not remain underneath.
        LoginManager.getInstance().navigateToPage(this, "PAGE_SOCIAL", true);
        finish();
    }

    @Override
    public void showBlackListPage(String url) {
        // Hands the blacklist URL to MineRouter without checking it.
        MineRouter.openBlackList(url);
    }

    /**
     * No-op TextWatcher, so the two watchers above need to override only afterTextChanged; as an
     * inner class, each instance holds a reference to the activity.
     */
    class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Inflates the tip layout with no parent (hence the lint suppression), puts the content into
     * its tv_tips text and shows it through the default ToastUtils maker, centered vertically;
     * every validation failure in checkParams and checkPhone ends here.
     */
    public void showToastTips(String content) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.view_toast_login_tips, null, false);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        TextView tvContent = view.findViewById(R.id.tv_tips);
        tvContent.setText(content);
        ToastUtils.getDefaultMaker().show(view);
    }
}
