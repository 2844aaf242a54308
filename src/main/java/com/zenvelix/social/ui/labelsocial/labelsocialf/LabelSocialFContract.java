/*
 * Declares the presenter and view contract for a paged post list, adding to the base view a
 * callback for a finished load and an empty-state display.
 */
package com.zenvelix.social.ui.labelsocial.labelsocialf;

import com.zenvelix.social.ui.basesocial.BaseSocialContract;

public interface LabelSocialFContract {
    interface IPresenter extends BaseSocialContract.IPresenter {
    }

    interface LabelSocialFView extends BaseSocialContract.View2 {
        /**
         * 一次加载更多（每一次刷新或者加载更多）完成
         */
        public void onLoadFinished();

        /**
         * 显示无数据状态
         */
        public void showEmptyState();
    }

}
