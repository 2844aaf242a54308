/*
 * Hosts the welfare center screen as a single fragment inside layout_content, under a white status
 * bar with dark icons that fits system windows.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessActivity;
import com.cynolio.relx.relx.R;

import unnamed.WelfareCenterFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 福利中心
 */

public class WelfareCenterActivity extends BusinessActivity {

    private FragmentManager mFragmentManager;

    @Override
    public void initView() {
        mFragmentManager = getSupportFragmentManager();

        WelfareCenterFragment fragment = new WelfareCenterFragment();

        // After recreation the fragment manager restores the earlier fragment, so adding only into
        // an empty container avoids a duplicate. commitAllowingStateLoss does not throw if state
        // was already saved.
        if (mFragmentManager.findFragmentById(R.id.layout_content) == null)
            mFragmentManager.beginTransaction().add(R.id.layout_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_welfare_center_new;
    }

    @Override
    public void initListener() {

    }

}
