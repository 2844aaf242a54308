// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth): no carrier gateway is reachable here, so one-key login
// is not available: a token request answers, on the main thread, onTokenFailed with NOT_AVAILABLE, and the app's own
// fallback to its login pages runs. The page configuration given is held; no authorisation page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String NOT_AVAILABLE = "600008";
    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        INSTANCE.listener = listener;
        return INSTANCE;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        final String answer = new TokenRet(NOT_AVAILABLE, "one-key login is not available", "").toJsonString();
        handler.post(() -> {
            if (listener != null) listener.onTokenFailed(answer);
        });
    }

    /** No authorisation page is ever shown, so there is none to close. */
    public void quitLoginPage() {
        xmlConfigs.clear();
    }

    public void hideLoginLoading() {
    }
}
