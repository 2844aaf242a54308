/*
 * Hands out the shared cached thread pool that downloads run on, or a fresh single-thread
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads the downloads run on.
 */
public class DownloadExecutors {

    /**
     * Created on the first getDefault call, under the class lock, and then shared by every caller.
     */
    private static ExecutorService sDefault;

    public static synchronized Executor getDefault() {
        if (sDefault == null) {
            sDefault = Executors.newCachedThreadPool();
        }
        return sDefault;
    }

    public static Executor create() {
        // Each call makes a new single-thread executor that only this caller holds.
        return Executors.newSingleThreadExecutor();
    }
}
