package com.zenvelix.mine.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.setting.relxiset.RelxiSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInitializer;
import unnamed.AppSpCache;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class AppSettingActivityTest {

    /** Settings -> device settings: each tap flips the derail switch the device module reads, for this user only. */
    @Test
    public void deviceSettingsFlipTheDerailSwitchOfThisUser() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        UserPrefs.setToken("tk-9");
        UserPrefs.setId("9");
        UserPrefs.setLogin(true);
        boolean before = AppSpCache.isRelxiDerailEnabled("9");
        boolean other = AppSpCache.isRelxiDerailEnabled("10");

        ARouter.getInstance().build("/user/appSetting").navigation(RuntimeEnvironment.getApplication());
        Activity settings = Host.run(600);
        assertTrue(settings instanceof AppSettingActivity);
        settings.findViewById(R.id.llyt_relxi_open).performClick();
        Activity device = Host.run(600);
        assertTrue(device instanceof RelxiSetActivity);

        device.findViewById(R.id.iv_derail_open).performClick();
        assertEquals(!before, AppSpCache.isRelxiDerailEnabled("9"));
        Host.run(600);
        device.findViewById(R.id.iv_derail_open).performClick();
        assertEquals(before, AppSpCache.isRelxiDerailEnabled("9"));
        assertEquals(other, AppSpCache.isRelxiDerailEnabled("10"));
    }
}
