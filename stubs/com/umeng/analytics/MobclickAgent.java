// Stand-in for Umeng analytics (com.umeng.analytics): nothing is sent; each event and page resume/pause is recorded,
// in order, in a list a test reads through getRecorded() ("event <id>", "resume <class>", "pause <class>").
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> recorded = new ArrayList<>();

    public static List<String> getRecorded() {
        return recorded;
    }

    public static void onEvent(Context context, String eventId) {
        recorded.add("event " + eventId);
    }

    public static void onResume(Context context) {
        recorded.add("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        recorded.add("pause " + context.getClass().getName());
    }
}
