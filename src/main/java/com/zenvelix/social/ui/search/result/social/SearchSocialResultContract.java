/*
 * Declares the view and presenter roles for the social search results screen; neither adds any
 * methods.
 */
package com.zenvelix.social.ui.search.result.social;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SearchSocialResultContract {

    interface SearchSocialResultView extends TrackedPage {}

    interface IPresenter extends IBusinessPresenter {}
}
