/*
 * Declares the forget-password view callbacks used by ForgetPswActivity and a presenter interface
 * that adds nothing to IBusinessPresenter.
 */
package com.zenvelix.mine.ui.resetpassword;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public class ForgetPswContract {
    interface ForgetPswView extends TrackedPage {
        void showTimeCount();

        void showCheckCodeSuccess();

        void showTipsToast(String tips);

        void showChangePswSuccess(String tips);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
