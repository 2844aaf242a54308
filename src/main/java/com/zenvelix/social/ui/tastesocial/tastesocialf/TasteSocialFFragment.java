/*
 * Displays a refreshable list of posts driven by TasteSocialFPresenter. The fragment hands its
 * RecyclerView to the base class before the base adapter setup. Pull-to-refresh and load-more
 * gestures become loadPosts calls, and the presenter reports completion, on success or error,
 * through finishRefreshing.
 */
package com.zenvelix.social.ui.tastesocial.tastesocialf;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BaseSocialFragment;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TasteSocialFFragment extends BaseSocialFragment<TasteSocialFPresenter> implements TasteSocialFContract.PostListView {
    private static final String TAG = TasteSocialFFragment.class.getSimpleName();
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_taste_socialf;
    }

    @Override
    public void initAdapter() {
        setRecyclerView(mRecycleView);
        super.initAdapter();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // 刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes isRefresh false, so the presenter advances to the next page. No
                // loading dialog is shown, because the refresh layout shows its own indicator.
                presenter.loadPosts(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadPosts(false, true);
            }
        });
    }

    @Override
    public void finishRefreshing() {
        // Stops both indicators, because the presenter calls this after every request whichever
        // gesture started it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
