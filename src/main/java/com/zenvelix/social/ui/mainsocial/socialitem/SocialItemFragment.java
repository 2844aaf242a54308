/*
 * Shows one tab of the social feed as a refreshable list whose data is all loaded through the
 * presenter's refreshPosts. The fragment connects the refresh layout to the presenter and starts
 * the first load from bindListeners. The presenter then calls back through the view methods:
 * finishLoadMore stops the refresh indicators, and updateEmptyState and showLoadingState reuse one
 * shared empty view with a message and an optional button.
 */
package com.zenvelix.social.ui.mainsocial.socialitem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvelix.social.R;
import com.zenvelix.social.dialog.LocalHelpSuccessDialog;

import unnamed.BaseSocialFragment;
import unnamed.RouteNavigator2;

/**
 * One tab of the main social feed; the "type" argument selects the feed (see SocialItemPresenter).
 */
public class SocialItemFragment extends BaseSocialFragment<SocialItemPresenter> implements SocialItemContract.SocialItemView {

    /**
     * Looked up from rootView in initAdapter, so it is null until that runs.
     */
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created on the first showEmptyView call and given to the adapter only then; later calls only
     * change its texts and button.
     */
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_social_item;
    }

    @Override
    public void initAdapter() {
        // The recycler view must be set before the base adapter setup runs.
        mRecycleView = rootView.findViewById(R.id.recycle_view);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        setRecyclerView(mRecycleView);
        super.initAdapter();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Pull-to-refresh reloads page 1, load-more asks for the next page; neither shows the
        // loading view.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.refreshPosts(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshPosts(false, true);
            }
        });
        // The first load starts only after the listener is set. It is the only call in this method
        // whose first argument is true.
        presenter.refreshPosts(true, true);
    }

    /**
     * The empty view of the list, made once; its button is shown only where it has an action.
     */
    private void showEmptyView(int textRes, int buttonRes, View.OnClickListener buttonListener) {
        // Reusing the one view means each state change rewrites the same view instead of giving
        // the adapter a new one.
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.social_layout_enjoy_empty_view, null);
            adapter.setEmptyView(emptyView);
        }
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(textRes);
        // The content line is hidden in every state; only the title and button carry information.
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        TextView button = emptyView.findViewById(R.id.tv_btn);
        // A null listener hides the button and leaves buttonRes unused, which is why callers pass
        // 0 for it.
        button.setVisibility(buttonListener == null ? View.GONE : View.VISIBLE);
        if (buttonListener != null) {
            button.setText(buttonRes);
            button.setOnClickListener(buttonListener);
        }
        // A full adapter refresh redraws the list so that the changed empty view is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEmptyState(int state) {
        // Values other than 0, 1 and 2 all show the waiting message, so 3 and any unknown value
        // look the same.
        switch (state) {
            case 0:
                showEmptyView(R.string.social_item_follow_empty, 0, null);
                break;
            case 1:
                showEmptyView(R.string.social_item_location_failed, 0, null);
                break;
            case 2:
                // Only state 2 gets a button; tapping it asks the presenter to turn local help on.
                showEmptyView(R.string.social_item_local_help_closed, R.string.social_item_local_help_open,
                        v -> presenter.enableLocalHelp());
                break;
            default:
                showEmptyView(R.string.social_item_local_help_waiting, 0, null);
                break;
        }
    }

    @Override
    public void showLoadingState() {
        // Retry repeats the same call that bindListeners makes for the first load.
        showEmptyView(R.string.social_item_load_failed, R.string.social_item_retry,
                v -> presenter.refreshPosts(true, true));
    }

    @Override
    public void refreshLabels() {
        // Labels reach the rows only through this full adapter redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLocalHelpSuccess() {
        // The dialog's right button goes on to publish a post.
        new LocalHelpSuccessDialog(getContext(), RouteNavigator2::openIssuePage).show();
    }

    @Override
    public void finishLoadMore() {
        // Both indicators are stopped because this one callback ends either a pull-to-refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void enableLoadMore() {
        // Load-more is only ever switched on in this class.
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void refreshList() {
        // The list's data is not touched here; only the recycler view is made visible.
        mRecycleView.setVisibility(View.VISIBLE);
    }
}
