/*
 * Loads a manual for SafetyInstructionsActivity. Nothing starts on view creation; the activity
 * calls loadManual with its type. loadManual shows loading and sends the type through
 * SelectManualApi, bound to the view's lifetime. On success it hides loading and hands the body to
 * showSuccess; on error it hides loading and toasts the message.
 */
package com.cynolio.relx.relx.ui.protocol;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.SelectManualApi;
import com.zenvelix.mine.data.entity.SelectManualBean;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class SafetyInstructionsPresenter extends BusinessPresenter<SafetyInstructionsContract.SafetyInstructionsView> implements SafetyInstructionsContract.IPresenter {

    /**
     * Does nothing; loading starts when the activity's initListener calls loadManual.
     */
    @Override
    public void onViewCreated(Bundle bundle) {

    }

    /**
     * 查询手册
     */
    public void loadManual(String type){
        mView.showLoading();
        ApiClient.request(new SelectManualApi(type).build(), this.mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SelectManualBean>>() {
                    @Override
                    public void accept(ObjectResponse<SelectManualBean> pageListDTOObjectResponse) throws Exception {
                        mView.hideLoading();
                        mView.showSuccess(pageListDTOObjectResponse.getBody());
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
