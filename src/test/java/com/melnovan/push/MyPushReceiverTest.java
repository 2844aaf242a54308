package com.melnovan.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.home.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class MyPushReceiverTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void openingANotificationOpensThePageItLinksTo() {
        String url = System.getProperty("relx.api.base") + "h5/push";
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m-1";
        message.notificationTitle = "New event";
        message.notificationContent = "Tap to see";
        // JPush hands the link over with its slashes escaped
        message.notificationExtras = ("relx://page/home/webPage?params={\"url\":\"" + url + "\"}").replace("/", "\\/");

        new MyPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Activity page = Host.run(800);

        assertEquals(CommonWebActivity.class, page.getClass());
        assertEquals(url, ((CommonWebActivity) page).internet);
    }
}
