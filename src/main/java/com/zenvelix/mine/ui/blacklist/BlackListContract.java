/*
 * Declares the view and presenter roles for the blacklist detail screen; the view receives a
 * single loaded record through showBlackDetails.
 */
package com.zenvelix.mine.ui.blacklist;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.mine.data.entity.BlackListBean;

import unnamed.TrackedPage;

public interface BlackListContract {
    interface BlackListView extends TrackedPage {
        void showBlackDetails(BlackListBean bean);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
