// Stand-in for JPush (cn.jpush.android): the vendor-channel plugin hooks an activity calls; there is no vendor channel here.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {
    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
