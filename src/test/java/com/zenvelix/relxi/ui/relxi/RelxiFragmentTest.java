/*
 * Covers what the device page does when a tapped device is bound to another account, and when the
 * user unbinds a device. Two tests make the bind check fail and then pick a branch by the history
 * answer: a device used before is freed with an SMS code, and one never used here is claimed with
 * an uploaded photo. Another test unbinds a device the user owns and is connected to. The last
 * checks that tapping a device after the function is switched off leaves no loading text behind.
 * Request bodies are checked through the backend log.
 */
package com.zenvelix.relxi.ui.relxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.ui.setting.relxiset.RelxiSetActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;

/** The unbind dialogs of the device page. */
@RunWith(HostRunner.class)
public class RelxiFragmentTest {

    @Test
    public void aDeviceBoundToAnotherAccountIsFreedWithAnSmsCode() throws Exception {
        Application app = Relxi.start();
        LoginManager.getInstance().setPhone("13800000000");
        // A 500 code makes the bind check fail, which sends the page down the bound-elsewhere
        // path.
        Host.answer("CheckConnectBluetooth", "{\"code\":\"500\",\"msg\":\"bound to another account\",\"data\":null}");
        // exist true is the used-before case, which leads to the SMS unbind rather than the photo
        // claim.
        Host.answer("bluetooth/history", "{\"exist\":true}");
        RelxDevice device = new RelxDevice("C0:11:22:33:44:88", false).advertise();

        pickTheScannedDevice(app);

        // bound elsewhere and used before: the offer to unbind, then the phone check
        assertTrue("unbind offer", Host.runUntil(() -> Relxi.find(R.id.tv_sure) != null, 10000));
        assertTrue(Host.backendLog().contains("GET /bluetooth/history?"));
        Relxi.find(R.id.tv_sure).performClick();
        assertTrue("phone check", Host.runUntil(() -> Relxi.find(R.id.tv_acquire_code) != null, 3000));
        // The phone field is filled from the phone set on the login manager at the start of the
        // test.
        assertEquals("13800000000", ((EditText) Relxi.find(R.id.et_phone)).getText().toString());

        Relxi.find(R.id.tv_acquire_code).performClick();
        TextView acquire = (TextView) Relxi.find(R.id.tv_acquire_code);
        // After a code request, the button shows 59 and is disabled.
        assertTrue("countdown", Host.runUntil(() -> "59".equals(acquire.getText().toString()) && !acquire.isEnabled(), 10000));
        ((EditText) Relxi.find(R.id.et_code)).setText("1234");
        // Entering a code is enough to enable the unbind button.
        assertTrue(Relxi.find(R.id.tv_unbind).isEnabled());
        Relxi.find(R.id.tv_unbind).performClick();

        assertTrue(Host.runUntil(() -> app.getString(R.string.relxi_bound_unbind_hint_suc).equals(Relxi.toast()), 10000));
        String log = Host.backendLog();
        // Takes the unbind request's part of the log; if it was never sent, indexOf returns -1 and
        // substring throws, which fails the test.
        String unbind = log.substring(log.indexOf("POST /bluetooth/unbind"));
        assertTrue(unbind, unbind.contains(device.address) && unbind.contains("\"type\":\"7\"") && unbind.contains("\"code\":\"1234\""));
        // A successful unbind closes the phone check dialog.
        assertTrue("the phone check closed", Relxi.find(R.id.tv_unbind) == null);
    }

    @Test
    public void theOwnerUnbindsTheConnectedDevice() throws Exception {
        Application app = Relxi.start();
        RelxDevice device = new RelxDevice("C0:11:22:33:44:99", false).advertise();
        // Setting the address and reconnecting makes this device the bound one, so the page opens
        // in its connected state.
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        assertTrue("connected", Host.runUntil(() -> BleConnectionManager.getInstance().isConnected(), 10000));

        ARouter.getInstance().build("/tools/relxi").navigation(app);
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.tv_bluetooth_remove) != null, 10000));
        Relxi.find(R.id.tv_bluetooth_remove).performClick();
        assertTrue("unbind confirm", Host.runUntil(() -> Relxi.find(R.id.tv_ok) != null, 3000));
        Relxi.find(R.id.tv_ok).performClick();

        // Unbinding clears the stored address and drops the link on the app side; the device's
        // side is checked after the backend call.
        assertTrue("unbound", Host.runUntil(() -> LoginManager.getInstance().getDeviceAddress().isEmpty()
                && !BleConnectionManager.getInstance().isConnected(), 10000));
        assertTrue(Host.backendLog().contains("POST /ConnectBluetoothUntying"));
        assertTrue("link dropped", Host.runUntil(() -> !device.connected(), 5000));
    }

    @Test
    public void aDeviceBoundElsewhereAndNeverUsedHereIsClaimedWithAPhoto() throws Exception {
        Application app = Relxi.start();
        Host.answer("CheckConnectBluetooth", "{\"code\":\"500\",\"msg\":\"bound to another account\",\"data\":null}");
        Host.answer("bluetooth/history", "{\"exist\":false}");
        // The URL in the upload answer has to reach the apply request, which is checked below.
        Host.answer("v1/image/upload", "{\"img_urls\":[\"http://img/box.jpg\"]}");
        Host.answer("v3/bluetooth/apply/unbind", "{}");
        RelxDevice device = new RelxDevice("C0:11:22:33:44:77", false).advertise();

        pickTheScannedDevice(app);

        // never used here: the offer to apply with a photo of the device, then the photo dialog
        assertTrue("apply offer", Host.runUntil(() -> Relxi.find(R.id.tv_sure) != null, 10000));
        Host.tap(Relxi.find(R.id.tv_sure));
        assertTrue("photo dialog", Host.runUntil(() -> Relxi.find(R.id.iv_picture) != null, 3000));
        // The apply button stays disabled until a photo is held.
        assertFalse("nothing to send yet", Relxi.find(R.id.tv_apply).isEnabled());
        Activity page = Host.current();
        Host.tap(Relxi.find(R.id.iv_picture));
        assertTrue("gallery", Host.runUntil(() -> Host.current() instanceof PictureSelectorActivity, 5000));

        // the gallery hands back one photo (the host delivers no activity results, so the test does)
        File photo = File.createTempFile("box", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The gallery is closed first, so the page is current again before its fragments get the
        // result.
        Host.current().finish();
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            // The result goes to every fragment of the page's activity, so the one that opened the
            // gallery gets it without the test naming it.
            f.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        }
        assertTrue("photo held", Host.runUntil(() -> Relxi.find(R.id.tv_apply) != null && Relxi.find(R.id.tv_apply).isEnabled(), 3000));
        Host.tap(Relxi.find(R.id.tv_apply));

        assertTrue("applied", Host.runUntil(() -> Host.backendLog().contains("POST /v3/bluetooth/apply/unbind"), 10000));
        String log = Host.backendLog();
        String apply = log.substring(log.indexOf("POST /v3/bluetooth/apply/unbind"));
        // The apply request carries the device address and the image URL from the upload answer.
        assertTrue(apply, apply.contains(device.address) && apply.contains("http://img/box.jpg"));
        assertTrue(log.contains("POST /v1/image/upload"));
        assertTrue("the photo dialog closed", Host.runUntil(() -> Relxi.find(R.id.iv_picture) == null, 5000));
    }

    @Test
    public void aDeviceTappedAfterTheFunctionIsSwitchedOffLeavesNoLoadingBehind() throws Exception {
        Application app = Relxi.start();
        new RelxDevice("C0:11:22:33:44:66", false).advertise();
        ARouter.getInstance().build("/tools/relxi").navigation(app);
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.recycle_search_bluetooth_list) != null, 10000));
        RecyclerView list = (RecyclerView) Relxi.find(R.id.recycle_search_bluetooth_list);
        assertTrue("found by the scan", Host.runUntil(() -> list.getChildCount() == 1, 5000));

        // the device function switched off in its setting, then back to the list
        ARouter.getInstance().build("/user/openRelxiSet").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof RelxiSetActivity, 10000));
        // Relxi.start left the function on, so this same switch now turns it off.
        Host.current().findViewById(com.zenvelix.mine.R.id.iv_derail_open).performClick();
        Host.current().finish();
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.recycle_search_bluetooth_list) != null, 5000));

        list.getChildAt(0).performClick();
        String loading = app.getString(com.melnovan.coreui.R.string.coreui_loading);
        // runUntil returning false means the loading text never showed during that second.
        assertFalse("loading left on screen", Host.runUntil(() -> Host.texts().contains(loading), 1000));
    }

    /** Opens the device page and taps the one device that its scan lists. */
    private static void pickTheScannedDevice(Application app) {
        ARouter.getInstance().build("/tools/relxi").navigation(app);
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.recycle_search_bluetooth_list) != null, 10000));
        RecyclerView list = (RecyclerView) Relxi.find(R.id.recycle_search_bluetooth_list);
        assertTrue("found by the scan", Host.runUntil(() -> list.getChildCount() == 1, 5000));
        // Taps the only row; the caller waits for whatever dialog the bind check leads to.
        list.getChildAt(0).performClick();
    }
}
