/*
 * Pages through topic application history ten entries at a time into a list the activity's adapter
 * shares through getItems. loadHistory sets or advances page and shows loading; on each outcome it
 * hides loading and stops the list indicators first. Success with data replaces the list on page 1
 * or appends otherwise; a failed response, null data or a thrown error shows a toast and, on
 * load-more, steps page back.
 */
package com.zenvelix.social.ui.topicsquare.history;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.TopicHistoryApi;
import com.zenvelix.social.data.entity.TopicSquareHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;

public class TopicSquareHistoryPresenter extends BusinessPresenter<TopicSquareHistoryContract.IView> implements TopicSquareHistoryContract.IPresenter {

    /**
     * Created lazily in getItems; loadHistory assumes that has already happened.
     */
    private List<TopicSquareHistoryEntity> items;
    private final int pageSize = 10;
    private int page = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void loadHistory(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        view.showLoading();
        ApiClient.execute(new TopicHistoryApi(page,pageSize).build(), view.bindUntilDestroy()).subscribe(new Consumer<ListResponse<TopicSquareHistoryEntity>>() {
            @Override
            public void accept(ListResponse<TopicSquareHistoryEntity> response) throws Exception {
                view.hideLoading();
                view.finishListFinish();
                if (response.isSuccess() && response.getData() != null) {
                    // Refresh sets page to 1 and load-more moves it to 2 or more, so only a
                    // refresh clears the list here.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.getData());
                    view.showHistoryView();
                } else {
                    if (!isRefresh) {
                        // Rolls back the load-more increment: a failed request for page 3 leaves
                        // page at 2 for the next try.
                        page--;
                    }
                    ToastUtils.showShort(R.string.social_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                view.hideLoading();
                view.finishListFinish();
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.showShort(R.string.social_request_error);
            }
        });

    }

    public List<TopicSquareHistoryEntity> getItems() {

        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
