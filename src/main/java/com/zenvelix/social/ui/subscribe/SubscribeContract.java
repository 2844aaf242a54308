/*
 * Defines the calls SubscribePresenter makes on its view, and the presenter type that view is
 * paired with.
 */
package com.zenvelix.social.ui.subscribe;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.SubscribeBean;

import java.util.List;

import unnamed.TrackedPage;

public interface SubscribeContract {

    interface SubscribeView extends TrackedPage {
        void finishRefreshOrLoad();

        /**
         * isLoadMore false means replace the shown items; true means append them.
         */
        void onGetHotDiscussData(List<HotDiscussBean> list, boolean isLoadMore);

        void setSubscribeTopicList(List<SubscribeBean.SubscriptionsBean> list);

        /**
         * true shows a no-content header and stops load-more; false removes it.
         */
        void showEmptyView(boolean show);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
