/*
 * Declares the presenter and view roles for the topic-sort screen; the view adds a redraw call and
 * a call that stops the refresh and load-more indicators.
 */
package com.zenvelix.social.ui.topicsquare.sort;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface TopicSquareSortContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface TopicSquareSortView extends TrackedPage {
        void showRequestView();
        void finishListFinish();
    }
}
