/*
 * Serves as the launch screen and chooses between privacy consent and normal startup. On first
 * launch, or when the server privacy version is newer than the stored one, it shows the consent
 * dialog; dismissing that dialog for either answer initialises third-party libraries and finishes
 * this activity. Otherwise a three-second timer races the advert request. If the advert image
 * loads while this activity is on top, the advert page opens; every other outcome opens the home
 * page. Both subscriptions are disposed whenever the home page opens and in onDestroy.
 */
package com.cynolio.relx.relx.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.cynolio.relx.relx.BaseApp;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.LauncherAdvertEntity;
import com.cynolio.relx.relx.bean.api.LauncherAdvertApi;
import com.cynolio.relx.relx.dialog.UserPrivacyDialog;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.AnalyticsManager;
import unnamed.SensorsAnalytics;
import unnamed.EventKeys;
import unnamed.AppSpCache;
import unnamed.AppInitializer;
import unnamed.ActivityUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ActivityTracker;
import unnamed.DebugUtils;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    /**
     * Advert request subscription, disposed when the home page opens and in onDestroy.
     */
    private Disposable mADDisposable;
    /**
     * Three-second timeout subscription, disposed once the advert image is ready, when the home
     * page opens, and in onDestroy.
     */
    private Disposable mTimeDisposable;
    /**
     * Set only when the advert response has a usable URL. The timeout reads it to add the advert
     * name to its event.
     */
    private LauncherAdvertEntity mAdvertEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化沉浸栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        //去主页面
        intoMain();

    }

    private void intoMain() {
        // On first launch the dialog shows without checking versions.
        if (AppSpCache.isFirstLaunch(this)) {    // 第一次启动app
            showUserPrivacy();
        } else {
            startMain();
        }
    }

    private void startMain() {
        // For example, a server version of 3 and a local version of 2 show the dialog again. Equal
        // versions start normally.
        if (AppSpCache.getPrivacyServerVersion() > AppSpCache.getPrivacyLocalVersion()) { // 服务器版本号 > 本地版本号，再次显示用户隐私声明
            showUserPrivacy();
        } else {
            // The timer starts before the request, so the timeout covers both the request and the
            // image download.
            startTime();    //启动定时器，超过时间直接去主页
            getAD();
        }
    }

    /**
     * 用户隐私声明
     */
    private void showUserPrivacy() {
        // 展示用户隐私声明
        UserPrivacyDialog userPrivacyDialog = new UserPrivacyDialog(this);
        // Runs after both agree and reject, because each handler calls dismiss.
        userPrivacyDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 初始化三方库
                initThirdLibs();
                finish();
            }
        });
        userPrivacyDialog.showPopupWindow();
    }

    private void initThirdLibs() {
        // The first stage runs before the second.
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();

        // Track the startup time. 统计启动时间
        if (DebugUtils.isDebug()) {
            long warmupTime = System.currentTimeMillis() - BaseApp.TIME_CREATE_TIME_MILLIS;
            AnalyticsManager.getInstance().newTrackBuilder().put(EventKeys.Startup.appStartTime, warmupTime)

                    .put(EventKeys.Startup.sensorsModule, EventKeys.Startup.sensorsCost)
                    .put(EventKeys.Startup.coreModule, EventKeys.Startup.coreCost)
                    .put(EventKeys.Startup.coreUiModule, EventKeys.Startup.coreUiCost)
                    .put(EventKeys.Startup.apiErrorModule, EventKeys.Startup.apiErrorCost)
                    .put(EventKeys.Startup.dbModule, EventKeys.Startup.dbCost)
                    .put(EventKeys.Startup.pushModule, EventKeys.Startup.pushCost)
                    .put(EventKeys.Startup.btModule, EventKeys.Startup.btCost)
                    .put(EventKeys.Startup.gpsModule, EventKeys.Startup.gpsCost)
                    .track(EventKeys.Startup.buglyModule);

        }
    }

    private void startTime() {
        // With no scheduler given, the timer fires on RxJava's computation scheduler after three
        // seconds and then opens the home page.
        mTimeDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 超时 启动主页
                        if (mAdvertEntity != null) {
                            SensorsAnalytics.eventBuilder()
                                    .put("open_name", mAdvertEntity.advertName).track2("open_ad_overtime");
                        } else {
                            SensorsAnalytics.eventBuilder().track2("open_ad_overtime");
                        }
                        startMainAc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error also falls back to the home page.
                        startMainAc();
                    }
                });
    }

    private void getAD() {
        mADDisposable = ApiClient.execute(new LauncherAdvertApi().build()).subscribe(new Consumer<ObjectResponse<LauncherAdvertEntity>>() {
            @Override
            public void accept(final ObjectResponse<LauncherAdvertEntity> response) throws Exception {
                // The response needs success, a body and a non-empty URL. Otherwise the home page
                // opens at once, and the timer is cancelled through startMainAc.
                if (response.isSuccess() && response.getBody() != null && !TextUtils.isEmpty(response.getBody().pictureOrVideoUrl)) {
                    mAdvertEntity = response.getBody();
                    // submit loads the image into a target that is not a view; the listener does
                    // the work, and returning false leaves Glide's normal handling in place.
                    Glide.with(SplashActivity.this)
                            .load(response.getBody().pictureOrVideoUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    dealRouseReady(resource, response);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failed load opens the home page at once instead of waiting
                                    // for the timeout.
                                    startMainAc();
                                    return false;
                                }
                            })
                            .submit();
                } else {
                    startMainAc();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 启动主页
                startMainAc();
            }
        });
    }

    private void dealRouseReady(Drawable resource, ObjectResponse<LauncherAdvertEntity> response) {
        if (resource != null) {
            // The timer is cancelled first so that the timeout cannot also open the home page.
            if (mTimeDisposable != null) {
                mTimeDisposable.dispose();
            }

            // The advert page opens only while this activity is alive and on top, with a body
            // available; any other case falls through to startMainAc.
            if (ActivityUtils.isActivityAlive(SplashActivity.this)
                    && ActivityTracker.getTopActivity() != null
                    && ActivityTracker.getTopActivity().equals(SplashActivity.this)
                    && response != null && response.getBody() != null) {
                ARouter.getInstance()
                        .build("/home/launchADPage")
                        .withSerializable("entity", response.getBody())
                        .withTransition(R.anim.fade_in,R.anim.fade_out)
                        .navigation(SplashActivity.this);
                // Returning here skips the home page, which leaves the next step to the advert
                // page.
                return;
            }
        }
        startMainAc();
    }

    private void startMainAc() {
        // Disposing both subscriptions stops the other path from navigating a second time.
        if (mADDisposable != null) {
            mADDisposable.dispose();
        }
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        ARouter.getInstance().build("/home/homePage")
                .withString("index", "PAGE_SOCIAL")
                .withBoolean("isLogin",false)
                .withTransition(R.anim.fade_in,R.anim.fade_out)
                .navigation(SplashActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps the timer and request callbacks from navigating after the activity
        // is destroyed.
        if (mADDisposable != null) {
            mADDisposable.dispose();
        }
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
    }
}
