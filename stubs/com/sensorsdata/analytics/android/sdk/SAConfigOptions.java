// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): the start options, kept as given (nothing is sent anywhere).
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    private boolean javaScriptBridge;
    private int autoTrackEventType;
    private boolean log;
    private int flushBulkSize;
    private int flushInterval;
    private boolean trackAppCrash;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int size) {
        flushBulkSize = size;
        return this;
    }

    /**
     * The interval is kept as given, while Sensors Analytics raises a value below 5000 ms to 5000.
     */
    public SAConfigOptions setFlushInterval(int interval) {
        flushInterval = interval;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        trackAppCrash = true;
        return this;
    }
}
