/*
 * Shows one tab's list of posts through the inherited list machinery, using an EnjoyPresenter
 * whose tag (0 or 1) selects the list. Pull-to-refresh reloads page 1 and load-more fetches the
 * next page, and both end in hideRefreshing. Updates to posts and likes trigger a full reload when
 * they affect this tab's own list; otherwise the base class handles them. An empty-list view with
 * text matched to the tag is attached to the adapter.
 */
package com.zenvelix.social.ui.enjoy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BaseSocialFragment;
import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EnjoyFragment extends BaseSocialFragment<EnjoyPresenter> implements EnjoyContract.View2 {

    @BindView(R2.id.rv_view)
    RecyclerView mRvView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    View emptyView;

    ImageView emptyIcon;
    TextView emptyTitle;
    TextView emptyContent;
    TextView emptyButton;

    public static EnjoyFragment newInstance() {
        return new EnjoyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_enjoy;
    }

    @Override
    public void initAdapter() {
        // The recycler view is handed over before super.initAdapter(). initEmptyView runs last
        // because it attaches its view to the adapter.
        setRecyclerView(mRvView);
        super.initAdapter();
        initEmptyView();
    }

    @Override
    public void onPostUpdated(boolean isLike, String userId) {
        // On the collection tab (tag 0), any post update reloads page 1 without the loading
        // overlay instead of patching the row in place.
        if (presenter.getTag() == 0) {      //收藏页面需要单独处理
            presenter.loadPosts(false, true);
        } else {
            super.onPostUpdated(isLike, userId);
        }
    }

    @Override
    public void updateLikeState(boolean isLike, String dynamicId) {
        // On the like tab (tag 1), a like change refetches page 1 so the list matches the server
        // again.
        if (1 == presenter.getTag()) {      //点赞页面需要单独处理
            presenter.loadPosts(false, true);
        } else {
            super.updateLikeState(isLike, dynamicId);
        }
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.social_layout_enjoy_empty_view, null);
        emptyIcon = emptyView.findViewById(R.id.iv_icon);
        emptyTitle = emptyView.findViewById(R.id.tv_title);
        emptyContent = emptyView.findViewById(R.id.tv_content);
        emptyButton = emptyView.findViewById(R.id.tv_btn);

        // The button is shown on both tabs. For a tag other than 0 or 1, the icon and texts keep
        // the values from the layout.
        emptyButton.setVisibility(View.VISIBLE);
        if (presenter.getTag() == 0) {      //收藏
            emptyIcon.setImageResource(R.mipmap.social_icon_no_collect);
            emptyTitle.setText(getString(R.string.social_mine_no_collect_title));
            emptyContent.setText(getString(R.string.social_mine_no_collect_content));
            emptyButton.setText(getString(R.string.social_mine_no_collect_go));
        } else if (1 == presenter.getTag()) {
            emptyIcon.setImageResource(R.mipmap.social_icon_no_like);
            emptyTitle.setText(getString(R.string.social_mine_no_like_title));
            emptyContent.setText(getString(R.string.social_mine_no_like_content));
            emptyButton.setText(getString(R.string.social_mine_no_like_go));
        }

        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whichever tab is shown, the empty-view button starts login.
                LoginManager.getInstance().login();
            }
        });

        adapter.setEmptyView(emptyView);
    }


    @Override
    public void bindListeners() {
        super.bindListeners();
        // A refresh passes refresh=true, which resets the presenter to page 1. A load-more passes
        // false, which moves it to the next page. Neither shows the loading overlay.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((EnjoyPresenter) presenter).loadPosts(false, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((EnjoyPresenter) presenter).loadPosts(false, false);
            }
        });
    }

    @Override
    public void hideRefreshing() {
        // Both finish calls are made because the same callback ends either gesture, and the
        // presenter does not say which one is running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
