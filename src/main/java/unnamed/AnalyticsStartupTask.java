package unnamed;

/**
 * Startup task: sets up the analytics SDK and records how long it took.
 */
public class AnalyticsStartupTask implements Runnable {

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        SensorsAnalytics.init(StartupManager.getInstance().getApplication(), AppConfig.analyticsServerUrl, DebugUtils.isDebug());
        EventKeys.Startup.sensorsCost = System.currentTimeMillis() - start;
    }
}
