/*
 * Stores each Section as a SECTION row: an autoincrement Long key, the three rank strings for the
 * Home, Top and New lists, and the owning game's id. bindValues and readEntity move the five
 * fields at fixed positions, with each bind index one above its cursor offset.
 * updateKeyAfterInsert copies the new key onto the entity. Game.getSection() loads rows from here
 * by its sectionId.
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
 * greenDAO mapping for Section with a Long key. Property ordinals, cursor offsets and bind
 * indexes follow the same column order.
 */
public class SectionDao extends AbstractDao<Section, Long> {

    public static final String TABLENAME = "SECTION";

    public static class Properties {
        /**
         * Ordinal 0 is the _id key at bind index 1; each later ordinal n is bound at n + 1, so
         * _new (3) goes to index 4 and gameId (4) to index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _home = new Property(1, String.class, "_home", false, "_HOME");
        public final static Property _top = new Property(2, String.class, "_top", false, "_TOP");
        public final static Property _new = new Property(3, String.class, "_new", false, "_NEW");
        public final static Property GameId = new Property(4, String.class, "gameId", false, "GAME_ID");
    }

    public SectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table as it is instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Ranks are TEXT, so an empty rank is stored as an empty string and a missing one as NULL,
        // and both read back unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_HOME\" TEXT," + // 1: _home
                "\"_TOP\" TEXT," + // 2: _top
                "\"_NEW\" TEXT," + // 3: _new
                "\"GAME_ID\" TEXT);"); // 4: gameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Section entity) {
        // Clearing first makes each null field bind as NULL rather than as the previous entity's
        // value.
        stmt.clearBindings();
        if (entity.id != null) {
            // A new section has id null, so nothing is bound here and SQLite assigns the key.
            stmt.bindLong(1, entity.id);
        }
        if (entity._home != null) {
            stmt.bindString(2, entity._home);
        }
        if (entity._top != null) {
            stmt.bindString(3, entity._top);
        }
        if (entity._new != null) {
            stmt.bindString(4, entity._new);
        }
        if (entity.gameId != null) {
            stmt.bindString(5, entity.gameId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Section entity) {
        // Must bind the same indexes as the SQLiteStatement version above.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity._home != null) {
            stmt.bindString(2, entity._home);
        }
        if (entity._top != null) {
            stmt.bindString(3, entity._top);
        }
        if (entity._new != null) {
            stmt.bindString(4, entity._new);
        }
        if (entity.gameId != null) {
            stmt.bindString(5, entity.gameId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Section readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order id, _home, _top, _new, gameId, which matches
        // the cursor offsets.
        return new Section( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _home
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // _top
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // _new
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // gameId
        );
    }

    @Override
    public void readEntity(Cursor cursor, Section entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity._home = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity._top = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity._new = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.gameId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    /** Writes the new row id back, so the entity holds its key after insert. */
    @Override
    protected final Long updateKeyAfterInsert(Section entity, long rowId) {
        // Example: when the largest id used so far is 2, a new Section gets row id 3, stored in id
        // so Game.setSection can copy it into sectionId.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Section entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Section entity) {
        // False until the section has been inserted or given an id.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
