/*
 * Loads the subscription list and a paged hot-discussion feed and hands the results to the view.
 * Both requests run through ApiClient tied to the view's lifetime by bindUntilDestroy. Each
 * callback ends the refresh indicators before handling the result. The page field is advanced
 * before a load-more request and stepped back when that request fails or returns an unsuccessful
 * response. onCreate starts the first feed load.
 */
package com.zenvelix.social.ui.subscribe;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.HotDiscussApi;
import com.zenvelix.social.data.api.SubscribeApi;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.SubscribeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.Logger;
import unnamed.ObjectResponse;

public class SubscribePresenter extends BusinessPresenter<SubscribeContract.SubscribeView>
        implements SubscribeContract.IPresenter {
    private boolean loading = false;
    /**
     * Reused for every subscription response: it is cleared and refilled in place, so the strip
     * adapter built on this same list follows along.
     */
    private List<SubscribeBean.SubscriptionsBean> subscriptions = new ArrayList<>();
    private List<HotDiscussBean> hotDiscussList = new ArrayList<>();
    /**
     * Feed page last requested, starting at 1, with pageSize items per page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadHotDiscuss(false);
    }

    public List<HotDiscussBean> getHotDiscussList() {
        return hotDiscussList;
    }

    public void loadSubscribeTopics(final boolean showLoading) {
        // The loading dialog appears only when asked for; refresh and resume pass false.
        if (showLoading) {
            view.showLoading();
        }
        ApiClient.execute(new SubscribeApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SubscribeBean>>() {
                    @Override
                    public void accept(ObjectResponse<SubscribeBean> res) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.finishRefreshOrLoad();
                        if (res.isSuccess()) {
                            // A success with no body or a null list clears the topics, which makes
                            // the view show its empty-subscription header.
                            subscriptions.clear();
                            if (res.getBody() != null && res.getBody().getSubscriptions() != null) {
                                subscriptions.addAll(res.getBody().getSubscriptions());
                            }
                            view.setSubscribeTopicList(subscriptions);
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.finishRefreshOrLoad();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    public void loadHotDiscuss(final boolean loadMore) {
        int page;
        // With page at 2, a load-more requests page 3; a refresh resets it to 1.
        if (loadMore) {
            this.page++;
        } else {
            this.page = 1;
        }
        // The local copy holds the number sent with this request.
        page = this.page;
        ApiClient.execute(new HotDiscussApi(page, pageSize).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<HotDiscussBean>>() {
                    @Override
                    public void accept(ListResponse<HotDiscussBean> res) throws Exception {
                        view.finishRefreshOrLoad();
                        handleHotDiscussResult(res, loadMore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.print("打印获取热门讨论数据异常", throwable.toString());
                        if (loadMore) {
                            // Undoes the advance, so the next load-more asks for the same page
                            // again.
                            SubscribePresenter.this.page--;
                        }
                        view.finishRefreshOrLoad();
                        // Any request failure shows the no-content header, load-more included.
                        view.showEmptyView(true);
                    }
                });
    }

    private void handleHotDiscussResult(ListResponse<HotDiscussBean> res, boolean loadMore) {
        if (res.isSuccess()) {

            // The presenter's list is replaced by the response list, so it holds only the latest
            // page and not the accumulated feed.
            hotDiscussList = res.getData();
            // An empty first page shows the empty view and still forwards the list; the view
            // ignores null and clears the feed on an empty list.
            if ((!loadMore && (hotDiscussList == null || hotDiscussList.isEmpty()))) {
                view.showEmptyView(true);
                view.onGetHotDiscussData(hotDiscussList, loadMore);
                return;
            }
            // A non-empty page hides the empty view. An empty load-more page matches neither
            // branch, so the view is left as it is and the page stays advanced.
            if (hotDiscussList != null && !hotDiscussList.isEmpty()) {
                view.showEmptyView(false);
                view.onGetHotDiscussData(hotDiscussList, loadMore);
            }

        } else {
            if (loadMore) {
                page--;
            }
            view.showEmptyView(true);
        }
    }
}
