/*
 * Loads one agreement document for ProtocolActivity. onCreate reads the int "type" from the
 * bundle, and the activity reads the same value through getType. onViewCreated starts the request
 * for type 1, 2 or 3, and any other value loads nothing. Each loader shows loading and requests
 * its API bound to the view's lifetime. On success it hides loading and passes the body string to
 * the matching view method; on error it hides loading and toasts the throwable's message.
 */
package com.cynolio.relx.relx.ui.protocol;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.ProtocolMergeApi;
import com.zenvelix.mine.data.api.ProtocolPrivacyApi;
import com.zenvelix.mine.data.api.ProtocolUserApi;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class ProtocolPresenter extends BusinessPresenter<ProtocolContract.ProtocolView> implements ProtocolContract.IPresenter {

    public int getType() {
        return type;
    }

    private int type;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bundle.getInt returns 0 when the key is absent, and 0 matches no type, so neither a
        // document nor a title gets set.
        type = bundle.getInt("type");
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        if (1 == type) {
            //用户协议
            loadUserProtocol();
        } else if (2 == type) {
            //隐私协议
            loadPrivacyProtocol();
        } else if (3 == type) {
            loadMergeProtocol();
        }
    }

    /**
     * 加载用户协议
     */
    public void loadUserProtocol() {
        mView.showLoading();
        // The body string goes to showUserProtocol, which loads it as the web fragment's content.
        ApiClient.request(new ProtocolUserApi().build(), this.mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        mView.hideLoading();
                        mView.showUserProtocol(response.getBody());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }


    public void loadPrivacyProtocol() {
        mView.showLoading();
        // Same flow as loadUserProtocol, ending in showPrivacy.
        ApiClient.request(new ProtocolPrivacyApi().build(), this.mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        mView.hideLoading();
                        mView.showPrivacy(response.getBody());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void loadMergeProtocol() {
        mView.showLoading();
        // Same flow again, ending in showMerge.
        ApiClient.request(new ProtocolMergeApi().build(), this.mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        mView.hideLoading();
                        mView.showMerge(response.getBody());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
