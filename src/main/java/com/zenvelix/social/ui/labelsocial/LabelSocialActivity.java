/*
 * Shows one topic's page: a header with background image, title and member count, a subscribe
 * button, a publish button, and a pager holding one feed fragment. The presenter holds the topic
 * id and name and makes the network calls. It sends results back through the View2 callbacks,
 * which here only change widgets. initView reads the topic id and name from the presenter, so they
 * must already be set when it runs. Pull to refresh and the button clicks are the paths back into
 * the presenter.
 */
package com.zenvelix.social.ui.labelsocial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.ui.labelsocial.labelsocialf.LabelSocialFFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.LabelSocialPagerAdapter;
import unnamed.LoginChecker2;
import unnamed.EventKeys;
import unnamed.NotificationUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;

/**
 * [话题广场-话题列表页]
 */
public class LabelSocialActivity extends BusinessMvpActivity<LabelSocialPresenter>
        implements LabelSocialContract.View2 {
    private static final String TAG = LabelSocialActivity.class.getSimpleName();
    @BindView(R2.id.tv_subscribe) TextView mTvSubscribe;
    @BindView(R2.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.tv_public_social) TextView mTvPublishSocial;
    @BindView(R2.id.iv_head_bg) ImageView ivHeadBg;
    @BindView(R2.id.tv_subtitle) TextView tvCount;
    @BindView(R2.id.tv_title) TextView tvTitle;

    /**
     * Formats member counts above 1000 in thousands with one decimal place, so 1500 / 1000 gives
     * 1.5.
     */
    private DecimalFormat format = new DecimalFormat("0.0");
    /**
     * Pages of the pager. onRefresh indexes this list with the pager's current position, so every
     * page the pager can show needs an entry here.
     */
    private List<LabelSocialFFragment> mSocialFFragments = new ArrayList<>();
    private LabelSocialPagerAdapter mLabelSocialFragmentAdapter;
    private final String[] mTitles = {"推荐"};
    /**
     * Set from the header response, so it is null until loadHeadData succeeds. The publish click
     * sends it as the post source.
     */
    private String topic;//话题名称
    @BindView(R2.id.vp_content) ViewPager mVpContent;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_labelsocial;
    }

    @Override
    public void initStatusBar() {
        // Transparent status bar with light icons, and content is not padded for it, so the header
        // image reaches the top edge.
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).fitsSystemWindows(false).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // Load more is turned off, so the refresh layout is used only for pull to refresh.
        mRefreshLayout.setEnableLoadMore(false);
        initFragments();
        //话题列表页面浏览【话题名称】
        SensorsAnalytics.eventBuilder()
                .put("topic_name", mPresenter.getTopicName())
                .track2("detail_topic_view");
    }

    /**
     * Builds the single feed fragment with the topic's id and name plus fixed type, labelType and
     * source values. The arguments are set before the pager adapter receives the fragment.
     */
    private void initFragments() {
        Bundle detailBundle = new Bundle();
        detailBundle.putString("type", "0");
        detailBundle.putString("id", mPresenter.getTopicId());
        detailBundle.putString("name", mPresenter.getTopicName());
        detailBundle.putString("labelType", "normal");
        detailBundle.putString("source_from", "话题列表信息流");
        LabelSocialFFragment detailFragment = new LabelSocialFFragment();
        detailFragment.setArguments(detailBundle);
        this.mSocialFFragments.add(detailFragment);
        mLabelSocialFragmentAdapter = new LabelSocialPagerAdapter(this.getSupportFragmentManager(),
                this.mSocialFFragments,
                this.mTitles);
        mVpContent.setAdapter(mLabelSocialFragmentAdapter);
        mVpContent.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {
        NotificationUtil.showOpenTip(this, 0, getString(R.string.common_open_tip_label));
        // Pull to refresh reloads the active users and the visible fragment's list. The spinner
        // stops in finishRefresh, which the presenter calls when the active-user request ends.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadActiveList();
                //刷新当前fragment
                int currentItem = mVpContent.getCurrentItem();
                mSocialFFragments.get(currentItem).refreshList();
            }
        });
    }

    /**
     * The presenter calls this after the active-user list loads successfully; this page makes no
     * change in response.
     */
    @Override
    public void showActiveView() {
    }

    /**
     * Called by the presenter after the subscribe state loads or a toggle succeeds. It picks one
     * of the two button styles below.
     */
    @Override
    public void showSubscribedUi(boolean subscribed) {
        if (subscribed) {
            showSubscribedUi();
        } else {
            showUnSubscribedUi();
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh spinner. The presenter calls this on every outcome of loadActiveList.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showPublishButton(boolean show) {
        mTvPublishSocial.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header from the presenter's head data. Counts above 1000 are shown in thousands,
     * so 1500 gives the subtitle "1.5K Member参加讨论". A count of exactly 1000 stays as "1000".
     */
    @Override
    public void showBackGroundImgAndCount(int count, String backGroundImg, String topic) {
        ViewImageLoader.buildRequest(ivHeadBg)
                .loadUrlPlaceholder(backGroundImg, R.mipmap.social_icon_topic_default_bg);
        //判断是否大于1000
        String countStr;
        if (count > 1000) {
            countStr = format.format((float) count / 1000) + "K";
        } else {
            countStr = count + "";
        }
        tvCount.setText("count Member参加讨论".replace("count", countStr));
        tvTitle.setText(topic);
        this.topic = topic;
        // Tracks the ask_id event each time the header loads, with a page name built from the
        // topic.
        SensorsAnalytics.eventBuilder().put("ask_page", topic + "话题列表页").track2("ask_id");
    }

    private void showSubscribedUi() {
        // Subscribed look: the button offers to unsubscribe, with grey text and the subscribed
        // icon on the left.
        mTvSubscribe.setText(getString(R.string.social_label_unsubscribe) + " ");
        mTvSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.social_icon_label_subscribed, 0, 0, 0);
        mTvSubscribe.setTextColor(getResources().getColor(R.color.social_color_cccccc));
        mTvSubscribe.setBackgroundResource(R.drawable.social_shape_solid_00000_11dp);
    }

    private void showUnSubscribedUi() {
        mTvSubscribe.setText(getString(R.string.social_label_subscribe));
        mTvSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.social_icon_label_unsubscribe, 0, 0, 0);
        mTvSubscribe.setTextColor(getResources().getColor(R.color.coreui_white));
        mTvSubscribe.setBackgroundResource(R.drawable.social_shape_solid_e4b66c_11dp);
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBack() {
        finish();
    }

    @OnClick(R2.id.tv_topic)
    public void onMTvTopic() {
        SensorsAnalytics.eventBuilder().track2("topic_list_square_click");
        RouteNavigator2.openTopicSquare();
    }

    @OnClick(R2.id.tv_subscribe)
    public void onViewClicked() {
        // Login is checked first. The toggle also needs the subscribe state loaded, and the
        // presenter fetches that state only for logged-in users.
        if (!LoginChecker2.checkLogin(this)) {
            return;
        }
        SensorsAnalytics.eventBuilder().put("tag_name", mPresenter.getTopicName()).track2("tag_like");
        mPresenter.toggleSubscribe();
    }

    @OnClick(R2.id.tv_public_social)
    public void onMTvPublicSocialClicked() {
        // If the login check fails, nothing is tracked and the publish page is not opened.
        if (!LoginChecker2.checkLogin(this)) {
            return;
        }
        //【话题列表页】-发布【话题名称】
        SensorsAnalytics.eventBuilder()
                .put("post_source", topic)
                .track2(EventKeys.PostInsert.labelsPostClick);
        RouteNavigator2.openIssuePageWithTopic(mPresenter.getTopicId(), mPresenter.getTopicName());
    }
}
