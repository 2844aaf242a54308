/*
 * Declares the history view's two callbacks: redraw the loaded list, and stop the refresh and
 * load-more indicators.
 */
package com.zenvelix.social.ui.topicsquare.history;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface TopicSquareHistoryContract {
    interface IPresenter extends IBusinessPresenter {
    }

    interface IView extends TrackedPage {

        void showHistoryView();

        void finishListFinish();

    }
}
