package unnamed;

import android.app.Application;

/**
 * 应用核心对象入口
 */
public class AppCore {

    private static final AppCore instance = new AppCore();

    private AppCore() {
    }

    public static AppCore getInstance() {
        return instance;
    }

    public Application getApplication() {
        return AppContext.get();
    }
}
