/*
 * Stores each PublishedTo as a PUBLISHED_TO row with an autoincrement Long key, the club map as
 * JSON text and the owning game's id. The map goes through mapConverter in both directions: it
 * becomes a string when bound and a map again when read, while a null map and a NULL column pass
 * without conversion. Game.getPublishedTo() loads rows from here by its publishedToId.
 */
package gameplay.casinomobile.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import gameplay.casinomobile.data.GreenConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for PublishedTo with a Long key. The map column holds the map as a JSON
 * string through GreenConverter.MapToString; a null map stays NULL.
 */
public class PublishedToDao extends AbstractDao<PublishedTo, Long> {

    public static final String TABLENAME = "PUBLISHED_TO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converted text, while the entity field
         * is a Map.
         */
        public final static Property Map = new Property(1, String.class, "map", false, "MAP");
        public final static Property GameId = new Property(2, String.class, "gameId", false, "GAME_ID");
    }

    /**
     * One converter for this DAO, used by both bindValues versions and both readEntity versions.
     */
    private final GreenConverter.MapToString mapConverter = new GreenConverter.MapToString();

    public PublishedToDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite picks the key when it is bound as NULL, and does not
        // hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISHED_TO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAP\" TEXT," + // 1: map
                "\"GAME_ID\" TEXT);"); // 2: gameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISHED_TO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishedTo entity) {
        stmt.clearBindings();
        // A new entity has id null, so nothing is bound at index 1 and SQLite assigns the next id.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.map != null) {
            // The converter is called only for a non-null map.
            stmt.bindString(2, mapConverter.convertToDatabaseValue(entity.map));
        }
        if (entity.gameId != null) {
            stmt.bindString(3, entity.gameId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishedTo entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.map != null) {
            stmt.bindString(2, mapConverter.convertToDatabaseValue(entity.map));
        }
        if (entity.gameId != null) {
            stmt.bindString(3, entity.gameId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishedTo readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 2 match the Properties ordinals and the constructor's argument order; the
        // MAP text is turned back into a map only when the column is not NULL.
        return new PublishedTo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : mapConverter.convertToEntityProperty(cursor.getString(offset + 1)), // map
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // gameId
        );
    }

    @Override
    public void readEntity(Cursor cursor, PublishedTo entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.map = cursor.isNull(offset + 1) ? null : mapConverter.convertToEntityProperty(cursor.getString(offset + 1));
        entity.gameId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    /** Writes the new row id back, so the entity holds its key after insert. */
    @Override
    protected final Long updateKeyAfterInsert(PublishedTo entity, long rowId) {
        // For example, the first PublishedTo inserted into an empty table gets row id 1, which is
        // set on the entity so Game.setPublishedTo can copy it into publishedToId.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PublishedTo entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PublishedTo entity) {
        // False for an entity that has not yet been inserted.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
