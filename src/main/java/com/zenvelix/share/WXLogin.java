/*
 * Holds one process-wide WeChat API used for login. init creates the instance once, and login
 * stores a callback and sends an authorization request with the snsapi_userinfo scope.
 * WXEntryActivity later passes the reply to onResult, which picks the callback method and then
 * clears it. release detaches the API and drops the instance, so init is needed again before
 * getInstance returns anything.
 */
package com.zenvelix.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import unnamed.Logger;

public class WXLogin {

    private static final String appId = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    private static WXLogin instance;
    /**
     * Held weakly, so this object does not by itself keep the Context from being collected.
     */
    private WeakReference<Context> contextRef;
    private LoginCallback callback;

    public WXLogin(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.api = WXAPIFactory.createWXAPI(contextRef.get(), appId);
        api.registerApp(appId);
    }

    public static void init(Context context) {
        if (instance == null) instance = new WXLogin(context);
    }

    public static WXLogin getInstance() {
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * A second login before a reply replaces the stored callback. If WeChat is missing or too old,
     * onError(1) is reported and nothing is sent.
     */
    public void login(LoginCallback callback) {
        this.callback = callback;
        if (!isWXSupported()) {
            if (this.callback != null) {
                this.callback.onError(1);
            }
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * errCode 0 gives onSuccess with the auth code, -1 gives onError(3), -2 gives onCancel, and
     * other codes call nothing. The callback is cleared in every case, so a repeated reply is
     * ignored.
     */
    public void onResult(int errCode, String msg) {
        if (callback == null) return;
        if (errCode == 0) {
            callback.onSuccess(msg);
        } else if (errCode == -1) {
            callback.onError(3);
        } else if (errCode == -2) {
            callback.onCancel();
        }
        callback = null;
    }

    private boolean isWXSupported() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    public static void release() {
        try {
            instance.api.detach();
            instance.contextRef = null;
            instance = null;
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public interface LoginCallback {

        void onSuccess(String code);

        void onError(int type);

        void onCancel();

    }

}
