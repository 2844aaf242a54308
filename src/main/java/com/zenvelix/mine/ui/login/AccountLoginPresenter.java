/*
 * Drives the account login screen's two network calls: requesting a verification code and
 * submitting a login by password or by code. Each method shows the view's loading state, builds an
 * API request and subscribes through ApiClient, passing mView.bindUntilDestroy() along with the
 * request. On success, sendCode starts the view's countdown, while login saves the returned user
 * info, identifies the user to analytics, posts a LoginEvent and tells the view. On failure, both
 * methods toast the message and send an error event, with the phone number passed through
 * LogUploader.encryptAes before it is logged.
 */
package com.zenvelix.mine.ui.login;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.data.api.AccountLoginApi;
import com.zenvelix.mine.data.api.AccountSendCodeApi;
import com.zenvelix.mine.data.entity.LoginBean;
import com.zenvelix.mine.data.entity.LoginParamsBean;

import java.util.HashMap;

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
 * Holds no state of its own. mView comes from BusinessPresenter and must be attached before either
 * request method runs, because both call it at once.
 */
public class AccountLoginPresenter extends BusinessPresenter<AccountLoginContract.AccountLoginView> implements AccountLoginContract.IPresenter {

    /**
     * Requests a verification code for mobile, passing type straight into AccountSendCodeApi.
     * verificationEntity supplies the scene, session_id, sig and token fields copied into the
     * request, so it must be non-null: its fields are read before the request exists.
     */
    public void sendCode(String mobile, int type,BridgeVerificationEntity verificationEntity) {
        mView.showLoading();
        ApiClient.create(new AccountSendCodeApi(mobile,type, verificationEntity.scene,
                verificationEntity.session_id,verificationEntity.sig,verificationEntity.token)
                .build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        // Loading is hidden first on every response, success or failure, so the
                        // spinner is cleared as soon as the server answers.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // Only a successful response starts the countdown on the view.
                            mView.showTimeCount();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            // A server-side rejection is reported as an error_app_msg_code event
                            // with code_type 1. It carries the encrypted number, the whole
                            // verification entity as JSON and the server message.
                            AnalyticsManager.getInstance().errorEvent().put("code_type", "1")
                                    .put("code_name", LogUploader.encryptAes(mobile))
                                    .put("code_json", GsonUtils.toJson(verificationEntity))
                                    .put("code_class","AccountLoginPresenter")
                                    .put("code_line","67")
                                    .put("code_msg", response.getMessage()).trackInternal("error_app_msg_code", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors from the request stream land here instead of in the response
                        // consumer, so loading must be hidden here as well.
                        mView.hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        // The map is serialized to JSON and sent as code_msg. The error event
                        // keeps the same keys as a server rejection but carries a structured
                        // description: keyword login, the method name, the error text and a
                        // send-code request exception type.
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("keyword", "登录");
                        hashMap.put("methodName", "sendCode()-_onError");
                        hashMap.put("errorMsg", e.getMessage());
                        hashMap.put("errorType", "发送验证码请求异常");
                        AnalyticsManager.getInstance().errorEvent().put("code_type", "1")
                                .put("code_name", LogUploader.encryptAes(mobile))
                                .put("code_json", GsonUtils.toJson(verificationEntity))
                                .put("code_class","AccountLoginPresenter")
                                .put("code_line","86")
                                .put("code_msg", GsonUtils.toJson(hashMap)).trackInternal("error_app_msg_code", true);
                    }
                });
    }

    /**
     * Logs in with account as the phone number. password holds either the password (isLoginPwd
     * true, type "1") or the SMS code (false, type "2"); the same string goes into a different
     * bean field. Example: login(phone, false, "1234") sends code "1234" with type "2" and no
     * password.
     */
    public void login(String account, boolean isLoginPwd, String password) {
        mView.showLoading();
        LoginParamsBean paramsBean = new LoginParamsBean();
        paramsBean.setPhone(account);
        if (isLoginPwd) {
            paramsBean.setPassword(password);
            paramsBean.setType("1");
            // The login_in analytics event fires when the attempt starts, before the server
            // answers, labelled as password login or code login.
            SensorsAnalytics.eventBuilder().put("login_type", "密码登录").track("login_in");
        } else {
            paramsBean.setCode(password);
            paramsBean.setType("2");
            SensorsAnalytics.eventBuilder().put("login_type", "验证码登录").track("login_in");
        }
        // Every login carries device identity: a UUID from StringHelper and device type "1".
        paramsBean.setDeviceNum(StringHelper.getUuid());
        paramsBean.setDeviceType(String.valueOf(1));
        // The bean is serialized once here, and this JSON string is what AccountLoginApi sends.
        // The later edits to paramsBean in the failure branches happen after the request was built
        // from it.
        final String jsonData = GsonUtils.toJson(paramsBean);
        ApiClient.create(new AccountLoginApi(jsonData).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<LoginBean>>() {
                    @Override
                    public void accept(ObjectResponse<LoginBean> response) throws Exception {
                        mView.hideLoading();
                        // Success needs both the success flag and a body. A success response with
                        // a null body falls to the later branches.
                        if (response.isSuccess() && response.getBody() != null) {
                            LoginBean loginBean = response.getBody();
                            // User info is saved first, then the user's authentication status sets
                            // the age-certified flag. The body is expected to carry both a user
                            // info and its user, which are read directly here and below.
                            UserPrefs.saveUserInfo(loginBean.getUserInfo());
                            AgeCertifyUtils.setAgeCertified(loginBean.getUserInfo().getUser().getAuthenticationStatus());

                            //神策数据账号登陆确定用户
                            SensorsAnalytics.login(loginBean.getUserInfo().getUser().getId() + "");
                            //公用用户属性
                            AnalyticsManager.getInstance().setUserId(loginBean.getUserInfo().getUser().getId() + "", true);

                            // LoginEvent(1) is posted only after the user info has been saved and
                            // analytics have been given the user id.
                            AppEventManager.getInstance().postLoginEvent(new LoginEvent(1));
                            SensorsAnalytics.eventBuilder()
                                    .put("app_login_new_id", response.getBody().getUserInfo().getUser().getId())
                                    .track("app_login_new");
                            mView.showLoginSuccess();
                        } else if (String.valueOf(3004).equals(response.getCode()) && response.getBody() != null){
                            mView.showBlackListPage(response.getBody().getBlackId());
                        }else {
                            ToastUtils.showShort(response.getMessage());
                            // The phone, password and code are blanked on the bean before it is
                            // serialized into the error event, so the login_json omits them. The
                            // account is logged only through encryptAes.
                            paramsBean.setPhone("");
                            paramsBean.setPassword(null);
                            paramsBean.setCode(null);
                            // login_type in the error event mirrors the request type: "1" for
                            // password, "2" for code.
                            AnalyticsManager.getInstance().errorEvent().put("login_type", isLoginPwd ? "1" : "2")
                                    .put("login_name", LogUploader.encryptAes(account))
                                    .put("login_json", GsonUtils.toJson(paramsBean))
                                    .put("code_class","AccountLoginPresenter")
                                    .put("code_line","139")
                                    .put("login_msg", response.getMessage()).trackInternal("error_app_login", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("keyword", "登录");
                        hashMap.put("methodName", "login()-_onError");
                        hashMap.put("errorMsg", e.getMessage());
                        hashMap.put("errorType", "登录请求异常");
                        // As in the server-failure branch, credentials are cleared from the bean
                        // before it is serialized. Here login_msg is the JSON error map instead of
                        // a server message.
                        paramsBean.setPhone("");
                        paramsBean.setPassword(null);
                        paramsBean.setCode(null);
                        AnalyticsManager.getInstance().errorEvent().put("login_type", isLoginPwd ? "1" : "2")
                                .put("login_name", LogUploader.encryptAes(account))
                                .put("login_json", GsonUtils.toJson(paramsBean))
                                .put("code_class","AccountLoginPresenter")
                                .put("code_line","159")
                                .put("login_msg", GsonUtils.toJson(hashMap)).trackInternal("error_app_login", true);
                    }
                });
    }

    /**
     * Nothing is read from the bundle. All work happens in sendCode and login.
     */
    @Override
    public void onCreate(Bundle bundle) {

    }

}
