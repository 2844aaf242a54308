/*
 * Shows user search results in a refreshable list. The adapter reads the presenter's own users
 * list, so presenter changes appear once the view is notified. The first page loads in
 * onFragmentCreated, and pull-to-refresh and load-more call loadData. Tapping a row opens that
 * user's page, and tapping the follow button goes to onFollowClick. A follow-event subscription
 * keeps rows in step with follow changes made elsewhere and is cleared in onDestroyView.
 */
package com.zenvelix.social.ui.search.result.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.UserManager;
import unnamed.SensorsAnalytics;
import unnamed.BaseTimedFragment;
import io.reactivex.disposables.CompositeDisposable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator2;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;

public class SearchUserResultFragment extends BaseTimedFragment<SearchUserResultPresenter> implements SearchUserResultContract.IView {

    private static final String TAG = SearchUserResultFragment.class.getSimpleName();

    @BindView(R2.id.rv_view)
    RecyclerView mRvView;
    @BindView(R2.id.sl_layout)
    SmartRefreshLayout mSlLayout;

    private SearchUserResultAdapter adapter;

    private boolean isLoaded = false;

    /**
     * Holds the event subscription made in setListeners so that onDestroyView can clear it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_search_user_result;
    }

    @Override
    public void initView() {
        // The adapter shares presenter.getUsers() directly; setListeners uses adapter, so it must
        // run after this.
        adapter = new SearchUserResultAdapter(presenter.getUsers());
        mRvView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvView.setAdapter(adapter);
    }

    private void setupEmptyView() {
        // Built once and kept; its button calls goLogin.
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.social_layout_search_empty, null);
            adapter.setEmptyView(emptyView);
            emptyView.findViewById(R.id.tv_go_social).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserManager.getDefault().goLogin();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void setListeners() {
        mSlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This presenter's loadData takes (refresh, loading): load-more fetches the next
                // page without an overlay.
                presenter.loadData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 without an overlay.
                presenter.loadData(true, false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that the adapter shows.
                RouteNavigator2.openUserDynamic(presenter.getUsers().get(position).id);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    presenter.onFollowClick(position);
                }
            }
        });

        EventManager.getInstance().subscribePostOpearteEvent(new Consumer<PostOpearteEvent>() {
            @Override
            public void accept(PostOpearteEvent postOpearteEvent) throws Exception {
                // Only type 2 and 3 events are applied, and only while this fragment is not
                // visible; when it is visible, requestFollow has already updated the tapped row.
                if (!isVisible() && (postOpearteEvent.type == 2 || postOpearteEvent.type == 3)) {
                    presenter.updateFollowState(postOpearteEvent.id, postOpearteEvent.type);
                }
            }
        }).addTo(disposables);
        // Tracks the page each time listeners are set up.
        SensorsAnalytics.eventBuilder().put("ask_page", "搜索结果页用户").track("ask_id");
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);

        isLoaded = true;
        // First load: page 1 with the overlay, which also makes handleResult send the result-view
        // event.
        presenter.loadData(true, true);
    }

    @Override
    public void onDataChanged() {
        // Makes sure the empty view exists before each notify, so an empty list shows it.
        setupEmptyView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemUpdated(int position) {
        setupEmptyView();
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadFinished() {
        // The same callback ends both refresh and load-more, so both indicators are finished.
        mSlLayout.finishLoadMore();
        mSlLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // Disposes the follow-event subscription when the view goes away, so events no longer
            // reach this fragment.
            disposables.clear();
        }
        super.onDestroyView();
    }
}
