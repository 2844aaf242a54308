package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics front: builders for events, user login and profile, all sent through the analytics SDK.
 */
public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    private AnalyticsConfig config = new AnalyticsConfig("production", false);
    private double latitude;
    private double longitude;
    private final List<JSONObject> pendingLogs = new ArrayList<>();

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

    /**
     * Sends the event to the analytics SDK and keeps it for the app's own log; an event that needs
     * uploading now uploads the kept ones through LogUploader, which are dropped once the server took them.
     */
    public void track(String event, JSONObject properties, boolean needUploadImmediately) {
        SensorsDataAPI.sharedInstance().track(event, properties);
        JSONObject log = new JSONObject();
        try {
            log.put("event", event);
            log.put("time", System.currentTimeMillis());
            log.put("properties", properties);
        } catch (JSONException e) {
            Logger.d(e);
        }
        synchronized (pendingLogs) {
            pendingLogs.add(log);
        }
        if (needUploadImmediately) {
            SensorsDataAPI.sharedInstance().flush();
            List<JSONObject> uploadList;
            synchronized (pendingLogs) {
                uploadList = new ArrayList<>(pendingLogs);
            }
            LogUploader.upload(uploadList, response -> {
                if (response.isSuccess()) {
                    synchronized (pendingLogs) {
                        pendingLogs.removeAll(uploadList);
                    }
                }
            }, Logger::d);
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
