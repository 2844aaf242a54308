/*
 * Sends the logoff verification code and reports the outcome to the view. sendVerifyCode shows
 * loading and builds an AccountSendCodeApi from the phone, the type and the human-verification
 * data; both handlers hide loading again. Only a successful reply starts the view's countdown.
 */
package com.zenvelix.mine.ui.logoff.second;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.mine.data.api.AccountSendCodeApi;

import unnamed.ApiClient;
import unnamed.ErrorReporter;
import unnamed.ObjectResponse;

public class LogoffSecondPresenter extends BusinessPresenter<LogoffSecondContract.View2> implements LogoffSecondContract.IPresenter {
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * 发送验证码
     *
     * @param phone  手机号
     * @param type   验证码类型
     * @param bridge 验证返回数据
     */
    public void sendVerifyCode(String phone, int type, BridgeVerificationEntity bridge) {
        view.showLoading();
        // scene, session_id, sig and token come straight from the verification dialog's result.
        ApiClient.request(
                        new AccountSendCodeApi(
                                phone, type,
                                bridge.scene, bridge.session_id, bridge.sig, bridge.token
                        ).build(),
                        view.bindUntilDestroy()
                )
                .subscribe(objectResponse -> handleSendCodeResult((ObjectResponse<String>) objectResponse),
                        throwable -> handleSendCodeError((Throwable) throwable));
    }

    /**
     * Failures are toasted and also reported to ErrorReporter, with the exception message followed
     * by "---".
     */
    private void handleSendCodeError(Throwable throwable) throws Exception {
        view.hideLoading();
        ToastUtils.showShort(throwable.getMessage());
        ErrorReporter.reportError("注销账号", getClass().getSimpleName(), "sendCode()-_onError", throwable.getMessage() + "---", "发送验证码请求异常", "error");
    }

    private void handleSendCodeResult(ObjectResponse<String> objectResponse) throws Exception {
        view.hideLoading();
        // Only isSuccess() is checked and the body string is never read; a failed reply leaves the
        // countdown unstarted, so the send view stays enabled for another try.
        if (objectResponse.isSuccess()) {
            view.showTimeCount();
        } else {
            ToastUtils.showShort(objectResponse.getMessage());
        }
    }
}
