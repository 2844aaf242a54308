/*
 * Shows the topic square screen: a pull-to-refresh list of hot discussions whose first header row
 * is a four-column grid of subscribed topics, with an empty-state header added when the feed is
 * empty. The fragment only renders, while TopicSquarePresenter owns both lists. The adapters are
 * built on the same list objects the presenter refills, so view callbacks such as notifyAdapter
 * and showSubscribeTopic just redraw. Loading starts in loadData and again each time the fragment
 * becomes visible, on pull-to-refresh and on a post-label event; load-more pages are appended
 * through the presenter. Clicks and impressions are reported to Sensors analytics.
 */
package com.zenvelix.social.ui.topicsquare;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.TopicSquareEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostLabelEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ExposeHelper;
import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;
import unnamed.SocialFragment;
import unnamed.StatusCallback;

public class TopicSquareFragment extends SocialFragment<TopicSquarePresenter> implements TopicSquareContract.TopicSquareView  {

    private View headerView;
    /**
     * Holder for the inflated header that exposes its subscribe subtitle and subscribe grid; set
     * in initHeader.
     */
    private TopicSquareActivity.ViewHolder headerHolder;
    private TopicSquareSubscribeAdapter subscribeAdapter;
    private TopicSquareHotDiscussAdapter hotDiscussAdapter;
    /**
     * Empty-state view, inflated on the first showEmptyView call and reused afterwards.
     */
    View emptyView;
    /**
     * Reports hot-discussion rows as they become visible; attached to the list in
     * initRecyclerView.
     */
    private ExposeHelper impressionTracker = new ExposeHelper();
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.action_bar_title)
    CommonTitleBar titleBar;
    /**
     * Holds the post-label event subscription so onDestroy can dispose it.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setListeners() {
        // Pull-to-refresh reloads page one without the full loading indicator; load-more asks the
        // presenter for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        // A post-label event reloads the whole screen with the loading indicator shown; the
        // subscription lives until onDestroy disposes it.
        EventManager.getInstance()
                .subscribePostLabelEvent(new Consumer(){
                    @Override
                    public void accept(Object t) throws Exception {
                        this.handlePostLabel((PostLabelEvent)t);
                    }

                    public final void handlePostLabel(PostLabelEvent it) throws Exception {
                        // Skipped while no presenter is attached.
                        if(presenter != null) {
                            presenter.refresh(true);
                        }

                    }
                }).addTo(this.disposables);
    }

    @Override
    public void loadData() {
        // Clears the title bar's left icon and click handler, so the left button shows nothing and
        // does nothing.
        titleBar.getLeftImageButton().setImageResource(0);
        titleBar.getLeftImageButton().setOnClickListener(null);

        // initRecyclerView must run first, because initHeader adds its header to the
        // hot-discussion adapter that initRecyclerView creates.
        initRecyclerView();
        initHeader();

        SensorsAnalytics.eventBuilder().track2("topic_square");

        if (presenter != null){
            // Loading is shown here directly, so refresh is called with false and does not show it
            // again.
            showLoading();
            presenter.refresh(false);
        }
    }
    /**
     * 沉浸式状态栏设置
     */
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter wraps the presenter's own hot-discussion list, so presenter updates appear
        // once notifyAdapter is called.
        hotDiscussAdapter = new TopicSquareHotDiscussAdapter(presenter.getHotDiscusses());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(hotDiscussAdapter);
        hotDiscussAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHotDiscussItemClick(adapter, view, position);
        });

        impressionTracker.attach(mRecyclerView, new StatusCallback() {
            @Override
            public void onResult(boolean visible, int position) {

                // Adapter positions include header rows (the subscribe header and, when shown, the
                // empty view), so the data index is position minus header count; e.g. with one
                // header, position 3 reports item 2 with show_location "2".
                int headerLayoutCount = hotDiscussAdapter.getHeaderLayoutCount();

                // Header rows are not posts and produce no event.
                if (position < headerLayoutCount){
                    return;
                }

                SensorsAnalytics.eventBuilder()
                        .put("post_id", presenter.getHotDiscusses().get(position - headerLayoutCount).getId())
                        .put("post_tab", "")
                        .put("request_id", TextUtils.isEmpty(presenter.getHotDiscusses().get(position - headerLayoutCount).getRequestId()) ? "" : presenter.getHotDiscusses().get(position - headerLayoutCount).getRequestId())
                        .put("recall_type", TextUtils.isEmpty(presenter.getHotDiscusses().get(position - headerLayoutCount).getRecall_type()) ? "" : presenter.getHotDiscusses().get(position - headerLayoutCount).getRecall_type())
                        .put("rank_id", LoginManager.getInstance().getUserId())
                        .put("show_location", "" + (position - headerLayoutCount))
                        .put("show_pic", "")
                        .put("show_user_name", "")
                        .put("source_now", "话题广场信息流")
                        .track2("public_showaround");
                SensorsAnalytics.eventBuilder().flush2();
            }
        });
    }

    /**
     * Opens the post detail and reports two events: a generic post_click tagged with the feed
     * source, and a topic-square hot-discussion click. The position from the item click listener
     * is used directly as the index into the presenter's list and is also sent as show_location.
     */
    private void onHotDiscussItemClick(BaseQuickAdapter adapter, View v, int position) {
        HotDiscussBean item = presenter.getHotDiscusses().get(position);
        if (item != null) {
            RouteNavigator2.openDynamicDetail(String.valueOf(item.getId()), "话题广场信息流", item.getRequestId());

            SensorsAnalytics.eventBuilder()
                    .put("post_id", presenter.getHotDiscusses().get(position).getId())
                    .put("post_tab", "")
                    .put("request_id", TextUtils.isEmpty(presenter.getHotDiscusses().get(position).getRequestId()) ? "" : presenter.getHotDiscusses().get(position).getRequestId())
                    .put("recall_type", TextUtils.isEmpty(presenter.getHotDiscusses().get(position).getRecall_type()) ? "" : presenter.getHotDiscusses().get(position).getRecall_type())
                    .put("rank_id", LoginManager.getInstance().getUserId())
                    .put("show_location", "" + position)
                    .put("show_pic", "")
                    .put("show_user_name", "")
                    .put("source_now", "话题广场信息流")
                    .track2("post_click");
                SensorsAnalytics.eventBuilder().flush2();
            SensorsAnalytics.eventBuilder().put("post_id", String.valueOf(item.getId())).put("hotdis_source", "一级tab话题广场").track2("topic_square_hotdis_click");
        }
    }

    /**
     * Builds the subscribe header and adds it as a header of the hot-discussion list, so it
     * scrolls with the feed.
     */
    private void initHeader() {
        headerView = View.inflate(getContext(), R.layout.social_layout_header_topic, null);
        ((TextView) headerView.findViewById(R.id.tv_subscribe)).setOnClickListener(view -> {
            onSubscribeClick(view);
        });

        // Reuses the activity's ViewHolder to look up the subscribe subtitle and grid inside the
        // inflated header.
        headerHolder = new TopicSquareActivity.ViewHolder(headerView);
        // Four columns; the presenter caps the list at eight entries (placeholder plus seven
        // topics), so the grid fills at most two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        subscribeAdapter = new TopicSquareSubscribeAdapter(presenter.getSubscribedTopics());
        headerHolder.mRecyclerSubscribeTopic.setLayoutManager(layoutManager);
        headerHolder.mRecyclerSubscribeTopic.setAdapter(subscribeAdapter);
        subscribeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSubscribeItemClick(adapter, view, position);
        });
        hotDiscussAdapter.addHeaderView(headerView);
    }

    /**
     * Opens the user's subscription list and reports the click to the Sensors auto-tracker.
     */
    private static void onSubscribeClick(View view) {
        RouteNavigator2.openMySubscribes();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Index 0 is the discover-topics placeholder the presenter puts first, so it opens topic
     * discovery. Any other position reports the topic name, then opens that topic's tag page keyed
     * by tag_id.
     */
    private void onSubscribeItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (position == 0) {
            RouteNavigator2.openTopicDiscover();
        } else {
            TopicSquareEntity item = presenter.getSubscribedTopics().get(position);
            SensorsAnalytics.eventBuilder().put("topic_name", item.topic_title).track2("topic_square_subed_click");
            RouteNavigator2.openTagDynamicPage("" + item.tag_id, item.topic_title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_activity_topic_square;
    }

    @Override
    public void finishRefresh() {
        // Ends both animations because the presenter calls this after a refresh and after a
        // load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void notifyAdapter() {
        this.hotDiscussAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubscribeTopic() {
        // After each refresh outcome the presenter leaves at least the placeholder in the list, so
        // this branch is the usual one; the other branch hides the subtitle and grid.
        if (presenter.getSubscribedTopics().size() > 0) {
            headerHolder.mTvTopicSubscribeSubtitle.setVisibility(View.VISIBLE);
            headerHolder.mRecyclerSubscribeTopic.setVisibility(View.VISIBLE);
            subscribeAdapter.notifyDataSetChanged();
        } else {
            headerHolder.mTvTopicSubscribeSubtitle.setVisibility(View.GONE);
            headerHolder.mRecyclerSubscribeTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Inflated once with no parent and reused on later calls.
        if (this.emptyView == null) {
            this.emptyView = LayoutInflater.from(this.getContext()).inflate(R.layout.social_layout_topic_square_empty_view, null, false);
            this.emptyView.findViewById(R.id.tv_see_more).setOnClickListener((view) -> {
                onSeeMoreClick(view);
            });
        }
        if(isShow) {
            // An empty view already added as a header has a parent, and Android rejects adding a
            // view that has one, so repeated true calls keep a single copy.
            if(this.emptyView.getParent() == null) {
                hotDiscussAdapter.addHeaderView(emptyView);
            }
            // Paging is switched off while the feed is empty and switched back on when it has
            // data.
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            hotDiscussAdapter.removeHeaderView(emptyView);
        }
        // Redraws so the header change takes effect; impression indexes shift with the header
        // count.
        hotDiscussAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the login session to check login state, then reports the click to the auto-tracker.
     */
    private static void onSeeMoreClick(View view) {
        LoginManager.getSession().checkLogin();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the post-label subscription so events no longer reach this fragment.
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if(presenter != null){
                presenter.refresh(false);
                presenter.reportOpenTopicSquare();
            }
        }
    }

}
