/*
 * Checks that opening a push notification through MyPushReceiver lands on the right page: a web
 * page for a notification whose extras carry an app link, and the home page when the extras are
 * empty. Setup grants the permissions the pages ask for, runs both init stages and resets the
 * router context, so each test routes from a known state.
 */
package com.melnovan.push;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.home.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.jpush.android.api.NotificationMessage;
import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class MyPushReceiverTest {

    @Before
    public void start() {
        // the user allowed what the pages ask for earlier
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // Run after the init stages, so the router context is reset only once the app is set up.
        Host.resetRouterContext();
    }

    @Test
    public void openingANotificationOpensThePageItLinksTo() {
        // The link is built on the relx.api.base system property, so the web page is given a URL
        // under the test's base address.
        String url = System.getProperty("relx.api.base") + "h5/push";
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m-1";
        message.notificationTitle = "New event";
        message.notificationContent = "Tap to see";
        // JPush hands the link over with its slashes escaped
        message.notificationExtras = ("relx://page/home/webPage?params={\"url\":\"" + url + "\"}").replace("/", "\\/");

        // Only the receiver's open callback is called; the test then waits up to 10000 ms for the
        // routed page to become current.
        new MyPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity, 10000);
        Activity page = Host.current();

        assertEquals(CommonWebActivity.class, page.getClass());
        // The page must hold the URL with its slashes as plain "/", so the receiver has to undo
        // the escaping before the link is routed.
        assertEquals(url, ((CommonWebActivity) page).internet);
    }

    @Test
    public void openingANotificationWithoutALinkOpensTheHomePage() {
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m-2";
        message.notificationTitle = "Hello";
        message.notificationContent = "We miss you";
        // Empty extras carry no link, so the receiver is expected to fall back to MainActivity.
        message.notificationExtras = "";

        new MyPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Host.runUntil(() -> Host.current() instanceof MainActivity, 10000);
        assertEquals(MainActivity.class, Host.current().getClass());
    }
}
