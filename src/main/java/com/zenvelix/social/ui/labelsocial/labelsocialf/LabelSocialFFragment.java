/*
 * Shows one label's post list with pull-up loading and leaves all fetching to its presenter,
 * reacting to the presenter's callbacks. initData starts the first load and marks the fragment
 * ready, so refreshList, which the host activity calls, does nothing before then. Load more asks
 * for the next page, while the retry on the loading view and refreshList both go back to the first
 * page. Load more is switched off while the empty state shows and switched back on when it hides.
 * An exposure helper on the list records a tracking event for each exposed post item.
 */
package com.zenvelix.social.ui.labelsocial.labelsocialf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelix.common.widget.LoadingEmptyView;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.BaseSocialFragment;
import unnamed.ExposeHelper;
import unnamed.StatusCallback;
import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LabelSocialFFragment extends BaseSocialFragment<LabelSocialFPresenter> implements LabelSocialFContract.LabelSocialFView {
    private static final String TAG = LabelSocialFFragment.class.getSimpleName();
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.lv_loading)
    LoadingEmptyView mLoadingView;
    /**
     * Becomes true only in initData, so a refreshList call from the host before the first load is
     * ignored.
     */
    private boolean isInitialized = false;
    private ExposeHelper exposureHelper = new ExposeHelper();
    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_label_socialf;
    }

    @Override
    public void initAdapter() {
        setRecyclerView(mRecycleView);

        super.initAdapter();
        // Pull-down refresh is off in this layout, so it only drives load more; reloads of the
        // first page arrive through refreshList instead.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);

        mLoadingView.setOnLoadingListener(this::onRetryClick);
    }

    /**
     * Retry from the empty view: restores the list, shows the spinner here and asks for page 1
     * again with isShowLoading false, so the presenter does not show the loading view a second
     * time.
     */
    private void onRetryClick(View view) {
        hideEmptyState();
        showLoading();
        mPresenter.loadPosts(false, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isFirstPage false makes the presenter advance its page before sending the
                // request.
                mPresenter.loadPosts(false, false);
            }
        });


        exposureHelper.attach(mRecycleView, new StatusCallback() {
            @Override
            public void onResult(boolean expose, int index) {
                // index is used directly as a position in the presenter's item list, so list
                // positions and item indexes must line up.
                SocialMultiItemEntity item =  mPresenter.getItems().get(index);
                // Only post items are tracked; show_location sends the index as text, so index 3
                // becomes "3", and an empty request id or recall type is sent as an empty string.
                if(item.isPost()){
                    SensorsAnalytics.eventBuilder()
                            .put("post_id", item.postsInfo.getId())
                            .put("post_tab", "")
                            .put("request_id", TextUtils.isEmpty(item.postsInfo.getRequestId()) ? "" : item.postsInfo.getRequestId())
                            .put("recall_type", TextUtils.isEmpty(item.postsInfo.getRecall_type()) ? "" : item.postsInfo.getRecall_type())
                            .put("rank_id", LoginManager.getInstance().getUid())
                            .put("show_location", index+"")
                            .put("show_pic", "")
                            .put("show_user_name","")
                            .put("source_now", "话题列表信息流")
                            .track("public_showaround");

                    SensorsAnalytics.eventBuilder().flush();
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The flag is set before the first load, so refreshList works from this point on; this
        // first load asks the presenter to show its loading view.
        isInitialized = true;
        mPresenter.loadPosts(true, true);
    }

    @Override
    public void onLoadFinished() {
        hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void hideEmptyState() {
        mLoadingView.hide();
        mRecycleView.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showEmptyState() {
        // The empty state hides the list, shows the empty view and turns load more off;
        // hideEmptyState, on a retry or refreshList, undoes all three.
        mRecycleView.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(false);
        mLoadingView.show();
    }

    /**
     * Used by the host activity's pull-to-refresh: clears any empty state, then reloads page 1
     * without the loading view.
     */
    public void refreshList() {
        if(!isInitialized) return;
        hideEmptyState();
        mPresenter.loadPosts(false, true);
    }
}
