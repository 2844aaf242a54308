package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's analytics front: builders for events, user login and profile, all sent through the analytics SDK.
 */
public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    private AnalyticsConfig config = new AnalyticsConfig("production", false);
    private double latitude;
    private double longitude;

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void init(Application application, AnalyticsConfig config) {
        this.config = config;
        SensorsAnalytics.init(application, AppConfig.analyticsServerUrl, config.isDebug());
    }

    public AnalyticsConfig getConfig() {
        return config;
    }

    public TrackBuilder create() {
        return TrackBuilder.create();
    }

    public TrackBuilder event() {
        return TrackBuilder.create();
    }

    public TrackBuilder errorEvent() {
        return TrackBuilder.create();
    }

    public TrackBuilder newBuilder() {
        return TrackBuilder.create();
    }

    public TrackBuilder newEvent() {
        return TrackBuilder.create();
    }

    public TrackBuilder newTrack() {
        return TrackBuilder.create();
    }

    public TrackBuilder newTrackBuilder() {
        return TrackBuilder.create();
    }

    public TrackBuilder getPropertiesBuilder() {
        return TrackBuilder.create();
    }

    public TrackBuilder getParamsBuilder() {
        return TrackBuilder.create();
    }

    public ProfileSendBuilder profile() {
        return ProfileSendBuilder.fromJsonObject(new JSONObject());
    }

    public void track(String event, JSONObject properties, boolean needUploadImmediately) {
        SensorsDataAPI.sharedInstance().track(event, properties);
        if (needUploadImmediately) {
            SensorsDataAPI.sharedInstance().flush();
        }
    }

    /**
     * The profile's properties go along with every later event.
     */
    public void sendProfile(String json) {
        try {
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject(json));
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    public void login(String userId, boolean isLogin) {
        setUser(userId, isLogin);
    }

    public void setUserId(String userId, boolean isLogin) {
        setUser(userId, isLogin);
    }

    /**
     * A logged-in user is identified by the user id; a device id (isLogin false) leaves the anonymous id in use.
     */
    public void setUser(String id, boolean isLogin) {
        if (isLogin) {
            SensorsAnalytics.login(id);
        }
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        SensorsAnalytics.setGpsLocation(this.latitude, this.longitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        SensorsAnalytics.setGpsLocation(this.latitude, this.longitude);
    }
}
