package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared download executor under the name the update dialog uses.
 */
public class DownloadExecutor {

    public static Executor get() {
        return DownloadExecutors.getDefault();
    }
}
