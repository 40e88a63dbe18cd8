/*
 * A master builds this session from its per-DAO configs. Each config is cloned so the session gets
 * its own identity scope of the given type. Then one DAO per table is made and registered under
 * its entity class, so session-wide calls on an Area or a Sub reach the right DAO.
 */
package com.gardevik.base.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of the area and subway tables over one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final AreaDao areaDao;
    private final SubDao subDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // AreaDao and SubDao must both be in daoConfigMap; for a class that is missing, get
        // returns null and clone cannot be called.
        DaoConfig areaConfig = daoConfigMap.get(AreaDao.class).clone();
        areaConfig.initIdentityScope(type);
        DaoConfig subConfig = daoConfigMap.get(SubDao.class).clone();
        subConfig.initIdentityScope(type);
        areaDao = new AreaDao(areaConfig, this);
        subDao = new SubDao(subConfig, this);
        registerDao(Area.class, areaDao);
        registerDao(Sub.class, subDao);
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public SubDao getSubDao() {
        return subDao;
    }
}
