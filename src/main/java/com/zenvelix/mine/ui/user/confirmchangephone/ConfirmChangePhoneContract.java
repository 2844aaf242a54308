/*
 * Declares the two callbacks the confirm presenter makes on its view: start the resend countdown
 * and report a successful change.
 */
package com.zenvelix.mine.ui.user.confirmchangephone;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ConfirmChangePhoneContract {
    interface IView extends TrackedPage {
        void showCutDownTime();

        void showChangeSuccessView();
    }

    interface IPresenter extends IBusinessPresenter {}
}
