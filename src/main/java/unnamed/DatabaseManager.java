/*
 * Process-wide singleton that holds one greenDAO session on a per-user database file named
 * "account_" plus the user id plus ".db". Switching users closes the previous helper, then opens a
 * writable database and a fresh session. getDaoSession returns null until openUserDatabase has
 * run.
 */
package unnamed;

import android.content.Context;

import com.zenvelix.social.data.db.DaoMaster;
import com.zenvelix.social.data.db.DaoSession;

public class DatabaseManager {
    private DaoSession daoSession;
    private DaoMaster.OpenHelper openHelper;

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * ensures it is built only once.
     */
    static class Holder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public void openUserDatabase(Context context, String userId) {
        // Closes the previous user's database before the helper and session references are
        // replaced.
        if (openHelper != null) {
            openHelper.close();
        }
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "account_" + userId + ".db") {
        };
        openHelper = helper;
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
