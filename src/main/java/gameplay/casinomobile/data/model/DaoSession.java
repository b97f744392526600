/*
 * Built by DaoMaster.newSession, this creates one DAO for each of the six entity classes. Each DAO
 * gets a clone of the master's DaoConfig with the identity scope type that was requested. Each DAO
 * is registered under its entity class so the session's generic entity calls reach the right one.
 * Each DAO also gets this session, which ClubDao passes on to loaded clubs so they can reach
 * getProviderDao for their providers.
 */
package gameplay.casinomobile.data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One DAO per entity, each with its own copy of the master's DaoConfig and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Set once in the constructor; the getters return the same instance for the whole session.
     */
    private final ClubDao clubDao;
    private final GameDao gameDao;
    private final SectionDao sectionDao;
    private final PublishedToDao publishedToDao;
    private final ProviderDao providerDao;
    private final JoinClubWithProvidersDao joinClubWithProvidersDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class gets the database before any DAO is registered with it.
        super(db);
        clubDao = new ClubDao(config(daoConfigMap, ClubDao.class, type), this);
        gameDao = new GameDao(config(daoConfigMap, GameDao.class, type), this);
        sectionDao = new SectionDao(config(daoConfigMap, SectionDao.class, type), this);
        publishedToDao = new PublishedToDao(config(daoConfigMap, PublishedToDao.class, type), this);
        providerDao = new ProviderDao(config(daoConfigMap, ProviderDao.class, type), this);
        joinClubWithProvidersDao = new JoinClubWithProvidersDao(
                config(daoConfigMap, JoinClubWithProvidersDao.class, type), this);

        // Maps each entity class to its DAO so calls like insert(entity) on the session find the
        // right table.
        registerDao(Club.class, clubDao);
        registerDao(Game.class, gameDao);
        registerDao(Section.class, sectionDao);
        registerDao(PublishedTo.class, publishedToDao);
        registerDao(Provider.class, providerDao);
        registerDao(JoinClubWithProviders.class, joinClubWithProvidersDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's shared config untouched, and initIdentityScope gives this
        // session its own entity cache. Each DAO class must be in the master's map, because
        // otherwise get returns null and clone throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public ClubDao getClubDao() {
        return clubDao;
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public SectionDao getSectionDao() {
        return sectionDao;
    }

    public PublishedToDao getPublishedToDao() {
        return publishedToDao;
    }

    /**
     * Club.getProviders calls this to query a club's providers through the join table.
     */
    public ProviderDao getProviderDao() {
        return providerDao;
    }

    public JoinClubWithProvidersDao getJoinClubWithProvidersDao() {
        return joinClubWithProvidersDao;
    }
}
