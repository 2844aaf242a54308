/*
 * Hosts the topic discovery screen: the presenter fetches topic categories and calls back into
 * showTabs, showEmptyView or showErrorView, and this activity turns each category into one
 * TopClassificationFragment page. Pages and tab titles are built in the same loop, so page i and
 * tab title i both come from items[i]. The ViewPager gets its adapter before the SlidingTabLayout
 * is attached to it, and the error view's retry goes back through the presenter's
 * loadTopics(true).
 */
package com.zenvelix.social.ui.topicsquare.discovertopic;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.LoadingEmptyView;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicClassifyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PostPagerAdapter;
import unnamed.TopClassificationFragment;

/**
 * 发现话题
 *
 */
public class DiscoverTopicActivity extends BusinessMvpActivity<DiscoverTopicPresenter> implements DiscoverTopicContract.IView {
    private static final String TAG = DiscoverTopicActivity.class.getSimpleName();

    private ImageView mIvBack;
    private ViewPager mVpContent;
    private SlidingTabLayout mStLayout;
    private LoadingEmptyView mLvEmptyView;

    /**
     * Page fragments in tab order; the same list is handed to PostPagerAdapter, so its order
     * decides which page each tab shows.
     */
    private List<TopClassificationFragment> fragments = new ArrayList<>();
    private PostPagerAdapter pageAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_discover_topic;
    }

    @Override
    public void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
        mStLayout = (SlidingTabLayout) findViewById(R.id.sl_tab);
        mLvEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void showTabs(List<TopicClassifyBean> items) {
        // A null or empty list returns before the empty view is hidden, so whatever that view
        // showed stays visible.
        if (items == null || items.isEmpty()) {
            return;
        }
        mLvEmptyView.hide();
        String[] tabs = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            TopicClassifyBean item = items.get(i);

            TopClassificationFragment fragment = new TopClassificationFragment();
            Bundle bundle = new Bundle();
            // TopClassificationPresenter.onCreate reads the category id back under this same key,
            // so both strings must stay equal.
            bundle.putString("KEY_CATE_ID", item.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);

            tabs[i] = item.getName();
        }

        pageAdapter = new PostPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mVpContent.setAdapter(pageAdapter);

        // The tab layout reads its titles from the pager's adapter, so this call has to follow
        // setAdapter.
        mStLayout.setViewPager(mVpContent);
    }

    @Override
    public void showEmptyView() {
        mLvEmptyView.show("暂无数据", R.mipmap.social_icon_topic_empty);
    }

    @Override
    public void showErrorView() {
        mLvEmptyView.show("网络异常,请稍后重试");
        // Retry shows the loading state and reloads as a refresh, so an empty result then shows
        // the empty view rather than tabs.
        mLvEmptyView.setOnLoadingListener(view -> {
            showLoading();
            mPresenter.loadTopics(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
