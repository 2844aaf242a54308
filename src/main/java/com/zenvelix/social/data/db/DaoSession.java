/*
 * Gives each session its own DraftEntityDao, built from a private copy of the master's config so
 * that every session keeps a separate identity-scope cache. clear empties only this session's
 * cache.
 */
package com.zenvelix.social.data.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig draftEntityDaoConfig;

    private final DraftEntityDao draftEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning means initIdentityScope works on this session's copy, so the master's config and
        // other sessions' caches stay untouched.
        draftEntityDaoConfig = daoConfigMap.get(DraftEntityDao.class).clone();
        draftEntityDaoConfig.initIdentityScope(type);

        draftEntityDao = new DraftEntityDao(draftEntityDaoConfig, this);

        // Registration lets the session's generic entity methods send DraftEntity objects to this
        // DAO.
        registerDao(DraftEntity.class, draftEntityDao);
    }

    public void clear() {
        // After clearing, later loads read from the database again instead of returning cached
        // objects.
        draftEntityDaoConfig.clearIdentityScope();
    }

    public DraftEntityDao getDraftEntityDao() {
        return draftEntityDao;
    }

}
