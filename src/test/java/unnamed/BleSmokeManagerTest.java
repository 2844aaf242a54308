/*
 * Runs the BLE connection stack against a simulated device. Each test starts Relxi, advertises a
 * RelxDevice, stores its address with LoginManager, calls reconnectLast and waits until the
 * connection manager reports connected. The first test checks that records stored on the device
 * are uploaded to the server in one request and then removed from the local table. The second
 * checks the session id and mode queries. The third checks that a lock answer reaches the
 * listener's switch callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(HostRunner.class)
public class BleSmokeManagerTest {

    @Test
    public void recordsGoFromTheDeviceToTheDatabaseAndTheServer() throws Exception {
        Application app = Relxi.start();
        // The config and aspiration-query answers are registered up front, so the tools page has
        // them once it opens.
        Host.answer("v1/relx-i/vaping/base/config", "{\"taste_configs\":[],\"vaping_remind_configs\":{\"vaping_count_remind\":\"Ten puffs today\"}}");
        Host.answer("aspiration/smoke/query", "{\"num\":10,\"status\":1}");
        long now = System.currentTimeMillis() / 1000;
        RelxDevice device = new RelxDevice("C0:11:22:33:44:66", false);
        // 52 records one second apart, stamped from now minus 52 up to now minus 1 seconds.
        for (int i = 52; i > 0; i--) {
            device.withRecord(now - i, 3, 25);
        }
        device.advertise();
        LoginManager.getInstance().setDeviceAddress(device.address);

        BleConnectionManager.getInstance().reconnectLast();
        assertTrue("connected", Relxi.await(() -> BleConnectionManager.getInstance().isConnected(), 5000));
        ARouter.getInstance().build("/tools/relxi").navigation(app);
        // The upload starts only after the tools page opens, so the wait counts from the
        // navigation.
        assertTrue("uploaded", Relxi.await(() -> Host.backendLog().contains("POST /SendSmokeRecords2"), 15000));
        assertTrue("rows deleted after the upload", Relxi.await(() -> BleSmokeDbHelper.getSmokeCount() == 0, 3000));

        // The check starts at the first upload request, so earlier log lines cannot match.
        String upload = Host.backendLog().substring(Host.backendLog().indexOf("POST /SendSmokeRecords2"));
        // Splitting with limit -1 keeps trailing empty pieces, so the count of pieces minus one
        // equals the number of "smokeTime" keys, one per record.
        assertEquals(52, upload.split("\"smokeTime\"", -1).length - 1);
        // The oldest record's time, turned from seconds to milliseconds and formatted in the
        // default time zone, must appear in the upload text.
        String first = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((now - 52) * 1000));
        assertTrue(upload, upload.contains(first) && upload.contains("\"smokeDuration\":\"2.5\"") && upload.contains(device.address));
    }

    @Test
    public void theDeviceAnswersTheIdAndModeQueries() throws Exception {
        Relxi.start();
        RelxDevice device = new RelxDevice("C0:11:22:33:44:67", false).advertise();
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        assertTrue("connected", Relxi.await(() -> BleConnectionManager.getInstance().isConnected(), 5000));
        BleSmokeManager manager = BleConnectionManager.getInstance().getDataManager();

        // The session id must equal the device's id in hex; the wait allows for the query answer
        // to arrive.
        assertTrue("id", Relxi.await(() -> RelxDevice.hex(device.id).equals(manager.getSessionId()), 5000));
        assertEquals("02", manager.getMode());
        // The device's written log holds the frames the app sent, and both query frames must be
        // among them.
        assertTrue(device.written.contains("AA080008") && device.written.contains("AA090009"));
    }

    @Test
    public void aLockAnswerReachesTheSwitchHandler() throws Exception {
        Relxi.start();
        RelxDevice device = new RelxDevice("C0:11:22:33:44:68", false).advertise();
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        assertTrue("connected", Relxi.await(() -> BleConnectionManager.getInstance().isConnected(), 5000));
        List<String> events = new ArrayList<>();
        BleSmokeManager manager = BleConnectionManager.getInstance().getDataManager();
        // Only the power and switch callbacks record anything, so a power event would make the
        // single-event check below fail.
        manager.setListener(new SmokeDataListener() {
            @Override
            public void onSmokeStarted() {
            }

            @Override
            public void onPowerChanged(int status) {
                events.add("power " + status);
            }

            @Override
            public void onModeChanged(String currentTemp, String currentColor) {
            }

            @Override
            public void onSmokeStopped() {
            }

            @Override
            public void onSwitchChanged(int status) {
                events.add("switch " + status);
            }

            @Override
            public void onReset() {
            }
        });

        // Binding starts the exchange whose answer is expected to produce exactly one event, the
        // switch callback with status 1.
        manager.bind();
        assertTrue("answered", Relxi.await(() -> !events.isEmpty(), 5000));
        assertEquals(Collections.singletonList("switch 1"), events);
    }
}
