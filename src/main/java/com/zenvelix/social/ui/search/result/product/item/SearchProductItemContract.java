/*
 * Declares the view and presenter roles for the paged product-search list: the view redraws the
 * list and ends its refresh or load-more state.
 */
package com.zenvelix.social.ui.search.result.product.item;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SearchProductItemContract {

    interface SearchProductItemView extends TrackedPage {
        /**
         * 刷新列表
         */
        void refreshList();

        /**
         * 加载完毕
         */
        void finishLoading();
    }

    /**
     * Adds nothing beyond IBusinessPresenter.
     */
    interface IPresenter extends IBusinessPresenter {}
}
