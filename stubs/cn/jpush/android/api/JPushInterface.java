// Stand-in for JPush (cn.jpush.android): no push service runs here. It holds what the app gives it (debug mode, init, alias, tags) and
// records each call in order; the registration id is whatever the runner set. Results that the real service
// would send to the receiver are for the runner to deliver (JPushMessage).
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JPushInterface {
    private static final List<String> calls = new ArrayList<>();
    private static String registrationId = "";
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    /** Each call made, e.g. "setAlias 10001 abc", in order. */
    public static List<String> getCalls() {
        return calls;
    }

    public static void setRegistrationIdForRunner(String id) {
        registrationId = id;
    }

    public static String getHeldAlias() {
        return alias;
    }

    public static Set<String> getHeldTags() {
        return tags;
    }

    public static void setDebugMode(boolean debug) {
        calls.add("setDebugMode " + debug);
    }

    public static void init(Context context) {
        calls.add("init");
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        calls.add("setAlias " + sequence + " " + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = "";
        calls.add("deleteAlias " + sequence);
    }

    public static void getAlias(Context context, int sequence) {
        calls.add("getAlias " + sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
        calls.add("addTags " + sequence + " " + newTags);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        calls.add("cleanTags " + sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        calls.add("getAllTags " + sequence);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        calls.add("reportNotificationOpened " + msgId + " " + whichPushSDK);
    }
}
