/*
 * Drives face verification for the view. onViewCreated reads the cached age-certification flag and
 * the manual-review target, then picks the starting view state. startFaceVerify fetches an SDK
 * token and hands it to the view to begin detection. uploadLivenessData sends the detection result
 * and, on success, passes the returned token on for the phone change. Every failure in either
 * request hides loading, shows a toast and switches the view to the face-failed state with
 * certificationHint.
 */
package com.zenvelix.mine.ui.user.realnamecertification;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.GetFaceSdkToken;
import com.zenvelix.mine.data.api.UploadPhoneChangeApi;
import com.zenvelix.mine.data.entity.PhoneCodeBean;

import unnamed.ApiClient;
import unnamed.AgeCertifyUtils;
import unnamed.AppSpCache;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class RealNameCertificationPresenter extends BusinessPresenter<RealNameCertificationContract.RealNameCertificationView>
        implements RealNameCertificationContract.IPresenter {

    private static final String TAG = RealNameCertificationPresenter.class.getSimpleName();
    /**
     * Read once in onViewCreated and used only there to choose the starting state.
     */
    private boolean certified;
    /**
     * Target for the manual review link. It is read once in onViewCreated from the cache and reused by
     * every failure path.
     */
    private String certificationHint;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        certified = AgeCertifyUtils.isAgeCertified();
        certificationHint = AppSpCache.getChangePhoneCertUrl();
        if (certified) {
            mView.showCertificationSuccess();
        } else {
            mView.showCertificationFailed();
        }
    }

    public void startFaceVerify() {
        // Loading stays on after a successful token fetch, and the view hides it when
        // pre-detection finishes.
        mView.showLoading();
        ApiClient.request(new GetFaceSdkToken().build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PhoneCodeBean>>() {
                    @Override
                    public void accept(ObjectResponse<PhoneCodeBean> response) throws Exception {
                        if (response.isSuccess()) {
                            mView.startFaceCheck(response.getBody().getToken());
                        } else {
                            mView.hideLoading();
                            // An empty server message falls back to a generic retry text.
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMessage()) ? "请稍后重试" : response.getMessage());
                            mView.showFaceCertificationFailed(certificationHint);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        mView.hideLoading();
                        mView.showFaceCertificationFailed(certificationHint);
                        ToastUtils.showShort(R.string.mine_request_error);
                    }
                });
    }

    public void uploadLivenessData(String token, String data) {
        // There is no showLoading here, because the view shows it in onDetectFinish just before
        // calling this method.
        ApiClient.request(new UploadPhoneChangeApi(token, data).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PhoneCodeBean>>() {
                    @Override
                    public void accept(ObjectResponse<PhoneCodeBean> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The token from this reply is what the phone-change confirmation
                            // receives.
                            mView.faceCheckSuccess(response.getBody().getToken());
                        } else {
                            mView.hideLoading();
                            // An empty server message falls back to a text saying the liveness
                            // report failed.
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMessage()) ? "活体数据上报失败" : response.getMessage());
                            mView.showFaceCertificationFailed(certificationHint);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        mView.hideLoading();
                        // Network errors show the module's generic request-error string rather
                        // than the throwable's message.
                        mView.showFaceCertificationFailed(certificationHint);
                        ToastUtils.showShort(R.string.mine_request_error);
                    }
                });
    }

}
