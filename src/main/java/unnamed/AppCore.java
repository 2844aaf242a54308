/*
 * One shared holder that returns the Application and opens the greenDAO session on the "relx.db"
 * database when it is first needed.
 */
package unnamed;

import android.app.Application;

import com.zenvelix.relxi.data.db.DaoMaster;
import com.zenvelix.relxi.data.db.DaoSession;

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

    private DaoSession daoSession;

    /**
     * The app database, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        // Being synchronized means two first calls at the same time open only one session; every
        // later call gets the cached one.
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(getApplication(), "relx.db") {
            }.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
