/*
 * Shows a paged, pull-to-refresh list of topics for one category, with a header row above them.
 * The activity owns the views and the adapter, while TopicSquareSortPresenter owns the topic list,
 * the page counter and the network call. Both share the same list instance, so the presenter fills
 * it and the activity only asks the adapter to redraw. Pull-down calls loadTopics(true), pull-up
 * calls loadTopics(false), and each response ends with finishListFinish so both indicators stop.
 */
package com.zenvelix.social.ui.topicsquare.sort;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.TopicSquareEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.SensorsAnalytics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator;

public class TopicSquareSortActivity extends BusinessMvpActivity<TopicSquareSortPresenter> implements TopicSquareSortContract.TopicSquareSortView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built over the presenter's own list, so the presenter's clear and addAll change what this
     * adapter shows.
     */
    TopicSquareSortAdapter mAdapter;
    View mHeaderView;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_topic_square_sort;
    }

    @Override
    public void initView() {
        // The title is the "title" argument that the presenter read from the launch bundle.
        mTitleBar.getCenterTextView().setText(mPresenter.getTitle());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadTopics(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadTopics(true);
            }
        });
        mAdapter = new TopicSquareSortAdapter(mPresenter.getEntities());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent and added as an adapter header, so it scrolls with the list as
        // its first row.
        mHeaderView = View.inflate(this, R.layout.social_layout_sort_header, null);
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped topic's page by its tag id, turned into a string by
                // concatenation, and records which topic was chosen.
                TopicSquareEntity topicSquare = mPresenter.getEntities().get(position);
                RouteNavigator.openTagDynamicPage(topicSquare.tag_id + "", topicSquare.topic_title);
                SensorsAnalytics.eventBuilder()
                        .put("topic_name", topicSquare.topic_title)
                        .put("topic_source","话题列表")
                        .track("topic_square_choice");
            }
        });
        // A list view event is tracked with the category title each time initView runs.
        SensorsAnalytics.eventBuilder().put("class_name", mPresenter.getTitle()).track("topic_list_view");
    }

    @Override
    public void initListener() {
        // The first load is a refresh, so it starts at page 1.
        mPresenter.loadTopics(true);
    }

    @Override
    public void showRequestView() {
        // Redraws the whole list, since a refresh replaces the shared list and a load-more appends
        // to it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishListFinish() {
        // Both indicators are stopped whichever gesture started the load, because the presenter
        // does not say which one it was.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
