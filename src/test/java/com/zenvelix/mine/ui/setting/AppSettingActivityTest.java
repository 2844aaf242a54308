package com.zenvelix.mine.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.setting.relxiset.RelxiSetActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInitializer;
import unnamed.AppSpCache;
import unnamed.ClickThrottle;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class AppSettingActivityTest {

    /** Settings -> device settings: each tap flips the derail switch the device module reads, for this user only. */
    @Test
    public void deviceSettingsFlipTheDerailSwitchOfThisUser() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        UserPrefs.setToken("tk-9");
        UserPrefs.setId("9");
        UserPrefs.setLogin(true);
        // ClickThrottle's last tap is static and each test's clock starts anew: another test's tap may read as a fast one
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        boolean before = AppSpCache.isRelxiDerailEnabled("9");
        boolean other = AppSpCache.isRelxiDerailEnabled("10");

        ARouter.getInstance().build("/user/appSetting").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof AppSettingActivity, 10000);
        Activity settings = Host.current();
        assertTrue(settings instanceof AppSettingActivity);
        settings.findViewById(R.id.llyt_relxi_open).performClick();
        Host.runUntil(() -> Host.current() instanceof RelxiSetActivity, 10000);
        Activity device = Host.current();
        assertTrue(device instanceof RelxiSetActivity);

        // the switch, like the entry, takes a tap only half a second after the last one (ClickThrottle)
        Host.run(600);
        device.findViewById(R.id.iv_derail_open).performClick();
        assertEquals(!before, AppSpCache.isRelxiDerailEnabled("9"));
        Host.run(600);
        device.findViewById(R.id.iv_derail_open).performClick();
        assertEquals(before, AppSpCache.isRelxiDerailEnabled("9"));
        assertEquals(other, AppSpCache.isRelxiDerailEnabled("10"));
    }

    /** Settings -> log out asks first; "yes" logs the member out and closes the page. */
    @Test
    public void logOutIsConfirmedByYes() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        UserPrefs.setToken("tk-9");
        UserPrefs.setLogin(true);
        // ButterKnife's click debounce is static; an earlier test's last tap may have left it shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);

        ARouter.getInstance().build("/user/appSetting").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof AppSettingActivity, 10000);
        Activity settings = Host.current();
        settings.findViewById(R.id.tv_logout).performClick();
        assertTrue(Host.runUntil(() -> Host.find(R.id.yes) != null, 3000));
        TextView yes = (TextView) Host.find(R.id.yes);
        assertTrue(yes.getHeight() > 0 && yes.length() > 0);
        yes.performClick();
        assertTrue(Host.runUntil(settings::isFinishing, 5000));
        assertTrue(Host.backendLog().contains("/logout") && !UserPrefs.isLogin());
    }
}
