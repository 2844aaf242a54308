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

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(HostRunner.class)
public class LogUploaderTest {

    @Before
    public void start() throws Exception {
        Host.answer("log/upload", "{\"code\":\"200\",\"msg\":\"success\",\"data\":null}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /** The logs of the last upload, decrypted with the app's key, as text. */
    private static String lastUpload() throws Exception {
        String line = null;
        for (String l : Host.backendLog().split("\n")) {
            if (l.startsWith("POST /log/upload ")) {
                line = l;
            }
        }
        assertTrue("a log upload reached the server", line != null);
        JSONObject body = new JSONObject(line.substring("POST /log/upload ".length()));
        assertEquals(AnalyticsManager.getInstance().getConfig().getAppId(), body.getString("app_id"));
        assertTrue(body.getString("sign").length() > 0);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                AnalyticsManager.getInstance().getConfig().getAesKey().getBytes(), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(body.getString("app_log_request_list"), Base64.DEFAULT));
        return new JSONArray(new String(plain, StandardCharsets.UTF_8)).toString();
    }

    @Test
    public void anUrgentEventUploadsTheKeptLogsEncryptedAndSigned() throws Exception {
        AnalyticsManager.getInstance().newBuilder().put("page", "welfare-1").track("page_view");
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "gatt 133").trackInternal("error_app_ble", true);
        Host.run(1500);

        String logs = lastUpload();
        assertTrue(logs, logs.contains("\"page\":\"welfare-1\""));
        assertTrue(logs, logs.contains("\"event\":\"error_app_ble\""));
        assertTrue(logs, logs.contains("\"error_msg\":\"gatt 133\""));

        // taken by the server: they are not sent again
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "gatt 8").trackInternal("error_app_ble", true);
        Host.run(1500);
        logs = lastUpload();
        assertTrue(logs, logs.contains("\"error_msg\":\"gatt 8\""));
        assertFalse(logs, logs.contains("welfare-1"));
    }

    @Test
    public void logsRefusedByTheServerAreSentAgain() throws Exception {
        Host.answer("log/upload", "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "try 1").trackInternal("error_app_ble", true);
        Host.run(1500);
        Host.answer("log/upload", "{\"code\":\"200\",\"msg\":\"success\",\"data\":null}");
        AnalyticsManager.getInstance().newBuilder().put("error_msg", "try 2").trackInternal("error_app_ble", true);
        Host.run(1500);

        String logs = lastUpload();
        assertTrue(logs, logs.contains("try 1") && logs.contains("try 2"));
    }
}
