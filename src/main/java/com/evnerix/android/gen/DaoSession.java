/*
 * Holds the three game DAOs for one database connection and gives access to them. The constructor
 * clones each DAO's config from daoConfigMap, so the identity scope set up with type belongs to
 * this session alone. It then builds each DAO on its clone and registers it under its entity
 * class, so the base session's generic entity calls reach the right DAO. The map must hold a
 * config for each of the three DAO classes, or the clone call fails on null. clear empties the
 * three identity scopes, dropping cached entities without touching the database.
 */
package com.evnerix.android.gen;

import com.evnerix.android.bean.GameAddBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.bean.GameNameBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig gameAddBeanDaoConfig;
    private final DaoConfig gameListsBeanDaoConfig;
    private final DaoConfig gameNameBeanDaoConfig;

    private final GameAddBeanDao gameAddBeanDao;
    private final GameListsBeanDao gameListsBeanDao;
    private final GameNameBeanDao gameNameBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        gameAddBeanDaoConfig = daoConfigMap.get(GameAddBeanDao.class).clone();
        gameAddBeanDaoConfig.initIdentityScope(type);

        gameListsBeanDaoConfig = daoConfigMap.get(GameListsBeanDao.class).clone();
        gameListsBeanDaoConfig.initIdentityScope(type);

        gameNameBeanDaoConfig = daoConfigMap.get(GameNameBeanDao.class).clone();
        gameNameBeanDaoConfig.initIdentityScope(type);

        gameAddBeanDao = new GameAddBeanDao(gameAddBeanDaoConfig, this);
        gameListsBeanDao = new GameListsBeanDao(gameListsBeanDaoConfig, this);
        gameNameBeanDao = new GameNameBeanDao(gameNameBeanDaoConfig, this);

        // Registration has to come after DAO construction, since each DAO instance is passed in as
        // the handler for its entity class.
        registerDao(GameAddBean.class, gameAddBeanDao);
        registerDao(GameListsBean.class, gameListsBeanDao);
        registerDao(GameNameBean.class, gameNameBeanDao);
    }
    
    public void clear() {
        gameAddBeanDaoConfig.clearIdentityScope();
        gameListsBeanDaoConfig.clearIdentityScope();
        gameNameBeanDaoConfig.clearIdentityScope();
    }

    public GameAddBeanDao getGameAddBeanDao() {
        return gameAddBeanDao;
    }

    public GameListsBeanDao getGameListsBeanDao() {
        return gameListsBeanDao;
    }

    public GameNameBeanDao getGameNameBeanDao() {
        return gameNameBeanDao;
    }

}
