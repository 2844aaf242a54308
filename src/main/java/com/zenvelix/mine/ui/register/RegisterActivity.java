/*
 * Runs phone-plus-SMS-code registration. Tapping get-code checks the phone and opens a human
 * verification dialog, and the dialog's success callback asks RegisterPresenter to send the code.
 * The presenter can call back showTimeCount to start a 60-second countdown on the button. One
 * shared text watcher enables the register button; tapping it checks the fields again, records
 * analytics and passes the phone, the code and the type values read in initView to the presenter.
 * The presenter calls showRegisterSuccess to open the next page.
 */
package com.zenvelix.mine.ui.register;

import android.content.Intent;
import android.text.Editable;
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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.HumanCertifyDialog;
import com.zenvelix.mine.dialog.NoGetCodeDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.AccountTypeManager;
import unnamed.SensorsAnalytics;
import unnamed.ClickThrottle;
import unnamed.CountdownTextTimer;
import unnamed.DebugUtils;
import unnamed.PhoneValidator;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.StringHelper;
import unnamed.UserManager;

/**
 * 手机号验证码注册
 */
public class RegisterActivity extends BusinessMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    /**
     * WeChat auth code from the PARAM_WECHAT_CODE extra; it is null when the extra is absent and
     * is passed to register unchanged.
     */
    private String wxAuthCode;
    @BindView(R2.id.et_input_code)
    EditText       mEtInputCode;
    @BindView(R2.id.tv_getcode)
    TextView       mTvGetcode;
    @BindView(R2.id.tv_no_getcode)
    TextView       mTvNoGetcode;
    @BindView(R2.id.tv_register)
    TextView       mTvRegister;
    @BindView(R2.id.iv_code_phone_clear)
    ImageView mIvClear;
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.scroll_layout)
    ScrollView     mScrollLayout;
    @BindView(R2.id.et_phone)
    EditText       mEtPhone;
    @BindView(R2.id.ll_layout)
    LinearLayout   mLlLayout;
    private CountdownTextTimer mTimeCount;
    private String mSource;
    private int mRegisterType;//1代表 手机注册 2代表微信注册
    /**
     * Fixed to 3 in initView and sent with both sendCode and register.
     */
    private int mSendMesType;
    private int mLtype;//登录方式
    public static final String PARAM_TYPE = "registerType";
    public static final String PARAM_WECHAT_CODE = "WXAUTHCODE";
    public static final String PARAM_JUMP_SOURCE = "jumpSource";
    public static final int    TYPE_PHONE        = 1;
    public static final int    TYPE_WX           = 2;
    public static final int    TYPE_WX_BIND      = 3;//绑定手机号 + 输入验证码

    private HumanCertifyDialog mHumanCertifyDialog;
    public static final String JUMP_CUSOMER = "0";//客服跳转注册
    public static final String JUMP_REDPAGET = "1";//微信红包跳注册
    public static final String JUMP_PUSH = "2";//p后台推送跳注册

    /**
     * Set from the "jumpSource" extra by RegisterActivity$$ARouter$$Autowired; it stays null if
     * nothing injects it.
     */
    public String              mJumpSource; //0：客服跳转注册 1：微信红包跳注册 2：后台推送跳转注册

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_register;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        //获取传递的数据
        mRegisterType = intent.getIntExtra(PARAM_TYPE, TYPE_PHONE);
        wxAuthCode = intent.getStringExtra(PARAM_WECHAT_CODE);
        mSendMesType = 3;
        mTitleBar.getCenterTextView().setText(getString(R.string.mine_register_bind_title));
        // Account type 0 maps to mLtype 1, and every other value maps to 2.
        if (AccountTypeManager.getInstance().getAccountType() == 0){
            mLtype = 1;
        }else {
            mLtype = 2;
        }
        // Maps mJumpSource to the analytics source label. "1" gives 红包跳转 and "2" gives push; null,
        // empty, "0" or any other value falls back to 点击新用户注册.
        if(!TextUtils.isEmpty(mJumpSource) && !JUMP_CUSOMER.equals(mJumpSource)){
            if(JUMP_REDPAGET.equals(mJumpSource)){
                mSource = "红包跳转";
            }else if(JUMP_PUSH.equals(mJumpSource)){
                mSource = "push";
            }else {
                mSource = "点击新用户注册";
            }
        }else {
            mSource = "点击新用户注册";
        }

        // If building the verification dialog fails, the exception, current process name and
        // process info are tracked as a webError event. The exception is then rethrown, wrapped,
        // so the screen still fails instead of running without a dialog.
        try {
            initCertifyDialog();
        } catch (Exception t){
            SensorsAnalytics.EventBuilder builder = SensorsAnalytics.eventBuilder();
            SensorsAnalytics.EventBuilder errorBuilder = builder.put("error", new Gson().toJson(t));
            SensorsAnalytics.EventBuilder curProcessBuilder = errorBuilder.put("curProcess", DebugUtils.currentProcessName());
            SensorsAnalytics.EventBuilder processBuilder = curProcessBuilder.put("process", new Gson().toJson(DebugUtils.processInfo()));
            processBuilder.track2("webError");
            throw new RuntimeException(t);
        }

    }

    /**
     * Each successful verification dismisses the dialog and replaces it with a new instance before
     * the code is requested, so the next get-code tap opens a fresh dialog.
     */
    private void initCertifyDialog() {
        mHumanCertifyDialog = new HumanCertifyDialog(this, new HumanCertifyDialog.CertifyListener() {
            @Override
            public void onCertifySuc(BridgeVerificationEntity entity) {
                mHumanCertifyDialog.dismissPopup();
                //重新初始化弹窗
                initCertifyDialog();

                KeyboardUtils.hideSoftInput(RegisterActivity.this);
                SensorsAnalytics.eventBuilder().track2("verifcode_receive");
                // Reads the phone field when the callback runs, not the value checked when the
                // dialog opened, and passes the dialog's entity along to the presenter.
                mPresenter.sendCode(mEtPhone.getText().toString().trim(), mSendMesType, entity);
            }
        });
    }

    @Override
    public void initListener() {
        // One watcher serves both fields. Any edit to either field rechecks the register button,
        // while the clear icon depends only on the phone field being non-empty.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRegister();
                if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        };
        mEtPhone.addTextChangedListener(watcher);
        mEtInputCode.addTextChangedListener(watcher);
        // Sets the scroll area's bottom margin to the reported keyboard height so the fields stay
        // reachable. The null check covers callbacks that arrive after unbind has cleared
        // mScrollLayout.
        KeyboardUtils.registerSoftInputChangedListener(this, bottomMargin -> {
            if(mScrollLayout!=null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mScrollLayout.getLayoutParams();
                params.bottomMargin = bottomMargin;
                mScrollLayout.setLayoutParams(params);
            }
        });
    }

    private void checkRegister() {
        // The button is enabled only when both trimmed values pass StringHelper.isValidText; the
        // full checks, with their messages, run on tap in checkParams.
        if (mEtPhone != null && mEtInputCode != null) {
            String phone = mEtPhone.getText().toString().trim();
            String code = mEtInputCode.getText().toString().trim();
            mTvRegister.setEnabled(StringHelper.isValidText(phone) && StringHelper.isValidText(code));
        }
    }

    /**
     * 判断输入框内容
     */
    private boolean checkParams() {
        // Checks run in the order empty phone, phone length, empty code, and the first failure
        // shows its toast and stops. For example, an empty phone with an empty code reports only
        // the phone.
        if (mEtPhone.getText().toString().trim().equals("")) {
            showToastTips(getString(R.string.mine_account_login_phone_number_not_null));
            return false;
        }
        if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
            showToastTips(getString(R.string.mine_account_login_phone_number_format_error));
            return false;
        }
        if (mEtInputCode.getText().toString().trim().equals("")) {
            showToastTips(getString(R.string.mine_account_login_check_code_not_null));
            return false;
        }
        return true;
    }

    /**
     * 判断手机号输入框内容
     */
    private boolean checkPhone() {
        // Same phone checks as checkParams without the code check, used before opening the
        // verification dialog.
        if (mEtPhone.getText().toString().trim().equals("")) {
            showToastTips(getString(R.string.mine_account_login_phone_number_not_null));
            return false;
        }
        if (!PhoneValidator.isPhoneLength(mEtPhone.getText().toString().trim())) {
            showToastTips(getString(R.string.mine_account_login_phone_number_format_error));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates mTvGetcode; the field is null when
        // showTimeCount was never called.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }


    @OnClick(R2.id.iv_code_phone_clear)
    public void onClearPhone() {
        mEtPhone.setText("");
    }

    @OnClick(R2.id.tv_getcode)
    public void onMTvGetcodeClicked() {

        // ClickThrottle is a second guard on top of the binding's debounced listener.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (checkPhone()) {
            KeyboardUtils.hideSoftInput(this);
            // Uses verify type 1 with the phone as the name. The code itself is requested only
            // from the dialog's success callback in initCertifyDialog.
            mHumanCertifyDialog.setVerifyType(1);
            mHumanCertifyDialog.setVerifyName(mEtPhone.getText().toString().trim());
            mHumanCertifyDialog.onPopupShow();
        }
    }

    @OnClick(R2.id.tv_no_getcode)
    public void onMTvNoGetcodeClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        new NoGetCodeDialog(RegisterActivity.this).showPopup();
    }

    @OnClick(R2.id.tv_register)
    public void onMTvRegisterClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (checkParams()) {
            // create_type is 手机注册 only for TYPE_PHONE; TYPE_WX and TYPE_WX_BIND are both reported
            // as 微信注册.
            SensorsAnalytics.eventBuilder().put("create_type", mRegisterType == TYPE_PHONE ? "手机注册":"微信注册").put("create_source", mSource).track2("login_regist");
            MobclickAgent.onEvent(this, "register_sureRegister_click");
            mPresenter.register(mEtPhone.getText().toString().trim(), mEtInputCode.getText().toString().trim(), mRegisterType,
                    mLtype, mSendMesType, wxAuthCode);
        }
    }

    @Override
    public void showTimeCount() {
        // 60000 ms in total with 1000 ms ticks gives 60 updates on the get-code button.
        mTimeCount = new CountdownTextTimer(this, 60000L, 1000L, mTvGetcode);
        mTimeCount.start();
    }

    @Override
    public void showRegisterSuccess() {
        // Opens PAGE_SOCIAL through the navigator, then finishes so that going back does not
        // return to registration.
        UserManager.getNavigator().openPage(this, "PAGE_SOCIAL", true);
        finish();
    }

    public void showToastTips(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_login_tips, null, false);
        // Gravity is set on the default maker before each show so the custom layout appears
        // vertically centered.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        TextView textView = view.findViewById(R.id.tv_tips);
        textView.setText(msg);
        ToastUtils.getDefaultMaker().show(view);
    }


}
