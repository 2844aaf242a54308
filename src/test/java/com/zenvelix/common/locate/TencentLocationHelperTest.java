/*
 * Checks that a located city and the places near it reach the publish location page. The location
 * the Tencent location manager reports and the places Tencent search returns are set before the
 * page is routed to, then the test waits first for the city text and then for a place name before
 * it checks the rows.
 */
package com.zenvelix.common.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.publishsocial.location.LocationSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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
        // The city and province are set on the location, and the page is expected to show the city
        // text.
        TencentLocationManager.setLocation(new TencentLocation(22.5175, 113.9375).setCity("深圳市").setProvince("广东省"));
        // Two places are set near the location, each with an id, name, address and coordinates.
        TencentSearch.setPlaces(Arrays.asList(new Poi("1", "Sea World", "Wanghai Rd", new LatLng(22.5176, 113.9376)),
                new Poi("2", "Coastal City", "Houhai Ave", new LatLng(22.5177, 113.9377))), "440305");

        ARouter.getInstance().build("/social/locationSelectPage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof LocationSelectActivity, 10000);
        assertEquals(LocationSelectActivity.class, Host.current().getClass());

        // the fix comes on the main looper, after the page asked for it
        Host.runUntil(() -> Host.texts().contains("深圳市"), 10000);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("深圳市"));
        // and the places near it are listed on screen
        Host.runUntil(() -> Host.texts().contains("Coastal City"), 10000);
        // Three rows are expected in the recycler view, though only two places were set, so the
        // list holds one row besides the places.
        OnScreen.assertRows(Host.current().findViewById(R.id.recycler_view), 3);
        assertTrue(Host.texts().contains("Coastal City"));
    }
}
