/*
 * Declares the presenter and view interfaces for the login screen; the activity implements
 * AccountLoginView to receive the countdown, login-success and blacklist callbacks.
 */
package com.zenvelix.mine.ui.login;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public class AccountLoginContract {
    interface IPresenter extends IBusinessPresenter {

    }

    interface AccountLoginView extends TrackedPage {
        /**
         * 开启计时器
         */
        void showTimeCount();

        void showLoginSuccess();

        void showBlackListPage(String url);
    }
}
