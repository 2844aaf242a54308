package com.zenvelix.social.data.db;

import java.util.Map;

import unnamed.AbstractDao;
import unnamed.AbstractDaoSession;
import unnamed.DaoConfig;
import unnamed.IdentityScopeType;
import unnamed.SqliteDb;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig draftEntityDaoConfig;

    private final DraftEntityDao draftEntityDao;

    public DaoSession(SqliteDb db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold DraftEntityDao.class, as registered in DaoMaster. Otherwise get
        // returns null and this line throws.
        draftEntityDaoConfig = daoConfigMap.get(DraftEntityDao.class).a();
        draftEntityDaoConfig.initIdentityScope(type);

        draftEntityDao = new DraftEntityDao(draftEntityDaoConfig, this);

        registerDao(DraftEntity.class, draftEntityDao);
    }

    /**
     * This empties only the cached entity instances. Rows in the table stay.
     */
    public void clear() {
        draftEntityDaoConfig.clearIdentityScope();
    }

    public DraftEntityDao getDraftEntityDao() {
        return draftEntityDao;
    }

}
