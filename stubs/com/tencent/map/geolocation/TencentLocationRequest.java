// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the options of a location request, kept as
// given (the stand-in manager answers with the runner's location whatever they are).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval;
    private boolean indoorLocationMode;
    private boolean allowDirection;
    private boolean allowGPS;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
