/*
 * Runs a firmware update end to end against a simulated device that advertises and accepts the
 * writes. The test serves a 100-byte image from the backend data folder, points the patch answer
 * at it, connects the device and waits for the first sync before it opens the update page. It then
 * confirms the update and compares what the device received with the padded image.
 */
package com.zenvelix.relxi.ui.otaupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class OtaUpdateActivityTest {

    @Test
    public void offersTheNewFirmwareAndWritesItToTheDevice() throws Exception {
        Application app = Relxi.start();
        byte[] firmware = new byte[100];
        for (int i = 0; i < firmware.length; i++) {
            // The cast to byte gives a repeating pattern (i = 40 gives 280, stored as 24), so a
            // shifted or dropped byte would show in the comparison.
            firmware[i] = (byte) (i * 7);
        }
        File bin = new File(System.getProperty("relx.backend.data"), "firmware/relx-2.bin");
        bin.getParentFile().mkdirs();
        Files.write(bin.toPath(), firmware);
        Host.answer("bluetooth-patch", "{\"url\":\"" + System.getProperty("relx.api.base") + "firmware/relx-2.bin\"}");

        RelxDevice device = new RelxDevice("C0:11:22:33:44:77", true).advertise();
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        // connected, the firmware service found, and the device's id read by the first sync
        assertTrue(Host.runUntil(() -> BleConnectionManager.getInstance().getProtocol() != null
                && RelxDevice.hex(device.id).equals(BleConnectionManager.getInstance().getDataManager().getSessionId()), 10000));

        ARouter.getInstance().build("/relxi/otaUpdate").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof OtaUpdateActivity, 10000));
        assertTrue(Host.runUntil(() -> Host.texts().contains(app.getString(R.string.relxi_ble_new_version)), 10000));
        String log = Host.backendLog();
        assertTrue(log, log.contains("GET /bluetooth-patch?") && log.contains(RelxDevice.hex(device.id)));

        Relxi.find(R.id.tv_update).performClick();
        assertTrue("the update tip", Host.runUntil(() -> Relxi.find(R.id.tv_ok) != null, 3000));
        Relxi.find(R.id.tv_ok).performClick();

        assertTrue("firmware written", Host.runUntil(() -> device.firmwareComplete, 10000));
        assertFalse(device.crcError);
        // 7 packets and a 112-byte image: 7 × 16 = 112, so the 100 bytes arrive as 16-byte
        // packets, and the last packet, holding bytes 96 to 99, is filled out with 0xFF.
        assertEquals(7, device.firmwarePackets);
        byte[] padded = Arrays.copyOf(firmware, 112);
        Arrays.fill(padded, 100, 112, (byte) 0xFF);
        assertArrayEquals(padded, device.firmware.toByteArray());
        assertTrue(Host.runUntil(() -> Host.texts().contains(app.getString(R.string.relxi_ble_update_success)), 3000));
        assertTrue(log, Host.backendLog().contains("GET /firmware/relx-2.bin"));
    }
}
