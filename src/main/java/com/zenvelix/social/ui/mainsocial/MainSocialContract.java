package com.zenvelix.social.ui.mainsocial;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.CommunityBannersEntity;
import com.zenvelix.social.data.entity.EntranceConfigEntity;

import java.util.List;

import unnamed.TrackedPage;

/**
 * Contract of the social tab's main page: banners, entrances, search hints, the task icon and the
 * message badge.
 */
public interface MainSocialContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface IView extends TrackedPage {
        void setLoginState(boolean isLogin);

        void finishRefreshing();

        void showBanners(List<CommunityBannersEntity> banners);

        void showEntrances(List<EntranceConfigEntity> entrances);

        void showSearchHints(List<String> hints);

        /**
         * iconRes -1 means the icon is loaded from iconUrl.
         */
        void showTaskIcon(int iconRes, String iconUrl);

        void showMessageUnread(int unread);

        void refreshFunctionAdapter();
    }
}
