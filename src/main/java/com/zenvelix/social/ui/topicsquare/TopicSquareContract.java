package com.zenvelix.social.ui.topicsquare;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface TopicSquareContract {

    interface IPresenter extends IBusinessPresenter {
    }

    /**
     * Callbacks the presenter uses to redraw the subscribed topics and the hot discussion list.
     */
    interface TopicSquareView extends TrackedPage {
        void finishRefresh();

        void notifyAdapter();

        void showSubscribeTopic();

        void showEmptyView(boolean isShow);
    }
}
