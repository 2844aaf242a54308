/*
 * Shows a parent label's page: a title with the label name, a horizontal row of child labels that
 * the presenter loads, and a pager holding one post-list fragment. The label id and name come from
 * the presenter, which also loads the child labels. Pull-to-refresh reloads the labels and tells
 * the fragment on the current page to reload its first page. The presenter closes the refresh
 * indicator when its label request ends. Tapping a child label or the publish button requires
 * login, then tracks an event and navigates.
 */
package com.zenvelix.social.ui.labelsocial.parentlabel;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.ui.labelsocial.labelsocialf.LabelSocialFFragment;
import com.zenvelix.social.ui.mainsocial.PostLabelAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SensorsAnalytics;
import unnamed.EventKeys;
import unnamed.LabelSocialPagerAdapter;
import unnamed.LoginChecker2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouteNavigator2;

public class ParentLabelActivity extends BusinessMvpActivity<ParentLabelPresenter> implements ParentLabelContract.ParentLabelView {
    private static final String TAG = ParentLabelActivity.class.getSimpleName();

    @BindView(R2.id.vp_content)
    ViewPager mVpContent;
    @BindView(R2.id.title_bar_title)
    CommonTitleBar mTitleBarTitle;
    @BindView(R2.id.recycler_label)
    RecyclerView mRecyclerLabel;
    @BindView(R2.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R2.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.layout_active)
    LinearLayout mLayoutActive;
    @BindView(R2.id.tv_public_social)
    TextView mTvPublishSocial;

    private LabelSocialPagerAdapter mLabelSocialFragmentAdapter;
    /**
     * Fragments backing the pager; the refresh listener looks them up by the pager's current item,
     * so their order must match the pages.
     */
    private List<LabelSocialFFragment> mSocialFFragments = new ArrayList<>();

    /**
     * One tab title per fragment; a single entry means the pager has a single page.
     */
    private final String[] mTitles = new String[]{"推荐"};
    private PostLabelAdapter mLabelAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.social_activity_parent_label;
    }

    @Override
    public void initView() {
        mTitleBarTitle.getCenterTextView().setText(mPresenter.getLabelName());
        mTitleBarTitle.getCenterTextView().setEllipsize(TextUtils.TruncateAt.END);

        // Only pull-down refresh is used here; loading more posts is handled inside the fragment.
        mRefreshLayout.setEnableLoadMore(false);
        // On Lollipop and later, the app bar's outline is removed and the collapsing toolbar uses
        // its bounds as the outline, which changes where the elevation shadow is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBarLayout.setOutlineProvider(null);
            mCollapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        initFragments();
        initLabelsRecyclerView();

        SensorsAnalytics.eventBuilder()
                .put("topic_name", mPresenter.getLabelName())
                .track("detail_topic_view");

    }

    private void initFragments() {
        // LabelSocialFPresenter reads id, name, labelType and type from these arguments; labelType
        // "sub" selects the request form that carries the id in its fourth argument.
        Bundle who = new Bundle();
        who.putString("type", "0");
        who.putString("id",mPresenter.getLabelId());
        who.putString("name",mPresenter.getLabelName());
        who.putString("labelType", "sub");
        who.putString("source_from","话题列表信息流");

        LabelSocialFFragment fragment = new LabelSocialFFragment();
        fragment.setArguments(who);

        mSocialFFragments.add(fragment);

        mLabelSocialFragmentAdapter = new LabelSocialPagerAdapter(getSupportFragmentManager(), mSocialFFragments, mTitles);
        mVpContent.setAdapter(mLabelSocialFragmentAdapter);
        // Keeps up to two neighbouring pages on each side alive instead of recreating them.
        mVpContent.setOffscreenPageLimit(2);
    }

    private void initLabelsRecyclerView() {
        // Stops scrolling in this horizontal row from driving the collapsing app bar.
        mRecyclerLabel.setNestedScrollingEnabled(false);

        mRecyclerLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLabelAdapter = new PostLabelAdapter(mPresenter.getLabels());
        mRecyclerLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped label is read from the presenter's list by position, and its id is
                // turned into a string by concatenation, so 12 becomes "12".
                if (LoginChecker2.checkLogin(ParentLabelActivity.this)) {
                    SensorsAnalytics.eventBuilder()
                            .put("tag_detail_name", mPresenter.getLabels().get(position).name)
                            .track("tag_series_click");

                    RouteNavigator2.openTagDynamicPage(mPresenter.getLabels().get(position).id + "",
                                    mPresenter.getLabels().get(position).name);
                }
            }
        });
    }


    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Labels and the current fragment reload at the same time; only the label request
                // closes this refresh indicator, through finishRefresh.
                mPresenter.refreshLabels();
                int currentItem = mVpContent.getCurrentItem();
                mSocialFFragments.get(currentItem).refreshList();
            }
        });
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void notifyLabelAdapter() {
        mLabelAdapter.notifyDataSetChanged();
        if (mPresenter.getLabels().size() == 0) {
            mRecyclerLabel.setVisibility(View.GONE);
        } else {
            mRecyclerLabel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.tv_public_social)
    public void onMTvPublicSocialClicked() {
        // Without a login, nothing is tracked and the publish page does not open.
        if(!LoginChecker2.checkLogin(this)){
            return;
        }
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.PostInsert.labelsName,mPresenter.getLabelName())
                .track(EventKeys.PostInsert.postInsertClick);
        RouteNavigator2.openIssuePage();
    }
}
