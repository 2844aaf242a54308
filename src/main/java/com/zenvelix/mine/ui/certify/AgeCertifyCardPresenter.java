/*
 * Queries the certification result as soon as the presenter is created and passes the card image
 * to the view. Both handlers hide the loading state first. A success that has a body marks age
 * certification as done and shows the card. A failed request shows a toast, and a non-success
 * response is dropped without any message.
 */
package com.zenvelix.mine.ui.certify;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.CertifyVerifyQueryApi;
import com.zenvelix.mine.data.entity.VerifyReturnBean;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AgeCertifyUtils;
import unnamed.ApiClient;
import unnamed.ObjectResponse;

/**
 * Description：成功名片Presenter
 */
public class AgeCertifyCardPresenter extends BusinessPresenter<AgeCertifyCardContract.AgeCertifyCardView> implements AgeCertifyCardContract.IPresenter {

    @Override
    public void onCreate(Bundle bundle) {
        queryCertifyResult();
    }

    /**
     * 查询认证结果
     */
    public void queryCertifyResult() {
        mView.showLoading();
        ApiClient
                .execute(new CertifyVerifyQueryApi().build(), mView.bindUntilDestroy())
                .subscribe(
                        response -> handleQueryResult(response)
                        , e -> handleQueryError(e)
                );
    }

    private void handleQueryResult(ObjectResponse response) throws Exception {
        mView.hideLoading();
        // Stops before touching the view if the activity behind its context is no longer alive,
        // since the response can arrive after the page has closed.
        if (!ActivityUtils.isActivityAlive(mView.getUIContext())) {
            return;
        }

        if (response.isSuccess() && response.getBody() != null) {
            // The flag is set to 1 only on success with a body; other responses leave it
            // unchanged.
            AgeCertifyUtils.setAgeCertified(1);
            // The raw ObjectResponse body is cast to VerifyReturnBean to read the card image URL,
            // which may be null or empty.
            mView.showQuerySuccess(((VerifyReturnBean) response.getBody()).getAuthenticationImg());
        }
    }


    private void handleQueryError(Throwable e) throws Exception {
        mView.hideLoading();
        // Falls back to a fixed network-failure message when the exception has no message of its
        // own.
        ToastUtils.showShort(e.getMessage() != null ?
                e.getMessage() : "网络请求失败");
    }
}
