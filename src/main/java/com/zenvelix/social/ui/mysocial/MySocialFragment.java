/*
 * Shows the signed-in user's posts in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * and load-more both call presenter.loadPosts without the full-screen loading: pull-to-refresh
 * resets to page 1 and load-more advances the page. The presenter calls finishRefreshing after
 * each response so both indicators stop.
 */
package com.zenvelix.social.ui.mysocial;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BaseSocialFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @description 我的页面
 */
public class MySocialFragment extends BaseSocialFragment<MySocialPresenter> implements MySocialContract.View2{
    private static final String TAG = MySocialFragment.class.getSimpleName();

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_mysocial;
    }

    @Override
    public void initAdapter() {
        // The RecyclerView is handed to the base class first, so super.initAdapter works on this
        // fragment's list.
        setRecyclerView(mRecycleView);
        super.initAdapter();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // shouldClear false makes the presenter request the next page.
                presenter.loadPosts(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // shouldClear true resets the presenter to page 1, which replaces the list.
                presenter.loadPosts(false, true);
            }
        });
    }

    @Override
    public void finishRefreshing() {
        // Both are finished because the presenter does not say whether a refresh or a load-more
        // was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
