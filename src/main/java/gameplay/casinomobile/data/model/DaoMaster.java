package gameplay.casinomobile.data.model;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the local catalogue database: creates and drops the tables of all DAOs and
 * opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ClubDao.createTable(db, ifNotExists);
        GameDao.createTable(db, ifNotExists);
        SectionDao.createTable(db, ifNotExists);
        PublishedToDao.createTable(db, ifNotExists);
        ProviderDao.createTable(db, ifNotExists);
        JoinClubWithProvidersDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ClubDao.dropTable(db, ifExists);
        GameDao.dropTable(db, ifExists);
        SectionDao.dropTable(db, ifExists);
        PublishedToDao.dropTable(db, ifExists);
        ProviderDao.dropTable(db, ifExists);
        JoinClubWithProvidersDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ClubDao.class);
        registerDaoClass(GameDao.class);
        registerDaoClass(SectionDao.class);
        registerDaoClass(PublishedToDao.class);
        registerDaoClass(ProviderDao.class);
        registerDaoClass(JoinClubWithProvidersDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; on a schema change drops them all and creates them again. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
