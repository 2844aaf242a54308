/*
 * Sends the account-deletion request for the confirmation screen and handles its result.
 * requestLogoff2 posts the stored verification code with a fixed type. On success it clears local
 * login, analytics and push state before telling the view to finish logging out. Server rejections
 * and network errors hide the loading state and show a toast.
 */
package com.zenvelix.mine.ui.logoff.third;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.LogoffApi;

import java.util.HashMap;

import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import io.reactivex.functions.Consumer;
import unnamed.ErrorReporter;
import unnamed.JsonUtils;
import unnamed.NetworkExecutor;
import unnamed.PushHelper;
import unnamed.UserPrefs;

public class LogoffThirdPresenter extends BusinessPresenter<LogoffThirdContract.LogoffView> implements LogoffThirdContract.IPresenter {

    private String phone;
    private String code;

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // phone and code come only from the passed saved state; when it is null, both stay null
        // and the request carries a null code.
        if (null != savedInstanceState) {
            phone = savedInstanceState.getString("phone");
            code = savedInstanceState.getString("code");
        }
    }

    public void requestLogoff2() {
        mView.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        // The type value is always the string "8", alongside whatever code holds.
        params.put("type", "8");

        // The parameter map is turned into a JSON string before LogoffApi wraps it, and the
        // request is tied to the view through bindUntilDestroy().
        final LogoffApi api = new LogoffApi(JsonUtils.toJson(params));
        NetworkExecutor.execute(api.build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                               @Override
                               public void accept(ObjectResponse<String> response) throws Exception {
                                   mView.hideLoading();
                                   // Local cleanup runs before showLogoffSuccess, so the
                                   // activity's logout navigation runs with the login info already
                                   // cleared. A non-success response only shows the server's
                                   // message.
                                   if (response.isSuccess()) {
                                       // logout
                                       UserPrefs.clearLoginInfo();
                                       SensorsAnalytics.logout();
                                       PushHelper.getInstance().cleanTags();
                                       PushHelper.getInstance().deleteAlias();
                                       mView.showLogoffSuccess();
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable t) throws Exception {
                                   mView.hideLoading();
                                   ToastUtils.showShort(t.getMessage());
                                   // The report appends the stored phone after the message, so it
                                   // ends in "---null" when no saved state was restored.
                                   ErrorReporter.reportError("注销账号", LogoffThirdPresenter.this.getClass().getSimpleName(), "requestLogoff()-_onError", t.getMessage() + "---" + phone, "注销账号", "error");
                               }
                           }
                );
    }


}
