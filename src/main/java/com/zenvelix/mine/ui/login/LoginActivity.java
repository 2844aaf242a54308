/*
 * Shows the login entry screen, which offers one-tap number login, WeChat login and a route to the
 * account login page, each gated on an agreement checkbox. initView sets up the WeChat helper, the
 * number-auth SDK with its token listener and the OneKeyAuthHelper page UI, then requests a login
 * token with a 5000 ms timeout. Token results, button clicks and OneKeyEvents from EventManager
 * lead either into the presenter (loginByOneKey, loginByWechat) or to MineRouter. The presenter
 * answers through the LoginView callbacks. sdkInit must run first, because it assigns the helper
 * and listener that OneKeyAuthHelper.create and oneKeyLogin use.
 */
package com.zenvelix.mine.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.event.EventManager;
import com.zenvelix.mine.event.OneKeyEvent;
import com.zenvelix.share.WXLogin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.ClickThrottle;
import unnamed.OneKeyAuthHelper;
import unnamed.MineRouter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.Logger;

public class LoginActivity extends BusinessMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_wx)
    TextView mTvWeChatLogin;
    /**
     * The agreement checkbox and its text are looked up by hand in initView rather than bound like
     * the two buttons, so they are null until initView runs.
     */
    private CheckBox mCbUserDeal;
    private TextView mTvUserDeal;

    /**
     * Assigned twice: first in sdkInit with the activity, then in oneKeyLogin with the application
     * context. Both calls pass the same token listener.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Builds the one-tap authorization page. Its isAgreementChecked() gates OneKeyEvent handling,
     * and it is released when token retrieval fails.
     */
    private OneKeyAuthHelper mUIConfig;
    /**
     * Holds the OneKeyEvent subscription so onDestroy can dispose it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_login;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mCbUserDeal = findViewById(R.id.cb_agree);
        mTvUserDeal = findViewById(R.id.tv_user_deal);
        WXLogin.init(this);
        // Creates mPhoneNumberAuthHelper, which OneKeyAuthHelper.create receives on the next line,
        // and mTokenResultListener, which oneKeyLogin passes again.
        sdkInit("YOUR_AUTH_SDK_INFO");
        mUIConfig = OneKeyAuthHelper.create(0, this, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    /**
     * Builds the agreement sentence with two clickable spans, for the user agreement and the
     * privacy policy. Each span opens its page through LoginManager and reports the click to
     * SensorsDataAutoTrackHelper.
     */
    @Override
    public void initListener() {
        // 用户隐私协议设置
        SpanUtils.with(mTvUserDeal).append("我已阅读并同意").append("《用户协议》").setClickSpan(ContextCompat.getColor(this, R.color.common_color_287DF2), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getAppService().openUserAgreement();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).append("《隐私协议》").setClickSpan(ContextCompat.getColor(this, R.color.common_color_287DF2), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getAppService().openPrivacyPolicy();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).append("并确认已满18周岁").create();

        // Each OneKeyEvent is checked against the one-tap page's agreement state in mUIConfig, not
        // against mCbUserDeal. Type 1 starts WeChat login and type 2 opens account login; any
        // other type does nothing.
        EventManager.getInstance().subscribeOneKeyEvent(new Consumer<OneKeyEvent>() {
            @Override
            public void accept(OneKeyEvent event) throws Exception {
                if (!mUIConfig.isAgreementChecked()) {
                    showToastTips("请勾选同意后再登录");
                    return;
                }
                if (1 == event.type) {
                    goWxLogin();
                    SensorsAnalytics.eventBuilder().track("one_click_login_weixin");
                } else if (2 == event.type) {
                    goAccountLogin();
                    SensorsAnalytics.eventBuilder().track("one_click_login_phone");
                }
            }
        }).addTo(mCompositeDisposable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the WeChat helper and disposes the event subscription before the superclass
        // teardown.
        WXLogin.release();
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back keeps its default behaviour only when the main page is open. Otherwise it opens
        // PAGE_SOCIAL through LoginManager instead.
        if (LoginManager.getAppService().isMainPageOpen()) {
            super.onBackPressed();
        } else {
            LoginManager.getAppService().openPage(this, "PAGE_SOCIAL", true);
        }
    }

    @OnClick(R.id.tv_login)
    public void onMTvLoginClicked() {
        // Both on-screen buttons check mCbUserDeal and show the centred tip when it is unticked.
        if (!mCbUserDeal.isChecked()) {
            showToastTips("请勾选同意后再登录");
            return;
        }
        goAccountLogin();
    }

    private void goAccountLogin(){
        // When isFastClick() returns true the call is dropped, with no tracking or navigation.
        // This path is reached both from the button and from OneKeyEvents.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        MobclickAgent.onEvent(this, "login_account_click");
        SensorsAnalytics.eventBuilder().put("button_click", "登录").track("login_click");
        MineRouter.openLogin(this);
    }

    @OnClick(R.id.tv_wx)
    public void onMRlWechatLoginClicked() {
        if (!mCbUserDeal.isChecked()) {
            showToastTips("请勾选同意后再登录");
            return;
        }
        goWxLogin();

    }

    private void goWxLogin(){
        if (ClickThrottle.isFastClick()) {
            return;
        }
        MobclickAgent.onEvent(this, "login_Wechat_click");
        SensorsAnalytics.eventBuilder().put("button_click", "微信登录").track("login_click");
        // WXLogin is initialised again if getInstance() returns null, because login() is called on
        // that instance directly.
        if (WXLogin.getInstance() == null) {
            WXLogin.init(this);
        }
        WXLogin.getInstance().login(new WXLogin.LoginCallback() {
            @Override
            public void onSuccess(String code) {
                // Only a non-empty code is forwarded to the presenter. An empty code, or a null
                // presenter, ends the flow with no message.
                if (mPresenter != null && !TextUtils.isEmpty(code))
                    mPresenter.loginByWechat(code);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int errCode) {
                // errCode 1 gets the tip that WeChat is missing or too old; any other code gets a
                // generic failure tip. A cancel shows nothing.
                if (errCode == 1) {
                    showToastTips("未安装微信或者微信版本过低，请检查");
                } else {
                    showToastTips("登录失败");
                }
            }
        });
    }

    @Override
    public void showLoginSuccess(boolean isFromWeChat) {
        // Re-enables the WeChat button for every result, but only a WeChat login goes on to
        // PAGE_SOCIAL here.
        mTvWeChatLogin.setEnabled(true);
        if (isFromWeChat) {
            LoginManager.getAppService().openPage(this, "PAGE_SOCIAL", true);
        }
    }

    @Override
    public void showRegisterBind(String unionToken) {
        // Passes unionToken to the account service's bind-phone page together with the fixed
        // arguments "0" and 3.
        LoginManager.getAccountService().openBindPhone("0", 3, unionToken);
    }

    @Override
    public void showBlackListPage(String blackId) {
        MineRouter.openBlackList(blackId);
    }

    @Override
    public void showOneKeySuccess() {
        // Both one-tap results hide the SDK's loading indicator; only success also opens
        // PAGE_SOCIAL.
        mPhoneNumberAuthHelper.hideLoginLoading();
        LoginManager.getAppService().openPage(this, "PAGE_SOCIAL", true);
    }

    @Override
    public void showOneKeyFail() {
        mPhoneNumberAuthHelper.hideLoginLoading();
    }

    private void sdkInit(String sk) {
        // Handles two result codes on success. "600001" is only logged with the page-opened
        // message. "600000" carries the token, which goes to loginByOneKey, and then the listener
        // is detached from the helper.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Errors from TokenRet.fromJson or later calls are caught and logged, so a
                // malformed result string does not escape the callback.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        Logger.logTag("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        // 点击登录按钮后获取token请求的成功回调
                        Logger.logTag("TAG", "获取token成功");
                        mPresenter.loginByOneKey(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    Logger.logError("授权失败", e.toString());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Logger.logTag(TAG, "获取token失败：" + ret);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);

                    // Code "700000" finishes this activity. Any other failure does several things:
                    // it tells the user to switch login methods, reports the reason with
                    // sensorOneKeyLogin(false, msg), closes the authorization page and releases
                    // the page UI.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        showToastTips("一键登录失败切换到其他登录方式");
                        Logger.logTag(TAG, tokenRet.toJsonString());
                        sensorOneKeyLogin(false,tokenRet.getMsg());
                        mPhoneNumberAuthHelper.quitLoginPage();
                        if (mUIConfig != null) {
                            mUIConfig.release();
                        }
                    }
                } catch (Exception e) {
                    Logger.logError("获取token失败", e.toString());
                }
                // Runs after either branch and after a parse error, so the listener is detached
                // after every failure.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        // 初始化sdk
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        // 打开sdk的日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // 设置sdk的秘钥信息
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    @Override
    public void sensorOneKeyLogin(boolean result,String failReason) {
        SensorsAnalytics.eventBuilder()
                .put("login_result", result)
                .put("fail_reason",failReason)
                .track("one_click_login");
    }

    /**
     * Closes the one-tap page only if the helper exists, so it does nothing before sdkInit.
     */
    public void closeOneKeyLoginPage(){
        if (mPhoneNumberAuthHelper !=null)
            mPhoneNumberAuthHelper.quitLoginPage();
    }

    public void showToastTips(String text) {
        // Inflates a custom tip layout, sets the text, and shows it through ToastUtils' default
        // maker with vertical-centre gravity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_toast_login_tips, null, false);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        TextView title = contentView.findViewById(R.id.tv_tips);
        title.setText(text);
        ToastUtils.getDefaultMaker().show(contentView);
    }

    /**
     * Reassigns the helper using the application context and the same listener, configures the
     * authorization page, then requests a token with a 5000 ms timeout. Results arrive in
     * mTokenResultListener.
     */
    private void oneKeyLogin() {
        // 创建授权页面的manager类
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // 初始化页面
        mUIConfig.configure();
        // 设置超时时长为5s并调用一键登录接口获取登录Token
        getLoginToken(5000);
    }

    /**
     * 调用一键登录接口获取登录Token
     *
     * @param timeout 超时时间，单位毫秒
     */
    public void getLoginToken(int timeout) {
        // The result is not returned here; it comes back through the TokenResultListener
        // callbacks.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }
}
