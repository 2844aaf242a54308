/*
 * Drives the certification result screen. The faceCertify flag in the creation bundle picks the
 * first layout. checkInProcessing asks whether a manual-review application already exists. If one
 * does, the view shows the pending toast; otherwise queryVerifyResult re-reads the verification
 * status. Status 1 switches to the success view, and anything else offers the manual-review URL.
 */
package com.zenvelix.mine.ui.certify;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.CertifyVerifyQueryApi;
import com.zenvelix.mine.data.api.VerifyCheckInProcessingApi;
import com.zenvelix.mine.data.entity.VerifyReturnBean;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class NewCertifyResultPresenter extends BusinessPresenter<NewCertifyResultContract.NewCertifyResultView> implements NewCertifyResultContract.IPresenter  {
    /**
     * Defaults to false, so a null bundle or a missing key shows the failure view.
     */
    private boolean faceCertify = false;
    @Override
    public void onViewCreated(Bundle b) {
        if(b!=null) {
            faceCertify = b.getBoolean("faceCertify");
        }
        if(faceCertify){
            mView.showSuccessView();
        }else{
            mView.showFiledView();
        }
    }

    @Override
    public void onCreate(Bundle b) {

    }

    @Override
    public void onDestroy(){ }

    /**
     * Shows loading once. The response callback hides it immediately, and queryVerifyResult's own
     * callbacks hide it again after the follow-up request.
     */
    public void checkInProcessing(){
        mView.showLoading();
        ApiClient.request(new VerifyCheckInProcessingApi().build(),mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<VerifyCheckInProcessingApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<VerifyCheckInProcessingApi.Entity> res) throws Exception {
                        mView.hideLoading();
                        // An unsuccessful response shows an error message instead of the
                        // pending-review message.
                        if (!res.isSuccess()) {
                            ToastUtils.showShort("网络请求失败");
                            return;
                        }
                        // exist false means no pending application, so the verification status is
                        // re-checked before manual review is offered.
                        if (!res.getBody().exist) {
                            queryVerifyResult();
                        }else {
                            // An existing application makes the view show the pending-review
                            // toast.
                            mView.showCheckResult(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "网络请求失败");
                    }
                });
    }

    private void queryVerifyResult() {
        ApiClient.request(new CertifyVerifyQueryApi().build(),mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<VerifyReturnBean>>() {
                    @Override
                    public void accept(ObjectResponse<VerifyReturnBean> res) throws Exception {
                        mView.hideLoading();
                        // Skips every view update once the activity is no longer alive.
                        if (!ActivityUtils.isActivityAlive(mView.getUIContext())) {
                            return;
                        }
                        if (res.isSuccess() && res.getBody() != null) {
                            // Status 1 means verification has since succeeded, so the view
                            // switches to its success layout.
                            if (res.getBody().getAuthenticationStatus() == 1) {
                                mView.showSuccessView();
                            } else {
                                mView.showCheckResult(true);
                            }
                        } else {
                            // A failed query or a null body still offers the manual-review URL.
                            mView.showCheckResult(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "网络请求失败");
                    }
                });
    }


}
