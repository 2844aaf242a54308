/*
 * Tests how SplashActivity behaves on first and later launches: the privacy dialog, its locked
 * agree button and back key, and the launch ad with its skip and its link. The countdown's clock
 * only moves when a test advances it, so each check on the button's state comes at a known clock
 * time. Per-process preference stores are emptied before each test and the schedulers are restored
 * after it. Later steps in each test depend on what earlier ones left in preferences and in the
 * list of launched activities.
 */
package com.cynolio.relx.relx.ui;

import static com.cynolio.relx.relx.host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;

import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.LauncherAdvertEntity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.launchad.LaunchADActivity;
import com.cynolio.relx.relx.ui.welfare.rule.IntegralRuleDirectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.AppInitializer;
import unnamed.AppSpCache;
import unnamed.SharedPrefsManager;

@RunWith(HostRunner.class)
public class SplashActivityTest {

    /** The countdown runs on RxJava's computation scheduler: the test moves its clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The handler ignores the default scheduler it is given and returns the test's clock. It
        // is installed before any activity starts, so every computation-scheduler timer the app
        // creates uses that clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // each test starts as a new install: the stores kept per process are opened again
        ReflectionHelpers.<Map<?, ?>>getStaticField(SharedPrefsManager.class, "instances").clear();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so that no other test class in the same JVM keeps this
        // clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void firstLaunchAsksForPrivacyOnceAndAgreeingOpensHome() {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Host.launch(splash);
        // The dialog appears after launch, not during it, so the test waits for it for up to five
        // seconds.
        Host.runUntil(() -> find(R.id.tv_agree) != null, 5000);
        View agree = find(R.id.tv_agree);
        assertTrue("privacy dialog shown on first launch", agree != null);
        assertFalse("agree is locked during the countdown", agree.isEnabled());
        // back, through the focused window's input stages, leaves the dialog up
        ViewRootImpl window = agree.getViewRootImpl();
        // ViewRootImpl drops key events to an unfocused window, so the window is given focus
        // first, or back would never reach the dialog.
        window.windowFocusChanged(true);
        long now = SystemClock.uptimeMillis();
        // A full press is sent, down and then up, because the dialog handles back on the up of a
        // tracked press.
        window.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        Host.run(100);
        assertTrue("back does not close the privacy dialog", find(R.id.tv_agree) != null);

        // Two seconds in leaves the button locked and three seconds unlocks it, so the lock ends
        // after more than two seconds and no later than three on the test clock.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Host.run(100);
        assertFalse(agree.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Host.runUntil(agree::isEnabled, 5000);
        assertTrue(agree.isEnabled());
        // Counts the home launches so far, so the check below looks only for the one that agreeing
        // adds.
        int homes = Host.launched(MainActivity.class).size();
        agree.performClick();
        // Waits for both events, the dialog gone and one more home launch, since they happen in
        // separate steps.
        Host.runUntil(() -> find(R.id.tv_agree) == null && Host.launched(MainActivity.class).size() == homes + 1, 10000);

        assertEquals(null, find(R.id.tv_agree));
        assertEquals("agreeing opens the home page", homes + 1, Host.launched(MainActivity.class).size());
        // Agreeing is kept in preferences, and the second launch below depends on it.
        assertFalse(AppSpCache.isFirstLaunch(RuntimeEnvironment.getApplication()));

        Host.launch(splash);
        Host.run(300);
        assertEquals("no privacy dialog on the next launch", null, find(R.id.tv_agree));
    }

    @Test
    public void theLaunchAdsSkipLeadsHomeAndItsLinkOpensAboveHome() throws Exception {
        // the privacy agreement was agreed to on an earlier launch
        AppSpCache.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        // Both permissions are granted ahead of time, as they would be after an earlier launch.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Makes the local privacy version equal to the server's, as it is once the current
        // agreement has been accepted.
        AppSpCache.setPrivacyLocalVersion(AppSpCache.getPrivacyServerVersion());
        AppInitializer.getInstance().initAsync();
        AppInitializer.getInstance().initCoreSdks();
        // The picture is written under the backend's data directory, set by HostRunner, at the
        // relative path that the ad's picture URL names under relx.api.base.
        File picture = new File(System.getProperty("relx.backend.data"), "pics/ad.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The ad lasts five seconds and links to an app page, so both its skip and its link can be
        // tested.
        Host.answer("screen/advert/random", "{\"advertName\":\"Summer\",\"duration\":5,\"pictureOrVideoUrl\":\""
                + System.getProperty("relx.api.base") + "pics/ad.png\",\"forwardLink\":\"relx://page/integral/integralRulePage\"}");
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Host.launch(splash);
        // Splash must hand over to the ad screen within five seconds, or the test fails here.
        assertTrue(Host.runUntil(() -> Host.current() instanceof LaunchADActivity, 5000));
        Host.tap(find(R.id.ll_skip));
        Host.runUntil(() -> Host.current() instanceof MainActivity, 10000);
        assertEquals(MainActivity.class, Host.current().getClass());

        // The second launch gets the same ad, and this time its picture is tapped instead of skip.
        Host.launch(splash);
        assertTrue(Host.runUntil(() -> Host.current() instanceof LaunchADActivity, 5000));
        find(R.id.iv_image).performClick();
        // The tap opens a second home first. The linked page then comes above it, so the test
        // waits for the two steps one after the other.
        assertTrue(Host.runUntil(() -> Host.launched(MainActivity.class).size() == 2, 5000));
        Host.runUntil(() -> Host.current() instanceof IntegralRuleDirectionActivity, 10000);
        assertEquals("the linked page opens above home", IntegralRuleDirectionActivity.class, Host.current().getClass());
    }

    @Test
    public void theLaunchAdClosesAsItOpensHomeOnce() {
        // The SDK setup that the privacy agreement triggers is run first, because this ad screen
        // is started without SplashActivity.
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        LauncherAdvertEntity advert = new LauncherAdvertEntity();
        // A five-second ad, skipped before it ends, so closing comes from skip and not from the
        // timer.
        advert.duration = 5;
        int homes = Host.launched(MainActivity.class).size();
        Activity ad = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LaunchADActivity.class).putExtra("entity", advert));
        Host.tap(find(R.id.ll_skip));
        Host.runUntil(() -> Host.launched(MainActivity.class).size() == homes + 1, 10000);
        assertTrue("skip closes the ad screen", ad.isFinishing());

        // With no "entity" extra, the screen has no ad to show.
        ad = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LaunchADActivity.class));
        Host.run(300);
        assertTrue("with no ad the screen closes", ad.isFinishing());
        // homes + 2 means one home from the skip and one from the empty screen, so each close
        // opened home exactly once.
        assertEquals("and opens home once", homes + 2, Host.launched(MainActivity.class).size());
    }
}
