/*
 * Loads pages of the user's posts into the base items list. readArguments stores the user id and
 * loads page 1 at once, with the loading shown. Each response stops both refresh indicators and
 * then goes to handlePostsResult.
 */
package com.zenvelix.social.ui.mysocial;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.SelectPostsInfoListApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.LoginManager;
import io.reactivex.functions.Consumer;

public class MySocialPresenter extends BaseSocialPresenter<MySocialContract.View2> implements MySocialContract.IPresenter {
    private static final String TAG = MySocialPresenter.class.getSimpleName();
    private int page = 1;
    /**
     * Captured once in readArguments. loadPosts sends this value and a freshly read login id in
     * different request slots.
     */
    private String userId;

    private int previousSize = 0;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        userId = LoginManager.getInstance().getUserId();
        loadPosts(true, true);
    }

    public void loadPosts(boolean showLoading, boolean shouldClear) {
        String userId = LoginManager.getInstance().getUserId();
        if (showLoading) {
            view.showLoading();
        }
        if (shouldClear) {
            page = 1;
        } else {
            // The page advances before the request; the error handler steps it back only when
            // shouldClear was false.
            page++;
        }
        ApiClient.request(new SelectPostsInfoListApi(null, userId, null, this.userId, null, null, null, page, 10, getLastPostId()).build(),
                view.bindUntilDestroy()).subscribe(new Consumer<ListResponse<PostsInfoListBean>>() {
            @Override
            public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                if (showLoading) {
                    view.hideLoading();
                }
                view.finishRefreshing();
                handlePostsResult(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Example: page went from 2 to 3 and failed, so it returns to 2. A clearing
                // request stays at 1.
                if (!shouldClear) {
                    page--;
                }
                if (showLoading) {
                    view.hideLoading();
                }
                view.finishRefreshing();
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    private void handlePostsResult(ListResponse<PostsInfoListBean> response) {
        // A failed response only shows a toast; items are left unchanged.
        if (!response.isSuccess()) {
            ToastUtils.showShort(R.string.social_request_error);
        } else {
            // Page 1 replaces the list. Later pages go through the base addPosts, which here has
            // no duplicate-id check.
            if (page == 1) {
                items.clear();
            }
            previousSize = items.size();
            if (response.getData() != null) {
                addPosts(response.getData());
            }
            // Example: 10 items before and 21 after gives onRangeChanged(10, 11).
            if (previousSize > 0) {
                view.onRangeChanged(previousSize, items.size() - previousSize);
            } else {
                view.onRefreshComplete();
            }


        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean hasMore() {
        return true;
    }


    @Override
    public String getSourceFrom() {
        return "";
    }
}
