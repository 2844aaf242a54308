/*
 * Declares the view and presenter contract for a social-post search-result list; the view also
 * gets a load-finished callback.
 */
package com.zenvelix.social.ui.search.result.social.item;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

public interface SearchSocialItemContract {

    interface IView extends BaseSocialContract.View2 {
        void onLoadFinished();
    }

    interface IPresenter extends BaseSocialContract.IPresenter {

    }

}
