/*
 * Extends the base social contracts for the "my posts" screen: the view adds finishRefreshing, and
 * the presenter adds nothing.
 */
package com.zenvelix.social.ui.mysocial;

public interface MySocialContract {
    interface View2 extends com.zenvelix.social.ui.basesocial.BaseSocialContract.View2 {
        void finishRefreshing();
    }

    interface IPresenter extends com.zenvelix.social.ui.basesocial.BaseSocialContract.IPresenter {

    }
}
