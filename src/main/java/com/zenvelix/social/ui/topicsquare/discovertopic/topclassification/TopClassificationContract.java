/*
 * Declares the calls between one category's topic list presenter and its page: redraw the list, or
 * show an empty or error state.
 */
package com.zenvelix.social.ui.topicsquare.discovertopic.topclassification;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface TopClassificationContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface IView extends TrackedPage {

        void notifyDataChanged();

        void showEmptyView();

        void showErrorView();
    }

}
