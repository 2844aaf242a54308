/*
 * Loads one label's posts page by page into the shared item list and drives the fragment's
 * loading, empty and finished states. loadPosts is the only entry point: it either resets to page
 * 1 and calls requestPosts, or moves to the next page and calls requestMorePosts. Both build the
 * same request, use labelType to choose which argument carries the label id, and tie the request
 * to the view's lifetime. New posts are appended with duplicates dropped by post id, so pages that
 * overlap do not show a post twice.
 */
package com.zenvelix.social.ui.labelsocial.labelsocialf;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.SelectPostsInfoListApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import com.blankj.utilcode.util.LogUtils;
import unnamed.LoginManager;
import io.reactivex.Flowable;

public class LabelSocialFPresenter extends BaseSocialPresenter<LabelSocialFContract.LabelSocialFView> implements LabelSocialFContract.IPresenter {
    private static final String TAG = LabelSocialFPresenter.class.getSimpleName();

    private String labelId;
    private String labelName;

    private String labelType;
    /**
     * Number of the page most recently requested; it starts at 1 and is sent with a page size of
     * 10.
     */
    private int page = 1;
    /**
     * Item count before the latest load-more append, used to tell the view which range changed.
     */
    private int lastCount = 0;
    /**
     * initData overwrites this with the "type" argument, and with null if that key is absent.
     */
    private String type = "1";


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Reads the same keys that ParentLabelActivity puts into the fragment's arguments: id,
        // name, labelType and type.
        labelId = savedInstanceState.getString("id");
        labelName = savedInstanceState.getString("name");
        labelType = savedInstanceState.getString("labelType");
        type = savedInstanceState.getString("type");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getSourceFrom() {
        return labelName;
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    /**
     * isFirstPage resets page to 1. Otherwise page is incremented before the request, so a call
     * after page 3 asks for page 4. The increment is undone if that request fails.
     */
    public void loadPosts(boolean isShowLoading, boolean isFirstPage) {
        // The user id is read once per call and passed to whichever request is built.
        String uid = LoginManager.getInstance().getUserId();
        if (isShowLoading) {
            mView.showLoading();
        }

        if(isFirstPage) {
            page = 1;
            requestPosts(isShowLoading, uid);
        }else{
            page++;
            requestMorePosts(isShowLoading, uid);
        }
    }

    private void requestPosts(boolean isShowLoading, String uid) {
        Flowable observable;
        // With labelType "sub" the label id goes in the fourth argument of an eleven-argument
        // constructor; any other type puts it third in a ten-argument one.
        if("sub".equals(labelType)) {
            observable = ApiClient.request(new SelectPostsInfoListApi(null, uid, null, labelId,  null,  null, null, type, page, 10, getLastPostId()).build(), mView.bindUntilDestroy());
        }else{
            observable = ApiClient.request(new SelectPostsInfoListApi(null, uid, labelId, null, null,  null, type, page, 10, getLastPostId()).build(), mView.bindUntilDestroy());
        }

        observable.subscribe(
                new Consumer<ListResponse<PostsInfoListBean>>() {
                    @Override
                    public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                        if(isShowLoading) {
                            mView.hideLoading();
                        }
                        mView.onLoadFinished();
                        // On page 1, a failed, null or empty response shows the empty state; for
                        // example, a successful page 1 with no posts shows it, while a page 1 with
                        // three posts clears the items and appends them.
                        if (page == 1 && (!response.isSuccess() || response.getData() == null || response.getData().isEmpty())) {
                            mView.showEmptyState();
                        } else {
                            if (response.isSuccess()) {
                                if (page == 1) {
                                    items.clear();
                                }
                                if (response.getData() != null) {
                                    appendPosts(response.getData());
                                }
                            } else {
                                // Reached only when page is no longer 1 by the time the callback
                                // runs, since failures on page 1 go to the empty state above.
                                ToastUtils.showShort(response.getMessage());
                            }
                            mView.onRefreshComplete();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isShowLoading) {
                            mView.hideLoading();
                        }
                        // Only an error on page 1 shows the empty state; any other error just
                        // closes the indicators and shows the generic error.
                        if (page == 1) {
                            mView.showEmptyState();
                        }
                        mView.onLoadFinished();

                        ToastUtils.showShort(R.string.social_request_error);

                        LogUtils.e(throwable);
                    }
                }
        );
    }

    private void requestMorePosts(boolean isShowLoading, String uid) {
        Flowable observable;
        if("sub".equals(labelType)) {
            observable = ApiClient.request(new SelectPostsInfoListApi(null, uid, null, labelId,  null,  null, null, type, page, 10, getLastPostId()).build(), mView.bindUntilDestroy());
        }else{
            observable = ApiClient.request(new SelectPostsInfoListApi(null, uid, labelId, null, null,  null, type, page, 10, getLastPostId()).build(), mView.bindUntilDestroy());
        }

        observable.subscribe(
                new Consumer<ListResponse<PostsInfoListBean>>() {
                    @Override
                    public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                        if(isShowLoading) {
                            mView.hideLoading();
                        }
                        mView.onLoadFinished();

                        handlePostsResult(response);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isShowLoading) {
                            mView.hideLoading();
                        }
                        // For example, a failed request for page 4 sets page back to 3, so the
                        // next scroll asks for 4 again; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        mView.onLoadFinished();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                }
        );
    }

    /**
     * Applies a load-more response and records the count before appending, so the view updates
     * only the new range: 20 items plus 10 new ones gives onRangeChanged(20, 10). If the list was
     * empty before, the view gets a full refresh instead. A failed response leaves the items as
     * they are and shows the generic error.
     */
    private void handlePostsResult(ListResponse<PostsInfoListBean> response) {
        if (response.isSuccess()) {
            if (page == 1) {
                items.clear();
            }
            lastCount = items.size();
            if (response.getData() != null) {
                appendPosts(response.getData());
            }
            if (lastCount > 0) {
                mView.onRangeChanged(lastCount, items.size() - lastCount);
            } else {
                mView.onRefreshComplete();
            }
        } else {
            ToastUtils.showShort(R.string.social_request_error);
        }
    }

    /**
     * Posts go into an empty list through addPosts without filtering; otherwise each post is added
     * only if no post item already has its id, and a null or empty list changes nothing.
     */
    private void appendPosts(List<PostsInfoListBean> list) {
        if (items.size() == 0) {
            addPosts(list);
        } else {
            //去重
            if (list == null || list.size() == 0) return;
            for (PostsInfoListBean postsInfo : list) {
                if (!containsPost(postsInfo.getId())) {
                    items.add(new SocialMultiItemEntity(postsInfo));
                }
            }
        }
    }

    /**
     * Scans every item and skips items that are not posts, so each check costs time in proportion
     * to the list length.
     */
    private boolean containsPost(long postId) {
        for (SocialMultiItemEntity item : items) {
            if (item.isPost() && item.postsInfo.getId() == postId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
}
