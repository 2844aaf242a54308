/*
 * Shows comment messages in a pull-to-refresh RecyclerView and leaves loading and read-marking to
 * CommentPresenter, whose comment list the adapter shares directly. Pull-down and load-more
 * gestures call loadComments with refresh true or false, and the presenter answers through
 * notifyDataChanged and finishRefresh. An event-bus subscription either reloads the list or shows
 * or hides a header that holds the mark-all-read control, depending on the event's count. Tapping
 * a row marks it read if needed, opens its route and sends an analytics event. The subscription
 * lives in disposables and is cleared when the view is destroyed.
 */
package com.zenvelix.message.ui.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.message.R;
import com.zenvelix.message.R2;
import com.zenvelix.message.event.CommentEvent;
import com.zenvelix.message.event.EventManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.BaseFragment;
import io.reactivex.functions.Consumer;
import unnamed.ClickThrottle;
import io.reactivex.disposables.CompositeDisposable;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator;
import unnamed.UserManager;

/**
 * describe 评论消息
 */
public class CommentFragment extends BaseFragment<CommentPresenter> implements BaseQuickAdapter.OnItemClickListener, CommentContract.CommentView {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built in initViews over the presenter's own list, so the presenter's clear and addAll calls
     * show up on notifyDataSetChanged without any copying.
     */
    CommentAdapter commentAdapter;

    LinearLayoutManager layoutManager;

    View headerView;

    LinearLayout clearLayout;

    View emptyView;

    /**
     * Last count received from a comment event; only the subscriber reads it, and a positive value
     * shows the clear-all header.
     */
    private int commentCount = 0;

    public static CommentFragment newInstance() {
        CommentFragment fragment = new CommentFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_list;
    }

    @Override
    public void bindListeners() {
        // Needs commentAdapter to exist already, since it is created in initViews. A child click
        // passes the row's comment_user_id to UserManager as a string, and a fast second tap is
        // dropped.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            UserManager.getInstance().setCurrentUser(presenter.getComments().get(position).getComment_user_id() + "");
        });
    }

    @Override
    public void initViews() {
        // The header is inflated once and kept; the event subscriber attaches or detaches it
        // later, not this method.
        headerView = View.inflate(getActivity(), R.layout.message_layout_header, null);
        clearLayout = headerView.findViewById(R.id.layout_clear);
        clearLayout.setOnClickListener(view -> {
            // Success comes back through onReadAllSuccess, which shows a toast and reloads the
            // first page.
            presenter.markAllRead();
            SensorsAnalytics.eventBuilder()
                    .put("msg_tab_clear_kind", "评论")
                    .track("msg_tab_clear_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        emptyView = View.inflate(getActivity(), R.layout.message_layout_empty, null);
        commentAdapter = new CommentAdapter(getActivity(), presenter.getComments());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(commentAdapter);
        // Load-more asks for the next page and pull-down resets to page 1; neither one shows the
        // loading dialog.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadComments(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadComments(false, true);
            }
        });
        commentAdapter.setEmptyView(emptyView);
        commentAdapter.setOnItemClickListener(this);
        subscribeCommentEvents();
        presenter.loadComments(false, true);
    }

    private void subscribeCommentEvents() {
        EventManager.getInstance().subscribeCommentEvent(new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent event) throws Exception {
                commentCount = event.count;
                // A refresh event reloads page 1 and leaves the header as it is. Otherwise the
                // count decides: a count of 3 adds the header once, a count of 0 removes it, and
                // repeated events of the same kind do nothing because of headerAdded.
                if (event.refresh) {
                    presenter.loadComments(false, true);
                } else {
                    if (commentCount > 0) {
                        if (!headerAdded) {
                            commentAdapter.addHeaderView(headerView);
                            headerAdded = true;
                        }
                    } else {
                        if (headerAdded) {
                            commentAdapter.removeAllHeaderView();
                            headerAdded = false;
                        }
                    }
                }

            }
        }).addTo(disposables);
    }


    @Override
    public void notifyDataChanged() {
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Both animations are ended because the presenter uses this one callback for refresh and
        // load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onReadAllSuccess() {
        ToastUtils.showShort(getString(R.string.message_read_all));
        // Reloading with refresh true resets to page 1, and that request's callback hides the
        // loading dialog that markAllRead showed.
        presenter.loadComments(false, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The position is used as a direct index into the presenter's list, so it must match the
        // adapter's row order.
        int state = presenter.getComments().get(position).getRead_state();
        String id = presenter.getComments().get(position).getId()+"";
        String route = presenter.getComments().get(position).getRoute()+"";

        // Appending "" turns a null field into the text "null", so the log, analytics and
        // navigation always receive a non-null string.
        String content = presenter.getComments().get(position).getSource_content()+"";
        LogUtils.d("TAG", content);

        // Only read_state 0 triggers markRead, which reloads page 1 on success; navigation below
        // goes ahead without waiting for it.
        if (state == 0) {
            presenter.markRead(position);
        }
        RouteNavigator.navigate(route);
        SensorsAnalytics.eventBuilder()
                .put("post_id", id)
                .put("msg_content", content)
                .track("msg_spec_click");
    }

    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Prevents the header from being added twice; it is reset in onDestroyView so a recreated view
     * starts without the header.
     */
    boolean headerAdded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables!=null){
            // clear drops the event subscription, so later events no longer touch destroyed views,
            // and leaves the container usable for the next subscribe.
            disposables.clear();
        }
        headerAdded = false;
    }
}
