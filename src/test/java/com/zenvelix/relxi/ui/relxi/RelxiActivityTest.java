/*
 * Exercises the device page against a simulated device: scanning, binding and toggling its lock,
 * merging records the device sends before the page's own counts are handled, and following the
 * chosen skin. Each test starts from Relxi.start, so it is logged in with no bound device and no
 * link. The binding test goes through the scan list, the confirm dialog, the backend checks and
 * the first sync, then writes an unlock frame and a lock frame. The skin test checks that removing
 * the page detaches it from the skin manager's listener list.
 */
package com.zenvelix.relxi.ui.relxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SkinItemInfo;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;
import unnamed.SkinManager;

@RunWith(HostRunner.class)
public class RelxiActivityTest {

    @Test
    public void findsBindsAndLocksTheDevice() throws Exception {
        Application app = Relxi.start();
        RelxDevice device = new RelxDevice("C0:11:22:33:44:55", false).advertise();

        ARouter.getInstance().build("/tools/relxi").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof RelxiActivity
                && Relxi.find(R.id.recycle_search_bluetooth_list) != null, 10000));
        RecyclerView list = (RecyclerView) Relxi.find(R.id.recycle_search_bluetooth_list);
        // The scan runs on its own schedule, so the wait keeps the looper running until the single
        // advertised device has a row.
        assertTrue("found by the scan", Relxi.await(() -> list.getChildCount() == 1, 10000));
        assertTrue(Host.texts(), Host.texts().contains("RELX-C011"));

        list.getChildAt(0).performClick();
        assertTrue("confirm dialog", Relxi.await(() -> Relxi.find(R.id.tv_sure) != null, 2000));
        Relxi.find(R.id.tv_sure).performClick();
        assertTrue("connected", Relxi.await(() -> BleConnectionManager.getInstance().isConnected() && device.connected(), 5000));
        assertTrue("bound", Relxi.await(() -> device.address.equals(LoginManager.getInstance().getDeviceAddress()), 3000));
        String log = Host.backendLog();
        // Binding goes through the backend: the check request, then the bind request.
        assertTrue(log, log.contains("POST /CheckConnectBluetooth") && log.contains("POST /ConnectBluetooth"));
        assertTrue(Relxi.find(R.id.tv_bluetooth_name).isShown());
        // the status queries of the first sync reach the device and its answers come back (id from the 08 frame)
        assertTrue("status", Relxi.await(() -> RelxDevice.hex(device.id).equals(BleConnectionManager.getInstance().getDataManager().getSessionId()), 5000));

        // the device starts unlocked (active): the switch first offers to unlock, then to lock
        Relxi.find(R.id.iv_switch).performClick();
        assertTrue("unlock dialog", Relxi.await(() -> Relxi.find(R.id.tv_ok) != null, 2000));
        Relxi.find(R.id.tv_ok).performClick();
        assertTrue("unlocked", Relxi.await(() -> !BleConnectionManager.getInstance().getDataManager().isActive(), 3000));
        // Only the last frame written is compared, so earlier sync traffic in the list does not
        // matter.
        assertEquals("AA07010008", device.written.get(device.written.size() - 1));
        Host.run(1100);
        Relxi.find(R.id.iv_switch).performClick();
        assertTrue("lock dialog", Relxi.await(() -> Relxi.find(R.id.tv_ok) != null, 2000));
        Relxi.find(R.id.tv_ok).performClick();
        // Locking has to show on both sides: the simulated device reports locked, and the data
        // manager reports active again.
        assertTrue("locked", Relxi.await(() -> device.locked && BleConnectionManager.getInstance().getDataManager().isActive(), 3000));
        assertEquals("AA07010109", device.written.get(device.written.size() - 1));
    }

    @Test
    public void linkedBeforeThePageItCountsEachRecordOnceAndRemindsOfANewTaste() throws Exception {
        Application app = Relxi.start();
        Host.answer("v1/relx-i/vaping/summary", "{\"vaping_count\":0,\"today_vaping_duration\":\"0\",\"time_nodes\":[]}");
        Host.answer("v1/relx-i/vaping/base/config", "{\"taste_configs\":[{\"taste_code\":\"02\",\"taste_name\":\"Grape\"}],"
                + "\"vaping_remind_configs\":{\"vaping_new_taste_remind\":\"A new taste\"}}");
        long now = System.currentTimeMillis() / 1000;
        // One record is 90 days old and two are from the last 20 s, so day, week and month each
        // see two and all time sees three. The two recent ones carry 25 and 30, which the page
        // shows together as 5.5 seconds for today.
        RelxDevice device = new RelxDevice("C0:11:22:33:44:66", false).withRecord(now - 90 * 86400, 3, 20)
                .withRecord(now - 20, 2, 25).withRecord(now - 10, 2, 30).advertise();
        // Held records stay on the device until released, so the link comes up while nothing has
        // been stored yet.
        device.recordsHeld = true;
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        assertTrue(Host.runUntil(() -> BleConnectionManager.getInstance().isConnected(), 10000));

        ARouter.getInstance().build("/tools/relxi").navigation(app);
        // The all-time summary request (type 4) shows that the page has asked for its counts.
        assertTrue(Host.runUntil(() -> Host.backendLog().contains("summary?type=4"), 10000));
        // shown again, the page asks for its counts; the device's records come in before the answers are handled
        FragmentManager fm = ((FragmentActivity) Host.current()).getSupportFragmentManager();
        Fragment page = fm.findFragmentById(R.id.layout_content);
        fm.beginTransaction().hide(page).commitNow();
        fm.beginTransaction().show(page).commitNow();
        // Thread.sleep rather than the looper, so the page's answers stay unhandled while the
        // records are released.
        Thread.sleep(500);
        device.recordsHeld = false;
        // Polls the database for up to 100 × 20 ms = 2 s without running the looper, so all three
        // records land before any answer is processed.
        for (int i = 0; i < 100 && BleSmokeDbHelper.getSmokeCount() < 3; i++) {
            Thread.sleep(20);
        }
        assertTrue(Host.runUntil(() -> BleSmokeDbHelper.getSmokeCount() == 3, 5000));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The result is not checked here; the separate asserts below report which of the three
        // parts failed.
        Host.runUntil(() -> "2 2 2 3 ".equals(counts(page))
                && "5.5".equals(((TextView) Relxi.find(R.id.tv_smoke_number)).getText().toString())
                && !Shadows.shadowOf(nm).getAllNotifications().isEmpty(), 10000);

        // Two in each shorter range and three in all: each stored record is counted once, even
        // though it arrived before the page's zero-count answers were handled.
        assertEquals("day, week, month, all", "2 2 2 3 ", counts(page));
        assertEquals("today's seconds", "5.5", ((TextView) Relxi.find(R.id.tv_smoke_number)).getText().toString());
        assertEquals("no error toast", "", Relxi.toast());
        // The config's reminder text for a new taste becomes the notification body.
        Notification reminder = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("A new taste", String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void theSmokeViewTakesTheChosenSkinsColourUntilThePageCloses() throws Exception {
        Application app = Relxi.start();
        ARouter.getInstance().build("/tools/relxi").navigation(app);
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.recycle_search_bluetooth_list) != null, 10000));
        FragmentManager fm = ((FragmentActivity) Host.current()).getSupportFragmentManager();
        Fragment page = fm.findFragmentById(R.id.layout_content);
        TextView time = page.getView().findViewById(R.id.sf_smoke).findViewById(R.id.tv_smoke_time);

        SkinManager.getInstance().setUserSkinFromItem(skin("s1", "#FF0000"));
        // Choosing a skin recolours the page's smoke time text at once.
        assertEquals(Color.RED, time.getCurrentTextColor());

        // closed, the page's view no longer follows the skins chosen later
        fm.beginTransaction().remove(page).commitNow();
        SkinManager.getInstance().setUserSkinFromItem(skin("s2", "#0000FF"));
        // After removal the view stays red, because the blue skin reached no listener tied to this
        // page.
        assertEquals(Color.RED, time.getCurrentTextColor());
        // The listener list is read by reflection; an empty list means the page unregistered when
        // it was removed.
        assertTrue("the skin manager lets the page go", ReflectionHelpers.<List<?>>getField(SkinManager.getInstance(), "listeners").isEmpty());
    }

    private static SkinItemInfo skin(String id, String fontColor) {
        SkinItemInfo skin = new SkinItemInfo();
        skin.setSkinId(id);
        skin.setFontColor(fontColor);
        return skin;
    }

    /** The puff counts of the page's charts (day, week, month, all), each followed by a space. */
    private static String counts(Fragment page) {
        StringBuilder counts = new StringBuilder();
        // Adds one entry per child fragment, in the order the child fragment manager returns them.
        for (Fragment chart : page.getChildFragmentManager().getFragments()) {
            counts.append(((TextView) chart.getView().findViewById(R.id.tv_smoke_number_content)).getText()).append(' ');
        }
        return counts.toString();
    }

}
