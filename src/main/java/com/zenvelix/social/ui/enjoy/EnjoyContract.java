/*
 * Declares the Enjoy screen's view and presenter contracts. The view adds only hideRefreshing to
 * the base social view.
 */
package com.zenvelix.social.ui.enjoy;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

public interface EnjoyContract {

    interface View2 extends BaseSocialContract.View2 {

        void hideRefreshing();
    }

    interface IPresenter extends BaseSocialContract.IPresenter {
    }

}
