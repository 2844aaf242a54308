/*
 * Declares the callbacks a login presenter can use to report WeChat, one-tap, bind-phone and
 * blacklist outcomes, plus an empty presenter interface.
 */
package com.zenvelix.mine.ui.login;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public class LoginContract {
    interface LoginView extends TrackedPage {
        void showLoginSuccess(boolean isFromWeChat);

        void showRegisterBind(String unionToken);

        void showBlackListPage(String blackId);

        void showOneKeySuccess();

        void showOneKeyFail();

        void sensorOneKeyLogin(boolean result,String failReason);

    }

    interface IPresenter extends IBusinessPresenter {

    }
}
