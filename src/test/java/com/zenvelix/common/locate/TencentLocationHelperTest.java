package com.zenvelix.common.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.zenvelix.social.ui.publishsocial.location.LocationSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class TencentLocationHelperTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void theLocatedCityReachesThePublishLocationPage() {
        TencentLocationManager.setLocation(new TencentLocation(22.5175, 113.9375).setCity("深圳市").setProvince("广东省"));

        ARouter.getInstance().build("/social/locationSelectPage").navigation(RuntimeEnvironment.getApplication());
        Host.run(1000);
        assertEquals(LocationSelectActivity.class, Host.current().getClass());

        // the fix comes on the main looper, after the page asked for it
        String texts = "";
        for (long end = System.currentTimeMillis() + 5000; !texts.contains("深圳市") && System.currentTimeMillis() < end; ) {
            Host.run(200);
            texts = Host.texts();
        }
        assertTrue(texts, texts.contains("深圳市"));
    }
}
