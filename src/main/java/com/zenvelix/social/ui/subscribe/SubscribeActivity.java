/*
 * Shows the user's subscribed topics above a paged hot-discussion feed in one list, with
 * pull-to-refresh and load-more. A single RecyclerView holds the feed adapter. A title header is
 * attached to that adapter, and so is either a horizontal strip of subscribed topics or an
 * empty-subscription prompt. The presenter calls back through the view contract:
 * setSubscribeTopicList swaps the top header and fills the strip, and onGetHotDiscussData replaces
 * or appends feed items. showEmptyView adds a no-content header and turns load-more off, and
 * finishRefreshOrLoad stops both indicators. Subscriptions reload on each resume while the
 * presenter exists.
 */
package com.zenvelix.social.ui.subscribe;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.SubscribeBean;
import com.zenvelix.social.ui.topicsquare.TopicSquareHotDiscussAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.LoginManager;
import unnamed.NotificationUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

public class SubscribeActivity extends BusinessMvpActivity<SubscribePresenter> implements SubscribeContract.SubscribeView {
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * No-content header, inflated on the first showEmptyView call and reused after that.
     */
    private View mLayoutEmpty;
    private LinearLayoutManager mLayoutManager;
    private TopicSquareHotDiscussAdapter hotDiscussAdapter;
    private TopicSubscribeAdapter subscribeAdapter;
    /**
     * Title header, added once in initSubscribeHeadView; the subscribe or empty header is later
     * inserted at index 0, ahead of it.
     */
    private View headTitleView;
    /**
     * Holds the horizontal topic strip; it is attached only while the subscription list is
     * non-empty.
     */
    private View mSubscribeHeadView;
    private RecyclerView rvSubscribeTopic;
    /**
     * Prompt shown in place of the strip when there are no subscriptions; its button opens the
     * topic square.
     */
    private View mEmptyHeaderView;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_subscribe;
    }

    @Override
    public void initView() {
        // The feed adapter is built on the presenter's list, and item clicks in initListener look
        // beans up by position in the presenter's current list.
        hotDiscussAdapter = new TopicSquareHotDiscussAdapter(mPresenter.getHotDiscussList());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(hotDiscussAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        // Both header setups need hotDiscussAdapter, so they run after it exists; createAdapter
        // later relies on rvSubscribeTopic and headTitleView being set here.
        initSubscribeHeadView();
        initEmptyHeadView();
    }

    private void initSubscribeHeadView() {
        headTitleView = LayoutInflater.from(this).inflate(R.layout.view_head_subscibe_title, null, false);
        hotDiscussAdapter.addHeaderView(headTitleView);
        mSubscribeHeadView = View.inflate(this, R.layout.view_subscribe_topic_head, null);
        TextView tvTitle = mSubscribeHeadView.findViewById(R.id.tv_subscribe);
        ((TextView) tvTitle).setVisibility(View.GONE);
        rvSubscribeTopic = mSubscribeHeadView.findViewById(R.id.recycler_subscribe_topic);
        rvSubscribeTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void initEmptyHeadView() {
        mEmptyHeaderView = View.inflate(this, R.layout.social_view_subscribe_header, null);
        TextView goTopicSquare = mEmptyHeaderView.findViewById(R.id.tv_go_topic_square);
        goTopicSquare.setOnClickListener(v -> {
            RouteNavigator2.openTopicSquare();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads both sections, with the feed going back to page 1;
                // load-more below only advances the feed.
                mPresenter.loadSubscribeTopics(false);
                mPresenter.loadHotDiscuss(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadHotDiscuss(true);
            }
        });
        hotDiscussAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a click position beyond the presenter's list, which can be shorter than what
            // is shown after its list is replaced.
            if (mPresenter.getHotDiscussList() != null && mPresenter.getHotDiscussList().size() > position) {
                final HotDiscussBean bean = mPresenter.getHotDiscussList().get(position);
                if (bean != null) {
                    RouteNavigator2.openDynamicDetail(String.valueOf(bean.getId()), "话题订阅页面", bean.getRequestId());
                    SensorsAnalytics.eventBuilder()
                            .put("post_id", String.valueOf(bean.getId()))
                            .put("hotdis_source", "我的订阅")
                            .track2("topic_square_hotdis_click");
                }
            }
        });
        NotificationUtil.showOpenTip(this, 0, getString(R.string.common_open_tip_subscribe));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.coreui_white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void finishRefreshOrLoad() {
        // Both are stopped because the same callback ends refresh and load-more requests alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onGetHotDiscussData(List<HotDiscussBean> list, boolean isLoadMore) {
        // A null list or a closing activity leaves the feed as it is.
        if (list == null || isFinishing()) {
            return;
        }
        // A refresh replaces the feed, and a load-more appends: 10 items shown plus a page of 10
        // gives 20.
        if (!isLoadMore) {
            hotDiscussAdapter.getData().clear();
        }
        hotDiscussAdapter.getData().addAll(list);
        hotDiscussAdapter.notifyDataSetChanged();
    }


    @Override
    public void setSubscribeTopicList(List<SubscribeBean.SubscriptionsBean> subscribeTopicList) {
        if (subscribeTopicList == null || isFinishing()) {
            return;
        }
        // Only one of the two top headers is attached, at index 0; the getParent checks keep a
        // header from being added twice.
        if (subscribeTopicList.isEmpty()) {
            if (mSubscribeHeadView != null && mSubscribeHeadView.getParent() != null) {
                hotDiscussAdapter.removeHeaderView(mSubscribeHeadView);
            }
            if (mEmptyHeaderView.getParent() == null) {
                hotDiscussAdapter.addHeaderView(mEmptyHeaderView, 0);
            }
        } else {
            if (mEmptyHeaderView != null && mEmptyHeaderView.getParent() != null) {
                hotDiscussAdapter.removeHeaderView(mEmptyHeaderView);
            }
            if (mSubscribeHeadView.getParent() == null) {
                hotDiscussAdapter.addHeaderView(mSubscribeHeadView, 0);
            }
        }
        // createAdapter builds the strip adapter only once. Later calls pass the same list object,
        // which the presenter clears and refills, so notifyDataSetChanged alone shows the new
        // topics.
        createAdapter(subscribeTopicList);
        subscribeAdapter.notifyDataSetChanged();
        hotDiscussAdapter.notifyDataSetChanged();
    }

    private void createAdapter(List<SubscribeBean.SubscriptionsBean> subscribeTopicList) {
        if (subscribeAdapter != null) {
            return;
        }
        subscribeAdapter = new TopicSubscribeAdapter(subscribeTopicList);
        rvSubscribeTopic.setAdapter(subscribeAdapter);
        // The title header is shown once the first subscription result arrives, even an empty one.
        headTitleView.setVisibility(View.VISIBLE);
        subscribeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards the lookup when the strip has no data.
            if (subscribeAdapter.getData() == null || subscribeAdapter.getData().isEmpty()) {
                return;
            }
            SubscribeBean.SubscriptionsBean bean = subscribeAdapter.getData().get(position);
            if (bean != null) {
                RouteNavigator2.openTagDynamicPage(String.valueOf(bean.getId()), bean.getName());
            }
        });
    }

    @Override
    public void showEmptyView(boolean show) {
        // Inflated once and kept, so repeated calls only attach or detach the same view.
        if (mLayoutEmpty == null) {
            mLayoutEmpty = LayoutInflater.from(this).inflate(R.layout.social_layout_topic_square_empty_view, null, false);
            mLayoutEmpty.setBackgroundColor(Color.WHITE);
            mLayoutEmpty.findViewById(R.id.tv_see_more).setOnClickListener(v -> {
                LoginManager.getInstance().checkLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // While the empty header is shown, load-more is disabled so an empty feed cannot page;
        // hiding it re-enables paging.
        if (show) {
            if (mLayoutEmpty.getParent() == null) {
                hotDiscussAdapter.addHeaderView(mLayoutEmpty);
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            hotDiscussAdapter.removeHeaderView(mLayoutEmpty);
        }
        hotDiscussAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads subscriptions without a loading dialog each time the page comes back to the
        // foreground.
        if (mPresenter != null && !isFinishing()) {
            mPresenter.loadSubscribeTopics(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
