/*
 * Loads social-post search results page by page for the fragment, ten posts per request, and keeps
 * the page index in step with what has loaded. init reads the keyword and type from the arguments
 * and starts the first load. After that, the fragment's refresh and load-more callbacks call
 * loadData again. Each response tells the view to finish its indicators. Then handleResult merges
 * the posts and reports either a range change or a full refresh.
 */
package com.zenvelix.social.ui.search.result.social.item;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.SensorsAnalytics;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.SearchPostApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import io.reactivex.functions.Consumer;

public class SearchSocialItemPresenter extends BaseSocialPresenter<SearchSocialItemContract.IView> implements SearchSocialItemContract.IPresenter {

    private static final String TAG = SearchSocialItemPresenter.class.getSimpleName();

    private String keyword; // 搜索关键字
    /**
     * Starts at 1 and steps back by one when a later page fails, so the next load-more asks for
     * the same page again.
     */
    private int pageIndex = 1; // 请求下标
    /**
     * Stays "1" only when init gets no arguments; a bundle without "type" sets it to null.
     */
    private String type = "1"; // 类型
    private int lastCount = 0; // 上一次请求前的数据条数

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void init(Bundle arg) {
        if (arg != null) {
            keyword = arg.getString("keyword");
            type = arg.getString("type");
        }

        loadData(true, true);
    }

    /**
     * 请求数据
     * @param loading 是否展示loading
     * @param refresh 是否刷新
     */
    public void loadData(final boolean loading, final boolean refresh) {
        if (loading) {
            view.showLoading();
        }
        if (loading) {
            view.showLoading();
        }
        // Refresh restarts at page 1; otherwise the index moves ahead before the request, e.g.
        // from 2 to 3.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex ++;
        }

        NetworkExecutor.execute(new SearchPostApi(type, keyword, pageIndex, 10).build(), view.bindUntilDestroy())
                .subscribe(
                        new Consumer<ListResponse<PostsInfoListBean>>() {
                            @Override
                            public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                                if (loading) {
                                    view.hideLoading();
                                }
                                view.onLoadFinished();
                                handleResult(response, loading);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                if (loading) {
                                    view.hideLoading();
                                }
                                view.onLoadFinished();
                                // Only load-more undoes its increment, because a refresh is
                                // already at page 1.
                                if (!refresh) {
                                    pageIndex --;
                                }
                                ToastUtils.showShort(R.string.social_request_error);
                            }
                        });
    }

    private void handleResult(ListResponse<PostsInfoListBean> response, boolean loading) {
        if (!response.isSuccess()) {
            // Rolls back a rejected load-more page, but never below page 1.
            if (pageIndex > 1) {
                pageIndex --;
            }
            ToastUtils.showShort(R.string.social_request_error);
            return;
        }
        // Page 1 replaces the list, so lastCount is 0 and the view gets onRefreshComplete. A later
        // page appends instead: 10 items plus 10 more gives onRangeChanged(10, 10).
        if (pageIndex == 1) {
            items.clear();
        }
        lastCount = items.size();
        if (response.getData() != null) {
            addPosts(response.getData());
        }
        if (lastCount > 0) {
            view.onRangeChanged(lastCount, items.size() - lastCount);
        } else {
            view.onRefreshComplete();
        }

        // Only loads that showed the overlay send the result-view event, and here that is the
        // initial load from init; content_kind depends on whether type is "1".
        if (loading) {
            SensorsAnalytics.eventBuilder().put("result_name", keyword)
                    .put("result_kind", "内容")
                    .put("content_kind", "1".equals(type) ? "推荐" : "最新")
                    .put("result_type", items.size() == 0 ? "否" : "是")
                    .track("search_result_view");
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Fixed at false; paging here comes from the fragment's load-more callback.
        return false;
    }

    // 默认有更多
    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public String getSourceFrom() {
        return null;
    }

}
