/*
 * Declares the contract between the user search-result fragment and its presenter: callbacks for a
 * whole-list change, a single-row update and the end of a load.
 */
package com.zenvelix.social.ui.search.result.user;

import com.zenvelix.common.base.IBusinessPresenter;
import unnamed.TrackedPage;

public interface SearchUserResultContract {

    interface IView extends TrackedPage {
        void onDataChanged();

        void onItemUpdated(int position);

        void onLoadFinished();

    }

    interface IPresenter extends IBusinessPresenter {

    }
}
