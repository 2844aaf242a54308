/*
 * Declares what the user dynamic screen's view must support on top of the shared social view: an
 * empty state, a profile header, tab selection and switches for the refresh and load-more
 * gestures.
 */
package com.zenvelix.social.ui.userdynamic;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

public interface UserDynamicContract {

    interface IPresenter extends BaseSocialContract.IPresenter{
    }

    interface UserDynamicView extends BaseSocialContract.View2 {
        void showEmptyState();

        /**
         * The counts and flags arrive as strings, except isFollow, which is a boolean.
         */
        void showUserInfo(String isUserSelfDynamic,
                          String nickname,
                          String avatar,
                          String bgImage,
                          String signature,
                          String follow,
                          String collection,
                          String count,
                          boolean isFollow);

        void showTab(int index);

        void finishRefresh();

        void setRefreshEnabled(boolean isEnabled);

        void setLoadMoreEnabled(boolean isEnabled);
    }
}
