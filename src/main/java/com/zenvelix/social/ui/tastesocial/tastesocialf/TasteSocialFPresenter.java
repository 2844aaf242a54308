/*
 * Loads one page of posts at a time for the list fragment. onCreate keeps ammunitionId and type
 * from the fragment arguments, readArguments starts the first load, and later loads come from the
 * fragment's refresh and load-more gestures. loadPosts moves pageNum before sending, and both
 * failure paths move it back, so a failed load-more is retried at the same page. Results are
 * merged into the base class's items, and the view is told either about a new range or about a
 * full refresh.
 */
package com.zenvelix.social.ui.tastesocial.tastesocialf;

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

public class TasteSocialFPresenter extends BaseSocialPresenter<TasteSocialFContract.PostListView> implements TasteSocialFContract.IPresenter {
    private static final String TAG = TasteSocialFPresenter.class.getSimpleName();
    private int pageNum = 1;
    /**
     * Size of items before the latest page was added. Zero means the view gets a full refresh
     * instead of a range change.
     */
    private int lastItemCount = 0;
    private String ammunitionId;
    private String type;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
            ammunitionId = arguments.getString("ammunitionId");
            type = arguments.getString("type");
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // The first load shows the loading indicator and starts at page 1.
        loadPosts(true, true);
    }

    public void loadPosts(final boolean showLoading, boolean isRefresh) {
        final String userId = LoginManager.getInstance().getUserId();
        final SelectPostsInfoListApi api;
        if (showLoading) {
            view.showLoading();
        }
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // type decides where ammunitionId goes: "1" puts it in the fifth argument, "2" in the
        // sixth, and any other value sends neither. Pages hold 10 posts.
        api = new SelectPostsInfoListApi(null,
                userId,
                "",
                null,
                "1".equals(type) ? ammunitionId : null,
                "2".equals(type) ? ammunitionId : null,
                null,
                pageNum,
                10,
                getLastPostId());
        ApiClient.request(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<PostsInfoListBean>>() {
                    @Override
                    public void accept(ListResponse<PostsInfoListBean> listResponse) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.finishRefreshing();
                        handlePostsResult(listResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.finishRefreshing();
                        // Only load-more advanced the counter, so only it is undone. For example,
                        // a failed request for page 3 resets pageNum to 2, and the next load-more
                        // asks for page 3 again.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * 处理帖子流响应结果
     *
     * @param result 帖子流响应
     */
    private void handlePostsResult(ListResponse<PostsInfoListBean> result) {
        if (!result.isSuccess()) {
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showShort(R.string.social_request_error);
            return;
        }

        // Page 1 replaces the list rather than appending to it.
        if (pageNum == 1) {
            items.clear();
        }
        lastItemCount = items.size();
        if (result.getData() != null) {
            this.addPosts(result.getData());
        }

        // After a refresh the list was cleared, so lastItemCount is 0 and onRefreshComplete runs
        // even when no posts arrived.
        if (lastItemCount > 0) {
            // With 10 items before and 10 added, this passes (10, 10).
            view.onRangeChanged(lastItemCount, (items.size() - lastItemCount));
        } else {
            view.onRefreshComplete();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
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
