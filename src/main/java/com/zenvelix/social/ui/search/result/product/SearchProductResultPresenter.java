/*
 * Presenter for the product wiki result page; it keeps no state and its onCreate does nothing, so
 * the fragment handles all behaviour.
 */
package com.zenvelix.social.ui.search.result.product;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

public class SearchProductResultPresenter extends BusinessPresenter<SearchProductResultContract.View2> implements SearchProductResultContract.IPresenter {
    private final static String TAG = SearchProductResultPresenter.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
