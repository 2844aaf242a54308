package com.zenvelix.social.ui.enjoy;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.EnjoyApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;

/**
 * Loads one tab's posts ten per page for EnjoyFragment, with the tab chosen by tag. loadPosts
 * works out the page number first: page 1 on refresh, the next page otherwise. It then calls
 * EnjoyApi and sends the result to handleResult, or rolls the page back when the call fails. On a
 * successful page 1 the shared items list is replaced; later pages are appended and reported to
 * the view as a range.
 */
public class EnjoyPresenter extends BaseSocialPresenter<EnjoyContract.View2> implements EnjoyContract.IPresenter {

    private int tag = 0;//0 收藏  ；1 点赞

    private int page = 1;
    private int oldSize = 0; //追加页时 ，已有数据的个数

    /**
     * The base readArguments is called explicitly, so the override below is skipped here. tag is
     * -1 when the bundle has no "tag", and every later request uses this value.
     */
    @Override
    public void init(Bundle arguments) {
        super.readArguments(arguments);
        tag = arguments.getInt("tag",-1);
    }

    /**
     * This override ignores the bundle and starts the first load with the loading overlay,
     * refreshing from page 1.
     */
    @Override
    public void readArguments(Bundle arguments) {
        loadPosts(true, true);
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    public int getTag() {
        return tag;
    }

    /**
     * The page moves before the request is sent. For example, when page is 2, a load-more makes it
     * 3, and a failed request sets it back to 2.
     */
    public void loadPosts(final boolean showLoading, final boolean refresh) {
        if (showLoading) {
            view.showLoading();
        }
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Each request asks for page size 10 together with the current tag.
        EnjoyApi api = new EnjoyApi(page, 10, tag);
        ApiClient.execute(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<PostsInfoListBean>>() {
                    @Override
                    public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.hideRefreshing();
                        handleResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.hideRefreshing();
                        // A failed refresh is not rolled back because page is already 1.
                        if (!refresh) {
                            page--;
                        }
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });

    }

    private void handleResult(ListResponse<PostsInfoListBean> response) {
        if (!response.isSuccess()) {
            // A rejected response undoes a load-more increment, but never drops below page 1. For
            // example, a rejected page 3 leaves page at 2.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(R.string.social_request_error);
            return;
        }

        // Only page 1 clears the list, so a refresh replaces the content and later pages add to
        // it.
        if (page == 1) {
            this.items.clear();
        }

        // oldSize is the count before appending; above 0 only the range starting there is
        // announced, otherwise the whole list is refreshed. With 10 existing and 10 new items the
        // call is onRangeChanged(10, 10).
        oldSize = this.items.size();
        // With null data nothing is added, but the view is still notified. For example, on page 1
        // it receives onRefreshComplete with an empty list.
        if (response.getData() != null) {
            addPosts(response.getData());
        }
        if (oldSize > 0) {
            view.onRangeChanged(oldSize, items.size() - oldSize);
        } else {
            view.onRefreshComplete();
        }
    }

    @Override
    public void updateLikeState(PostsInfoListBean item, int poi) {
        // On the like tab, a like toggle removes the row at poi and reports that removal instead
        // of updating the row in place.
        if (1 == tag) {
            this.items.remove(poi);
            view.onItemRemoved(poi);
        } else {
            super.updateLikeState(item,poi);
        }
    }

    @Override
    public String getSourceFrom() {
        // The source label is always the empty string.
        return "";
    }

    /**
     * Both this and hasMore return false, while the fragment's load-more listener still requests
     * further pages directly.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

}
