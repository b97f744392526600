/*
 * greenDAO mapping of Club to the CLUB table, with the id as a TEXT primary key and a LABEL
 * column. The ordinals in Properties match the 1-based statement indexes used when binding and the
 * cursor offsets used when reading. attachEntity hands the session to each club so
 * Club.getProviders can load its providers lazily. Because the key is the club's own string id, an
 * insert keeps that id instead of taking the SQLite row id.
 */
package gameplay.casinomobile.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for Club, keyed by the club id.
 */
public class ClubDao extends AbstractDao<Club, String> {

    public static final String TABLENAME = "CLUB";

    /**
     * Ordinal 0 is id (marked as primary key) and ordinal 1 is label; these must stay in step with
     * the bind index minus one and with the offsets used in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
    }

    private DaoSession daoSession;

    public ClubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, calling this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLUB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LABEL\" TEXT);"); // 1: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLUB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Club entity) {
        // The statement is reused, so bindings are cleared first; a null field then stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Indexes are 1-based: 1 is ID and 2 is LABEL.
        if (entity.id != null) {
            stmt.bindString(1, entity.id);
        }
        if (entity.label != null) {
            stmt.bindString(2, entity.label);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Club entity) {
        // Same binding as above, for greenDAO's DatabaseStatement wrapper.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindString(1, entity.id);
        }
        if (entity.label != null) {
            stmt.bindString(2, entity.label);
        }
    }

    /** Lets the club load its providers. */
    @Override
    protected final void attachEntity(Club entity) {
        super.attachEntity(entity);
        // Without this session, getProviders throws DaoException for a club whose providers list
        // is still null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Club readEntity(Cursor cursor, int offset) {
        // offset lets a club's columns start partway through a row; for example, offset 3 reads id
        // from column 3 and label from column 4.
        return new Club( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // label
        );
    }

    @Override
    public void readEntity(Cursor cursor, Club entity, int offset) {
        // Overwrites an existing Club in place using the same column layout as the constructor
        // path above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.label = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /** The key is the club's own id, so the row id is not used. */
    @Override
    protected final String updateKeyAfterInsert(Club entity, long rowId) {
        // rowId is ignored; a club inserted with a null id keeps a null key.
        return entity.id;
    }

    @Override
    public String getKey(Club entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Club entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed, so update() rewrites LABEL for the row with the club's id.
        return true;
    }
}
