/*
 * Shows the weekly record report. It has the same layout and status bar setup as the monthly
 * screen, but with the weekly title, type argument 1 and its own report_kind value in the tracked
 * event. initView() adds the RecordFragment to fl_content and also logs the event, so each call
 * adds one fragment and one event.
 */
package com.zenvelix.relxi.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;

import unnamed.SensorsAnalytics;
import androidx.fragment.app.FragmentTransaction;

public class RecordWeeklyActivity extends BusinessActivity {
    /**
     * Bundle key for the report type; RecordMonthlyActivity and RecordPresenter also use this
     * constant, so changing it changes how both sides find the value.
     */
    public static final String TYPE = "type";
    /**
     * Matches RecordPresenter's default and its isWeekly() check, which both use 1.
     */
    private static final int WEEK = 1;

    @BindView(R2.id.common_titleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_record;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        mCommonTitleBar.getCenterTextView().setText(getString(R.string.relxi_record_week_title));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        RecordFragment recordFragment = new RecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, WEEK);
        recordFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fl_content, recordFragment);
        // Allows the commit even after the activity state has been saved, accepting that the added
        // fragment may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        ((SensorsAnalytics.EventBuilder) SensorsAnalytics.eventBuilder()
                .put("report_kind", "周报")).track("RELX_i_report");
    }

    @Override
    public void initListener() {

    }

    /**
     * Runs initView() again only when fl_content holds no fragment, so the existing
     * RecordFragment is kept and the report event is not tracked twice.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            initView();
        }
    }
}
