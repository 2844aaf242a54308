/*
 * Declares the empty view and presenter contracts for the search result screen.
 */
package com.zenvelix.social.ui.search.result;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 * 搜索结果页
 */
public interface SearchResultContract {
    interface View2 extends TrackedPage {
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
