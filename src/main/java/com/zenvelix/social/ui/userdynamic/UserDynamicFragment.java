/*
 * Wires one user's profile feed: the base fragment's list gets the recycler and refresh views
 * found here, and the presenter drives the page through the view callbacks below. headerView and
 * recommendAdapter are created in bindListeners, so that must run before any presenter callback;
 * until then showUserInfo, showTab and setRefreshEnabled would hit null fields. Each user action
 * (follow, following a recommended user, refresh, load more) goes straight to the presenter, which
 * answers by calling these callbacks.
 */
package com.zenvelix.social.ui.userdynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvelix.social.R;

import unnamed.BaseSocialFragment;

/**
 * One user's posts (the "userId" argument): a header with the user's info, a follow button for
 * other users and recommended users, above the two-column post feed.
 */
public class UserDynamicFragment extends BaseSocialFragment<UserDynamicPresenter> implements UserDynamicContract.UserDynamicView {

    /**
     * Found in initAdapter; null until it has run.
     */
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshLayout;

    private View headerView;
    /**
     * Built over the list from presenter.getFeaturedUsers() and redrawn only through notify calls;
     * it is never handed a new list here.
     */
    private DynamicRecommendAdapter recommendAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_user_dynamic;
    }

    @Override
    public void initAdapter() {
        // No ViewBinding class is generated for this page, so its views are looked up here.
        mRecycleView = rootView.findViewById(R.id.recycle_view);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        // The recycler is handed to the base class before super.initAdapter, because it is only
        // looked up on the line above.
        setRecyclerView(mRecycleView);
        super.initAdapter();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Inflated with a null parent; the adapter places it above the posts as the list's header.
        headerView = View.inflate(getContext(), R.layout.social_layout_user_dynamic_header, null);
        // adapter must be non-null here, or addHeaderView throws.
        adapter.addHeaderView(headerView);
        headerView.findViewById(R.id.tv_follow).setOnClickListener(v -> presenter.toggleFollow());

        RecyclerView recommendView = headerView.findViewById(R.id.rv_recommend);
        recommendView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new DynamicRecommendAdapter(presenter.getFeaturedUsers());
        recommendView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any clickable child in a recommended row toggles follow for that
                // row's user, identified by its position.
                presenter.toggleFeaturedFollow(position);
            }
        });

        // Pull-to-refresh reloads the user info and then page 1; load-more asks for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadPosts(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void showEmptyState() {
        // Stops both animations, whichever one was running; no empty view is shown here.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showUserInfo(String avatar, String nickname, String level, String followNum, String fansNum,
                             String verifiedIcon, String verifiedDesc, String medalCount, boolean isOtherUser) {
        Glide.with(this).load(avatar).into((ImageView) headerView.findViewById(R.id.iv_avatar));
        ((TextView) headerView.findViewById(R.id.tv_nickname)).setText(nickname);
        ((TextView) headerView.findViewById(R.id.tv_level)).setText("Lv." + level);
        ((TextView) headerView.findViewById(R.id.tv_follow_num)).setText(followNum);
        ((TextView) headerView.findViewById(R.id.tv_fans_num)).setText(fansNum);
        ((TextView) headerView.findViewById(R.id.tv_medal_count)).setText(medalCount);
        ImageView verifiedView = headerView.findViewById(R.id.iv_verified);
        // A null or empty icon URL hides the badge; Glide is still asked to load it.
        verifiedView.setVisibility(TextUtils.isEmpty(verifiedIcon) ? View.GONE : View.VISIBLE);
        Glide.with(this).load(verifiedIcon).into(verifiedView);
        ((TextView) headerView.findViewById(R.id.tv_verified_desc)).setText(verifiedDesc);
        // Only another user's page has a follow button; its text follows the current follow state.
        TextView followView = headerView.findViewById(R.id.tv_follow);
        followView.setVisibility(isOtherUser ? View.VISIBLE : View.GONE);
        // The text is read from presenter.isFollow() at call time, so the presenter's follow state
        // must be updated before this is called.
        followView.setText(presenter.isFollow() ? R.string.social_item_followed : R.string.social_item_add_follow);
    }

    @Override
    public void showTab(int index) {
        // Redraws only the recommended-user item at index; the post list is not touched.
        recommendAdapter.notifyItemChanged(index);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        mRefreshLayout.setEnableRefresh(isEnabled);
        // The presenter calls this once recommended users have arrived, so their row is redrawn.
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnabled) {
        // With load-more disabled, the layout stops calling onLoadMore.
        mRefreshLayout.setEnableLoadMore(isEnabled);
    }
}
