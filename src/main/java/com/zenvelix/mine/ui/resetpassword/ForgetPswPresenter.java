/*
 * Drives the password-reset screen's three network calls: sending a verification code, checking a
 * code, and submitting a new password. Each method shows the view's loading indicator and builds
 * one API object. It hands that object's build() result and the view's bindUntilDestroy() result
 * to NetworkExecutor, then subscribes a success consumer and an error consumer. Both consumers
 * hide the loading indicator first, so it clears on either outcome. A failed response or a thrown
 * error becomes a toast, and thrown errors also go to ErrorReporter. The methods share no state
 * beyond mView and do not enforce an order among themselves.
 */
package com.zenvelix.mine.ui.resetpassword;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.mine.data.api.AccountResetApi;
import com.zenvelix.mine.data.api.AccountResetVerifyCodeApi;
import com.zenvelix.mine.data.api.AccountSendCodeApi;
import com.zenvelix.mine.data.entity.ResetPwdBean;
import com.zenvelix.mine.data.entity.ResetPwdParams;

import unnamed.NetworkExecutor;
import unnamed.ApiResponse;
import unnamed.ErrorReporter;
import io.reactivex.functions.Consumer;
import com.blankj.utilcode.util.GsonUtils;

public class ForgetPswPresenter extends BusinessPresenter<ForgetPswContract.ForgetPswView> implements ForgetPswContract.IPresenter {


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * mVerificationEntity must not be null, because its scene, session_id, sig and token fields
     * are read directly and copied into the request unchanged alongside phone and codeType.
     */
    public void sendCode4(final String phone, int codeType, BridgeVerificationEntity mVerificationEntity) {
        mView.showLoading();
        AccountSendCodeApi codeApi = new AccountSendCodeApi(phone, codeType, mVerificationEntity.scene, mVerificationEntity.session_id, mVerificationEntity.sig, mVerificationEntity.token);
        NetworkExecutor.execute(codeApi.build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // Only a successful response starts the countdown on the view;
                            // otherwise the server's message is shown and no countdown starts.
                            mView.showTimeCount();
                        } else {
                            mView.showTipsToast(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.showTipsToast(throwable.getMessage());
                        // The report's detail joins the error message and the phone number with
                        // "---", so a failure for phone P reads as "<message>---P".
                        ErrorReporter.reportError("忘记密码", ForgetPswPresenter.this.getClass().getSimpleName(), "sendCode()-_onError",
                                throwable.getMessage() + "---" + phone, "发送验证码请求异常", "error");
                    }
                });
    }

    public void checkCode2(String phone, String code, int stage) {
        mView.showLoading();
        // The literal 4 is passed as the code type together with the caller's stage; unlike
        // sendCode4, the type here is fixed rather than taken from a parameter.
        AccountResetVerifyCodeApi codeApi = new AccountResetVerifyCodeApi(phone, code, 4, stage);
        NetworkExecutor.execute(codeApi.build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> stringApiResponse) throws Exception {
                        mView.hideLoading();
                        if (stringApiResponse.isSuccess()) {
                            // A passing check only signals the view; the presenter keeps no record
                            // of the verified code, so resetPwd2 must receive phone and code from
                            // its caller again.
                            mView.showCheckCodeSuccess();
                        } else {
                            mView.showTipsToast(stringApiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.showTipsToast(throwable.getMessage());
                        ErrorReporter.reportError("重置密码", ForgetPswPresenter.this.getClass().getSimpleName(), "checkCode()-_onError",
                                throwable.getMessage() + "---" + phone + "----" + code, "校验验证码异常", "error");
                    }
                });
    }

    public void resetPwd2(String phone, String code, String password) {
        mView.showLoading();
        // The parameters go out as one JSON string: GsonUtils serializes ResetPwdParams with
        // password, phone, code and the fixed type "2", and that string is the only argument
        // AccountResetApi receives.
        ResetPwdParams pwdParams = new ResetPwdParams();
        pwdParams.setPassword(password);
        pwdParams.setPhone(phone);
        pwdParams.setCode(code);
        pwdParams.setType("2");
        String params = GsonUtils.toJson(pwdParams);
        AccountResetApi resetprobsApi = new AccountResetApi(params);
        NetworkExecutor.execute(resetprobsApi.build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ApiResponse<ResetPwdBean>>() {
                    @Override
                    public void accept(ApiResponse<ResetPwdBean> accountBeanApiResponse) throws Exception {
                        mView.hideLoading();
                        if (accountBeanApiResponse.isSuccess()) {
                            // The ResetPwdBean payload is not read; success only passes the fixed
                            // text "设置成功" to the view.
                            mView.showChangePswSuccess("设置成功");
                        } else {
                            mView.showTipsToast(accountBeanApiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.showTipsToast(throwable.getMessage());
                        // Unlike the send-code report, this one appends both the phone and the
                        // code, each separated by "---".
                        ErrorReporter.reportError("重置密码", ForgetPswPresenter.this.getClass().getSimpleName(), "resetPwd()-_onError",
                                throwable.getMessage() + "---" + phone + "---" + code, "重置密码请求异常", "error");
                    }
                });
    }
}
