/*
 * Sends the logout request for the settings screen and, on success, clears local login state
 * before telling the view. The request goes to NetworkExecutor with the view's bindUntilDestroy()
 * result. A server failure becomes a toast, while a thrown error is only written to Logger and the
 * view is not called.
 */
package com.zenvelix.mine.ui.setting;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.AccountLogoutApi;

import unnamed.NetworkExecutor;
import unnamed.ApiResponse;
import unnamed.PushHelper;
import unnamed.SensorsAnalytics;
import unnamed.UserPrefs;
import io.reactivex.functions.Consumer;
import unnamed.Logger;

public class AppSettingPresenter extends BusinessPresenter<AppSettingContract.View2> implements AppSettingContract.IPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void logoutAccount() {
        AccountLogoutApi logoutApi = new AccountLogoutApi();
        NetworkExecutor.execute(logoutApi.build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> stringApiResponse) throws Exception {
                        if (stringApiResponse.isSuccess()) {
                            // Cleanup runs in a fixed order before the view callback: stored login
                            // info, then the analytics identity, then push tags and alias, so the
                            // view's logout() runs with local state already cleared.
                            UserPrefs.clearLoginInfo();
                            /**
                             * 标识用户注销
                             */
                            SensorsAnalytics.logout();
                            //同时清除之前的tag和alias
                            PushHelper.getInstance().cleanTags();
                            PushHelper.getInstance().deleteAlias();
                            // 注销
                            mView.logout();
                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to ToastUtils.
                            ToastUtils.showShort(stringApiResponse.getMessage() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("退出登录异常", throwable.toString());
                    }
                });
    }
}
