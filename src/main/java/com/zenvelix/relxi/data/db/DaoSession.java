/*
 * Gives each session its own copy of the DAO config with the chosen identity scope. It builds the
 * DAO on that copy and registers it for BleSmokeDbEntity, so generic session calls such as insert
 * reach that DAO.
 */
package com.zenvelix.relxi.data.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bleSmokeDbEntityDaoConfig;

    private final BleSmokeDbEntityDao bleSmokeDbEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session's identity cache stays apart from other sessions and from the
        // master's config.
        bleSmokeDbEntityDaoConfig = daoConfigMap.get(BleSmokeDbEntityDao.class).clone();
        bleSmokeDbEntityDaoConfig.initIdentityScope(type);

        bleSmokeDbEntityDao = new BleSmokeDbEntityDao(bleSmokeDbEntityDaoConfig, this);

        registerDao(BleSmokeDbEntity.class, bleSmokeDbEntityDao);
    }

    public void clear() {
        // Empties this session's entity cache, so later loads read from the database again.
        bleSmokeDbEntityDaoConfig.clearIdentityScope();
    }

    public BleSmokeDbEntityDao getBleSmokeDbEntityDao() {
        return bleSmokeDbEntityDao;
    }

}
