/*
 * Runs the two requests for the first phone-change step: sending a code to the account's phone and
 * checking the code the user enters. Each request shows the spinner, is bound to the view's
 * lifetime and hides the spinner in both handlers. Network errors are toasted and reported to
 * ErrorReporter. A passed check returns a token that the view uses to continue.
 */
package com.zenvelix.mine.ui.user.changephone;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.AccountSendCodeLoginApi;
import com.zenvelix.mine.data.api.ChangePhoneCodeCheckApi;
import com.zenvelix.mine.data.entity.CheckPhoneCodeParamBean;
import com.zenvelix.mine.data.entity.PhoneCodeBean;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ErrorReporter;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ObjectResponse;
import unnamed.UserPrefs;

public class ChangePhonePresenter extends BusinessPresenter<ChangePhoneContract.View2> implements ChangePhoneContract.IPresenter {

    private static final String TAG = ChangePhonePresenter.class.getSimpleName();

    private String userId;

    @Override
    public void onCreate(Bundle bundle) {
        userId = UserPrefs.getId2();
    }
    /**
     * 换绑手机号-第一次-发送验证码
     */
    public void sendCode6(String countryCode, int cpId) {
        view.showLoading();
        // The request is built from an empty string and the fixed code type 5, not from
        // countryCode or cpId.
        AccountSendCodeLoginApi api = new AccountSendCodeLoginApi("", 5);
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   view.hideLoading();
                                   if (response.isSuccess()) {
                                       // Only a successful send starts the view's resend
                                       // countdown; a failed response leaves the send button
                                       // usable.
                                       view.showCutDownTime();
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                                   ErrorReporter.reportError("忘记密码", ChangePhonePresenter.this.getClass().getSimpleName(), "sendCode()-_onError", throwable.getMessage() + "---", "发送验证码请求异常", "error");
                               }
                           }
                );
    }

    /**
     * 输入修改旧手机号的验证码
     */
    public void checkCode4(String phone, String code) {
        view.showLoading();
        // Only the code goes into the request body; the phone parameter appears only in the error
        // report.
        CheckPhoneCodeParamBean bean = new CheckPhoneCodeParamBean();
        bean.setCode(code);
        ChangePhoneCodeCheckApi api = new ChangePhoneCodeCheckApi(GsonUtils.toJson(bean));
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PhoneCodeBean>>() {
                               @Override
                               public void accept(ObjectResponse<PhoneCodeBean> response) throws Exception {
                                   view.hideLoading();
                                   if (response.isSuccess()) {
                                       // On success the response body's token goes to the view,
                                       // which opens the confirmation step with it.
                                       view.showChangeSuccess(response.getBody().getToken());
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.hideLoading();
                                   ToastUtils.showShort(throwable.getMessage());
                                   // The report text joins the throwable message, the phone and
                                   // the code with dashes.
                                   ErrorReporter.reportError("重置密码", ChangePhonePresenter.this.getClass().getSimpleName(), "checkCode()-_onError", throwable.getMessage() + "---" + phone + "----" + code, "校验验证码异常", "error");
                               }
                           }
                );
    }

}
