/*
 * Hosts one RelxiFragment in the layout_content container of relxi_activity and gives the screen a
 * black status bar with light icons, using the BusinessActivity hooks for layout, view setup,
 * listeners and status bar.
 */
package com.zenvelix.relxi.ui.relxi;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.relxi.R;

import androidx.fragment.app.FragmentManager;

public class RelxiActivity extends BusinessActivity {

    private FragmentManager mFragmentManager;

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity;
    }

    @Override
    public void initView() {

        mFragmentManager = getSupportFragmentManager();

        RelxiFragment fragment = new RelxiFragment();
        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment manager restored the old fragment does not stack a second copy.
        if (mFragmentManager.findFragmentById(R.id.layout_content) == null)
            mFragmentManager.beginTransaction()
                    .add(R.id.layout_content, fragment)
                    .commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initStatusBar() {
        // The base setup runs first so the ImmersionBar settings below are applied last.
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }
}
