/*
 * Declares the post-list view and presenter contracts; the view adds only finishRefreshing to the
 * shared social view.
 */
package com.zenvelix.social.ui.tastesocial.tastesocialf;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

public interface TasteSocialFContract {
    //View
    interface PostListView extends BaseSocialContract.View2 {
        void finishRefreshing();
    }

    //Presenter
    interface IPresenter extends BaseSocialContract.IPresenter {

    }



}
