/*
 * The social tab of the main page. initViews wires the search text, task icon, unread badge,
 * publish button, the horizontal label strip and two feed tabs. The label strip's adapter wraps
 * the presenter's label list, so the presenter changes that list and calls refreshFunctionAdapter
 * to redraw it. loadData, refresh and double-clicks all call presenter.refresh. Results come back
 * through the view methods. Banner, entrance and refresh-finish callbacks are left empty.
 */
package com.zenvelix.social.ui.mainsocial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CommunityBannersEntity;
import com.zenvelix.social.data.entity.EntranceConfigEntity;
import com.zenvelix.social.ui.mainsocial.socialitem.SocialItemFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTimedFragment;
import unnamed.FragmentFactory;
import unnamed.RouteNavigator2;
import unnamed.SocialItemPagerAdapter;
import unnamed.ViewImageLoader;

/**
 * The social tab of the main page: search hint, task icon, message badge, the post label entries
 * and the feed in two tabs (type 1 recommended, type 6 followed; see SocialItemPresenter).
 */
public class MainSocialFragment extends BaseTimedFragment<MainSocialPresenter> implements MainSocialContract.IView, FragmentFactory.TabPage {

    private TextView mTvSearch;
    private TextView mTvUnread;
    private ImageView mIvTask;
    private ImageView mIvPublish;
    private MainSocialFunctionAdapter mFunctionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.social_fragment_main_social;
    }

    @Override
    protected void initViews() {
        mTvSearch = rootView.findViewById(R.id.tv_search);
        mTvUnread = rootView.findViewById(R.id.tv_unread);
        mIvTask = rootView.findViewById(R.id.iv_task);
        mIvPublish = rootView.findViewById(R.id.iv_publish);

        RecyclerView functions = rootView.findViewById(R.id.rv_function);
        functions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Shares the presenter's list itself, so refreshFunctionAdapter only needs to notify the
        // adapter.
        mFunctionAdapter = new MainSocialFunctionAdapter(presenter.getPostLabels());
        functions.setAdapter(mFunctionAdapter);

        List<SocialItemFragment> fragments = new ArrayList<>();
        // Tab order follows this list: index 0 is type 1 and index 1 is type 6. The titles array
        // must keep the same order.
        fragments.add(newFeed(1));
        fragments.add(newFeed(6));
        String[] titles = {getString(R.string.social_main_tab_recommend), getString(R.string.social_main_tab_follow)};
        ViewPager pager = rootView.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the feed fragments live inside this fragment.
        pager.setAdapter(new SocialItemPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    /**
     * Passes the feed type to SocialItemFragment under the "type" key.
     */
    private SocialItemFragment newFeed(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SocialItemFragment fragment = new SocialItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindListeners() {
        // Opens search with whatever text tv_search shows at that moment, which is the first hint
        // once showSearchHints has run.
        mTvSearch.setOnClickListener(v -> RouteNavigator2.openSearch(mTvSearch.getText().toString(), ""));
        mIvPublish.setOnClickListener(v -> RouteNavigator2.openIssuePage());
        mFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last entry is the "发现话题" placeholder.
            if (position == presenter.getPostLabels().size() - 1) {
                RouteNavigator2.openTopicDiscover();
            } else {
                RouteNavigator2.openLabelSubPage(presenter.getPostLabels().get(position).id + "",
                        presenter.getPostLabels().get(position).name);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void setLoginState(boolean isLogin) {
        // Logging in does not show the badge here. Only showMessageUnread makes it visible.
        if (!isLogin) {
            mTvUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefreshing() {
    }

    @Override
    public void showBanners(List<CommunityBannersEntity> banners) {
    }

    @Override
    public void showEntrances(List<EntranceConfigEntity> entrances) {
    }

    @Override
    public void showSearchHints(List<String> hints) {
        // Only the first hint is used. An empty list keeps the current text.
        if (!hints.isEmpty()) {
            mTvSearch.setText(hints.get(0));
        }
    }

    @Override
    public void showTaskIcon(int iconRes, String iconUrl) {
        // iconRes -1 means the icon is loaded from iconUrl, with social_task_icon passed into the
        // load options. Any other value is set directly as a resource.
        if (iconRes == -1) {
            ViewImageLoader.buildRequest(mIvTask).loadUrl(iconUrl, ViewImageLoader.createOptions(R.mipmap.social_task_icon));
        } else {
            mIvTask.setImageResource(iconRes);
        }
    }

    @Override
    public void showMessageUnread(int unread) {
        // 0 or less hides the badge. The text is still updated, so it is correct whenever the
        // badge is shown again.
        mTvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        mTvUnread.setText(String.valueOf(unread));
    }

    @Override
    public void refreshFunctionAdapter() {
        mFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    /**
     * The activity's floating red packet is the main page's own view (iv_red_package), which it shows and hides
     * itself; this page holds no floating layer beside it, and its publish button stays on every tab visit.
     */
    @Override
    public void setFloatingVisible(boolean visible) {
    }

    /**
     * Does the same reload as loadData and refresh.
     */
    @Override
    public void handleDoubleClick() {
        presenter.refresh();
    }
}
