/*
 * MVP base activity bound to a BusinessPresenter, with the same status-bar styling, MobclickAgent
 * calls, load and visible-time analytics events, and screenshot listening as the plain business
 * activity. It also switches fragments inside one container. initParams stores the support
 * FragmentManager that loadFragment uses, and showFragment records the fragment now on screen, so
 * each switch hides it and then adds or shows the requested one.
 */
package com.zenvelix.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.mvp.BaseMvpActivity;
import com.zenvelix.common.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsManager;
import unnamed.EventKeys.ActivityFragmentTime;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LoginManager;
import unnamed.ScreenShotListenManager;
import unnamed.TrackedPage;

/**
 * 业务封装MvpActivity基类
 */
public abstract class BusinessMvpActivity<P extends BusinessPresenter> extends BaseMvpActivity<P> implements TrackedPage {
    private FragmentManager mFragmentManager;
    private Fragment showFragment;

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
        // Taken before super.onCreate so the load time covers the base class's setup as well.
        mActLoadTimeMillisStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        screenShotListenManager = ScreenShotListenManager.create(this);
    }


    @Override
    public void initParams() {
        super.initParams();
        // loadFragment begins its transaction on this field, so it must not be called before
        // initParams has run.
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onNewIntent(Intent intent) {
        mActLoadTimeMillisStart = System.currentTimeMillis();
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        startScreenShotListen();

        mActViewTimeMillisStart = System.currentTimeMillis();
        // Zero means no load is pending; onCreate at 2000 ms and onResume at 2400 ms report 400,
        // then the field resets.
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

        // Measured from the latest onResume, so each visible span is reported once per stop.
        sensorsActViewTime(System.currentTimeMillis() - mActViewTimeMillisStart);
    }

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

    /**
     * 加载Fragment(当前Fragment隐藏 新Fragment添加&显示)
     */
    public void loadFragment(int containerViewId, Fragment fragment, String tag) {
        // A null fragment leaves the transaction and showFragment untouched.
        if (null == fragment) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // If the given instance is not attached, any fragment already registered under the same
        // tag is reused instead, so the container never holds two copies for one tag.
        Fragment registered = fragment.isAdded() ? null : getSupportFragmentManager().findFragmentByTag(tag);
        if (null != registered) fragment = registered;
        // Only a fresh fragment is added; the one on screen is hidden first so the two don't
        // overlap.
        if (!fragment.isAdded() && null == registered) {
            if (null != showFragment)
                transaction.hide(showFragment).add(containerViewId, fragment, tag);
            else transaction.add(containerViewId, fragment, tag);
        } else {
            if (null != showFragment) {
                // Showing the current fragment again only calls show, so it is never hidden and
                // shown in one transaction.
                if (showFragment == fragment) transaction.show(fragment);
                else transaction.hide(showFragment).show(fragment);
            } else transaction.show(fragment);
        }
        // Recorded even when the activity is finishing and the transaction is never committed.
        showFragment = fragment;
        if (!isFinishing()) {
            transaction.commit();
            // Runs the committed transaction at once, so the fragment is attached when
            // loadFragment returns.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void startScreenShotListen() {
        // Prevents a second registration when onResume runs again without a pause in between.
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
