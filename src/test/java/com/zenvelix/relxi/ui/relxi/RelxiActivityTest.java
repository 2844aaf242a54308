package com.zenvelix.relxi.ui.relxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class RelxiActivityTest {

    @Test
    public void findsBindsAndLocksTheDevice() throws Exception {
        Application app = Relxi.start();
        RelxDevice device = new RelxDevice("C0:11:22:33:44:55", false).advertise();

        ARouter.getInstance().build("/tools/relxi").navigation(app);
        Host.run(800);
        assertTrue(Host.current() instanceof RelxiActivity);
        RecyclerView list = (RecyclerView) Relxi.find(R.id.recycle_search_bluetooth_list);
        assertTrue("found by the scan", Relxi.await(() -> list.getChildCount() == 1, 2000));
        assertTrue(Host.texts(), Host.texts().contains("RELX-C011"));

        list.getChildAt(0).performClick();
        assertTrue("confirm dialog", Relxi.await(() -> Relxi.find(R.id.tv_sure) != null, 2000));
        Relxi.find(R.id.tv_sure).performClick();
        assertTrue("connected", Relxi.await(() -> BleConnectionManager.getInstance().isConnected() && device.connected(), 5000));
        assertTrue("bound", Relxi.await(() -> device.address.equals(LoginManager.getInstance().getDeviceAddress()), 3000));
        String log = Host.backendLog();
        assertTrue(log, log.contains("POST /CheckConnectBluetooth") && log.contains("POST /ConnectBluetooth"));
        assertTrue(Relxi.find(R.id.tv_bluetooth_name).isShown());
        // the status queries of the first sync reach the device and its answers come back (id from the 08 frame)
        assertTrue("status", Relxi.await(() -> RelxDevice.hex(device.id).equals(BleConnectionManager.getInstance().getDataManager().getSessionId()), 5000));

        // the device starts unlocked (active): the switch first offers to unlock, then to lock
        Relxi.find(R.id.iv_switch).performClick();
        assertTrue("unlock dialog", Relxi.await(() -> Relxi.find(R.id.tv_ok) != null, 2000));
        Relxi.find(R.id.tv_ok).performClick();
        assertTrue("unlocked", Relxi.await(() -> !BleConnectionManager.getInstance().getDataManager().isActive(), 3000));
        assertEquals("AA07010008", device.written.get(device.written.size() - 1));
        Host.run(1100);
        Relxi.find(R.id.iv_switch).performClick();
        assertTrue("lock dialog", Relxi.await(() -> Relxi.find(R.id.tv_ok) != null, 2000));
        Relxi.find(R.id.tv_ok).performClick();
        assertTrue("locked", Relxi.await(() -> device.locked && BleConnectionManager.getInstance().getDataManager().isActive(), 3000));
        assertEquals("AA07010109", device.written.get(device.written.size() - 1));
    }
}
