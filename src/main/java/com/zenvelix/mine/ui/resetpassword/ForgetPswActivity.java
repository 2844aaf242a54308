/*
 * Runs a two-step password reset screen whose current step, held in mStep, decides which inputs
 * enable the next button. In step 1 the get-code button validates the phone, ignores rapid taps
 * and opens a HumanCertifyDialog. The dialog's callback asks the presenter to send a type-4 code,
 * and the presenter answers through showTimeCount. Pressing next in step 1 checks the phone and
 * code through checkCode2; the presenter's showCheckCodeSuccess then switches to step 2 and shows
 * the password fields. In step 2 next compares the two passwords, checks length and composition,
 * then calls resetPwd2; showChangePswSuccess shows a toast and closes the screen.
 */
package com.zenvelix.mine.ui.resetpassword;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.HumanCertifyDialog;
import com.zenvelix.mine.dialog.NoGetCodeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.EventKeys;
import unnamed.StringHelper;
import unnamed.ClickThrottle;
import unnamed.LanguageManager;
import unnamed.MineRouter;
import unnamed.PasswordValidator;
import unnamed.PhoneValidator;
import unnamed.CountdownTextTimer;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BusinessMvpActivity<ForgetPswPresenter> implements ForgetPswContract.ForgetPswView {
    /**
     * The view fields below are set by ForgetPswActivity_ViewBinding and are set to null again by
     * its unbind.
     */
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R2.id.tv_getcode)
    TextView mTvGetCode;
    @BindView(R2.id.et_input_psw)
    EditText mEtInputPsw;
    @BindView(R2.id.et_confirm_psw)
    EditText mEtConfirmPsw;
    @BindView(R2.id.tv_no_getcode)
    TextView mTvNoGetCode;
    @BindView(R2.id.tv_nextstep)
    TextView mTvNextStep;
    @BindView(R2.id.scroll_layout)
    ScrollView mScrollLayout;
    @BindView(R2.id.rl_login_phone_code)
    LinearLayout linLoginPhoneCode;
    @BindView(R2.id.lin_confirm_psw)
    LinearLayout linConfirmPsw;
    @BindView(R2.id.iv_code_phone_clear)
    ImageView mIvClearPhone;
    @BindView(R2.id.iv_show_new_psw)
    ImageView mIvShowNewPsw;
    @BindView(R2.id.iv_show_confirm_new_psw)
    ImageView mIvShowConfirmPsw;
    /**
     * 第几步
     */
    private int mStep = 1;
    /**
     * mStep only ever holds these two values; showCheckCodeSuccess moves it to STEP_2, and nothing
     * here moves it back.
     */
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    /**
     * 人机验证弹框
     */
    private HumanCertifyDialog mHumanCertifyDialog;
    /**
     * Set to 1 when LanguageManager reports type 0 and to 2 otherwise, then sent as the third
     * argument of checkCode2.
     */
    private int mLanguageType;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_forget_psw;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // init(0) runs before getLanguageType is read, so the language type is initialized when it
        // is used.
        LanguageManager.getInstance().init(0);
        if (LanguageManager.getInstance().getLanguageType() == 0) {
            mLanguageType = 1;
        } else {
            mLanguageType = 2;
        }
    }

    @Override
    public void initListener() {
        // Shared by the phone and code fields, so an edit to either one re-evaluates the step-1
        // button and updates the clear icon from the phone text only.
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNext();
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mIvClearPhone.setVisibility(View.GONE);
                } else {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                }
            }
        };
        // Shared by both password fields; it only affects the button during step 2.
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        };

        mEtPhone.addTextChangedListener(textWatcher1);
        mEtInputCode.addTextChangedListener(textWatcher1);
        mEtInputPsw.addTextChangedListener(textWatcher2);
        mEtConfirmPsw.addTextChangedListener(textWatcher2);

        // The scroll container's bottom margin is set to the reported keyboard height, which lifts
        // the content above the keyboard; this cast requires the ScrollView's parent to supply
        // LinearLayout.LayoutParams.
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardHeight -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mScrollLayout.getLayoutParams();
            lp.bottomMargin = keyboardHeight;
            mScrollLayout.setLayoutParams(lp);
        });

        initCertifyDialog();

        // Clearing the phone fires textWatcher1, which hides this icon again and disables the
        // step-1 button.
        mIvClearPhone.setOnClickListener(v -> {
            mEtPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * The callback dismisses the dialog and builds a fresh one into mHumanCertifyDialog before
     * sending, so the next get-code tap opens a new instance; the code is requested for the
     * trimmed phone with type 4.
     */
    private void initCertifyDialog() {
        mHumanCertifyDialog = new HumanCertifyDialog(ForgetPswActivity.this, entity -> {
            mHumanCertifyDialog.dismiss();
            //获取验证码
            initCertifyDialog();
            KeyboardUtils.hideSoftInput(this);
            SensorsAnalytics.eventBuilder().track2("verifcode_receive");
            mPresenter.sendCode4(mEtPhone.getText().toString().trim(), 4, entity);
        });
    }


    /**
     * 检查下一步按钮是否可点击
     */
    private void checkNext() {
        // In step 2 this does nothing, so edits to the phone or code no longer change the button.
        if (mStep == STEP_1) {
            boolean enable = StringHelper.isValidText(mEtPhone.getText().toString().trim()) &&
                    StringHelper.isValidText(mEtInputCode.getText().toString().trim());
            mTvNextStep.setEnabled(enable);
        }
    }

    /**
     * 检查密码
     */
    private void checkCommit() {
        if (mStep == STEP_2) {
            // The new password must pass StringHelper.isValidText, while the confirmation only
            // needs to be non-empty; the two are compared for equality only on submit.
            boolean enable = StringHelper.isValidText(mEtInputPsw.getText().toString().trim()) &&
                    !TextUtils.isEmpty(mEtConfirmPsw.getText().toString().trim());
            mTvNextStep.setEnabled(enable);
        }
    }

    /**
     * 获取验证码前判断
     */
    private boolean checkPhone() {
        // An empty phone gets the not-null message, and a non-empty one failing
        // PhoneValidator.isPhoneLength gets the format message; a false result stops the dialog
        // from opening.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showTipsToast(getString(R.string.mine_account_login_phone_number_not_null));
            return false;
        } else if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
            showTipsToast(getString(R.string.mine_account_login_phone_number_format_error));
            return false;
        }
        return true;
    }

    /**
     * Repeats the checkPhone rules, then also requires a non-empty code; each failure shows its
     * own toast and returns false.
     */
    private boolean checkNextParams() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showTipsToast(getString(R.string.mine_account_login_phone_number_not_null));
            return false;
        } else if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
            showTipsToast(getString(R.string.mine_account_login_phone_number_format_error));
            return false;
        } else if (TextUtils.isEmpty(mEtInputCode.getText().toString().trim())) {
            showTipsToast(getString(R.string.mine_account_login_check_code_not_null));
            return false;
        }
        return true;
    }

    private boolean checkSubmitParams() {
        String psw = mEtInputPsw.getText().toString().trim();
        // The trimmed password must be 8 to 20 characters inclusive; for example, 7 or 21
        // characters fail here, before the letters-and-digits check runs.
        if (psw.length() < 8 || psw.length() > 20) {
            showTipsToast(getString(R.string.mine_forget_pwd_psw_error));
            return false;
        } else if (!PasswordValidator.isLettersAndDigits(psw)) {
            showTipsToast(getString(R.string.mine_forget_pwd_psw_error_simple));
            return false;
        }
        return true;
    }

    @OnClick(R2.id.tv_getcode)
    public void onMTvGetCodeClicked() {
        //获取验证码前先校验手机号
        if (checkPhone()) {
            // The throttle is checked after validation, so an invalid phone still gets its toast
            // even on rapid taps.
            if (ClickThrottle.isFastClick()) {
                //快速点击无效
                return;
            }
            //校验通过后弹出人机验证框
            KeyboardUtils.hideSoftInput(this);
            // Verify type 4 here matches the type 4 that the dialog callback passes to sendCode4.
            mHumanCertifyDialog.setVerifyType(4);
            mHumanCertifyDialog.setVerifyName(mEtPhone.getText().toString().trim());
            mHumanCertifyDialog.showPopupWindow();
        }
    }

    /**
     * 显示或隐藏新密码
     */
    @OnClick(R2.id.iv_show_new_psw)
    public void onMIvShowNewPswClicked() {
        // The icon's selected state records whether the password is shown, and the caret is put
        // back at the end of the text after the input type changes.
        if (!mIvShowNewPsw.isSelected()) {
            //显示密码
            mEtInputPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable editText = mEtInputPsw.getText();
            Selection.setSelection(editText, editText.length());
            mIvShowNewPsw.setSelected(true);
            mIvShowNewPsw.setImageResource(R.mipmap.mine_pwd_show);
        } else {
            //隐藏密码
            mEtInputPsw.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvShowNewPsw.setSelected(false);
            Editable editText = mEtInputPsw.getText();
            Selection.setSelection(editText, editText.length());
            mIvShowNewPsw.setImageResource(R.mipmap.mine_pwd_view_off);
        }
    }
    /**
     * 显示或隐藏确认密码
     */
    @OnClick(R2.id.iv_show_confirm_new_psw)
    public void onMIvShowConfirmPswClicked() {
        // Same toggle as for the new password, driven by the confirmation icon's selected state.
        if (!mIvShowConfirmPsw.isSelected()) {
            //显示密码
            mEtConfirmPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mIvShowConfirmPsw.setSelected(true);
            Editable editText = mEtConfirmPsw.getText();
            Selection.setSelection(editText, editText.length());
            mIvShowConfirmPsw.setImageResource(R.mipmap.mine_pwd_show);
        } else {
            //隐藏密码
            mEtConfirmPsw.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvShowConfirmPsw.setSelected(false);
            Editable editText = mEtConfirmPsw.getText();
            Selection.setSelection(editText, editText.length());
            mIvShowConfirmPsw.setImageResource(R.mipmap.mine_pwd_view_off);
        }
    }

    @OnClick(R2.id.tv_no_getcode)
    public void onMTvNoGetcodeClicked() {
        // Rapid taps are dropped before a new NoGetCodeDialog is created, so quick repeats do not
        // open several dialogs.
        if (ClickThrottle.isFastClick()) {
            //快速点击无效
            return;
        }
        NoGetCodeDialog noGetCodeDialog = new NoGetCodeDialog(this);
        noGetCodeDialog.showPopupWindow();
    }

    @OnClick(R2.id.tv_nextstep)
    public void onMTvNextstepClicked() {
        // One throttle check guards both steps before mStep picks the branch.
        if (ClickThrottle.isFastClick()) {
            //快速点击无效
            return;
        }
        if (STEP_1 == mStep) {
            //校验验证码
            if (checkNextParams()) {
                mPresenter.checkCode2(mEtPhone.getText().toString().trim(), mEtInputCode.getText().toString().trim(), mLanguageType);
                SensorsAnalytics.eventBuilder().track2(EventKeys.Register.registerCodeGetNextClick);
            }
        } else {
            //校验密码
            if (!mEtInputPsw.getText().toString().equals(mEtConfirmPsw.getText().toString())) {
                KeyboardUtils.hideSoftInput(this);
                showTipsToast("两次密码输入不一致");
                return;
            }
            if (checkSubmitParams()) {
                // The phone and code from step 1 are still in their hidden fields, so they are
                // re-sent together with the trimmed new password.
                mPresenter.resetPwd2(mEtPhone.getText().toString().trim(),
                        mEtInputCode.getText().toString().trim(),
                        mEtInputPsw.getText().toString().trim());
                SensorsAnalytics.eventBuilder().track2(EventKeys.Register.loginRegistPasswordClick);

            }
        }
    }

    @Override
    public void showTimeCount() {
        // Each call starts a new 60,000 ms countdown ticking every 1,000 ms on the get-code
        // button.
        CountdownTextTimer countdownTextTimer = new CountdownTextTimer(this, 1000 * 60, 1000, mTvGetCode);
        countdownTextTimer.start();
    }

    public void showResetSuccess() {
        // Opens "PAGE_SOCIAL" through LoginManager; the ForgetPswView interface does not declare
        // this method.
        LoginManager.getInstance().startPage(this, "PAGE_SOCIAL", true);
    }

    @Override
    public void showCheckCodeSuccess() {
        //进入修改密码界面
        mStep = STEP_2;
        // Hides the code row and the no-code link, then disables next until checkCommit enables it
        // from the password fields.
        linLoginPhoneCode.setVisibility(View.GONE);
        mTvNoGetCode.setVisibility(View.GONE);
        mTvNextStep.setEnabled(false);
        mTvNextStep.setText("确认修改");
        linConfirmPsw.setVisibility(View.VISIBLE);
    }

    public void showBlackListPage(String phone) {
        // Hands the phone to MineRouter.openBlackList; the ForgetPswView interface does not
        // declare this method.
        MineRouter.openBlackList(phone);
    }

    @Override
    public void showTipsToast(String tips) {
        // Each tip inflates a fresh toast layout and shows it through ToastUtils' default maker,
        // centred vertically.
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_login_tips, null, false);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
        ToastUtils.getDefaultMaker().show(view);
    }

    @Override
    public void showChangePswSuccess(String phone) {
        // Uses a separate success layout showing the passed text, then finishes the activity, so
        // the screen closes once the toast is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_login_change_pwd_tips, null, false);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(phone);
        ToastUtils.getDefaultMaker().show(view);
        //修改成功后关闭页面
        finish();
    }

}
