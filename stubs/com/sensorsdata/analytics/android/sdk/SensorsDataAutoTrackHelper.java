// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): the calls the SDK's build plugin puts into the app's code. Clicks (views and
// radio groups) are recorded as $AppClick and fragment resumes as $AppViewScreen through SensorsDataAPI; the
// other hooks have nothing to record here.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        SensorsDataAPI.sharedInstance().track("$AppClick", element(view, view.getId()));
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        SensorsDataAPI.sharedInstance().track("$AppClick", element(group, checkedId));
    }

    public static void trackFragmentResume(Object fragment) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", properties);
    }

    /** Comes after the app's own loadUrl; the page is already loading. */
    public static void loadUrl2(WebView webView, String url) {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    private static JSONObject element(View view, int id) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (id != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(id));
                } catch (android.content.res.Resources.NotFoundException e) {
                    properties.put("$element_id", String.valueOf(id));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
