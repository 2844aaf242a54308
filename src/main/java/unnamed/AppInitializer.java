/*
 * Runs the app's startup sequence from a singleton: routing, debug tools, the network stack with
 * its interceptors, Bluetooth, analytics identity, logging and image-load tracking, in that order.
 * Several phases write their elapsed milliseconds into the static fields of EventKeys.Startup for
 * later reporting. initFirstStage reaches init through initCoreSdks, using the Application held by
 * StartupManager. initSecondStage queues push and location setup on the main looper; location
 * requests made before LocationManager2.init runs return early.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

import android.app.Application;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovan.coreui.imageloader.progress.ProgressInfo;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * APP 初始化
 */
public class AppInitializer {


    private Application application;

    private AppInitializer() {
    }

    /**
     * Holder is loaded only on the first getInstance call, so the JVM's class initialization
     * creates the single instance lazily and once, without locking.
     */
    static class Holder {
        private static final AppInitializer instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return Holder.instance;
    }

    public void init(Application application) {
        this.application = application;
        ARouter.init(application);

        if (DebugUtils.isDebug()) {
            DebugTools.install();
        }


        initServices();
        BleConnectionManager.getInstance().init(application);

        // Analytics is set up only in non-debug builds. Its user is the logged-in user id, or the
        // device id when nobody is logged in, and the boolean tells which one was used.
        if (!DebugUtils.isDebug()) {
            AnalyticsManager.getInstance().init(this.application, new AnalyticsConfig("production", false));
            boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();
            String loginNumber = isLoggedIn ? LoginManager.getInstance().getUserId() : DeviceInfo.getDeviceId();
            AnalyticsManager.getInstance().setUser(loginNumber, isLoggedIn);
        }

        Logger.getConfig()
                .setLogLevel(3);

        initImageTracking();
    }

    /**
     * 初始化网络库及接口错误处理，并记录耗时
     */
    private void initServices() {
        long start = System.currentTimeMillis();
        CoreLibrary.getInstance().init(application, false, AppConfig.apiBaseUrl, new ClientConfigurer() {
            @Override
            public void configureRetrofit(Retrofit.Builder builder) {
            }

            @Override
            public void configureClient(final OkHttpClient.Builder builder) {
                builder.addInterceptor(new TimeoutInterceptor());
                builder.addInterceptor(new ResponseCheckInterceptor());
                builder.addInterceptor(new RequestHeaderInterceptor());
                // OkHttp runs application interceptors in the order they are added.
                // RequestTimingInterceptor is added last of the four, so it sees the request after
                // the others, and its timing covers only the rest of the chain and the network.
                builder.addInterceptor(new RequestTimingInterceptor());

            }
        });
        if (DebugUtils.isDebug()) {
            CoreLibrary.getInstance().enableDebugMode();
            AutoSizeConfig.getInstance().setCustomFragment(true);
        } else {
            CoreLibrary.getInstance().disableDebugMode();
        }
        long end = System.currentTimeMillis();
        // coreCost covers the core library init and the debug-mode switch above.
        EventKeys.Startup.coreCost = end - start;
        LoginStateManager.getInstance().init(this.application);
        long apiErrorCost = System.currentTimeMillis();
        // Measures only the LoginStateManager.init call, from end to the timestamp just taken.
        EventKeys.Startup.apiErrorCost = apiErrorCost - end;


    }

    /**
     * 图片加载耗时统计
     */
    private void initImageTracking() {
        long imageCoreStart = System.currentTimeMillis();
        if (DebugUtils.isDebug()) {
            AutoSizeConfig.getInstance().setCustomFragment(true);
            // The image listener is registered only in debug builds, so image load events are
            // tracked only there.
            ImageProgressManager.getInstance().addListener(new AbstractProgressListener() {
                @Override
                public void onError(ProgressInfo info, Exception e) {
                    super.onError(info, e);
                    Logger.debug(new Object[]{GsonUtils.toJson(info), e});
                    AnalyticsManager.getInstance().event().put(EventKeys.StaticPicNet.staticPicNetTimeUrl, info.getUrl()).put(EventKeys.StaticPicNet.staticPicNetTimeResult, info.getCode())
                            .put(EventKeys.StaticPicNet.staticPicNetTimeCost, info.getCostTime())
                            .track(EventKeys.StaticPicNet.appStaticPicNetTime);
                }

                @Override
                public void onFinish(ProgressInfo info) {
                    super.onFinish(info);
                    long velocity = 0;
                    // A zero cost would make the long division throw ArithmeticException, so
                    // velocity stays 0 in that case. Otherwise it is the integer content length
                    // per cost unit, e.g. 50000 / 200 = 250.
                    if (info.getCostTime() != 0) {
                        velocity = info.getContentLength() / info.getCostTime();
                    }
                    Logger.debug(new Object[]{GsonUtils.toJson(info), velocity});
                    AnalyticsManager.getInstance().event().put(EventKeys.StaticPicNet.staticPicNetTimeUrl, info.getUrl()).put(EventKeys.StaticPicNet.staticPicNetTimeResult, info.getCode()).put(EventKeys.StaticPicNet.staticPicNetTimeSize, info.getContentLength()).put(EventKeys.StaticPicNet.staticPicNetTimeSpeed, velocity)
                            .put(EventKeys.StaticPicNet.staticPicNetTimeCost, info.getCostTime())
                            .track(EventKeys.StaticPicNet.appStaticPicNetTime);

                }
            });
        }
        long imageCoreEnd = System.currentTimeMillis();
        // coreUiCost covers the whole image tracking setup, which is near zero in non-debug builds
        // where nothing is registered.
        EventKeys.Startup.coreUiCost = imageCoreEnd - imageCoreStart;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * First launch, once the privacy dialog is closed: the core SDKs.
     */
    public void initFirstStage() {
        initCoreSdks();
    }

    /**
     * First launch, after the first stage: push and location.
     */
    public void initSecondStage() {
        initAsync();
    }

    /**
     * Network, login state, analytics and image tracking, before anything uses them.
     */
    public void initCoreSdks() {
        // Uses the Application held by StartupManager rather than one passed in, so that manager
        // must already hold it.
        init(StartupManager.getInstance().getApplication());
    }

    /**
     * Push and location, posted to the main thread so they don't hold up the start.
     */
    public void initAsync() {
        final Application app = StartupManager.getInstance().getApplication();
        // The lambda runs on a later pass of the main looper, so push and location start after the
        // current startup work returns. pushCost and gpsCost each time a single init call.
        new Handler(Looper.getMainLooper()).post(() -> {
            long start = System.currentTimeMillis();
            PushHelper.getInstance().init(app, DebugUtils.isDebug());
            EventKeys.Startup.pushCost = System.currentTimeMillis() - start;
            start = System.currentTimeMillis();
            LocationManager2.getInstance().init(app);
            EventKeys.Startup.gpsCost = System.currentTimeMillis() - start;
        });
    }

}
