/*
 * Loads one category's topics page by page into a list it owns and exposes through getItems.
 * onCreate reads the category id and refreshes; loadData moves the page counter before each
 * request and moves it back when a later page fails, so page names the last page that loaded. A
 * refresh replaces the list, a later page appends to it, and the view is told to redraw after
 * either.
 */
package com.zenvelix.social.ui.topicsquare.discovertopic.topclassification;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.data.api.GetTopicDataByClassifyApi;
import com.zenvelix.social.data.entity.TopicClassyItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class TopClassificationPresenter extends BusinessPresenter<TopClassificationContract.IView> implements TopClassificationContract.IPresenter {

    private static final String TAG = TopClassificationPresenter.class.getSimpleName();

    private String categoryId;
    private List<TopicClassyItemBean> items = new ArrayList<>();
    private int pageSize = 20;
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects a non-null bundle carrying the category id under the key DiscoverTopicActivity
        // writes.
        categoryId = savedInstanceState.getString("KEY_CATE_ID");
        view.showLoading();
        loadData(true);
    }

    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        ApiClient.execute(new GetTopicDataByClassifyApi(categoryId, page, pageSize).build(), view.bindUntilDestroy()).subscribe(result -> {
            onDataLoaded(isRefresh, result);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!isRefresh) {
                    // Undoes the increment: a failed request for page 3 leaves page at 2, so the
                    // next load-more asks for page 3 again.
                    page--;
                }
                view.hideLoading();
                view.showErrorView();
            }
        });
    }

    private void onDataLoaded(boolean isRefresh, ObjectResponse<List<TopicClassyItemBean>> result) throws Exception {
        view.hideLoading();
        if (result.isSuccess()) {
            // On a later page an empty body skips this branch, appends nothing and keeps the
            // advanced page.
            if (result.getBody().isEmpty() && isRefresh) {
                view.showEmptyView();
                return;
            }
            if (isRefresh) {
                items.clear();
            }
            items.addAll(result.getBody());
            view.notifyDataChanged();
        } else {
            if (!isRefresh) {
                page--;
            }
            view.showErrorView();
        }
    }

    public List<TopicClassyItemBean> getItems() {
        return items;
    }
}
