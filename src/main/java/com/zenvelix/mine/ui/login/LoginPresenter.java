/*
 * Runs the two login requests for the login screen, a WeChat auth code and a one-key token, and
 * turns each server reply into view calls, local session setup and analytics. Each public method
 * builds its request, hands it to ApiClient.request together with the view's bindUntilDestroy()
 * result, and sends the reply to a result handler or an error handler. On success both paths save
 * the user, report the user id to SensorsAnalytics and AnalyticsManager, set the age-certified
 * flag, post LoginEvent(1) and track app_login_new. Failures toast a message and log an
 * error_app_login event that carries the request data.
 */
package com.zenvelix.mine.ui.login;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.data.api.AccountLoginApi;
import com.zenvelix.mine.data.api.OneKeyLoginApi;
import com.zenvelix.mine.data.entity.LoginBean;
import com.zenvelix.mine.data.entity.LoginParamsBean;
import com.zenvelix.mine.data.entity.OneKeyLoginEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AgeCertifyUtils;
import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.JsonHelper;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;
import unnamed.UserPrefs;

public class LoginPresenter extends BusinessPresenter<LoginContract.LoginView> implements LoginContract.IPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * 微信登录
     */
    public void loginByWechat(String code) {
        // Loading is shown only on the WeChat path; both WeChat handlers hide it again, while the
        // one-key path never shows it.
        view.showLoading();
        // Kept final so the same bean can be serialized into the request and later serialized
        // again into the failure log by either handler.
        final LoginParamsBean loginParamsBean = new LoginParamsBean();
        loginParamsBean.setType("4");
        loginParamsBean.setDeviceNum(StringHelper.getUuid());
        loginParamsBean.setWxAuthCode(code);
        loginParamsBean.setDeviceType("1");
        // The request body is the bean as JSON; the raw auth code also goes to the result handler
        // because a 201 reply passes it on to the view.
        ApiClient.request(new AccountLoginApi(JsonHelper.toJson(loginParamsBean)).build(),
                        view.bindUntilDestroy())
                .subscribe(objectResponse -> handleWechatLoginResult(code, loginParamsBean, objectResponse),
                        throwable -> handleWechatLoginError(loginParamsBean, throwable));
    }

    /**
     * Branches are tested in order, so a successful reply with a body wins even if its code would
     * match a later branch; a 3004 code with a null body falls through to the generic failure
     * branch, because blackId is read from the body.
     */
    private void handleWechatLoginResult(String code, LoginParamsBean loginParamsBean, ObjectResponse<LoginBean> objectResponse) throws Exception {
        view.hideLoading();
        if (objectResponse.isSuccess() && objectResponse.getBody() != null) {
            //保存用户信息
            UserPrefs.saveUserInfo(objectResponse.getBody().getUserInfo());
            //神策统计
            SensorsAnalytics.login(objectResponse.getBody().getUserInfo().getUser().getId() + "");
            // The numeric user id becomes a String by concatenating an empty string, for example
            // id 1024 becomes "1024", so both analytics login calls receive the same text.
            AnalyticsManager.getInstance().login(objectResponse.getBody().getUserInfo().getUser().getId() + "", true);
            // The server's authenticationStatus is stored before the login event is posted and
            // before the view hears of the success.
            AgeCertifyUtils.setAgeCertified(objectResponse.getBody().getUserInfo().getUser().getAuthenticationStatus());
            // The same LoginEvent(1) is posted on both login paths once the user data has been
            // stored.
            AppEventManager.getInstance().postLoginEvent(new LoginEvent(1));
            SensorsAnalytics.eventBuilder()
                    .addProperty("app_login_new_id", objectResponse.getBody().getUserInfo().getUser().getId())
                    .track("app_login_new");

            // The view is told last, after storage, analytics and the event have run.
            view.showLoginSuccess(true);

        } else if (String.valueOf(201).equals(objectResponse.getCode())) {
            // A 201 code does not need a body; the view receives the original WeChat auth code for
            // the registration-binding screen.
            view.showRegisterBind(code);
        } else if (String.valueOf(3004).equals(objectResponse.getCode()) && objectResponse.getBody() != null) {
            // Reached only with a non-null body, because getBlackId() is read from it.
            view.showBlackListPage(objectResponse.getBody().getBlackId());
        } else {
            // Generic failure: any other code, or a success flag without a body, ends here.
            view.showLoginSuccess(false);
            ToastUtils.showShort(objectResponse.getMessage());
            // The tracked record pairs the serialized request bean with the server message, so a
            // failed attempt can be matched to its input.
            AnalyticsManager.getInstance().newTrack().put("login_type", "3")
                    .put("login_name", "")
                    .put("login_json", JsonHelper.toJson(loginParamsBean))
                    .put("login_class", "LoginPresenter")
                    .put("login_line", "79")
                    .put("login_msg", objectResponse.getMessage())
                    .trackInternal("error_app_login", true);
        }
    }

    /**
     * Reached when the request itself fails rather than returning a reply; loading is hidden and
     * failure reported before anything is logged.
     */
    private void handleWechatLoginError(LoginParamsBean loginParamsBean, Throwable throwable) throws Exception {
        view.hideLoading();
        ToastUtils.showShort(throwable.getMessage());
        view.showLoginSuccess(false);
        // The error details are packed into a map and serialized to JSON so they fit the single
        // login_msg field of the tracking event.
        Map<String, Object> errorMapByFront = new HashMap<>();
        errorMapByFront.put("keyword", "微信登录");
        errorMapByFront.put("methodName", "directLogin-_onError");
        errorMapByFront.put("errorMsg", throwable.getMessage());
        errorMapByFront.put("errorType", "微信登录请求接口异常");
        AnalyticsManager.getInstance().newTrack().put("login_type", "3")
                .put("login_name", "")
                .put("login_json", JsonHelper.toJson(loginParamsBean))
                .put("login_class", "LoginPresenter")
                .put("login_line", "101")
                .put("login_msg", JsonHelper.toJson(errorMapByFront))
                .trackInternal("error_app_login", true);
    }

    public void loginByOneKey(String token) {
        // This map only feeds the log JSON; the request itself is built from separate
        // OneKeyLoginApi arguments.
        Map<String, Object> loginMap = new HashMap<>();
        loginMap.put("device_num", StringHelper.getUuid());
        loginMap.put("device_type", "1");
        loginMap.put("token", token);
        // Serialized once up front so the result handler and the error handler log the same
        // request description.
        final String oneKeyLoginLogJson = JsonHelper.toJson(loginMap);
        // StringHelper.getUuid() is called again here instead of reusing the value stored in the
        // map.
        ApiClient.request(
                        new OneKeyLoginApi(
                                StringHelper.getUuid(),
                                1,
                                token
                        ).build(),
                        view.bindUntilDestroy()
                )
                .subscribe(objectResponse -> handleOneKeyLoginResult(oneKeyLoginLogJson, objectResponse)
                        , throwable -> handleOneKeyLoginError(oneKeyLoginLogJson, throwable));
    }

    /**
     * Success needs both isSuccess() and a body; a 3004 code with a body opens the blacklist page,
     * and everything else, including 3004 without a body, is a failure. This path has no 201
     * branch.
     */
    private void handleOneKeyLoginResult(String oneKeyLoginLogJson, ObjectResponse<OneKeyLoginEntity> objectResponse) throws Exception {
        if (objectResponse.isSuccess() && objectResponse.getBody() != null) {
            //保存用户信息
            UserPrefs.saveOneKeyLoginInfo(objectResponse.getBody());
            //神策统计
            SensorsAnalytics.login(objectResponse.getBody().getUser_info().getId() + "");
            // The one-key entity exposes user data through getUser_info() instead of
            // getUserInfo().getUser(); the id is turned into a String the same way.
            AnalyticsManager.getInstance().login(objectResponse.getBody().getUser_info().getId() + "", true);
            AgeCertifyUtils.setAgeCertified(objectResponse.getBody().getUser_info().getAuthentication_status());
            AppEventManager.getInstance().postLoginEvent(new LoginEvent(1));
            SensorsAnalytics.eventBuilder()
                    .addProperty("app_login_new_id", objectResponse.getBody().getUser_info().getId())
                    .track("app_login_new");
            // sensorOneKeyLogin receives the outcome on every branch: true with a success label
            // here, false with a blacklist label or the server message below.
            view.sensorOneKeyLogin(true, "成功");
            //处理登录成功逻辑
            view.showOneKeySuccess();
        } else if (objectResponse.getBody() != null && String.valueOf(3004).equals(objectResponse.getCode())) {
            // Black_id is concatenated with an empty string because showBlackListPage takes text,
            // so 57 becomes "57".
            view.showBlackListPage(objectResponse.getBody().getBlack_id() + "");
            view.sensorOneKeyLogin(false, "黑名单");
        } else {
            view.showOneKeyFail();
            ToastUtils.showShort(objectResponse.getMessage());
            view.sensorOneKeyLogin(false, objectResponse.getMessage());
            // Logged with login_type "4" and the JSON built in loginByOneKey instead of a
            // serialized params bean.
            AnalyticsManager.getInstance().newTrack().put("login_type", "4")
                    .put("login_name", "")
                    .put("login_json", oneKeyLoginLogJson)
                    .put("login_class", "LoginPresenter")
                    .put("login_line", "207")
                    .put("login_msg", objectResponse.getMessage())
                    .trackInternal("error_app_login", true);
        }
    }

    /**
     * Unlike the WeChat error handler this one has no hideLoading call, which matches
     * loginByOneKey never showing loading.
     */
    private void handleOneKeyLoginError(String oneKeyLoginLogJson, Throwable throwable) throws Exception {
        view.showOneKeyFail();
        view.sensorOneKeyLogin(false, throwable.getMessage());
        ToastUtils.showShort(throwable.getMessage());
        // The same four-key map as on the WeChat path, serialized into login_msg.
        Map<String, Object> errorMapByFront = new HashMap<>();
        errorMapByFront.put("keyword", "一键登录");
        errorMapByFront.put("methodName", "oneKeyLogin-_onError");
        errorMapByFront.put("errorMsg", throwable.getMessage());
        errorMapByFront.put("errorType", "一键登录请求接口异常");
        AnalyticsManager.getInstance().newTrack().put("login_type", "4")
                .put("login_name", "")
                .put("login_json", oneKeyLoginLogJson)
                .put("login_class", "LoginPresenter")
                .put("login_line", "227")
                .put("login_msg", JsonHelper.toJson(errorMapByFront))
                .trackInternal("error_app_login", true);
    }
}
