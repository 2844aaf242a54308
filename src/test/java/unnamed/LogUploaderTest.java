/*
 * Checks the analytics log upload. The backend's answer to log/upload is set before initialization
 * runs. Each test tracks events, waits until a new upload reaches the server, and decrypts that
 * upload's payload to read the logs inside it. The helpers count the uploads in the server log,
 * decrypt the last one, and read the manager's pending list by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(HostRunner.class)
public class LogUploaderTest {

    @Before
    public void start() throws Exception {
        // Registered before both init stages, so any upload made during initialization is already
        // answered with success.
        Host.answer("log/upload", "{\"code\":\"200\",\"msg\":\"success\",\"data\":null}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /** The logs of the last upload, decrypted with the app's key, as text. */
    private static String lastUpload() throws Exception {
        // The loop keeps the last matching line, so the newest upload is the one read.
        String line = null;
        for (String l : Host.backendLog().split("\n")) {
            if (l.startsWith("POST /log/upload ")) {
                line = l;
            }
        }
        assertTrue("a log upload reached the server", line != null);
        // The request body is the JSON text that follows the method and path prefix on the log
        // line.
        JSONObject body = new JSONObject(line.substring("POST /log/upload ".length()));
        assertEquals(AnalyticsManager.getInstance().getConfig().getAppId(), body.getString("app_id"));
        assertTrue(body.getString("sign").length() > 0);
        // The payload is Base64-encoded AES in ECB mode with PKCS5 padding, under the key from the
        // analytics config; once decrypted, it is parsed as a JSON array and written back out as
        // text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                AnalyticsManager.getInstance().getConfig().getAesKey().getBytes(), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(body.getString("app_log_request_list"), Base64.DEFAULT));
        return new JSONArray(new String(plain, StandardCharsets.UTF_8)).toString();
    }

    /** How many log uploads reached the server so far. */
    private static int uploads() {
        // With limit -1, the number of pieces minus one equals the number of upload lines,
        // including one at the very end of the log.
        return Host.backendLog().split("POST /log/upload ", -1).length - 1;
    }

    /** The logs that the app keeps until the server has taken them. */
    private static List<?> kept() {
        // Reads the private pendingLogs field by reflection, so renaming that field breaks this
        // helper.
        return ReflectionHelpers.getField(AnalyticsManager.getInstance(), "pendingLogs");
    }

    @Test
    public void anUrgentEventUploadsTheKeptLogsEncryptedAndSigned() throws Exception {
        int sent = uploads();
        // A plain page_view is queued first, then an error event tracked with the flag set; the
        // test expects the flagged event to start an upload that carries both.
        AnalyticsManager.getInstance().newBuilder().put("page", "welfare-1").track("page_view");
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "gatt 133").trackInternal("error_app_ble", true);
        // Waits for a new upload and for the pending list to empty, which happens only after the
        // server accepted it.
        Host.runUntil(() -> uploads() > sent && kept().isEmpty(), 10000);

        String logs = lastUpload();
        assertTrue(logs, logs.contains("\"page\":\"welfare-1\""));
        assertTrue(logs, logs.contains("\"event\":\"error_app_ble\""));
        assertTrue(logs, logs.contains("\"error_msg\":\"gatt 133\""));

        // taken by the server: they are not sent again
        int again = uploads();
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "gatt 8").trackInternal("error_app_ble", true);
        Host.runUntil(() -> uploads() > again, 10000);
        logs = lastUpload();
        assertTrue(logs, logs.contains("\"error_msg\":\"gatt 8\""));
        // The earlier page_view must be absent, because the server already took it.
        assertFalse(logs, logs.contains("welfare-1"));
    }

    @Test
    public void logsRefusedByTheServerAreSentAgain() throws Exception {
        // A code of 500 makes the server refuse this upload.
        Host.answer("log/upload", "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        int sent = uploads();
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "try 1").trackInternal("error_app_ble", true);
        Host.runUntil(() -> uploads() > sent, 10000);
        // the refusal shows nowhere in the app: a little time for the server to have read its answer
        Host.run(300);
        Host.answer("log/upload", "{\"code\":\"200\",\"msg\":\"success\",\"data\":null}");
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "try 2").trackInternal("error_app_ble", true);
        // The second upload is the one after the refused one, and it must carry both events, so
        // the refused log was kept.
        Host.runUntil(() -> uploads() > sent + 1, 10000);

        String logs = lastUpload();
        assertTrue(logs, logs.contains("try 1") && logs.contains("try 2"));
    }
}
