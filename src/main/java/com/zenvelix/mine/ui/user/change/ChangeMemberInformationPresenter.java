/*
 * Handles editing of the signed-in member's profile: it sends a verification code, checks a code
 * and then saves a new phone, and saves general fields, sex or nickname. Each network call is
 * bound to the view's lifetime through bindUntilDestroy, and the outcome comes back as a toast or
 * a view callback. onCreate reads the user id that checkCode3 later puts into the phone update, so
 * onCreate must run first. checkCode3 leads straight into updateUserInfo without showing the
 * spinner again, so one loading indicator covers both requests and is hidden by updateUserInfo's
 * handlers.
 */
package com.zenvelix.mine.ui.user.change;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.AccountResetVerifyCodeApi;
import com.zenvelix.mine.data.api.AccountSendCodeLoginApi;
import com.zenvelix.mine.data.api.UpdateUserInfoApi;
import com.zenvelix.mine.data.api.UserUpdateInfoApi;
import com.zenvelix.mine.data.api.UserUpdateSexApi;
import com.zenvelix.mine.data.entity.CheckUserInfoEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ErrorReporter;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ObjectResponse;
import unnamed.UserPrefs;

public class ChangeMemberInformationPresenter extends BusinessPresenter<ChangeMemberInformationContract.ChangeMemberInformationView> implements ChangeMemberInformationContract.IPresenter {

    /**
     * Read once in onCreate; checkCode3 sends it under "id" together with the new phone, so it is
     * null if a code is checked before onCreate.
     */
    private String userId;

    @Override
    public void onCreate(Bundle bundle) {
        userId = UserPrefs.getId2();
    }

    /**
     * Builds the send-code request from an empty string and the caller's code type. On success the
     * view starts its countdown; a failed response toasts the server message; a network error
     * toasts the throwable message and also goes to ErrorReporter.
     */
    public void sendCode5(String mAreaCode, final int mCodeType, int cpId) {
        view.showLoading();
        AccountSendCodeLoginApi api = new AccountSendCodeLoginApi("", mCodeType);
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   view.hideLoading();
                                   if (response.isSuccess()) {
                                       view.showTimeCount();
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                                   ErrorReporter.reportError("忘记密码", ChangeMemberInformationPresenter.this.getClass().getSimpleName(), "sendCode()-_onError", throwable.getMessage() + "---", "发送验证码请求异常", "error");
                               }
                           }
                );
    }

    public void checkCode3(final String phone, final String code, int cpId) {
        view.showLoading();
        // The request carries the phone, the code, the fixed value 5 and cpId; the spinner is not
        // hidden on success because the chained update below still needs it.
        AccountResetVerifyCodeApi api = new AccountResetVerifyCodeApi(phone, code, 5, cpId);
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   // A valid code leads straight to saving the phone: userId "42"
                                   // and phone "13800000000" become
                                   // {"id":"42","phone":"13800000000"}, and isShowLoading is false
                                   // because the spinner from the start of this method is still
                                   // showing.
                                   if (response.isSuccess()) {
                                       Map<String, String> map = new HashMap<>();
                                       map.put("id", userId);
                                       map.put("phone", phone);
                                       updateUserInfo(map, false);
                                   } else {
                                       // Only the failure paths hide the spinner here; on success
                                       // it stays up until updateUserInfo's handlers hide it.
                                       view.hideLoading();
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                                   ErrorReporter.reportError("重置密码", ChangeMemberInformationPresenter.this.getClass().getSimpleName(), "checkCode()-_onError", throwable.getMessage() + "---" + phone + "----" + code, "校验验证码异常", "error");
                               }
                           }
                );
    }

    /**
     * Posts the whole map as one JSON string, so the caller decides which fields change.
     * isShowLoading lets a chained caller reuse a spinner that is already showing. Success calls
     * showChangeSuccess; a failed response toasts the server message; a network error only toasts,
     * with no ErrorReporter entry.
     */
    public void updateUserInfo(Map<String, String> map, boolean isShowLoading) {
        if (isShowLoading) {
            view.showLoading();
        }
        String params = GsonUtils.toJson(map);
        UserUpdateInfoApi api = new UserUpdateInfoApi(params);
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   view.hideLoading();
                                   if (response.isSuccess()) {
                                       view.showChangeSuccess();
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                               }
                           }
                );
    }

    /**
     * Sends the map as form fields to the sex endpoint, with the same loading and result handling
     * as updateUserInfo.
     */
    public void updateSex(Map<String, String> map) {
        view.showLoading();
        ApiClient.request(new UserUpdateSexApi(map).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   view.hideLoading();
                                   if (response.isSuccess()) {
                                       view.showChangeSuccess();
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                               }
                           }
                );
    }

    /**
     * Saves a nickname through a different endpoint from updateUserInfo by sending
     * {"type":"2","nickname":content} as JSON; it does not show the spinner itself.
     */
    public void updateNickname(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("nickname", content);
        String params = GsonUtils.toJson(map);
        UpdateUserInfoApi api = new UpdateUserInfoApi(params);
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<CheckUserInfoEntity>>() {
                               @Override
                               public void accept(ObjectResponse<CheckUserInfoEntity> response) throws Exception {
                                   view.hideLoading();
                                   // Needs both the success flag and a body. Otherwise a generic
                                   // string resource is toasted instead of any server message.
                                   if (response.isSuccess() && response.getBody() != null) {
                                       // The body's tips are toasted whenever this branch runs,
                                       // but the view hears of success only when check is not 1:
                                       // check 0 gives showChangeSuccess plus the tip, and check 1
                                       // gives the tip alone.
                                       if (1 != response.getBody().getCheck()) {
                                           view.showChangeSuccess();
                                       }
                                       ToastUtils.showShort(response.getBody().getTips());
                                   }else {
                                       ToastUtils.showShort(R.string.mine_request_error);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                               }
                           }
                );
    }
}
