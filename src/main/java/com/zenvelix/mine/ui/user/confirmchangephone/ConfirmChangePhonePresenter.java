/*
 * Runs the two requests of the phone-change screen through ApiClient, passing the view's
 * bindUntilDestroy() with each. sendCode7 asks for a verification code and, on success, tells the
 * view to start its countdown. changePhone posts the new number, code and token as JSON and, on
 * success, tells the view to show the success screen. Failures in either request end in a toast.
 * Only the code request toggles loading and reports errors through ErrorReporter.
 */
package com.zenvelix.mine.ui.user.confirmchangephone;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.AccountSendCodeLoginApi;
import com.zenvelix.mine.data.api.ConfirmChangePhoneApi;
import com.zenvelix.mine.data.entity.ConfirmChangePhoneParamBean;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ErrorReporter;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ObjectResponse;

public class ConfirmChangePhonePresenter extends BusinessPresenter<ConfirmChangePhoneContract.IView> implements ConfirmChangePhoneContract.IPresenter {
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    private final static String TAG = ConfirmChangePhonePresenter.class.getSimpleName();

    public void sendCode7(final String phone) {
        mView.showLoading();
        // hideLoading is called in both the success and error consumers, so the indicator from
        // showLoading is cleared whichever way the request ends.
        ApiClient.execute(new AccountSendCodeLoginApi(phone, 5).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> stringObjectResponse) throws Exception {
                        handleResponse(stringObjectResponse);
                    }

                    public void handleResponse(ObjectResponse<String> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.showCutDownTime();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }


                }, new Consumer<java.lang.Throwable>() {
                    @Override
                    public void accept(java.lang.Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(java.lang.Throwable e) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        // The report joins the error message and the phone with "---"; for a
                        // message m and phone p the detail reads m---p.
                        ErrorReporter.reportError("忘记密码", ConfirmChangePhonePresenter.this.getClass().getSimpleName(),
                                "sendCode()-_onError", e.getMessage() + "---" + phone, "发送验证码请求异常", "error");
                    }

                });
    }

    /**
     * Unlike sendCode7, no loading indicator is shown, so nothing changes on screen between the
     * dialog's OK and the response.
     */
    public void changePhone(String newPhone, String code, String token) {
        ConfirmChangePhoneParamBean paramBean = new ConfirmChangePhoneParamBean();
        paramBean.setCode(code);
        paramBean.setPhone(newPhone);
        paramBean.setToken(token);

        // The bean is serialized to a JSON string with GsonUtils, and that string is what
        // ConfirmChangePhoneApi receives.
        ApiClient.execute(new ConfirmChangePhoneApi(GsonUtils.toJson(paramBean)).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Boolean>>() {
                    @Override
                    public void accept(ObjectResponse<Boolean> booleanObjectResponse) throws Exception {

                        handleResponse(booleanObjectResponse);
                    }

                    public void handleResponse(ObjectResponse<Boolean> response) throws Exception {
                        // Success is decided by isSuccess alone; the Boolean payload of the
                        // response is not consulted.
                        if (response.isSuccess()) {
                            mView.showChangeSuccessView();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // This toast shows e.toString(), which includes the exception class name,
                        // whereas the code request shows only getMessage().
                        ToastUtils.showShort(e.toString());
                    }

                });
    }

}
