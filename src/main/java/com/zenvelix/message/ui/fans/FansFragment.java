/*
 * Shows the paged list of fan and like messages and turns user actions into FansPresenter calls.
 * initViews builds the clear-all header and the empty view, and attaches a FansAdapter that
 * receives the same list object the presenter clears and fills. It then wires pull-to-refresh and
 * load-more, subscribes to fans events and starts the first refresh. The presenter reports back
 * through notifyDataChanged, finishRefreshing and onReadAllSuccess. Fans events decide whether the
 * clear-all header is shown, and that subscription lives in disposables until onDestroyView.
 */
package com.zenvelix.message.ui.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.message.R;
import com.zenvelix.message.R2;
import com.zenvelix.message.data.entity.FansBean;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.FansEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.BaseFragment;
import io.reactivex.functions.Consumer;
import unnamed.ClickThrottle;
import io.reactivex.disposables.CompositeDisposable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator;
import unnamed.UserManager;

public class FansFragment extends BaseFragment<FansPresenter> implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, FansContract.FansView {

    FansAdapter adapter;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    View emptyView;
    LinearLayout clearView;
    View headerView;
    /**
     * Last count taken from a FansEvent; only the event handler reads it.
     */
    private int fansCount = 0;
    /**
     * Holds the fans-event subscription so onDestroyView can clear it.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tracks whether headerView is currently attached, so repeated events add or remove it only
     * when the state changes.
     */
    boolean headerAdded = false;

    public static FansFragment newInstance() {
        return new FansFragment();
    }

    /**
     * Uses mRecyclerView and mRefreshLayout, so the view binding must already have filled them.
     */
    @Override
    public void initViews() {
        headerView = View.inflate(getActivity(), R.layout.message_layout_header, null);
        clearView = headerView.findViewById(R.id.layout_clear);
        clearView.setOnClickListener(v -> {
            presenter.readAll();
            SensorsAnalytics.eventBuilder()
                    .put("msg_tab_clear_kind", "赞/粉丝")
                    .track("msg_tab_clear_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        emptyView = View.inflate(getActivity(), R.layout.message_layout_empty, null);
        adapter = new FansAdapter(getActivity(), presenter.getFansList());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, while refresh resets to page 1 and replaces
                // the list.
                presenter.loadFans(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadFans(false, true);
            }
        });
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(emptyView);
        subscribeFansEvents();
        // First load: page 1, with no loading indicator.
        presenter.loadFans(false, true);
    }

    private void subscribeFansEvents() {
        EventManager.getInstance().subscribeFansEvent(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onFansEvent((FansEvent) o);
            }

            // A refresh event reloads page 1 and leaves the header as it is. Otherwise the count
            // decides: above 0 adds the header once, and 0 or below removes it. Example: counts 3,
            // 5, 0 add the header on the first event, keep it on the second and remove it on the
            // third.
            public void onFansEvent(FansEvent event) throws Exception {
                fansCount = event.getCount();
                if (event.isRefresh()) {
                    presenter.loadFans(false, true);
                } else {
                    if (fansCount > 0) {
                        if (!headerAdded) {
                            adapter.addHeaderView(headerView);
                            headerAdded = true;
                        }
                    } else {
                        if (headerAdded) {
                            adapter.removeAllHeaderView();
                            headerAdded = false;
                        }
                    }
                }
            }
        })
        .addTo(disposables);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_list;
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onReadAllSuccess() {
        ToastUtils.showShort(getString(R.string.message_read_all));
        // Reloading page 1 also hides the loading that readAll showed, because the load's result
        // handler calls hideLoading.
        presenter.loadFans(false, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Only unread items (read_state 0) send a mark-read request. Navigation happens at once,
        // without waiting for that request.
        if (presenter.getFansList().get(position).getRead_state() == 0) {
            presenter.markRead(position);
        }
        RouteNavigator.navigate(presenter.getFansList().get(position).getRoute());
        trackSpecClick(presenter.getFansList().get(position));
    }

    private void trackSpecClick(FansBean info) {
        // The default kind is "-1", and business_type 0 or 1 sets "-2". For example, type 2 stays
        // "-1".
        String kind = "-1";
        switch (info.getBusiness_type()) {
            case 0:
                kind = "-2";
                break;
            case 1:
                kind = "-2";
                break;
        }
        SensorsAnalytics.eventBuilder()
                .put("msg_spec_click_kind", kind)
                .put("msg_content", "")
                .track("msg_spec_click");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the fans subscription so events stop reaching this fragment's views.
        // Resetting headerAdded lets a recreated view add its newly inflated header again.
        if (disposables != null) {
            disposables.clear();
        }
        headerAdded = false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Avatar taps are throttled and open the sender's home page, using from_user_id as a
        // string.
        if (viewId == R.id.iv_avatar) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            UserManager.getInstance().openUserHome(presenter.getFansList().get(position).getFrom_user_id() + "");
        } else if (viewId == R.id.tv_state) {
            // Following needs login, so a logged-out user tapping a not-yet-followed row is sent
            // to login instead. An already-followed row goes straight to toggleFollow.
            if (!presenter.getFansList().get(position).isFollow()) {
                if (UserManager.getInstance().needLogin()) {
                    UserManager.getInstance().login(getActivity());
                } else {
                    presenter.toggleFollow(position);
                }
            } else {
                presenter.toggleFollow(position);
            }
        }
    }

    @Override
    public void onLazyLoad() {

    }
}
