/*
 * Presenter for the social search results screen; it holds no state and onCreate does nothing,
 * since tab choice and child creation stay in the fragment.
 */
package com.zenvelix.social.ui.search.result.social;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

public class SearchSocialResultPresenter extends BusinessPresenter<SearchSocialResultContract.SearchSocialResultView> implements SearchSocialResultContract.IPresenter {

    private static final String TAG = SearchSocialResultPresenter.class.getSimpleName();

    /**
     * Ignores any saved state; the fragment reads keyword and sub_tab from its own arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }
}
