package com.cynolio.relx.relx.ui;

import static com.cynolio.relx.relx.host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.AppSpCache;

@RunWith(HostRunner.class)
public class SplashActivityTest {

    /** The countdown runs on RxJava's computation scheduler: the test moves its clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void firstLaunchAsksForPrivacyOnceAndAgreeingOpensHome() {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Host.launch(splash);
        Host.run(300);
        View agree = find(R.id.tv_agree);
        assertTrue("privacy dialog shown on first launch", agree != null);
        assertFalse("agree is locked during the countdown", agree.isEnabled());

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Host.run(100);
        assertFalse(agree.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Host.run(100);
        assertTrue(agree.isEnabled());
        int homes = Host.launched(MainActivity.class).size();
        agree.performClick();
        Host.run(1000);

        assertEquals(null, find(R.id.tv_agree));
        assertEquals("agreeing opens the home page", homes + 1, Host.launched(MainActivity.class).size());
        assertFalse(AppSpCache.isFirstLaunch(RuntimeEnvironment.getApplication()));

        Host.launch(splash);
        Host.run(300);
        assertEquals("no privacy dialog on the next launch", null, find(R.id.tv_agree));
    }
}
