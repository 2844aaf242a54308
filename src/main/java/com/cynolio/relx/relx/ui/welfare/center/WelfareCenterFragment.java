/*
 * Fragment for the welfare center page. It implements the contract's view callbacks: a user header
 * with a level progress bar, a four-column grid of welfare entries that collapses to four items, a
 * banner carousel, rotating activity notices, and three tabbed IntegralManagerFragment pages. Taps
 * on grid entries and on banners both go through routeWelfareItem, which either navigates or
 * offers to dial a number. Becoming visible, through onResume or onHiddenChanged, reloads the
 * header and every tab and starts a once-a-second user-info refresh. Pausing or hiding stops that
 * refresh and the notice auto scroll.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.widget.VerticalTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.analytics.MobclickAgent;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.api.WelfareCenterHeaderApi;
import com.cynolio.relx.relx.ui.welfare.center.integral.IntegralManagerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BaseTimedFragment;
import unnamed.ClickThrottle;
import com.blankj.utilcode.util.CollectionUtils;
import io.reactivex.functions.Consumer;
import unnamed.DimenUtils;
import unnamed.GlideUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NotificationUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouterNavigator;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.TabPagerAdapter2;

public class WelfareCenterFragment extends BaseTimedFragment<WelfareCenterPresenter> implements WelfareCenterContract.IView {
    @BindView(R.id.common_titleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_welfare_list)
    RecyclerView mRecyclerWelfare;
    @BindView(R.id.iv_welfare_read_more)
    TextView mIvWelfareReadMore;
    @BindView(R.id.iv_read_more_arrow)
    ImageView mIvReadMoreArrow;
    @BindView(R.id.st_days)
    SlidingTabLayout mStDays;
    @BindView(R.id.view_pager_day)
    ViewPager mViewPagerDay;
    @BindView(R.id.tv_new_activity)
    VerticalTextView mTvNewActivity;
    @BindView(R.id.layout_new_activity)
    LinearLayout mLayoutNewActivity;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_experience)
    TextView mTvExperience;
    @BindView(R.id.tv_integral_num)
    TextView mTvIntegralNum;
    @BindView(R.id.tv_integral_due_time)
    TextView mTvIntegralDueTime;
    @BindView(R.id.uvp_banner_list)
    UltraViewPager mUvpBannerList;
    @BindView(R.id.bar_grade_bar)
    ProgressBar mBarGradeBar;
    private WelfareCenterAdapter welfareAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last non-empty list from showWelfareList. The grid shows either all of it or its first four
     * items, so grid positions index straight into it. It stays null until the first non-empty
     * list arrives.
     */
    List<WelfareCenterHeaderApi.Entity.BannerBean> welfareList;
    private WelfareCenterBannerAdapter bannerAdapter;
    /**
     * Tab labels in the same order as the fragments built in initViewPager: index 0, 1 and 2 label
     * tabs 0, 1 and 2.
     */
    private String[] tabTitles;
    private List<BaseTimedFragment> fragments;
    public TabPagerAdapter2 pagerAdapter;
    /**
     * Handle of the running refresh interval, or null when none runs; stopTimer clears it so at
     * most one interval exists.
     */
    private Disposable timerDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_center;
    }

    @Override
    public void initData() {
        mCommonTitleBar.getLeftImageButton().setVisibility(View.GONE);
        // Must be filled before initViewPager, because the pager adapter built there receives
        // these titles.
        tabTitles = new String[]{getString(R.string.integral_grade_price_swap), getString(R.string.integral_grade_swap_history), getString(R.string.integral_grade_price_receipt)};
        initViewPager();
        initWelfareList();
        initBannerIndicator();
        // Configures the notice ticker: each notice stays for 5000 ms and scrolls to the next over
        // 500 ms.
        mTvNewActivity.setText(12.0F, 0, Color.parseColor("#BBAE9C"));
        mTvNewActivity.setTextStillTime(5000);
        mTvNewActivity.setAnimTime(500);
        mTvNewActivity.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int clickPosition) {
                // The ticker reports -1 when no notice is current, so there is no index to resolve
                // into a route.
                if (clickPosition == -1) {
                    return;
                }
                RouterUtils.navigate(presenter.getNoticeRoute(clickPosition));
                SensorsAnalytics.eventBuilder().track("welfare_activity_msg");
            }
        });
    }


    @Override
    public void initStatusBar() {
        // Uses a fixed dark status bar with light icons, and fitsSystemWindows keeps content below
        // the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_333333)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    private void initBannerIndicator() {
        mUvpBannerList.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        //初始化UltraViewPager指示器
        mUvpBannerList.initIndicator();
        mUvpBannerList.getIndicator().setFocusResId(R.mipmap.ic_integral_banner_focus)
                .setNormalResId(R.mipmap.ic_integral_banner_normal);
//设置indicator的间距
        mUvpBannerList.getIndicator().setIndicatorPadding(DimenUtils.dp(4.0F));
        //设置indicator的margin并且在build之前调用
        mUvpBannerList.getIndicator().setMargin(0, 0, 0, DimenUtils.dp(10.0F));
        mUvpBannerList.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        //设置indicator显示的位置
        mUvpBannerList.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // The indicator settings above only take effect when it is built, so build() has to stay
        // the last call.
        mUvpBannerList.getIndicator().build();
    }

    private void initWelfareList() {
        // Four columns match the collapse threshold used in showWelfareList and onViewClicked, so
        // a collapsed grid shows exactly one row.
        gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerWelfare.setLayoutManager(gridLayoutManager);
        // welfareList is still null at this point; real data is supplied later by setNewData in
        // showWelfareList.
        welfareAdapter = new WelfareCenterAdapter(getContext(), welfareList);
        welfareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item_container) {
                    // Safe to index welfareList because the adapter only ever holds welfareList or
                    // its first four items, so adapter positions line up with the full list.
                    WelfareCenterHeaderApi.Entity.BannerBean bean = welfareList.get(position);
                    SensorsAnalytics.eventBuilder().put("icon_detail", bean.getWelfare_name()).track("welfare_icon_click");
                    routeWelfareItem(bean);
                }
            }
        });
        mRecyclerWelfare.setAdapter(welfareAdapter);
    }

    private void routeWelfareItem(WelfareCenterHeaderApi.Entity.BannerBean bannerBean) {
        // Routing depends on router_type: 2 navigates to router content as a route, 1 treats the
        // content as a phone number and asks before dialing, and any other value shows a
        // wrong-parameter toast.
        if (bannerBean.getRouter_type() == 2) {
            RouterUtils.navigate(bannerBean.getRouterContent());
        } else if (1 == bannerBean.getRouter_type()) {
            showCallDialog(bannerBean);
        } else ToastUtils.showShort(getString(R.string.main_wrong_parameter));
    }

    private void showCallDialog(WelfareCenterHeaderApi.Entity.BannerBean bean) {
        EDialog.Builder builder = new EDialog.Builder(getContext());
        builder.setStyle(EDialog.DialogStyle.IOS_DIALOG_STYLE)
                .setContent(bean.getRouter_tips())
                .setTitle(getString(R.string.social_welfare_call_phone_title))
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.dialog_open_ok)
                .setNegativeListener(new EDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Object o) {
                    }
                })
                .setPositiveListener(new EDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call. For example, router content "10086" becomes the
                        // URI tel:10086.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getRouterContent()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        new EDialog(getContext(), builder).show();
    }

    @Override
    public void initListeners() {
        // Only pull-to-refresh is used; load-more is off, yet finishLoadMore is still called when
        // results arrive.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the header and only the tab currently shown, unlike
                // refreshData, which reloads all three tabs.
                if (presenter != null)
                    presenter.loadHeader();
                int currentItem = mViewPagerDay.getCurrentItem();
                if (fragments != null) {
                    // getCurrentItem is 0 to 2 here, matching the three fragments added in
                    // initViewPager.
                    BaseTimedFragment currentFragment = fragments.get(currentItem);
                    if (currentFragment instanceof IntegralManagerFragment) {
                        ((IntegralManagerFragment) currentFragment).loadData(true);
                    }
                }
            }
        });

        mViewPagerDay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The bound view can be cleared after the view is destroyed while this listener is
                // still registered, so it is checked before use.
                if (mViewPagerDay != null) {
                    // Asks the pager to redraw and lay out again after each global layout pass,
                    // and again on each page change below.
                    mViewPagerDay.invalidate();
                    mViewPagerDay.requestLayout();
                }
            }
        });
        mViewPagerDay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerDay.invalidate();
                mViewPagerDay.requestLayout();
                // Positions 0, 1 and 2 are the exchange, exchange history and details tabs, in the
                // order the fragments were added.
                if (position == 0) {
                    SensorsAnalytics.eventBuilder().track("haibi_exchange_home");
                } else if (position == 1) {
                    SensorsAnalytics.eventBuilder().track("haibi_exchange_history");
                } else if (position == 2) {
                    SensorsAnalytics.eventBuilder().track("haibi_details");
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //开启通知
        NotificationUtil.showOpenTip(getContext(), 0, getString(R.string.common_open_tip_welfare));

    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The argument 0, 1 or 2 selects which tab each IntegralManagerFragment instance serves,
        // matching the tabTitles order.
        fragments.add(IntegralManagerFragment.newInstance(0));
        fragments.add(IntegralManagerFragment.newInstance(1));
        fragments.add(IntegralManagerFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter2(getChildFragmentManager(), fragments, tabTitles);
        pagerAdapter.setFragments(fragments);
        mViewPagerDay.setAdapter(pagerAdapter);
        mStDays.setViewPager(mViewPagerDay);
        // A limit of 3 is at least the page count minus one, so all three tab fragments stay alive
        // and refreshData can reload each of them.
        mViewPagerDay.setOffscreenPageLimit(3);
    }

    /***
     * 添加进度动画
     */
    private void animateProgress(ProgressBar bar, int value) {
        // Animates the ProgressBar's progress property from 0 up to value over 500 ms at a
        // constant rate. For example, value 40 fills the bar from 0 to 40.
        ObjectAnimator progress = ObjectAnimator.ofInt(bar, "progress", 0, value);
        progress.setDuration(500).setInterpolator(new LinearInterpolator());
        progress.start();
    }

    @OnClick({R.id.iv_welfare_read_more_container, R.id.tv_today_task, R.id.tv_go_see, R.id.tv_see_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare_read_more_container:
                // An adapter holding more than four items means the grid is expanded, so it
                // collapses to four. With seven entries, taps toggle between showing four and
                // showing seven. The button is hidden when the list has four or fewer entries.
                if (welfareAdapter.getData().size() > 4) {
                    welfareAdapter.setNewData(welfareList.subList(0, 4));
                    mIvWelfareReadMore.setText(getResources().getString(R.string.integral_welfare_unfold));
                    mIvReadMoreArrow.setRotation(360);
                } else {
                    welfareAdapter.setNewData(welfareList);
                    mIvWelfareReadMore.setText(getResources().getString(R.string.integral_welfare_collapse));
                    mIvReadMoreArrow.setRotation(180);
                }
                break;
            case R.id.tv_go_see:
                // Each navigating button returns early on a throttled repeat tap, so a double tap
                // opens only one screen.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Uses the same -1 guard as the ticker's click listener. The current notice index
                // is resolved through the presenter.
                if (mTvNewActivity.getCurrentId() == -1) {
                    return;
                }
                RouterUtils.navigate(presenter.getNoticeRoute(mTvNewActivity.getCurrentId()));
                SensorsAnalytics.eventBuilder().track("welfare_activity_msg");
                break;
            case R.id.tv_see_rules:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                RouterNavigator.navigateToIntegralRule();
                break;
            case R.id.tv_today_task:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "mine_GradeDetail_click");
                SensorsAnalytics.eventBuilder().track("today_todo_click");
                RouterNavigator.navigateToDailyTask();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload or start the timer on resume; onHiddenChanged does
        // that when it is shown. The ticker still starts in both cases.
        if (!isHidden()) {
            refreshData();
            startTimer();
        }
        mTvNewActivity.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        mTvNewActivity.stopAutoScroll();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide inside a fragment transaction do not trigger onResume or onPause, so this
        // repeats their start and stop work.
        if (!hidden) {
            refreshData();
            startTimer();
            mTvNewActivity.startAutoScroll();
        } else {
            stopTimer();
            mTvNewActivity.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticker while its view is still bound, before super tears the view down.
        mTvNewActivity.stopAutoScroll();
        super.onDestroyView();
    }

    /**
     * Reloads the header and every tab; refreshData is used when the page becomes visible, whereas
     * pull-to-refresh reloads only the current tab.
     */
    private void refreshData() {
        presenter.loadHeader();
        if (fragments != null) {
            for (BaseTimedFragment fragment : fragments) {
                if (fragment != null && fragment instanceof IntegralManagerFragment) {
                    ((IntegralManagerFragment) fragment).loadData(true);
                }
            }
        }

    }

    private void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Clearing the field makes a repeated stopTimer a no-op, and lets startTimer call
            // stopTimer first without double disposal.
            timerDisposable = null;
        }
    }

    /**
     * While logged in, refreshes user info once a second; stopTimer ends the subscription on pause
     * or hide, bindUntilDestroy when the fragment is destroyed, and errors are ignored.
     */
    private void startTimer() {
        stopTimer();
        // No timer runs when logged out. checkLogin runs once per start, and the interval's first
        // tick comes one second after subscribing.
        if (LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().checkLogin(getActivity());
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilDestroy())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            LoginManager.getUserManager().refreshUserInfo();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }

    }

    @Override
    public void showUserInfo(WelfareCenterHeaderApi.Entity.UserInfoBean userInfo) {
        hideLoading();
        // The refresh spinner is stopped before the null check, so a null user still ends the
        // pull-to-refresh.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if (userInfo == null) {
            return;
        }
        //用户名字
        String nickName = "";
        // The nickname is cut to five characters plus "..". "abcdefgh" becomes "abcde..", "abc"
        // stays as is, and a null name shows empty text.
        if (userInfo.getNickName() == null) {
        } else if (userInfo.getNickName().length() > 5) {
            nickName = userInfo.getNickName().substring(0, 5) + "..";
        } else nickName = userInfo.getNickName();
        mTvUserName.setText(nickName);
        //头像
        GlideUtils.loadImageWithPlaceholder(userInfo.getHeadIcon(), mIvAvatar, R.mipmap.common_icon_default_avatar);
        //等级
        int userLevel = userInfo.getLevel();
        mTvUserLevel.setText(userLevel + "");
        //经验值
        int exp = userInfo.getExperience();
        int needExp = userInfo.getMaxExperience();
        // Shows needExp + 1 - exp. For example, a maximum of 100 and current experience of 40
        // gives 61.
        mTvExperience.setText(String.format(getString(R.string.integral_grade_experience), needExp + 1 - exp + ""));
        //积分数
        int coinAmount = userInfo.getCoinAmount();
        mTvIntegralNum.setText(coinAmount + "");
        // Builds one styled line around the expiring coin amount and the expiration time, both
        // drawn in the highlight color.
        SpanUtils.with(mTvIntegralDueTime)
                .append("积分 | ").append(userInfo.getExpiring_coin_amount() + "").setForegroundColor(Color.parseColor("#F73B02"))
                .append("积分将在").append(userInfo.getExpiration_time()).setForegroundColor(Color.parseColor("#F73B02"))
                .append("过期").create();
        // The zero check prevents an integer division by zero. The percentage rounds down: exp 1
        // with needExp 3 gives 33.
        if (needExp != 0)
            animateProgress(mBarGradeBar, exp * 100 / needExp);
    }

    @Override
    public void showWelfareList(List<WelfareCenterHeaderApi.Entity.BannerBean> list) {
        // An empty or null list hides the grid and the expand controls; welfareList keeps its
        // previous value.
        if (CollectionUtils.isEmpty(list)) {
            setViewVisible(mRecyclerWelfare, false);
            setViewVisible(mIvWelfareReadMore, false);
            setViewVisible(mIvReadMoreArrow, false);
        } else {
            setViewVisible(mRecyclerWelfare, true);
            welfareList = list;
            welfareAdapter.setNewData(welfareList);
            // With four or fewer entries, the expand controls are hidden and the full list is
            // shown. With more, the grid starts collapsed to the first four items and the controls
            // show.
            if (welfareList.size() <= 4) {
                welfareAdapter.setNewData(welfareList);
                setViewVisible(mIvWelfareReadMore, false);
                setViewVisible(mIvReadMoreArrow, false);
            } else {
                setViewVisible(mIvWelfareReadMore, true);
                setViewVisible(mIvReadMoreArrow, true);
                welfareAdapter.setNewData(welfareList.subList(0, 4));
            }

        }
    }

    @Override
    public void showActivityNotices(List<WelfareCenterHeaderApi.Entity.ActivityNoticeBean> list) {
        // Notice texts keep the order of list, so a ticker index maps back to the same position in
        // the notices.
        if (list != null && list.size() > 0) {
            mLayoutNewActivity.setVisibility(View.VISIBLE);
            ArrayList<String> noticeTexts = new ArrayList<>();
            for (WelfareCenterHeaderApi.Entity.ActivityNoticeBean bean : list) {
                noticeTexts.add(bean.getContent());
            }
            mTvNewActivity.setTextList(noticeTexts);
            mTvNewActivity.startAutoScroll();
        } else mLayoutNewActivity.setVisibility(View.GONE);
    }

    @Override
    public void showBanners(List<WelfareCenterHeaderApi.Entity.BannerBean> banners) {
        if (CollectionUtils.isEmpty(banners)) setViewVisible(mUvpBannerList, false);
        else {
            setViewVisible(mUvpBannerList, true);
            // A new adapter is built on every call because addBanners appends; reusing one adapter
            // would repeat earlier banners.
            bannerAdapter = new WelfareCenterBannerAdapter(getContext());
            bannerAdapter.addBanners(banners);
            mUvpBannerList.setAdapter(bannerAdapter);
            bannerAdapter.setListener(new WelfareCenterBannerAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(int position) {
                    // position comes from the adapter that was filled from this same list, so it
                    // indexes the banner that was tapped.
                    WelfareCenterHeaderApi.Entity.BannerBean bean = banners.get(position);
                    SensorsAnalytics.eventBuilder().put("banner_detail", bean.getWelfare_name()).track("welfare_banner_click");
                    routeWelfareItem(bean);
                }
            });
        }


    }

    private void setViewVisible(View view, boolean isVisible) {
        if (isVisible) {
            // Showing skips the call when the view is already visible, while hiding always sets
            // GONE, which removes the view from layout rather than just making it invisible.
            if (view.getVisibility() == View.VISIBLE) return;
            view.setVisibility(View.VISIBLE);
        } else view.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        // Ends the loading indicator and both refresh states without touching the displayed data.
        hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
