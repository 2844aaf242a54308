package com.zenvelix.social.ui.mainsocial.socialitem;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

/**
 * Contract of one tab of the main social feed.
 */
public interface SocialItemContract {

    interface IPresenter extends BaseSocialContract.IPresenter {
    }

    interface SocialItemView extends BaseSocialContract.View2 {
        /**
         * 0: the follow tab has no posts; 1: no location; 2: local help is closed; 3: local help is
         * closed and already asked for.
         */
        void updateEmptyState(int state);

        void refreshLabels();

        void showLocalHelpSuccess();

        void finishLoadMore();

        /**
         * The first page could not be loaded.
         */
        void showLoadingState();

        void enableLoadMore();

        void refreshList();
    }
}
