/*
 * Stores each Provider as a single-column PROVIDER row keyed by its name, and reads it back.
 * attachEntity gives each loaded or inserted provider the session that its getGames() needs.
 * _queryClub_Providers serves the club side, finding providers through rows of the
 * JOIN_CLUB_WITH_PROVIDERS table.
 */
package gameplay.casinomobile.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greenDAO mapping for Provider, keyed by its name.
 */
public class ProviderDao extends AbstractDao<Provider, String> {

    public static final String TABLENAME = "PROVIDER";

    public static class Properties {
        /**
         * The name is both the only column and the primary key, at cursor offset 0 and bind index
         * 1.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
    }

    private DaoSession daoSession;
    /**
     * Built on the first _queryClub_Providers call and reused afterwards.
     */
    private Query<Provider> club_ProvidersQuery;

    public ProviderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROVIDER\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVIDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Provider entity) {
        // Clearing keeps a null name from reusing the last bound value; a null name is then bound
        // as NULL, which the NOT NULL key refuses.
        stmt.clearBindings();
        if (entity.name != null) {
            stmt.bindString(1, entity.name);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Provider entity) {
        stmt.clearBindings();
        if (entity.name != null) {
            stmt.bindString(1, entity.name);
        }
    }

    /** Lets the provider load its games. */
    @Override
    protected final void attachEntity(Provider entity) {
        super.attachEntity(entity);
        // Without the session, Provider.getGames() throws DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Provider readEntity(Cursor cursor, int offset) {
        // The name is the whole row, so one constructor call builds the provider.
        return new Provider(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, Provider entity, int offset) {
        entity.name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** The key is the provider's name, so the row id is not used. */
    @Override
    protected final String updateKeyAfterInsert(Provider entity, long rowId) {
        // The provider keeps the name it was inserted with; no row id is written back.
        return entity.name;
    }

    @Override
    public String getKey(Provider entity) {
        return entity != null ? entity.name : null;
    }

    @Override
    public boolean hasKey(Provider entity) {
        return entity.name != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The providers of one club through the JOIN_CLUB_WITH_PROVIDERS rows: the to-many relation
     * Club.getProviders().
     */
    public List<Provider> _queryClub_Providers(String clubId) {
        // Locks only the one-time build, so concurrent first calls share a single query.
        synchronized (this) {
            if (club_ProvidersQuery == null) {
                QueryBuilder<Provider> queryBuilder = queryBuilder();
                // The join links this table's primary key, the name, to the join table's
                // ProviderId column, then filters the joined rows by ClubId.
                queryBuilder.join(JoinClubWithProviders.class, JoinClubWithProvidersDao.Properties.ProviderId)
                        .where(JoinClubWithProvidersDao.Properties.ClubId.eq(clubId));
                club_ProvidersQuery = queryBuilder.build();
            }
        }
        Query<Provider> query = club_ProvidersQuery.forCurrentThread();
        // The clubId given at build time is only the first call's value; parameter 0, the ClubId
        // condition, is set again here on every call, on this thread's own copy of the query.
        query.setParameter(0, clubId);
        return query.list();
    }
}
