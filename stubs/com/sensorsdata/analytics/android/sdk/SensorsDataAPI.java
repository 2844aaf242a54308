// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): nothing is sent. Each tracked event is recorded, with the super properties and
// the distinct id merged in (and $event_duration in seconds for a timed event), in a list a test reads through
// getTrackedEvents(); flush() has nothing to send.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** One recorded event. */
    public static class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final List<TrackedEvent> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final Map<String, long[]> timers = new HashMap<>();
    /**
     * A new random UUID each time the class loads, so the anonymous id changes on every launch;
     * the real SDK keeps its anonymous id stored across launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, so the options are ignored and nothing is set up; the real SDK initializes
     * itself from the given options.
     */
    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static List<TrackedEvent> getTrackedEvents() {
        return INSTANCE.events;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        loginId = null;
    }

    public void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void setGPSLocation(double latitude, double longitude) {
        try {
            superProperties.put("$latitude", latitude);
            superProperties.put("$longitude", longitude);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /**
     * The event holds only the super properties, the given properties and distinct_id; the real
     * SDK also adds its preset properties, such as $lib and $os, and queues the event for sending.
     */
    public void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        copy(superProperties, merged);
        copy(properties, merged);
        try {
            merged.put("distinct_id", loginId != null ? loginId : anonymousId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        events.add(new TrackedEvent(eventName, merged));
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        track(eventName, properties);
    }

    /** Timer: [elapsed before the last start or resume, time of that start or resume, or -1 while paused]. */
    public void trackTimerStart(String eventName) {
        timers.put(eventName, new long[]{0, SystemClock.elapsedRealtime()});
    }

    public void trackTimerPause(String eventName) {
        long[] timer = timers.get(eventName);
        if (timer == null || timer[1] < 0) return;
        timer[0] += SystemClock.elapsedRealtime() - timer[1];
        timer[1] = -1;
    }

    public void trackTimerResume(String eventName) {
        long[] timer = timers.get(eventName);
        if (timer == null || timer[1] >= 0) return;
        timer[1] = SystemClock.elapsedRealtime();
    }

    public void trackTimerEnd(String eventName) {
        trackTimerEnd(eventName, null);
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
        long[] timer = timers.remove(eventName);
        JSONObject withDuration = new JSONObject();
        copy(properties, withDuration);
        if (timer != null) {
            long elapsed = timer[0] + (timer[1] >= 0 ? SystemClock.elapsedRealtime() - timer[1] : 0);
            try {
                withDuration.put("$event_duration", elapsed / 1000.0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        track(eventName, withDuration);
    }

    public void flush() {
        // Nothing is queued for sending: events are recorded as they are tracked.
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) return;
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
