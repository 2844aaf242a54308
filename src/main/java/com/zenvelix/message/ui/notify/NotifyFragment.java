/*
 * Shows paged notifications in a pull-to-refresh list and reacts to unread-count events. The
 * presenter owns the notification list, and the adapter draws that same list instance, so the
 * presenter changes it and then calls notifyDataChanged. Pull-down reloads page 1 and pull-up
 * loads the next page. Both end through finishRefreshLoad. Unread-count events add or remove the
 * clear-all header. Tapping a row marks it read and follows its route.
 */
package com.zenvelix.message.ui.notify;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.NotifyBean;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.NotifyEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseTimedFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class NotifyFragment extends BaseTimedFragment<NotifyPresenter> implements BaseQuickAdapter.OnItemClickListener, NotifyContract.NotifyView {

    /**
     * These fields are set by NotifyFragment_ViewBinding, which finds them by R.id.recyclerView
     * and R.id.refreshLayout.
     */
    @BindView(2131427725)
    RecyclerView mRecyclerView;
    @BindView(2131427727)
    SmartRefreshLayout mRefreshLayout;
    NotifyAdapter adapter;
    LinearLayoutManager layoutManager;
    LinearLayout clearView;
    View headerView;
    View emptyView;

    /**
     * 消息tab未读消息
     */
    private int unreadCount = 0;

    public static NotifyFragment newInstance() {
        return new NotifyFragment();
    }


    @Override
    public void refresh() {
        // Reloads from page 1 with no loading dialog, the same as a pull-down.
        presenter.loadNotifyList(false, true);
    }

    @Override
    public void initView() {
        // The header is inflated once per view and is added to or removed from the adapter only by
        // the event handler.
        headerView = View.inflate(getActivity(), R.layout.message_layout_header, null);
        clearView = headerView.findViewById(R.id.layout_clear);
        clearView.setOnClickListener(this::onClearClick);

        emptyView = View.inflate(getActivity(), R.layout.message_layout_empty, null);

        // The adapter shares the presenter's list object, so it sees presenter updates only if the
        // presenter never swaps in a new list.
        adapter = new NotifyAdapter(presenter.getNotifyList());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Pull-up asks for the next page and pull-down resets to page 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNotifyList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadNotifyList(false, true);
            }
        });
        adapter.setOnItemClickListener(this);

        adapter.setEmptyView(emptyView);
        // The subscription goes into disposables, which onDestroyView clears. Each new view
        // therefore subscribes once more.
        subscribeNotifyEvent();
    }

    private void onClearClick(View view) {
        // On success the presenter calls onMarkAllReadSuccess, which reloads the list.
        presenter.markAllRead();

        SensorsAnalytics.eventBuilder()
                .put("msg_tab_clear_kind", "通知")
                .track2("msg_tab_clear_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_list;
    }

    CompositeDisposable disposables = new CompositeDisposable();

    private void subscribeNotifyEvent() {
        EventManager.getInstance().subscribeNotifyEvent(new Consumer<NotifyEvent>() {
            @Override
            public void accept(NotifyEvent event) throws Exception {
                // The count is stored on every event, including refresh events.
                unreadCount = event.count;
                // A refresh event only reloads the list and leaves the header as it is until a
                // non-refresh event arrives.
                if (event.refresh) {
                    presenter.loadNotifyList(false, true);
                } else {
                    if (unreadCount > 0) {
                        // headerAdded keeps the header from being added twice when several events
                        // with a positive count arrive in a row.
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
        }).addTo(disposables);
    }

    /**
     * Tracks whether headerView is in the adapter. It is reset when the view is destroyed, because
     * initView then builds a new adapter that has no header.
     */
    boolean headerAdded = false;

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshLoad() {
        // Both are finished because one callback serves refresh and load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onMarkAllReadSuccess() {
        ToastUtils.showShort(getString(R.string.message_read_all));
        presenter.loadNotifyList(false, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The content is read before markAsRead, whose success reloads and refills the list.
        int status = presenter.getNotifyList().get(position).getRead_state();
        String msgContent = presenter.getNotifyList().get(position).getContent();
        // Only unread items trigger a server mark-read; read items just navigate.
        if (status == 0) {
            presenter.markAsRead(position);
        }
        // Navigation happens at once and does not wait for the mark-read request.
        openRoute(presenter.getNotifyList().get(position));

        SensorsAnalytics.eventBuilder()
                .put("msg_spec_click_kind", presenter.getNotifyList().get(position).getBusiness_type())
                .put("msg_content", msgContent)
                .track2("msg_spec_click");
    }

    private void openRoute(NotifyBean notifyBean) {
        String route = notifyBean.getRoute();
        // A null or empty route means the item has no target, so the tap only records analytics.
        if (TextUtils.isEmpty(route)) {
            return;
        }
        RouterUtils.navigate(route);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposables != null) {
            // clear disposes the current subscriptions but, unlike dispose, leaves the container
            // usable for the next initView.
            disposables.clear();
        }
        headerAdded = false;
    }
}
