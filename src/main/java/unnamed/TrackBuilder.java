/*
 * Property builder for events sent to AnalyticsManager. Properties are collected with the
 * inherited puts, and track forwards the event name together with the live JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public class TrackBuilder extends PropertiesBuilder<TrackBuilder> {

    @Override
    public TrackBuilder self() {
        return initSelf();
    }

    public static TrackBuilder create() {
        TrackBuilder builder = new TrackBuilder(new JSONObject());
        builder.initSelf();

        return builder;
    }

    //构造方法用于接受具体参数
    public TrackBuilder(JSONObject properties) {
        super(properties);
    }

    /**
     * 初始化
     */
    public TrackBuilder initSelf() {
        this.self = this;
        return (TrackBuilder) self;
    }

    public void track(String event) {
        // Plain track never asks for an immediate upload; trackInternal with true does.
        trackInternal(event, false);
    }

    public void trackInternal(String event, boolean needUploadImmediately) {
        // The properties object is passed itself, so later puts on this builder change what was
        // handed over.
        AnalyticsManager.getInstance().track(event, getProperties(), needUploadImmediately);
    }

}
