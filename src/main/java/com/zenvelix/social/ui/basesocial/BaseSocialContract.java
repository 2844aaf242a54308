/*
 * Links the social feed presenter, which reports paging state and its source tag, to a view told
 * of range inserts, removals, like changes, row updates and refresh completion.
 */
package com.zenvelix.social.ui.basesocial;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface BaseSocialContract {

    interface IPresenter extends IBusinessPresenter {
        boolean isLoadMoreEnabled();

        boolean hasMore();

        String getSourceFrom();
    }

    interface View2 extends TrackedPage {
        void onRangeChanged(int start, int count);

        void onItemRemoved(int position);

        void onLikeChanged(int position);

        void onItemChanged(int position);

        void onRefreshComplete();
    }
}
