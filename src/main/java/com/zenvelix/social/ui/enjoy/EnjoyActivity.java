/*
 * Hosts two tabs, each backed by its own EnjoyFragment that is told its index through the "tag"
 * argument. A CommonTabLayout strip and a NoScrollViewPager share the fragment list, and
 * mCurrentPoi keeps them on the same page. The tab listener moves the pager on each selection and
 * records an analytics event. The mTab field picks the starting tab: "praise" opens the second
 * tab, and any other value opens the first. The back layout closes the activity.
 */
package com.zenvelix.social.ui.enjoy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.bean.TabEntity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.widget.NoScrollViewPager;

import java.util.ArrayList;

import unnamed.NotificationUtil;
import unnamed.SensorsAnalytics;
import unnamed.TabPagerAdapter;

public class EnjoyActivity extends BusinessMvpActivity {

    public static final String TAB_FOLLOW = "follow";
    public static final String TAB_PRAISE = "praise";

    @BindView(R2.id.tabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntity = new ArrayList<>();
    /**
     * The order of these titles fixes each fragment's tag, so the first title gets tag 0 and the
     * second gets tag 1.
     */
    private String mTitlesArrays[] = {"收藏", "点赞"};

    private int mCurrentPoi = 0;   //当前选中的TAb位置

    public String mTab;

    @Override
    public void initView() {
        // Each fragment receives its loop index as "tag", and EnjoyPresenter reads it. That makes
        // index 0 the collection list and index 1 the like list.
        for (int i = 0; i < mTitlesArrays.length; i++) {
            EnjoyFragment fragment = EnjoyFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("tag",i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            mTabEntity.add(new TabEntity(mTitlesArrays[i], 0, 0));
        }
        // getCount returns the number of titles rather than mFragments.size(), so both lists must
        // keep the same length or getItem will fail.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitlesArrays.length;
            }
        });

        mTabLayout.setTabData(mTabEntity);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // mTitlesArrays[position] is sent as the event value, so position must stay within
                // the two titles.
                mCurrentPoi = position;
                mViewPager.setCurrentItem(position);
                //点击统计
                SensorsAnalytics.eventBuilder().put("collectino_tab_kind",mTitlesArrays[position]).track2("collection_tab");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Only TAB_PRAISE changes the starting tab, to index 1. TAB_FOLLOW, a null value or any
        // unknown value leaves mCurrentPoi at 0.
        if (!TextUtils.isEmpty(mTab)) {
            if (TAB_PRAISE.equals(mTab)) {
                mCurrentPoi = 1;
            }
        }
        // Both widgets are set directly here, so the strip and the pager start on the same page
        // without going through the selection listener.
        mTabLayout.setCurrentTab(mCurrentPoi);
        mViewPager.setCurrentItem(mCurrentPoi);
    }

    @Override
    public void initListener() {
        // The 0 is passed unchanged to NotificationUtil together with the screen's own tip text.
        NotificationUtil.showOpenTip(this, 0, getString(R.string.common_open_tip_enjoy));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.social_color_f9f9f9)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_enjoy;
    }

    @OnClick(R2.id.layout_back)
    public void onViewClicked() {
        finish();
    }

}
