/*
 * Presenter for the search result screen; it holds no state and does nothing on create, so the
 * activity drives all behaviour.
 */
package com.zenvelix.social.ui.search.result;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

public class SearchResultPresenter extends BusinessPresenter<SearchResultContract.View2> implements SearchResultContract.IPresenter {
    private final static String TAG = SearchResultPresenter.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
