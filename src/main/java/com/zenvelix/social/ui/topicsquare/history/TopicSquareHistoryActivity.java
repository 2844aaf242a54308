/*
 * Shows topic application history in a paged list: the refresh layout's pull and load-more
 * gestures call the presenter's loadHistory, the presenter fills the list returned by getItems,
 * and showHistoryView redraws the adapter built over that same list. Both the header and the empty
 * state carry a button that opens the topic apply route. A TopicApplyEvent triggers a full
 * refresh, and that subscription is kept in mCompositeDisposable so it is cleared in onDestroy.
 */
package com.zenvelix.social.ui.topicsquare.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.TopicApplyEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator;

public class TopicSquareHistoryActivity extends BusinessMvpActivity<TopicSquareHistoryPresenter> implements TopicSquareHistoryContract.IView {

    @BindView(R.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    TopicSquareHistoryAdapter mAdapter;

    View mHeaderView;
    View mEmptyView;

    ViewHolder mHeaderHolder;
    EmptyViewHolder mEmptyHolder;

    /**
     * Holds subscriptions that must end with the screen; onDestroy clears it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_topic_square_history;
    }

    @Override
    public void initView() {
        // Pulling down reloads from page 1, while scrolling to the end requests the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadHistory(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadHistory(true);
            }
        });
        // getItems creates the presenter's list on first call, so it must run before the first
        // loadHistory, which clears and appends to that list.
        mAdapter = new TopicSquareHistoryAdapter(mPresenter.getItems());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Header and empty view are inflated without a parent and handed to the adapter, which
        // places them around the rows.
        mHeaderView = View.inflate(this, R.layout.social_layout_topic_square_history_header, null);
        mHeaderHolder = new ViewHolder(mHeaderView);
        mHeaderHolder.mTvApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTopicApply();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mEmptyView = View.inflate(this, R.layout.social_layout_topic_square_history_empty, null);
        mEmptyHolder = new EmptyViewHolder(mEmptyView);
        mEmptyHolder.mTvApplyEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTopicApply();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mAdapter.setHeaderView(mHeaderView);
        mAdapter.setEmptyView(mEmptyView);
        // Starts the first page load once the adapter is wired, so its result has a list and
        // adapter to update.
        mPresenter.loadHistory(true);


    }

    @Override
    public void initListener() {
        // Any topic application event reloads the list from page 1.
        EventManager.getInstance().subscribeTopicApplyEvent(new Consumer<TopicApplyEvent>() {
            @Override
            public void accept(TopicApplyEvent topicApplyEvent) throws Exception {
                mPresenter.loadHistory(true);
            }
        }).addTo(mCompositeDisposable);
    }

    @Override
    public void showHistoryView() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both indicators because one callback serves refresh and load-more alike.
     */
    @Override
    public void finishListFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the event subscription while leaving the container reusable.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Header holder; ButterKnife fills mTvApplyBtn through the matching _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_apply_btn)
        TextView mTvApplyBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-state holder, bound the same way through its own _ViewBinding class.
     */
    static class EmptyViewHolder {

        @BindView(R.id.tv_apply_empty_btn)
        TextView mTvApplyEmptyBtn;

        EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
