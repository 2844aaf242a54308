/*
 * Declares the contracts for the success screen; the view adds nothing to TrackedPage and the
 * presenter adds nothing to IBusinessPresenter.
 */
package com.zenvelix.mine.ui.user.changephonesuccess;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ChangePhoneSuccessContract {
    interface IView extends TrackedPage {

    }
    interface IPresenter extends IBusinessPresenter {}
}
