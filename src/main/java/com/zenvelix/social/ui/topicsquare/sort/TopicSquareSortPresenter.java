/*
 * Loads the topics of one category page by page and keeps them in a list that the activity's
 * adapter shows directly. readArguments takes the category id and title from the launch bundle.
 * loadTopics moves the page counter, requests pageSize items and, on success, replaces or extends
 * the list before asking the view to redraw. On failure the list is left alone and a load-more
 * moves the counter back, so the next pull asks for the same page again.
 */
package com.zenvelix.social.ui.topicsquare.sort;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.TopicSortApi;
import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;

public class TopicSquareSortPresenter extends BusinessPresenter<TopicSquareSortContract.TopicSquareSortView> implements TopicSquareSortContract.IPresenter {

    private final int pageSize = 10;
    /**
     * 1-based; advanced before each request and stepped back when a load-more fails.
     */
    private int page = 1;
    private String categoryId;
    /**
     * Created lazily by getEntities. The callbacks use the field directly, so getEntities must be
     * called before the first response arrives, which the activity does when it builds its
     * adapter.
     */
    private List<TopicSquareEntity> entities;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        categoryId = bundle.getString("categoryId");
        title = bundle.getString("title");
    }

    public void loadTopics(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: after pages 1 and 2 are shown, a load-more asks for page 3, and if it fails
            // page drops back to 2.
            page++;
        }
        mView.showLoading();
        ApiClient.request(new TopicSortApi(categoryId, page, pageSize).build(),
                mView.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<TopicSquareEntity>>() {
                    @Override
                    public void accept(ListResponse<TopicSquareEntity> socialPageResponse) throws Exception {
                        mView.hideLoading();
                        // The indicators are stopped on success and on failure alike.
                        mView.finishListFinish();
                        if (socialPageResponse.isSuccess() && socialPageResponse.getData() != null) {
                            // Tested on page rather than on isRefresh; a refresh always sets page
                            // to 1, and a load-more starts from at least page 2, so only a refresh
                            // replaces the list.
                            if (page == 1) {
                                entities.clear();
                            }
                            entities.addAll(socialPageResponse.getData());
                            mView.showRequestView();
                        } else {
                            // On a failed or empty response the list stays as it was, a load-more
                            // gives its page step back, and a toast is shown.
                            if (!isRefresh) {
                                page--;
                            }
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        mView.hideLoading();
                        mView.finishListFinish();
                        // Same rollback as for a failed response, but the toast shows the error's
                        // own message.
                        if (!isRefresh) {
                            page--;
                        }
                        ToastUtils.showShort(error.getMessage());
                    }
                });
    }

    public List<TopicSquareEntity> getEntities() {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        return entities;
    }

    public String getTitle() {
        return title;
    }
}
