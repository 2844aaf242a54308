/*
 * Drives the launch advert screen. onCreate reads the advert from the bundle, or goes straight to
 * the home page if there is no bundle. onStart then runs a once-per-second countdown that updates
 * the label and goes home when it reaches zero. A tap on the advert records the wait time and
 * either routes to an in-app page or opens the link through a system chooser. getHotZone converts
 * the advert's design-space tap rectangle into screen coordinates once and caches it.
 */
package com.cynolio.relx.relx.ui.launchad;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.LauncherAdvertEntity;

import java.util.concurrent.TimeUnit;

import unnamed.SensorsAnalytics;
import unnamed.RouterUtils;
import unnamed.RouterNavigator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.Logger;
import unnamed.ScreenUtil;

public class LaunchADPresenter extends BusinessPresenter<LaunchADContract.IView> implements LaunchADContract.IPresenter {

    private static final String TAG = LaunchADPresenter.class.getSimpleName();

    private LauncherAdvertEntity advert;
    /**
     * Seconds left. It starts at the advert's duration and goes down by one on each tick.
     */
    private int countdown;// 广告时间
    /**
     * Counts the ticks that have fired, sent to analytics as the wait time in seconds.
     */
    private int tickCount = 0;
    /**
     * Set by an advert tap so that a later skipToHome does not report the wait time a second time.
     */
    private boolean clicked = false;
    protected CompositeDisposable disposables = new CompositeDisposable();

    private Rect hotZone;

    @Override
    public void onCreate(Bundle bundle) {
        // With no bundle there is no advert. The screen goes home and finishes at once, but
        // super.onCreate still runs afterwards.
        if (bundle != null) {
            advert = (LauncherAdvertEntity) bundle.getSerializable("entity");
        } else {
            ARouter.getInstance().build("/home/homePage")
                    .withString("index", "PAGE_SOCIAL")
                    .withBoolean("isLogin", false)
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(view.getUIContext());
            view.finishActivity();
        }

        super.onCreate(bundle);
    }

    @Override
    public void onStart(Bundle bundle) {
        if (advert != null) {
            countdown = advert.duration;
            view.setTimeShow(countdown + "");

            // The first tick comes one second after start. For example, a duration of 3 shows 3,
            // then 2, then 1, and on the third tick countdown reaches 0 and skipToHome runs. The
            // subscription is tied to the view's destroy event and is also disposed by release.
            disposables.add(Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(view.bindUntilDestroy())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            countdown--;
                            tickCount++;
                            if (countdown <= 0) {
                                skipToHome();
                            } else {
                                view.setTimeShow(countdown + "");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors from the timer are swallowed, so the countdown simply stops
                        // without going home.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    })
            );
        } else if (bundle != null) {
            // Without a bundle onCreate has already gone home.
            ARouter.getInstance().build("/home/homePage")
                    .withString("index", "PAGE_SOCIAL")
                    .withBoolean("isLogin", false)
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(view.getUIContext());
            view.finishActivity();
        }
    }

    public String getPictureUrl() {
        if (advert != null) {
            return advert.pictureOrVideoUrl;
        }
        return "";
    }

    public String getAdvertName() {
        if (advert != null) {
            return advert.advertName;
        }
        return "";
    }

    public void onAdClick() {
        clicked = true;
        reportWaitTime();

        // With no advert or no link, the tap only records analytics, and the countdown keeps
        // running.
        if (advert == null || TextUtils.isEmpty(advert.forwardLink)) {
            return;
        }
        String link = advert.forwardLink;
        if (link.startsWith("relx://page")) {
            // In-app page links other than the home and integral pages put the home page on the
            // stack first, so leaving the target page returns home.
            if (!link.contains("relx://page/home/homePage") && !link.contains("/integral/integralPage")) {
                RouterNavigator.navigateToHome("PAGE_SOCIAL", false);
            }
            RouterUtils.navigate(advert.forwardLink);
            view.finishActivity();
        } else {
            // External links open in a chooser while this activity stays open and the countdown
            // continues. A failure to start the chooser is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                view.getUIContext().startActivity(Intent.createChooser(intent, "请选择"));
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    private void reportWaitTime() {
        SensorsAnalytics.eventBuilder()
                .put("wait_time", tickCount)
                .track2("open_ad_baoguang");
    }

    public void skipToHome() {
        // The wait time is reported only if no advert tap has already reported it.
        if (!clicked) {
            reportWaitTime();
        }
        ARouter.getInstance().build("/home/homePage")
                .withString("index", "PAGE_SOCIAL")
                .withBoolean("isLogin", false)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(view.getUIContext());
        view.finishActivity();
    }

    /**
     * 从配置文件中的真实坐标换算成需要显示的实际图片的热区坐标
     */
    private void adjustHotZone(int imageW, int imageH, Rect src) {
        float scale = computeScale(imageW, imageH);
        final int phoneW = ScreenUtil.getScreenWidth();
        final int phoneH = ScreenUtil.getScreenHeight();

        // The rectangle is first divided by the scale. Then only the axis where the scaled image
        // is larger than the screen, or else the vertical axis, is shifted to centre it.
        src.left = ((int) (src.left / scale));
        src.top = ((int) (src.top / scale));
        src.right = ((int) (src.right / scale));
        src.bottom = ((int) (src.bottom / scale));

        // For example, with a scaled image width of 1200 on a 1080-wide screen, the offset is -60.
        // A left edge of 30 is below 60, so it becomes 0; a left edge of 100 becomes 40, and the
        // right edge also moves by -60.
        boolean horizontal = (imageW / scale) > phoneW;
        if (horizontal) {
            float offset = (phoneW - (imageW / scale)) / 2;
            if (src.left < Math.abs(offset)) {
                src.left = 0;
            } else {
                src.left = ((int) (src.left + offset));
            }
            src.right = ((int) (src.right + offset));
        } else {
            float offset = (phoneH - (imageH / scale)) / 2;
            if (src.top < Math.abs(offset)) {
                src.top = 0;
            } else {
                src.top = ((int) (src.top + offset));
            }
            src.bottom = ((int) (src.bottom + offset));
        }
    }


    /**
     * 计算图片相对设计尺寸的缩放比例，取宽高比例中较小的一个
     */
    private float computeScale(int imageW, int imageH) {
        // The smaller ratio wins. For example, a 1500x2000 image against a 750x1334 design gives
        // scaleW 2.0 and scaleH about 1.5, so 1.5 is returned.
        float scaleW = imageW * 1.0f / ScreenUtil.getDesignWidth();
        float scaleH = imageH * 1.0f / ScreenUtil.getDesignHeight();
        return Math.min(scaleH, scaleW);
    }

    public Rect getHotZone() {
        // Computed once and cached. With no advert an empty rectangle is cached and returned, and
        // later calls return the same object.
        if (hotZone == null) {
            hotZone = new Rect();

            if (advert == null) {
                return hotZone;
            }
            // The advert gives the origin plus width and height. These become edges: right is x
            // plus w, and bottom is y plus h.
            hotZone.left = (int) advert.getX();
            hotZone.top = (int) advert.getY();
            hotZone.right = (int) (advert.getX() + advert.getW());
            hotZone.bottom = (int) (advert.getY() + advert.getH());
            adjustHotZone(advert.getWidth(), advert.getHeight(), hotZone);
        }
        return hotZone;
    }


    public void release() {
        // Disposing the composite stops the countdown. Any disposable added to it afterwards is
        // disposed immediately.
        disposables.dispose();
    }

}
