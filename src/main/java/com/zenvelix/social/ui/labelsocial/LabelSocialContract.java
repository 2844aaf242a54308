/*
 * Pairs the topic page's view callbacks with its presenter type. The presenter uses those
 * callbacks to update the header, the subscribe button and the refresh spinner.
 */
package com.zenvelix.social.ui.labelsocial;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface LabelSocialContract {
    interface View2 extends TrackedPage {
        void showActiveView();
        void showSubscribedUi(boolean subscribed);
        void finishRefresh();
        void showPublishButton(boolean show);
        void showBackGroundImgAndCount(int count,String bgImg,String title);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
