/*
 * Base activity that gives every screen a white status bar with dark icons, reports its lifecycle
 * to MobclickAgent, and sends two timing events through AnalyticsManager: load time from onCreate
 * or onNewIntent until the next onResume, and visible time from onResume until onStop. A
 * screenshot listener is attached in onResume and detached in onPause, and each screenshot path is
 * passed to LoginManager in a Bundle. The isHasScreenShotListener flag keeps start and stop
 * paired, so a repeated start or stop does nothing.
 */
package com.zenvelix.common.base;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.activity.BaseActivity;
import com.zenvelix.common.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsManager;
import unnamed.EventKeys.ActivityFragmentTime;
import unnamed.LoginManager;
import unnamed.ScreenShotListenManager;

/**
 * 业务封装Activity基类
 */
public abstract class BusinessActivity extends BaseActivity {

    private ScreenShotListenManager screenShotListenManager;
    private boolean isHasScreenShotListener = false;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The clock is read before super.onCreate so the reported load time includes the base
        // class's own setup.
        mActLoadTimeMillisStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; startScreenShotListen does nothing while this is still
        // null.
        screenShotListenManager = ScreenShotListenManager.create(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent on a reused instance starts a fresh load measurement, which the following
        // onResume reports.
        mActLoadTimeMillisStart = System.currentTimeMillis();
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        startScreenShotListen();

        mActViewTimeMillisStart = System.currentTimeMillis();
        // Zero means no load is waiting to be reported, so a plain return to this screen sends no
        // load event; for example, onCreate at 1000 ms and onResume at 1350 ms report 350, then
        // the field is reset to 0.
        if (mActLoadTimeMillisStart > 0) {
            sensorsActView(mActViewTimeMillisStart - mActLoadTimeMillisStart);
            mActLoadTimeMillisStart = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        stopScreenShotListen();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Visible time is measured from the latest onResume; a resume at 1350 ms and a stop at
        // 9350 ms report 8000.
        sensorsActViewTime(System.currentTimeMillis() - mActViewTimeMillisStart);
    }

    /**
     * Both hold wall-clock milliseconds and are protected, so subclasses may restart a
     * measurement.
     */
    protected long mActLoadTimeMillisStart = 0;
    protected long mActViewTimeMillisStart = 0;

    protected void sensorsActView(long value) {
        AnalyticsManager.getInstance().getPropertiesBuilder()
                .put(ActivityFragmentTime.activityFragmentViewCostTime, value)
                .put(ActivityFragmentTime.activityFragmentViewName, this.getClass().getSimpleName())
                .track(ActivityFragmentTime.appActivityFragmentView);
    }

    protected void sensorsActViewTime(long value) {
        AnalyticsManager.getInstance().getPropertiesBuilder()
                .put(ActivityFragmentTime.activityFragmentTime, value)
                .put(ActivityFragmentTime.activityFragmentViewName, this.getClass().getSimpleName())
                .track(ActivityFragmentTime.appActivityFragmentTime);
    }

    private void startScreenShotListen() {
        // Without this guard, each onResume would register and start the listener again.
        if (!isHasScreenShotListener && null != screenShotListenManager) {
            screenShotListenManager.setListener(new ScreenShotListenManager.ScreenShotListener() {
                @Override
                public void onScreenShot(String path) {
                    Bundle bundle = new Bundle();
                    bundle.putString("screenShot", path);
                    LoginManager.getInstance().handleScreenShot(getSupportFragmentManager(), bundle);
                }
            });
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    public ScreenShotListenManager getScreenShotListenManager() {
        return screenShotListenManager;
    }

    private void stopScreenShotListen() {
        if (isHasScreenShotListener && null != screenShotListenManager) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }

}
