/*
 * Stores each Game as one row of the GAME table, keyed by the game's own string id rather than a
 * row id. bindValues writes the seven text fields and the two relation ids in column order, and
 * readEntity reads them back at the same positions. attachEntity then hands the session to each
 * game so its lazy section and publishedTo lookups work. _queryProvider_Games serves
 * Provider.getGames() with a providerId filter that is built once and reused.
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
 * greenDAO mapping for Game, keyed by the member site's game id. Property ordinals, cursor
 * offsets and bind indexes follow the same column order.
 */
public class GameDao extends AbstractDao<Game, String> {

    public static final String TABLENAME = "GAME";

    /**
     * Each ordinal is the cursor offset and one less than the bind index, so any change to column
     * order must be made here, in createTable, in both bindValues and in readEntity together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property TranslatedTitle = new Property(2, String.class, "translatedTitle", false, "TRANSLATED_TITLE");
        public final static Property ImagePath = new Property(3, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property RealUrl = new Property(4, String.class, "realUrl", false, "REAL_URL");
        public final static Property FunUrl = new Property(5, String.class, "funUrl", false, "FUN_URL");
        public final static Property ProviderId = new Property(6, String.class, "providerId", false, "PROVIDER_ID");
        public final static Property SectionId = new Property(7, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property PublishedToId = new Property(8, Long.class, "publishedToId", false, "PUBLISHED_TO_ID");
    }

    private DaoSession daoSession;
    /**
     * Null until the first _queryProvider_Games call builds it.
     */
    private Query<Game> provider_GamesQuery;

    public GameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GAME" (...), so it
        // does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TRANSLATED_TITLE\" TEXT," + // 2: translatedTitle
                "\"IMAGE_PATH\" TEXT," + // 3: imagePath
                "\"REAL_URL\" TEXT," + // 4: realUrl
                "\"FUN_URL\" TEXT," + // 5: funUrl
                "\"PROVIDER_ID\" TEXT," + // 6: providerId
                "\"SECTION_ID\" INTEGER," + // 7: sectionId
                "\"PUBLISHED_TO_ID\" INTEGER);"); // 8: publishedToId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        // Needed because only non-null fields are bound below: without clearing, a null field
        // would keep the value bound for the previous entity on this statement instead of NULL.
        stmt.clearBindings();
        // Array order is column order, so texts[i] goes to bind index i + 1 (SQLite counts from
        // 1): id goes to 1 and providerId to 7.
        String[] texts = {entity.id, entity.title, entity.translatedTitle, entity.imagePath,
                entity.realUrl, entity.funUrl, entity.providerId};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        if (entity.sectionId != null) {
            // The relation ids follow the seven text columns at indexes 8 and 9.
            stmt.bindLong(8, entity.sectionId);
        }
        if (entity.publishedToId != null) {
            stmt.bindLong(9, entity.publishedToId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // Same binding through greenDAO's statement wrapper; both versions must stay in step.
        stmt.clearBindings();
        String[] texts = {entity.id, entity.title, entity.translatedTitle, entity.imagePath,
                entity.realUrl, entity.funUrl, entity.providerId};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        if (entity.sectionId != null) {
            stmt.bindLong(8, entity.sectionId);
        }
        if (entity.publishedToId != null) {
            stmt.bindLong(9, entity.publishedToId);
        }
    }

    /** Lets the game load its section and publishedTo. */
    @Override
    protected final void attachEntity(Game entity) {
        super.attachEntity(entity);
        // Without this, getSection and getPublishedTo on the game throw DaoException because its
        // session is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // Section and PublishedTo are not read here; their resolved keys start null, so the first
        // getter call loads them by sectionId and publishedToId.
        Game entity = new Game();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        // The isNull checks keep NULL ids as null; getLong alone would turn them into 0.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.translatedTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.imagePath = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.realUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.funUrl = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.providerId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.sectionId = cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
        entity.publishedToId = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
    }

    /** The key is the game's own id, so the row id is not used. */
    @Override
    protected final String updateKeyAfterInsert(Game entity, long rowId) {
        // The game keeps the id it was inserted with. A null id is bound as NULL, which the NOT
        // NULL primary key refuses, so the id must be set before insert.
        return entity.id;
    }

    @Override
    public String getKey(Game entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Game entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The games of one provider: the to-many relation Provider.getGames(). */
    public List<Game> _queryProvider_Games(String providerId) {
        // The lock covers only the one-time build, so two first callers cannot both build the
        // query.
        synchronized (this) {
            if (provider_GamesQuery == null) {
                QueryBuilder<Game> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the providerId is set per call below.
                queryBuilder.where(Properties.ProviderId.eq(null));
                provider_GamesQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setting the parameter here does not disturb a query
        // running on another thread.
        Query<Game> query = provider_GamesQuery.forCurrentThread();
        query.setParameter(0, providerId);
        // Matching is exact and case-sensitive under SQLite's default collation, so a game's
        // providerId must equal the provider's name exactly, e.g. "abc" and not "ABC".
        return query.list();
    }
}
