/*
 * Checks that the page-duration event of the QR code remark page counts only the time on screen.
 * The page is shown for 4 s, paused for 30 s, resumed for 2 s, then paused and stopped, with the
 * main looper's clock advanced each time. The tracked events are then searched for the page's
 * timed event.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.qrcode.remark.QRCodeRemarkActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(HostRunner.class)
public class SensorsAnalyticsTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void theTimeOnThePageReachesAnalyticsWithoutTheTimeAway() throws Exception {
        ActivityController<QRCodeRemarkActivity> page = Robolectric.buildActivity(QRCodeRemarkActivity.class).setup();
        // Each idleFor advances the main looper's clock by the given span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        page.pause();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        page.resume();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.pause().stop();

        // If more than one event matches, the loop keeps the last one.
        SensorsDataAPI.TrackedEvent timed = null;
        for (SensorsDataAPI.TrackedEvent e : SensorsDataAPI.getTrackedEvents()) {
            if (e.name.equals(EventKeys.ScanRuleTime.scanRuleTime)) {
                timed = e;
            }
        }
        double seconds = timed.properties.getDouble("$event_duration");
        // 4 s plus 2 s on screen gives 6 s; the 30 s while paused must not count, so the bound
        // runs from 6 up to but not including 7 seconds.
        assertTrue("on screen for 6 s, measured " + seconds, seconds >= 6 && seconds < 7);
    }
}
