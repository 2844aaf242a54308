/*
 * Sends registration verification codes and submits registration through ApiClient, passing the
 * view's bindUntilDestroy() into each request, then reports each outcome back to the view.
 * sendCode builds an AccountSendCodeApi from the phone and the human-verification fields in the
 * BridgeVerificationEntity. register serializes a parameter map to JSON for AccountRegisterApi. On
 * success it stores the returned user, signs in to both analytics clients, posts a LoginEvent and
 * tells the view. Every success, failure and error callback first hides the loading indicator.
 * Failures show a toast and send an internal analytics event in which the phone is passed through
 * LogUploader.encryptAes.
 */
package com.zenvelix.mine.ui.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.data.api.AccountRegisterApi;
import com.zenvelix.mine.data.api.AccountSendCodeApi;
import com.zenvelix.mine.data.entity.LoginBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.AnalyticsManager;
import unnamed.LogUploader;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;
import unnamed.AgeCertifyUtils;
import unnamed.UserPrefs;
import io.reactivex.functions.Consumer;
import com.blankj.utilcode.util.GsonUtils;

/**
 * 注册
 */
public class RegisterPresenter extends BusinessPresenter<RegisterContract.RegisterView> implements RegisterContract.IPresenter {

    /**
     * bean is dereferenced for scene, session_id, sig and token, so it must not be null; forget is
     * passed straight to AccountSendCodeApi.
     */
    public void sendCode(String phone, int forget, BridgeVerificationEntity bean) {
        view.showLoading();
        ApiClient.request(new AccountSendCodeApi(phone, forget, bean.scene, bean.session_id, bean.sig, bean.token)
                .build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> objectResponse) throws Exception {
                        // Hiding the loading indicator before branching means it is cleared
                        // whether or not the server reports success.
                        view.hideLoading();

                        if (objectResponse.isSuccess()) {
                            // The only effect of a successful send is the view's showTimeCount
                            // callback; this presenter keeps no state.
                            view.showTimeCount();

                        } else {
                            ToastUtils.showShort(objectResponse.getMessage());
                            // The failure report carries the encrypted phone, the whole
                            // verification bean as JSON, and the server message joined to its code
                            // with "-----"; code_line is a fixed literal.
                            AnalyticsManager.getInstance().newEvent()
                                    .put("code_type", "2")
                                    .put("code_name", LogUploader.encryptAes(phone))
                                    .put("code_json", GsonUtils.toJson(bean))
                                    .put("code_class", "RegisterPresenter")
                                    .put("code_line", "67")
                                    .put("code_msg", objectResponse.getMessage() + "-----" + objectResponse.getCode())
                                    .trackInternal("error_app_msg_code", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                        // The error details are collected in a separate map and then serialized
                        // into the single code_msg field of the same event shape used for
                        // server-side failures.
                        Map<String, String> reportMap = new HashMap<>();
                        reportMap.put("keyword", "注册");
                        reportMap.put("methodName", "sendCode()-_onError");
                        // The throwable message is joined to the encrypted phone with "---", so
                        // the raw number is not placed in the report.
                        reportMap.put("errorMsg", throwable.getMessage() + "---" + LogUploader.encryptAes(phone));
                        reportMap.put("errorType", "发送验证码请求异常");
                        AnalyticsManager.getInstance().newEvent()
                                .put("code_type", "2")
                                .put("code_name", LogUploader.encryptAes(phone))
                                .put("code_json", GsonUtils.toJson(bean))
                                .put("code_class", "RegisterPresenter")
                                .put("code_line", "88")
                                .put("code_msg", GsonUtils.toJson(reportMap))
                                .trackInternal("error_app_msg_code", true);
                    }
                });
    }

    /**
     * Arguments map onto request keys crosswise: forget becomes registerType, type becomes ltype,
     * and ltype becomes type. For example, register(p, c, 3, 1, 2, t) sends registerType "3",
     * ltype "1" and type "2".
     */
    public void register(String phone, String code, int forget, int type, int ltype, String wxAccessToken) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("registerType", String.valueOf(forget));
        params.put("ltype", String.valueOf(type));
        params.put("type", String.valueOf(ltype));
        // deviceType is always "1", and deviceNum comes from StringHelper.getUuid().
        params.put("deviceType", String.valueOf(1));
        params.put("deviceNum", StringHelper.getUuid());

        // wxAuthCode is attached only when forget is 3 and the token is non-empty; for every other
        // forget value the token is not sent.
        if (3 == forget) {
            if (!TextUtils.isEmpty(wxAccessToken)) {
                params.put("wxAuthCode", wxAccessToken);
            }
        }
        // The body is serialized here, so the later blanking of phone in params changes only the
        // error reports, not the request already sent.
        String bodyStr = GsonUtils.toJson(params);

        ApiClient.request(new AccountRegisterApi(bodyStr).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<LoginBean>>() {
                    @Override
                    public void accept(ObjectResponse<LoginBean> loginBeanObjectResponse) throws Exception {
                        view.hideLoading();

                        // A success response whose body has no userInfo falls through to the
                        // failure branch and is reported as an error.
                        if (loginBeanObjectResponse.isSuccess() && loginBeanObjectResponse.getBody().getUserInfo() != null) {
                            LoginBean.UserInfoBean userInfo = loginBeanObjectResponse.getBody().getUserInfo();
                            // User info and the authentication status are stored before the
                            // LoginEvent is posted and before the view is told registration
                            // succeeded.
                            UserPrefs.saveUserInfo(userInfo);
                            AgeCertifyUtils.setAgeCertified(loginBeanObjectResponse.getBody().getUserInfo().getUser().getAuthenticationStatus());

                            // The numeric user id becomes a String through concatenation with ""
                            // for both analytics login calls.
                            SensorsAnalytics.login(userInfo.getUser().getId() + "");
                            AnalyticsManager.getInstance().login(userInfo.getUser().getId() + "", true);

                            AppEventManager.getInstance().postLoginEvent(new LoginEvent(1));

                            SensorsAnalytics.eventBuilder().put("app_login_new_id", loginBeanObjectResponse.getBody().getUserInfo().getUser().getId()).track2("app_login_new");
                            view.showRegisterSuccess();
                        } else {
                            ToastUtils.showShort(loginBeanObjectResponse.getMessage());
                            // phone is blanked so that register_json holds no plain number, while
                            // register_name carries the encrypted one.
                            params.put("phone", "");

                            // register_type is "2" only when forget is 2 and a token is present;
                            // otherwise it is "1".
                            AnalyticsManager.getInstance().newEvent()
                                    .put("register_type", 2 == forget && !TextUtils.isEmpty(wxAccessToken) ? "2" : "1")
                                    .put("register_name", LogUploader.encryptAes(phone))
                                    .put("register_json", GsonUtils.toJson(params))
                                    .put("register_class", "RegisterPresenter")
                                    .put("register_line", "138")
                                    .put("register_msg", loginBeanObjectResponse.getMessage())
                                    .trackInternal("error_app_register", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        // The error path blanks phone before serializing params, as the failure
                        // branch does.
                        params.put("phone", "");
                        ToastUtils.showShort(throwable.getMessage());
                        Map<String, String> reportMap = new HashMap<>();
                        reportMap.put("keyword", "注册");
                        reportMap.put("methodName", "register()-_onError");
                        // errorMsg joins the throwable message to the verification code with
                        // "---".
                        reportMap.put("errorMsg", throwable.getMessage() + "---" + code);
                        reportMap.put("errorType", "注册请求异常");
                        AnalyticsManager.getInstance().newEvent()
                                .put("register_type", 2 == forget && !TextUtils.isEmpty(wxAccessToken) ? "2" : "1")
                                .put("register_name", LogUploader.encryptAes(phone))
                                .put("register_json", GsonUtils.toJson(params))
                                .put("register_class", "RegisterPresenter")
                                .put("register_line", "160")
                                .put("register_msg", GsonUtils.toJson(reportMap))
                                .trackInternal("error_app_register", true);

                    }
                });
    }

    /**
     * Left empty, because this presenter declares no fields of its own to set up or restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
