/*
 * Runs the ID-card step of age certification and hands its results to the view. initData fetches
 * an alternate-certification URL. preVerify2 sends the encoded name and ID number to a prepare
 * endpoint and branches on the returned auth_state. State 0 chains into getBizToken2, which stores
 * a face token in authToken and starts face detection; verify2 later submits the face result,
 * using authToken when it gets no bizid. State 4 saves its tip in stateTip before routing to voice
 * certification, and the two getters expose that tip and the URL.
 */
package com.zenvelix.mine.ui.certify;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.CertifyPrepareApi;
import com.zenvelix.mine.data.api.CertifyTokenApi;
import com.zenvelix.mine.data.api.CertifyVerifyApi;
import com.zenvelix.mine.data.api.GetOtherCertifyApi;
import com.zenvelix.mine.data.entity.CertifyPrepareBean;
import com.zenvelix.mine.data.entity.FaceTokenBean;
import com.zenvelix.mine.data.entity.VerifyReturnBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.AgeCertifyUtils;
import unnamed.ApiClient;
import unnamed.AnalyticsManager;
import io.reactivex.functions.Consumer;
import unnamed.CryptoUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;

public class IDCardCertifyPresenter extends BusinessPresenter<IDCardCertifyContract.IView> implements IDCardCertifyContract.IPresenter {
    /**
     * Stays empty until the alternate-certification request succeeds; a failed or erroring request
     * leaves it empty, because errors are swallowed.
     */
    private String otherCertifyUrl = "";
    /**
     * Set only when the prepare call returns auth_state 4; until then getStateTip returns an empty
     * string.
     */
    private String stateTip = "";

    /**
     * Token from the last getBizToken2 response whose isAuth was true; null before that. verify2
     * falls back to it when the caller passes an empty bizid.
     */
    private String authToken;

    @Override
    public void initData(Bundle b) {
        // Fetching the alternate URL is the only setup step, so the other flows start only when
        // the view calls them.
        loadOtherCertifyUrl();
    }

    //获取其他认证方式的链接
    private void loadOtherCertifyUrl() {
        // Both constructor arguments are empty strings, and the request is bound to the view's
        // lifetime through bindUntilDestroy.
        ApiClient.request(new GetOtherCertifyApi("", "").build(), mView.bindUntilDestroy())
                .subscribe(this::handleOtherCertify, IDCardCertifyPresenter::ignoreError);
    }

    /**
     * A non-success response leaves otherCertifyUrl at its previous value.
     */
    private void handleOtherCertify(ObjectResponse res) throws Exception {
        if (res.isSuccess()) {
            otherCertifyUrl = ((GetOtherCertifyApi.Entity) res.getBody()).getOtherCertifyUrl();
        }
    }

    /**
     * Swallowing the error means a network failure only leaves otherCertifyUrl empty; it shows
     * nothing to the user.
     */
    private static void ignoreError(Throwable t) throws Exception {
    }

    /**
     * Shows the loading indicator and posts the encoded name and number as a JSON map. For state 0
     * the indicator stays up until getBizToken2's callbacks hide it; states 1 to 3 and the failure
     * paths hide it here.
     */
    public void preVerify2(String name, String number) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // getBizToken2 builds the same idcard_name and idcard_number encoding, so both requests
        // carry the same body shape.
        map.put("idcard_name", new String(CryptoUtils.encode(name)));
        map.put("idcard_number", new String(CryptoUtils.encode(number)));
        String param = GsonUtils.toJson(map);
        ApiClient.request(new CertifyPrepareApi(param).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<CertifyPrepareBean>>() {

                    @Override
                    public void accept(ObjectResponse<CertifyPrepareBean> res) throws Exception {
                        if (res.isSuccess() && res.getBody() != null) {
                            CertifyPrepareBean bean = res.getBody();
                            // State 0 leaves loading visible and continues straight to the token
                            // request with the same raw name and number.
                            if (bean.getAuth_state() == 0) {   //获取faceId
                                getBizToken2(name, number);
                            } else if (1 == bean.getAuth_state()) {
                                mView.hideLoading();
                                mView.showAuthTip(bean.getState_tip(), 1);
                            } else if (2 == bean.getAuth_state()) {
                                mView.hideLoading();
                                AgeCertifyUtils.setAgeCertified(1);
                                mView.showAuthTip(bean.getState_tip(), 2);
                            } else if (3 == bean.getAuth_state()) {
                                mView.hideLoading();
                                mView.startNoAdultActivity();
                            } else if (4 == bean.getAuth_state()) {
                                stateTip = bean.getState_tip();
                                mView.gotoVoiceCertifyPage();
                            }
                        } else {
                            // An unsuccessful response or a null body toasts the server message
                            // and logs it as an age-verify error event.
                            mView.hideLoading();
                            ToastUtils.showShort(res.getMessage());
                            AnalyticsManager.getInstance().newEvent()
                                    .put("age_verify_json", "")
                                    .put("age_verify_class", "IDCardCertifyPresenter")
                                    .put("age_verify_line", "91")
                                    .put("age_verify_msg", res.getMessage())
                                    .trackInternal("error_app_age_verify", true);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport error is reported to the view as a failed certification. The
                        // throwable message is sent together with a JSON map of the error fields.
                        mView.hideLoading();
                        mView.showCertifyResult(false);
                        Map<String, String> error = new HashMap<String, String>();
                        error.put("keyword", "认证异常");
                        error.put("methodName", "preVerify()-_onError");
                        error.put("errorMsg", throwable.getMessage() + "---");
                        error.put("errorType", "准备认证异常");
                        AnalyticsManager.getInstance().newEvent()
                                .put("age_verify_json", "")
                                .put("age_verify_class", "IDCardCertifyPresenter")
                                .put("age_verify_line", "111")
                                .put("age_verify_msg", throwable.getMessage() + GsonUtils.toJson(error))
                                .trackInternal("error_app_age_verify", true);
                    }
                });
    }

    /**
     * Requests the face token with the same encoded body as preVerify2, and hides the loading
     * indicator on both outcomes.
     */
    public void getBizToken2(final String name, final String number) {
        Map<String, String> map = new HashMap<>();
        map.put("idcard_name", new String(CryptoUtils.encode(name)));
        map.put("idcard_number", new String(CryptoUtils.encode(number)));
        String param = GsonUtils.toJson(map);
        ApiClient.request(new CertifyTokenApi(param).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<FaceTokenBean>>() {
                    @Override
                    public void accept(ObjectResponse<FaceTokenBean> response) throws Exception {
                        mView.hideLoading();
                        // Records the confirm event as successful ID input on every response,
                        // before the response is checked for success.
                        SensorsAnalytics.eventBuilder()
                                .put("age_verify_confirm_result", "身份证输入成功")
                                .track2("age_verify_confirm");
                        if (response.isSuccess() && response.getBody() != null) {
                            // When authorised, the token is saved for verify2's fallback and
                            // passed to face detection.
                            if (response.getBody().isAuth()) {
                                authToken = response.getBody().getAuth_token();
                                mView.startFaceDetect(response.getBody().getAuth_token());
                            } else {
                                // When not authorised, the server tip is shown with type 1.
                                mView.showAuthTip(response.getBody().getState_tip(), 1);
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            AnalyticsManager.getInstance().newEvent()
                                    .put("age_verify_json", "")
                                    .put("age_verify_class", "IDCardCertifyPresenter")
                                    .put("age_verify_line", "149")
                                    .put("age_verify_msg", response.getMessage())
                                    .trackInternal("error_app_age_verify", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A token request error is recorded as failed ID input.
                        SensorsAnalytics.eventBuilder()
                                .put("age_verify_confirm_result", "身份证输入失败")
                                .track2("age_verify_confirm");
                        // Falls back to a generic toast when the throwable message is null or
                        // empty.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        } else {
                            ToastUtils.showShort("请求失败");
                        }
                        Map<String, String> error = new HashMap<String, String>();
                        error.put("keyword", "认证异常");
                        error.put("methodName", "getBizToken()-_onError");
                        error.put("errorMsg", throwable.getMessage() + "---");
                        error.put("errorType", "请求face token异常");
                        AnalyticsManager.getInstance().newEvent()
                                .put("age_verify_json", "")
                                .put("age_verify_class", "IDCardCertifyPresenter")
                                .put("age_verify_line", "176")
                                .put("age_verify_msg", GsonUtils.toJson(error))
                                .trackInternal("error_app_age_verify", true);
                    }
                });
    }

    //face验证
    public void verify2(final String bizid, String code) {
        // Passes bizid when it is non-empty and authToken otherwise; for example, an empty bizid
        // sends the token saved by getBizToken2.
        mView.showLoading();
        ApiClient.request(new CertifyVerifyApi(TextUtils.isEmpty(bizid) ? authToken : bizid, code).build(), mView.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<VerifyReturnBean>>() {
            @Override
            public void accept(ObjectResponse<VerifyReturnBean> response) throws Exception {
                mView.hideLoading();
                // Success needs a non-null, successful response whose authenticationStatus is
                // exactly 1; any other status counts as failure.
                if (response == null || !response.isSuccess() || response.getBody().getAuthenticationStatus() != 1) {
                    SensorsAnalytics.eventBuilder()
                            .put("relxme_age_verify_strong_result", "失败")
                            .track2("relxme_age_verify_strong");
                    mView.showCertifyResult(false);
                } else {
                    SensorsAnalytics.eventBuilder()
                            .put("relxme_age_verify_strong_result", "成功")
                            .track2("relxme_age_verify_strong");
                    // The local age-certified flag is set before the view is told the result.
                    AgeCertifyUtils.setAgeCertified(1);
                    mView.showCertifyResult(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SensorsAnalytics.eventBuilder()
                        .put("relxme_age_verify_strong_result", "失败")
                        .track2("relxme_age_verify_strong");
                mView.hideLoading();
                mView.showCertifyResult(false);
                Map<String, String> error = new HashMap<String, String>();
                error.put("keyword", "认证异常");
                error.put("methodName", "verify()-_onError");
                // Includes bizid and code in the logged error text alongside the throwable
                // message.
                error.put("errorMsg", throwable.getMessage() + "---" + bizid + "---" + code);
                error.put("errorType", "验证face异常");
                AnalyticsManager.getInstance().newEvent()
                        .put("age_verify_json", "")
                        .put("age_verify_class", "IDCardCertifyPresenter")
                        .put("age_verify_line", "217")
                        .put("age_verify_msg", GsonUtils.toJson(error))
                        .trackInternal("error_app_age_verify", true);
            }
        });

    }

    /**
     * Returns an empty string until the alternate-certification request has succeeded.
     */
    public String getOtherCertifyUrl2() {
        return otherCertifyUrl;
    }

    /**
     * Returns an empty string unless a prepare call has returned auth_state 4.
     */
    public String getStateTip() {
        return stateTip;
    }
}
