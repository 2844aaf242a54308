/*
 * Static wrapper around the Sensors Analytics SDK. init starts the SDK once with fixed options,
 * and the other static methods forward to its shared instance. EventBuilder collects event
 * properties as a ParamsBuilder and passes the built JSONObject to the SDK's track calls.
 * SuperPropertiesBuilder does the same for properties registered to be added to later events.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsAnalytics {

    /**
     * Set only after the SDK has started, so a call whose start throws can be retried.
     */
    private static boolean initialized = false;

    /**
     * 初始化，只执行一次
     */
    public static void init(Context context, String serverUrl, boolean isDebug) {
        if (initialized) {
            return;
        }

        SAConfigOptions config = buildOptions(serverUrl, isDebug);
        // 开启 JavaScript 桥接
        config.enableJavaScriptBridge(true);
        // All other methods reach the SDK through sharedInstance, so they depend on this start
        // having run.
        SensorsDataAPI.startWithConfigOptions(context, config);

        initialized = true;
    }

    /**
     * 创建条件
     */
    private static SAConfigOptions buildOptions(String serverUrl, boolean isDebug) {
        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);

        //配置事件全埋点的类型
        configOptions.setAutoTrackEventType(3);
        // Logging follows isDebug, while the flush settings and crash tracking are the same for
        // every build; the interval is given in milliseconds.
        configOptions.enableLog(isDebug)
                .setFlushBulkSize(0)
                .setFlushInterval(5000)
                .enableTrackAppCrash();

        return configOptions;
    }

    /**
     * 获取SensorsDataAPI实例
     */
    public static SensorsDataAPI getInstance() {
        return SensorsDataAPI.sharedInstance();
    }

    /**
     * 获取匿名的唯一标识id
     */
    public static String getAnonymousId() {
        return getInstance().getAnonymousId();
    }

    /**
     * 创建一个用户唯一标识
     *
     * @param loginId 登录 ID
     */
    public static void login(String loginId) {
        getInstance().login(loginId);
    }

    /**
     * 退出登录
     */
    public static void logout() {
        getInstance().logout();
    }

    /**
     * 启动一个事件计时器
     */
    public static void trackTimerStart(final String event) {
        getInstance().trackTimerStart(event);
    }

    /**
     * 结束一个事件计时
     */
    public static void trackTimerEnd(final String event) {
        getInstance().trackTimerEnd(event);
    }

    /**
     * 暂停某个事件的时长统计计时
     */
    public static void trackTimerPause(final String event) {
        getInstance().trackTimerPause(event);
    }

    /**
     * 恢复事件时长统计计时
     */
    public static void trackTimerResume(final String event) {
        getInstance().trackTimerResume(event);
    }

    /**
     * Each call returns a new builder with its own empty params, so properties do not carry over
     * between builders.
     */
    public static EventBuilder eventBuilder() {
        return EventBuilder.create();
    }

    /**
     * Same as eventBuilder but typed as Builder, which adds nothing to EventBuilder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * An EventBuilder under the name some callers cast to.
     */
    public static class Builder extends EventBuilder {
        Builder() {
            super(new JSONObject());
            // Sets self so chained puts return this instance, though their static type is
            // EventBuilder.
            initSelf();
        }
    }

    public static SuperPropertiesBuilder superPropertiesBuilder() {
        return SuperPropertiesBuilder.create();
    }


    /**
     * 设置 GPS 位置
     *
     * @param latitude  GPS的纬度
     * @param longitude GPS的经度
     */
    public static void setGpsLocation(double latitude, double longitude) {
        // Calls sharedInstance directly, like getInstance, so it also needs init to have run.
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }


    /**
     * 用于构造事件属性
     */
    public static class EventBuilder extends ParamsBuilder<EventBuilder> {

        @Override
        public EventBuilder self() {
            // initSelf stores and returns this, so the chain keeps working even if create was
            // bypassed.
            return initSelf();
        }

        public static EventBuilder create() {
            EventBuilder builder = new EventBuilder(new JSONObject());
            builder.initSelf();

            return builder;
        }

        EventBuilder(JSONObject params) {
            super(params);
        }

        public EventBuilder initSelf() {
            this.self = this;
            return (EventBuilder) self;
        }

        /**
         * 用来跟踪一个事件，事件的属性来源于 params
         *
         * @param eventName 事件名称
         */
        public void track(final String eventName) {
            // Passes the live params object, so a builder reused for another event still carries
            // the earlier keys.
            SensorsDataAPI.sharedInstance().track(eventName, params);
        }

        /**
         * 上传缓存的数据
         */
        public void flush() {
            SensorsDataAPI.sharedInstance().flush();
        }

        public void trackInstallation(final String eventName) {
            SensorsDataAPI.sharedInstance().trackInstallation(eventName, params);
        }

        public void trackTimerStart(final String eventName) {
            SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
        }

        public void trackTimerEnd(final String eventName) {
            // Unlike trackTimerStart, the end call attaches params to the timed event.
            SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, params);
        }

        public void track2(final String eventName) {
            // track2 and flush2 only delegate to track and flush.
            track(eventName);
        }

        public void flush2() {
            flush();
        }
    }

    /**
     * 构造公共属性
     */
    public static class SuperPropertiesBuilder extends ParamsBuilder<SuperPropertiesBuilder> {
        @Override
        public SuperPropertiesBuilder self() {
            return initSelf();
        }

        SuperPropertiesBuilder(JSONObject params) {
            super(params);
        }

        public static SuperPropertiesBuilder create() {
            SuperPropertiesBuilder builder = new SuperPropertiesBuilder(new JSONObject());
            builder.initSelf();

            return builder;
        }

        /**
         * 初始化
         */
        public SuperPropertiesBuilder initSelf() {
            this.self = this;
            return (SuperPropertiesBuilder) self;
        }

        /**
         * 所有track的时候，需要添加的属性信息
         */
        public SuperPropertiesBuilder register() {
            // Registers the params collected so far; it returns this, which is the same object
            // that self holds after create.
            SensorsDataAPI.sharedInstance().registerSuperProperties(params);
            return this;
        }
    }

}
