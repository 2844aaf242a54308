package com.zenvelix.relxi.host;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.zenvelix.mine.ui.setting.relxiset.RelxiSetActivity;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.BleConnectionManager;
import unnamed.LoginManager;

/** Test-side steps shared by the device tests: login as the login job stores it, the device switch, lookups. */
public final class Relxi {

    public static final String USER = "u1";

    private Relxi() {
    }

    /** Logged in, no device bound, no link left from an earlier test; the device function switched on in its setting. */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // what the start does once the privacy notice is agreed to (network, router, Bluetooth client)
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("tok");
        LoginManager.getInstance().setUserId(USER);
        LoginManager.getInstance().setDeviceAddress("");
        BleConnectionManager.getInstance().disconnect();
        RelxDevice.radioOn();
        if (!unnamed.AppSpCache.isRelxiDerailEnabled(USER)) {
            ARouter.getInstance().build("/user/openRelxiSet").navigation(app);
            Host.runUntil(() -> Host.current() instanceof RelxiSetActivity, 10000);
            Activity set = Host.current();
            set.findViewById(com.zenvelix.mine.R.id.iv_derail_open).performClick();
            set.finish();
        }
        return app;
    }

    /** The first shown view with this id on any window (activity, dialogs, popups). */
    public static View find(int id) {
        return Host.find(id);
    }

    /** Runs the main looper until the condition holds or about the given time has passed. */
    public static boolean await(Condition condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Host.run(50);
        }
        return condition.holds();
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view), or "" if none. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView());
    }

    private static String texts(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
