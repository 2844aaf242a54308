/*
 * Declares the presenter and view roles for the avatar screen. The view gets the server's avatar
 * check status through showSuccess.
 */
package com.zenvelix.mine.ui.user.photo;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface MemberPhotoContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface MemberPhotoView extends TrackedPage {
        void showSuccess(int status);
    }
}
