package com.cynolio.relx.relx.host;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import unnamed.AppInitializer;
import unnamed.BleConnectionManager;
import unnamed.LoginManager;

/**
 * The program's start (README): launches the app from the manifest's launcher activity, or from
 * -Dstart.activity=<class> or -Dstart.route=<ARouter path>, with -Dstart.extras=key=value,... (key:int=value for a
 * number), runs the main looper
 * for -Dstart.seconds (default 5), prints the screen and saves it as -Dstart.png (default target/screen.png).
 * -Dstart.device=<MAC> brings the device stand-in up at that address, holding the smoke records of
 * -Dstart.records=<seconds>:<taste>:<tenths>,..., for a logged-in user with the device function on; with
 * -Dstart.bound=true it is the user's bound device already; with -Dstart.ota=true it offers the firmware service too and
 * is linked and read before the page opens, as after a visit to the device page.
 * Not a test: surefire runs it only when asked for with -Dtest=Launcher.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Host.allowPermissions();
        Bundle extras = new Bundle();
        String given = System.getProperty("start.extras", "");
        for (String pair : given.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).endsWith(":int")) {
                extras.putInt(pair.substring(0, eq - 4), Integer.parseInt(pair.substring(eq + 1)));
            } else if (eq > 0) {
                extras.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String route = System.getProperty("start.route");
        String activity = System.getProperty("start.activity");
        if (route != null || activity != null) {
            // a page given by name is opened as after the privacy agreement, which sets up the SDKs as SplashActivity does
            AppInitializer.getInstance().initFirstStage();
            AppInitializer.getInstance().initSecondStage();
        }
        String device = System.getProperty("start.device");
        if (device != null) {
            Relxi.start();
            RelxDevice stand = new RelxDevice(device, Boolean.getBoolean("start.ota"));
            for (String record : System.getProperty("start.records", "").split(",")) {
                String[] f = record.split(":");
                if (f.length == 3) {
                    stand.withRecord(Long.parseLong(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
                }
            }
            stand.advertise();
            if (Boolean.getBoolean("start.bound")) {
                LoginManager.getInstance().setDeviceAddress(device);
            }
            if (Boolean.getBoolean("start.ota")) {
                // linked and read as after a visit to the device page, for the firmware page
                BleConnectionManager.getInstance().reconnectLast();
                Host.runUntil(() -> !TextUtils.isEmpty(BleConnectionManager.getInstance().getDataManager().getSessionId()), 10000);
            }
        }
        if (route != null) {
            ARouter.getInstance().build(route).with(extras).navigation(app);
        } else {
            Intent intent;
            if (activity != null) {
                intent = new Intent().setClassName(app, activity);
            } else {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
                intent = main.setClassName(app, info.activityInfo.name);
            }
            Host.launch(intent.putExtras(extras));
        }
        Host.run(Long.parseLong(System.getProperty("start.seconds", "5")) * 1000);
        System.out.println("==== screen ====");
        System.out.print(Host.screen());
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Host.png(png);
        System.out.println("==== saved " + png.getAbsolutePath());
        System.out.println("==== backend requests ====");
        System.out.print(Host.backendLog());
    }
}
