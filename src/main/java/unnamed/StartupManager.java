/*
 * init creates one application-wide manager. Startup Runnables are collected with addTask, and
 * startTasks runs them all at once on a new thread pool. awaitCompletion waits on a latch that
 * each task counts down when it ends, whether it failed or not.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's startup tasks side by side on worker threads; awaitCompletion() blocks until all have run.
 */
public class StartupManager {

    private static StartupManager instance;

    private final Application application;
    private final List<Runnable> tasks = new ArrayList<>();
    /**
     * Starts at zero so that awaitCompletion returns at once if startTasks was never called.
     */
    private CountDownLatch latch = new CountDownLatch(0);

    private StartupManager(Application application) {
        this.application = application;
    }

    public static synchronized void init(Application application) {
        instance = new StartupManager(application);
        com.blankj.utilcode.util.Utils.init(application);
    }

    public static StartupManager getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public StartupManager addTask(Runnable task) {
        tasks.add(task);
        return this;
    }

    public void startTasks() {
        latch = new CountDownLatch(tasks.size());
        // One thread per task, with at least one so that an empty list still makes a valid pool.
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, tasks.size()));
        for (final Runnable task : tasks) {
            executor.execute(() -> {
                try {
                    task.run();
                } catch (Throwable t) {
                    Logger.d("StartupManager", task.getClass().getSimpleName() + " failed: " + t);
                } finally {
                    latch.countDown();
                }
            });
        }
        // Cleared after submitting, so a later startTasks runs only tasks added since.
        tasks.clear();
        // shutdown lets the submitted tasks finish but takes no new ones, so the threads end once
        // the work is done.
        executor.shutdown();
    }

    public void awaitCompletion() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns early, possibly before every task has
            // finished.
            Thread.currentThread().interrupt();
        }
    }
}
