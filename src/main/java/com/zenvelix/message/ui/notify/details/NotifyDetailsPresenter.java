/*
 * Loads one notification by id and hands it to the view. loadDetails shows the loading indicator
 * and builds a NotifyDetailsApi request for the id, then subscribes to ApiClient's result. The
 * callbacks hide the indicator, then either show the body or toast a message.
 */
package com.zenvelix.message.ui.notify.details;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.message.R;
import com.zenvelix.message.data.api.NotifyDetailsApi;
import com.zenvelix.message.data.entity.NotifyBean;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class NotifyDetailsPresenter extends BusinessPresenter<NotifyDetailsContract.View2> implements
        NotifyDetailsContract.IPresenter {


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void loadDetails(String id) {
        view.showLoading();
        NotifyDetailsApi api = new NotifyDetailsApi(id);
        ApiClient.execute(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<NotifyBean>>() {
                    @Override
                    public void accept(ObjectResponse<NotifyBean> response) throws Exception {
                        // Called first in this callback so the indicator disappears whether or not
                        // the server accepted the request.
                        view.hideLoading();
                        // An unsuccessful response toasts the server's message and never calls
                        // showSuccessView.
                        if (response.isSuccess()) {
                            NotifyBean ontifyBean = response.getBody();
                            view.showSuccessView(ontifyBean);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        // Prefers the throwable's own message and falls back to the module's
                        // request error string when it is null or empty.
                        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.message_request_error);
                        }
                    }
                });
    }
}
