/*
 * Collects a name and ID-card number, checks them on the device, then runs face-liveness detection
 * through the MegLive SDK and passes the outcome to the presenter. A certify tap checks the
 * agreement box, ID validity and the age computed from the ID, then asks for camera and storage
 * permission. On grant, the presenter's preVerify2 runs and startFaceDetect hands the returned
 * token to preDetect. This activity, acting as both SDK callbacks, then starts detection and
 * forwards the result to verify2. Text watchers keep the certify button and clear icons in step
 * with the inputs, and analytics events carry a source label derived from mSource.
 */
package com.zenvelix.mine.ui.certify;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.AuthTipDialog;
import com.zenvelix.mine.dialog.CertifyTipsDialog;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsManager;
import unnamed.AppSpCache;
import unnamed.AgeCertifyUtils;
import unnamed.ClickThrottle;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.MineRouter;
import io.reactivex.Observable;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.SensorsAnalytics;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.StringHelper;

/**
 * Implements both MegLive listeners so the SDK calls back into this activity for the prepare step
 * and the detection step, and implements the contract view so the presenter can drive the screen.
 */
public class IDCardCertifyActivity extends BusinessMvpActivity<IDCardCertifyPresenter>
        implements DetectCallback, PreCallback, IDCardCertifyContract.IView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_input_idcard)
    EditText mEtInputIdcard;
    @BindView(R2.id.tv_idcard_error)
    TextView mTvIdcardError;
    @BindView(R2.id.tv_certify)
    TextView mTvCertify;
    @BindView(R2.id.scroll_layout)
    NestedScrollView mScrollLayout;
    @BindView(R2.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R2.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R2.id.iv_name_clear)
    ImageView mIvClearName;
    @BindView(R2.id.iv_card_clear)
    ImageView mIvClearIdCard;
    @BindView(R2.id.tv_other_certify)
    TextView mTvOtherCertify;
    /**
     * 页面来源
     */
    public int mSource;
    public final static int SOURCE_MINE = 1;
    public final static int SOURCE_DIALOG = 2;
    public final static int SOURCE_REPET = 3;
    public final static int SOURCE_CHANGE_PHONE = 4;

    public boolean isForce;
    /**
     * Starts with the SOURCE_MINE label, so events tracked before setSource runs still carry a
     * label.
     */
    private String mSourceStr = "我的页面入口";

    /**
     * Filled in initListener; preDetect and startDetect use it, so initListener must run before
     * any verification starts.
     */
    private MegLiveManager mMegLiveManager;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_idcard_certify;
    }


    @Override
    public void initView() {
        // Runs first so that the label matches mSource before any event is tracked.
        setSource();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        SensorsAnalytics.eventBuilder().track2("age_verify_confirm_in");
        mTitleBar.getLeftImageButton().setOnClickListener(view -> finish());
    }

    private void setSource() {
        // Maps mSource to the label sent as age_verify_confirm_source on each certify tap; it must
        // be called again whenever mSource changes, as onNewIntent does.
        switch (mSource) {
            case SOURCE_MINE:
                mSourceStr = "我的页面入口";
                break;
            case SOURCE_DIALOG:
                mSourceStr = "弹窗入口";
                break;
            case SOURCE_REPET:
                mSourceStr = "重新验证";
                break;
            case SOURCE_CHANGE_PHONE:
                mSourceStr = "账号换绑";
                break;
            default:
                mSourceStr = "我的页面入口";
                break;
        }
    }

    @Override
    public void initListener() {
        mMegLiveManager = MegLiveManager.getInstance();
        // Each edit of either field re-evaluates the certify button and toggles the matching clear
        // icon, so the button state never lags behind the text.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    mIvClearName.setVisibility(View.GONE);
                } else {
                    mIvClearName.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtInputIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the ID error as soon as the user starts editing, so an error from an
                // earlier tap does not stay on screen over corrected input.
                mTvIdcardError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
                if (TextUtils.isEmpty(mEtInputIdcard.getText().toString())) {
                    mIvClearIdCard.setVisibility(View.GONE);
                } else {
                    mIvClearIdCard.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the scroll container's bottom margin to the value the keyboard listener reports,
        // which keeps the input fields above the soft keyboard while it is open.
        KeyboardUtils.registerSoftInputChangedListener(this, bottomMargin -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollLayout.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mScrollLayout.setLayoutParams(params);
        });
        String text = "我已阅读并同意Acme用户协议 并确认已满18周岁";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan protocolColor = new ForegroundColorSpan(Color.parseColor("#287DF2"));
        // Colours characters 7 to 14 of the text: the seven characters before them form the
        // lead-in, and the eight after it are the agreement title. Changing the text means
        // changing these offsets too.
        spannableString.setSpan(protocolColor, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(spannableString);

        mIvClearName.setOnClickListener(view -> {
            mEtName.setText("");
        });
        mIvClearIdCard.setOnClickListener(view -> {
            mEtInputIdcard.setText("");
        });

        mTvOtherCertify.setOnClickListener(view -> {
            // An empty URL from the presenter is treated as a network failure, so the user sees a
            // toast and no page opens.
            String otherCertifyUrl = mPresenter.getOtherCertifyUrl2();
            if (TextUtils.isEmpty(otherCertifyUrl)) {
                showToastTips("网络异常");
                return;
            }
            LoginManager.getInstance().openPage("", otherCertifyUrl);
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A redelivered intent with no source extra defaults to 3, which is SOURCE_REPET, and
        // setSource then relabels the events that follow.
        mSource = intent.getIntExtra("source", 3);
        SensorsAnalytics.eventBuilder().track2("age_verify_confirm_in");
        setSource();
    }

    @OnClick(R2.id.tv_certify)
    public void onViewClicked() {
        SensorsAnalytics.eventBuilder().put("age_verify_confirm_source", mSourceStr)
                .track2("age_verify_confirm");
        // Checks run in a fixed order: agreement box, then ID format, then age. Only an adult with
        // a valid ID reaches the permission request.
        if (!mCbAgree.isChecked()) {
            showToastTips("请勾选同意后再认证");
            return;
        }
        if (checkParams()) {
            // The age is worked out from the trimmed ID number. Any value below 18 stops here with
            // a toast and two analytics events, and no request is sent.
            int ageFromIdCard = AgeCertifyUtils.getAgeFromIdCard(mEtInputIdcard.getText().toString().trim());
            if (ageFromIdCard < 18) {
                SensorsAnalytics.eventBuilder().put("age_verify_confirm_result", "身份证输入成功")
                        .track2("age_verify_confirm");
                SensorsAnalytics.eventBuilder().put("relxme_age_verify_strong_result", "未满18")
                        .track2("relxme_age_verify_strong");
                showToastTips("抱歉，您当前未满18周岁，Acme不会向未成年人提供产品或服务。");
            } else {
                requestCameraPerm();
            }
        } else {
            // Shown only for an ID that fails the format check; the ID field's beforeTextChanged
            // hides it again.
            mTvIdcardError.setVisibility(View.VISIBLE);
        }
    }

    private void checkInput() {
        // The button is enabled only when the trimmed name has at least two characters and the
        // trimmed ID is not empty. For example, the name "A" with any ID keeps it disabled.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim()) || mEtName.getText().toString().trim().length() <= 1 ||
                TextUtils.isEmpty(mEtInputIdcard.getText().toString().trim())) {
            mTvCertify.setEnabled(false);
        } else {
            mTvCertify.setEnabled(true);

        }
    }

    /**
     * Validates the trimmed ID and logs a failure event when it is invalid. A valid ID logs
     * nothing here.
     */
    private boolean checkParams() {
        boolean idCardValid = AgeCertifyUtils.isIdCardValid(mEtInputIdcard.getText().toString().trim());
        if (!idCardValid) {
            SensorsAnalytics.eventBuilder().put("age_verify_confirm_result", "身份证输入失败")
                    .track2("age_verify_confirm");
        }
        return idCardValid;
    }

    private static final String FACE_VERIFY_HOST_ZN = "https://api.megvii.com";
    private static final String FACE_VERIFY_LANGUAGE = "zh";

    private void requestCameraPerm() {
        // Both permission groups must be granted before getVerifyPrepare runs; a denial only shows
        // a toast, and the user must tap certify again.
        PermissionUtils.permission("CAMERA", "STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        getVerifyPrepare();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请开启相机和存储权限，否则认证功能将无法使用");
                    }
                }).request();

    }

    /**
     * 用姓名和身份证号进行认证准备
     */
    private void getVerifyPrepare() {
        String name = "";
        String code = "";
        // The null check matters because unbind clears the bound fields, and a permission result
        // can arrive after the views are released. In that case nothing is sent to the presenter.
        if (mEtName != null) {
            name = mEtName.getText().toString().trim();
            code = mEtInputIdcard.getText().toString().trim();
            mPresenter.preVerify2(name, code);
        }
    }

    @Override
    public void onPreStart() {
        showLoading();
    }

    @Override
    public void onPreFinish(String bizToken, int errorCode, String message) {
        hideLoading();
        // Only error code 1000 moves on to detection. Any other code shows a toast through
        // showError and logs the code, token and message as an internal error event.
        if (errorCode == 1000) {
            // The detection type must be set before startDetect, because startDetect uses the
            // manager's current settings.
            mMegLiveManager.setVerticalDetectionType(0);
            // The timer starts only when detection starts, and onDetectFinish ends it.
            SensorsAnalytics.trackTimerStart("age_verify_ing");
            mMegLiveManager.startDetect(this);
        } else {
            showError(message);

            Map<String, String> errorLog = new HashMap<>();
            errorLog.put("keyword", "认证异常");
            errorLog.put("methodName", "onPreFinish()-_onError");
            errorLog.put("errorMsg", errorCode + "---" + bizToken + "---" + message);
            errorLog.put("errorType", "face sdk 准备失败");
            AnalyticsManager.getInstance().getParamsBuilder()
                    .put("age_verify_json", "")
                    .put("age_verify_class", "IDCardCertifyActivity")
                    .put("age_verify_line", "363")
                    .put("age_verify_msg", GsonUtils.toJson(errorLog))
                    .trackInternal("error_app_age_verify", true);
        }
    }

    @Override
    public void onDetectFinish(String bizToken, int errorCode, String message, String data) {
        // Ends the timer on every detection result, success or failure, which pairs with the
        // single start in onPreFinish.
        SensorsAnalytics.trackTimerEnd("age_verify_ing");
        if (mPresenter != null) {
            // Only code 1000 sends the token and the detection data to the presenter's verify2;
            // other codes follow the same toast-and-log path as a failed prepare.
            if (errorCode == 1000) {
                mPresenter.verify2(bizToken, data);
            } else {
                showError(message);

                Map<String, String> errorLog = new HashMap<>();
                errorLog.put("keyword", "认证异常");
                errorLog.put("methodName", "onDetectFinish()-_onError");
                errorLog.put("errorMsg", errorCode + "---" + bizToken + "---" + message + "---" + data);
                errorLog.put("errorType", "face sdk验证过程失败");
                AnalyticsManager.getInstance().getParamsBuilder()
                        .put("age_verify_json", "")
                        .put("age_verify_class", "IDCardCertifyActivity")
                        .put("age_verify_line", "389")
                        .put("age_verify_msg", GsonUtils.toJson(errorLog))
                        .trackInternal("error_app_age_verify", true);
            }
        }
    }

    /**
     * Compares the SDK message string, despite the parameter name. Two known values get specific
     * toasts, and any other message, null included, gets the generic retry toast.
     */
    private void showError(String errorCode) {
        if ("ILLEGAL_PARAMETER".equals(errorCode)) {
            ToastUtils.showShort("信息输入有误，请检查");
        } else if ("NETWORK_ERROR".equals(errorCode)) {
            ToastUtils.showShort("请检查网络连接是否可用");
        } else {
            ToastUtils.showShort("活体检测失败,请重试");
        }
    }

    @Override
    public void startFaceDetect(String bizToken) {
        // Passes this activity as the PreCallback, so the SDK reports back through onPreStart and
        // onPreFinish; the application context keeps the SDK from holding the activity itself.
        mMegLiveManager.preDetect(getApplicationContext(), bizToken, FACE_VERIFY_LANGUAGE, FACE_VERIFY_HOST_ZN, this);
    }

    @Override
    public void showCertifyResult(boolean status) {
        MineRouter.openCertifyResult(status);
    }

    @Override
    public void showAuthTip(String message, int authCode) {
        // Confirming the dialog opens the result page and closes this screen only when authCode is
        // 2; for any other code, confirming takes no action here.
        new AuthTipDialog(this, message).setListener(new AuthTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (2 == authCode) {
                    MineRouter.openCertifyResult(true);
                    finish();
                }
            }
        }).show();
    }

    @Override
    public void startNoAdultActivity() {
        SensorsAnalytics.eventBuilder().put("relxme_age_verify_strong_result", "未满18")
                .track2("relxme_age_verify_strong");
        showToastTips("抱歉，您当前未满18周岁，Acme不会向未成年人提供产品或服务。");
    }

    /**
     * With isHandle true, opens the cached manual-review URL only if one is stored. With false, it
     * shows a long toast about a pending review application.
     */
    public void showCheckResult(boolean isHandle) {
        if (isHandle) {
            String manualReviewUrl = AppSpCache.getManualReviewUrl();
            if (!StringHelper.isEmpty(manualReviewUrl)) {
                LoginManager.getInstance().openPage("", manualReviewUrl);
            }
        } else {
            ToastUtils.showLong("您有未处理的人工审核申请，预计在提交后3个工作日内审核完毕，请耐心等待。");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of relying on the default back behaviour.
        finish();
    }


    @OnClick(R2.id.tv_protocol)
    public void onTvProtocolClicked() {
        // Drops rapid repeat taps so the agreement page cannot open more than once.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        LoginManager.getInstance().openPage("5");
    }

    /**
     * 去主页5s倒计时
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Shows a tips popup that cannot be dismissed by an outside touch and starts a five-second
     * timer. Dismissing the popup closes this screen, and the timer opens the social page unless
     * the screen is already finishing.
     */
    public void goToMainPageWithToast(String toast) {
        CertifyTipsDialog certifyTipsDialog = new CertifyTipsDialog(this);
        certifyTipsDialog.setOutsideTouchable(false);
        certifyTipsDialog.setFocusable(false);
        certifyTipsDialog.setAnimationStyle(0);
        certifyTipsDialog.show();
        certifyTipsDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        });

        Observable.timer(5, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering on subscribe, before the timer fires, means that disposing
                        // the composite in onDestroy always cancels the pending open.
                        compositeDisposable.add(disposable);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isFinishing()) {
                            return;
                        }
                        LoginManager.getInstance().openPage(IDCardCertifyActivity.this, "PAGE_SOCIAL", false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("打印跳转主页异常", throwable.toString());
                    }
                });
    }

    @Override
    public void gotoVoiceCertifyPage() {
        MineRouter.openVoiceCertify(this, mPresenter.getStateTip());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning result code 2 asks the presenter for a new biz token with
        // the current trimmed name and ID. Every other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 2) {
                mPresenter.getBizToken2(mEtName.getText().toString().trim(), mEtInputIdcard.getText().toString().trim());
            }
        }
    }

    public void showToastTips(String tips) {
        // Inflates with a null parent, so the custom toast view takes no parent layout parameters,
        // then shows it through the shared toast maker.
        View toastLayout = LayoutInflater.from(this).inflate(R.layout.view_toast_login_tips, null, false);
        TextView tvTips = toastLayout.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        ToastUtils.getDefaultMaker().show(toastLayout);
    }

    @Override
    public void onDestroy() {
        // Disposes the composite before the superclass teardown, so a pending timer cannot open a
        // page after the activity is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
