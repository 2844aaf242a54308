/*
 * Loads one blacklist record for the view. loadBlackDetails shows the loading state, runs the
 * request tied to the view's destroy lifecycle, and passes the response or the error to one of two
 * handlers. Both handlers hide the loading state first. Then they either hand the record to the
 * view or show the server message or error message as a short toast.
 */
package com.zenvelix.mine.ui.blacklist;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.BlackListApi;
import com.zenvelix.mine.data.entity.BlackListBean;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class BlackListPresenter extends BusinessPresenter<BlackListContract.BlackListView> implements BlackListContract.IPresenter {

    /**
     * Nothing is loaded at creation; the activity starts the load from initListener with its
     * blackId.
     */
    @Override
    public void onCreate(Bundle bundle) {

    }

    public void loadBlackDetails(String blackId) {
        mView.showLoading();
        // The request is built from blackId and passed through the view's bindUntilDestroy;
        // success and failure go to separate consumers.
        ApiClient.execute(new BlackListApi(blackId).build(), mView.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<BlackListBean>>() {
            @Override
            public void accept(ObjectResponse<BlackListBean> response) throws Exception {
                handleDetailsResult(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleDetailsError(throwable);
            }
        });
    }

    private void handleDetailsResult(ObjectResponse<BlackListBean> objectResponse) throws Exception {
        mView.hideLoading();
        // A success flag with a null body still counts as a failure, so the response message is
        // shown instead of the record.
        if (objectResponse.isSuccess() && objectResponse.getBody() != null) {
            mView.showBlackDetails(objectResponse.getBody());
        } else {
            ToastUtils.showShort(objectResponse.getMessage());
        }
    }

    private void handleDetailsError(Throwable throwable) throws Exception {
        mView.hideLoading();
        // The toast shows the throwable's message as it is, with no fallback text when that
        // message is null.
        ToastUtils.showShort(throwable.getMessage());
    }
}
