/*
 * Maps JoinClubWithProviders objects to rows of the JOIN_CLUB_WITH_PROVIDERS table through
 * greenDAO's AbstractDao, keyed by the Long id. bindValues puts entities into SQL statements and
 * readEntity takes them back out of cursors, both using the column positions declared in
 * Properties. After an insert, updateKeyAfterInsert copies the new row id into the entity, so
 * later updates and deletes find that row.
 */
package gameplay.casinomobile.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JoinClubWithProvidersDao extends AbstractDao<JoinClubWithProviders, Long> {

    public static final String TABLENAME = "JOIN_CLUB_WITH_PROVIDERS";



    /**
     * Ordinals 0 to 2 give each column's position for the cursor reads below. Only Id is flagged
     * as the primary key, and it is stored in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClubId = new Property(1, String.class, "clubId", false, "CLUB_ID");
        public final static Property ProviderId = new Property(2, String.class, "providerId", false, "PROVIDER_ID");
    }


    public JoinClubWithProvidersDao(DaoConfig config) {
        super(config);
    }
    
    public JoinClubWithProvidersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite hands out ids that only grow, so the id of a deleted row is
        // not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_CLUB_WITH_PROVIDERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLUB_ID\" TEXT," + // 1: clubId
                "\"PROVIDER_ID\" TEXT);"); // 2: providerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_CLUB_WITH_PROVIDERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinClubWithProviders entity) {
        // clearBindings resets the statement, so a null field, which is skipped below, goes in as
        // SQL NULL instead of a value left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, while Properties ordinals and cursor offsets
            // count from 0, so id binds at position 1.
            stmt.bindLong(1, id);
        }
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(2, clubId);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(3, providerId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinClubWithProviders entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(2, clubId);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(3, providerId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. The offset lets the cursor hold
        // other columns before it; for example, offset 3 reads the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JoinClubWithProviders readEntity(Cursor cursor, int offset) {
        JoinClubWithProviders entity = new JoinClubWithProviders( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clubId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // providerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JoinClubWithProviders entity, int offset) {
        // Fills an existing entity instead of creating a new one. Each column is checked for NULL,
        // so an empty column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClubId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProviderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JoinClubWithProviders entity, long rowId) {
        // An entity inserted with a null id gets, for example, row id 7 here; after that, hasKey
        // returns true and getKey returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JoinClubWithProviders entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(JoinClubWithProviders entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this entity by key.
        return true;
    }
    
}
