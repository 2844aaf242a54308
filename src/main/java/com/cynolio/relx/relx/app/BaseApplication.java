/*
 * Sets up the app at process start: it initializes StartupManager, queues three startup tasks,
 * starts them and blocks in awaitCompletion before going on. Only when this is not the first
 * launch does it run AppInitializer's setup, and only on debuggable builds does it report the
 * startup time.
 */
package com.cynolio.relx.relx.app;

import com.cynolio.relx.relx.BaseApp;

import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.AnalyticsStartupTask;
import unnamed.CrashReportTask;
import unnamed.DebugUtils;
import unnamed.EventKeys;
import unnamed.HiddenApiStartupTask;
import unnamed.StartupManager;

/**
 * 自定义Application
 */
public class BaseApplication extends BaseApp {

    @Override
    public void onCreate() {
        // Read before super.onCreate, so the reported cost includes the parent setup and the
        // awaited tasks.
        long start = System.currentTimeMillis();
        super.onCreate();
        // 初始化启动任务管理器
        StartupManager.init(this);
        
        // 添加启动任务
        StartupManager taskManager = StartupManager.getInstance();
        taskManager
            .addTask(new AnalyticsStartupTask())
            .addTask(new HiddenApiStartupTask())
            .addTask(new CrashReportTask())
            .startTasks();                           // 启动任务
        
        // 等待任务完成
        taskManager.awaitCompletion();
        
        // On a first launch neither the SDK setup nor the timing event runs here.
        if (!AppConfig.isFirstLaunch(this)) {
            AppInitializer.getInstance().initAsync();
            AppInitializer.getInstance().initCoreSdks();
            if (DebugUtils.isDebuggable()) {
                // From here start holds elapsed milliseconds: a start of 1000 and a current time
                // of 1350 give 350.
                start = System.currentTimeMillis() - start;
                long finalStart = start;
                // Only the total is measured here; each module and cost value is a fixed EventKeys
                // constant.
                AnalyticsManager.getInstance().create()
                        .put(EventKeys.Startup.startCostTime, finalStart)
                        .put(EventKeys.Startup.sensorsModule, EventKeys.Startup.sensorsCost)
                        .put(EventKeys.Startup.coreModule, EventKeys.Startup.coreCost)
                        .put(EventKeys.Startup.coreUiModule, EventKeys.Startup.coreUiCost)
                        .put(EventKeys.Startup.apiErrorModule, EventKeys.Startup.apiErrorCost)
                        .put(EventKeys.Startup.dbModule, EventKeys.Startup.dbCost)
                        .put(EventKeys.Startup.pushModule, EventKeys.Startup.pushCost)
                        .put(EventKeys.Startup.btModule, EventKeys.Startup.btCost)
                        .put(EventKeys.Startup.gpsModule, EventKeys.Startup.gpsCost)
                        .put(EventKeys.Startup.buglyModule, EventKeys.Startup.buglyCost)
                        .track(EventKeys.Startup.appStartTime);
            }
        }
    }
}
