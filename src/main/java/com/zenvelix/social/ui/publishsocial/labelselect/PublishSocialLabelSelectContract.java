/*
 * Declares the view and presenter roles for the label-picking screen; the view adds only a refresh
 * callback.
 */
package com.zenvelix.social.ui.publishsocial.labelselect;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface PublishSocialLabelSelectContract {
    interface IView extends TrackedPage {
        void notifyAdapter();
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
