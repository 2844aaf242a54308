/*
 * Loads the topic category list once on creation and forwards the outcome to the view. Loading is
 * shown before the request and hidden on both the success and failure paths; a thrown error and an
 * unsuccessful response both end in showErrorView, while a successful one becomes tabs or the
 * empty view.
 */
package com.zenvelix.social.ui.topicsquare.discovertopic;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.data.api.GetTopicClassifyApi;
import com.zenvelix.social.data.entity.TopicClassifyBean;

import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class DiscoverTopicPresenter extends BusinessPresenter<DiscoverTopicContract.IView> implements DiscoverTopicContract.IPresenter {

    private static final String TAG = DiscoverTopicPresenter.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        view.showLoading();
        loadTopics(true);
    }

    public void loadTopics(final boolean isRefresh) {
        ApiClient.execute(new GetTopicClassifyApi().build(), view.bindUntilDestroy())
                .subscribe(result -> {
                    onTopicsLoaded(isRefresh, result);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.showErrorView();
                    }
                });
    }

    private void onTopicsLoaded(boolean isRefresh, ObjectResponse<List<TopicClassifyBean>> result) throws Exception {
        view.hideLoading();
        if (result.isSuccess()) {
            // An empty body shows the empty view only on refresh; every call shown here passes
            // true, so an empty success ends here.
            if (result.getBody().isEmpty() && isRefresh) {
                view.showEmptyView();
                return;
            }
            view.showTabs(result.getBody());
        } else {
            view.showErrorView();
        }
    }

}
