/*
 * Declares the calls between the topic discovery presenter and its screen: the view receives
 * loaded categories as tabs, or an empty or error state.
 */
package com.zenvelix.social.ui.topicsquare.discovertopic;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.TopicClassifyBean;

import java.util.List;

import unnamed.TrackedPage;

public interface DiscoverTopicContract {
    interface IPresenter extends IBusinessPresenter {

    }

    interface IView extends TrackedPage {

        void showTabs(List<TopicClassifyBean> items);

        void showEmptyView();

        void showErrorView();
    }
}
