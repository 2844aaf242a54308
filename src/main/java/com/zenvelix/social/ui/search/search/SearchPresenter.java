/*
 * Backs the search screen. On creation it loads the default search text together with the hot
 * words, and separately the hot discussion list, then tells the view to refresh. Results live in
 * presenter-owned lists that the getters hand out directly, so adapters built on them see each
 * clear-and-refill once the view is notified. Related-search suggestions are fetched per query,
 * with only the latest request kept alive, and that request is disposed again in onDestroy. Search
 * history is read and cleared through SearchHistoryUtils.
 */
package com.zenvelix.social.ui.search.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.data.api.GetSearchInterrelateApi;
import com.zenvelix.social.data.api.HotDiscussApi;
import com.zenvelix.social.data.api.SearchDefaultApi;
import com.zenvelix.social.data.api.SearchHotWordsApi;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.HotWordEntity;
import com.zenvelix.social.data.entity.InterrelateEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.ObjectResponse;
import unnamed.SearchHistoryUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;

public class SearchPresenter extends BusinessPresenter<SearchContract.SearchView> implements SearchContract.IPresenter {

    private static final String logTag = SearchPresenter.class.getSimpleName();
    /**
     * The four lists are only mutated in place and never reassigned, so references returned by the
     * getters stay valid for the presenter's whole life.
     */
    private List<String> searchHistory = new ArrayList<>();
    private List<HotWordEntity> hotWords = new ArrayList<>();
    private List<InterrelateEntity> interrelateEntities = new ArrayList<>();
    private List<HotDiscussBean> hotDiscussList = new ArrayList<>();
    /**
     * Stays null until the default-text request succeeds with a non-empty text.
     */
    private String defaultSearchText;
    /**
     * Handle to the in-flight suggestion request, kept so that a newer query or onDestroy can
     * cancel it.
     */
    private Disposable interrelateRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both calls start independent requests, and neither waits for the other.
        loadInitialData();
        loadHotDiscuss();
    }

    public String getDefaultSearchText() {
        return defaultSearchText;
    }

    /**
     * Replaces the contents rather than appending, so calling this repeatedly does not duplicate
     * entries.
     */
    public void loadSearchHistory() {
        searchHistory.clear();
        searchHistory.addAll(SearchHistoryUtils.getHistory());
        mView.notifyHis(searchHistory);
    }

    public List<InterrelateEntity> getInterrelateEntities() {
        return interrelateEntities;
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public List<HotWordEntity> getHotWords() {
        return hotWords;
    }

    /**
     * Empties both the in-memory copy and the stored history but does not notify the view, so the
     * caller has to refresh its list.
     */
    public void clearSearchHistory() {
        searchHistory.clear();
        SearchHistoryUtils.clearHistory();
    }

    public void searchInterrelate(String s) {
        // Cancels the previous query first. Typing "a" then "ab" drops the "a" request, so a late
        // answer for "a" cannot overwrite the suggestions for "ab".
        if (interrelateRequest != null) {
            interrelateRequest.dispose();
        }
        interrelateRequest = ApiClient.execute(new GetSearchInterrelateApi(s).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<InterrelateEntity>>() {
                    @Override
                    public void accept(ListResponse<InterrelateEntity> response) throws Exception {
                        // On an unsuccessful or data-less response the previous suggestions are
                        // kept and the view is not notified; errors are only logged.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            interrelateEntities.clear();
                            interrelateEntities.addAll(response.getData());
                            mView.notifyInterrelatedAdapter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.warn(logTag, throwable.toString());
                    }
                });
    }


    public List<HotDiscussBean> getHotDiscussList() {
        return hotDiscussList;
    }

    private void loadHotDiscuss() {
        // Requests with arguments 1 and 3. A success appends the data to hotDiscussList and passes
        // it to the view, while an unsuccessful response or an error passes null instead.
        ApiClient.execute(new HotDiscussApi(1, 3).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<HotDiscussBean>>() {
                    @Override
                    public void accept(ListResponse<HotDiscussBean> response) throws Exception {
                        if (response.isSuccess()) {
                            hotDiscussList.addAll(response.getData());
                            mView.showHotDiscussView(response.getData());
                        } else {
                            mView.showHotDiscussView(null);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.warn("打印获取热门讨论异常", throwable.toString());
                        mView.showHotDiscussView(null);
                    }
                });
    }

    private void loadInitialData() {
        // Both the success and the error callbacks below call hideLoading to end this loading
        // state.
        mView.showLoading();
        // Loads the default search text and the hot words together, then refreshes the hot list.
        Flowable.zip(
                ApiClient.execute(new SearchDefaultApi().build(), mView.bindUntilDestroy()),
                ApiClient.execute(new SearchHotWordsApi().build(), mView.bindUntilDestroy()),
                new BiFunction<ObjectResponse<SearchDefaultApi.Entity>, ListResponse<HotWordEntity>, Integer>() {
                    @Override
                    public Integer apply(ObjectResponse<SearchDefaultApi.Entity> t1, ListResponse<HotWordEntity> t2) throws Exception {
                        // Each response is applied only if it succeeded; an empty default text
                        // leaves the earlier value in place.
                        if (t1.isSuccess() && t1.getBody() != null && !TextUtils.isEmpty(t1.getBody().text)) {
                            defaultSearchText = t1.getBody().text;
                        }
                        if (t2.isSuccess() && t2.getData() != null) {
                            hotWords.clear();
                            hotWords.addAll(t2.getData());
                        }
                        // The Integer result only signals that both responses arrived; zip emits
                        // once per pair. An error in either request skips this function and goes
                        // to the error consumer, which hides loading without notifying the hot
                        // adapter.
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .compose(mView.bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mView.hideLoading();
                        mView.notifyHotAdapter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes the suggestion request before the base teardown runs.
        if (interrelateRequest != null) {
            interrelateRequest.dispose();
        }
        super.onDestroy();
    }
}
