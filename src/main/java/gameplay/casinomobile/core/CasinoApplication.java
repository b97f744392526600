/*
 * Sets up process-wide state when the application starts: it records the static instance, enables
 * Stetho, builds the root Dagger graph from AndroidModule, starts SoundManager, fills
 * Configuration, and opens a freshly emptied greenDAO database. BaseActivity extends this graph
 * through getObjectGraph(). Getters called before onCreate return null.
 */
package gameplay.casinomobile.core;

import android.support.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;

import dagger.ObjectGraph;

import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.data.model.DaoMaster;
import gameplay.casinomobile.data.model.DaoSession;
import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class CasinoApplication extends MultiDexApplication {

    public static final boolean ENCRYPTED = false;
    /**
     * Assigned in onCreate, so getInstance() returns null until the application has been created.
     */
    private static CasinoApplication instance;
    private DaoSession daoSession;
    private ObjectGraph graph;

    public enum type {
        SET,
        GET,
    }

    public static CasinoApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    protected List<Object> getModules() {
        // Passing this application lets AndroidModule provide it as the @ForApplication Context.
        return Arrays.<Object>asList(new AndroidModule(this));
    }

    public ObjectGraph getObjectGraph() {
        return graph;
    }

    public void inject(Object object) {
        graph.inject(object);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CasinoApplication.instance = this;

        Stetho.initializeWithDefaults(this);
        // Built before anything can call inject() or getObjectGraph().
        graph = ObjectGraph.create(getModules().toArray());
        // Table sounds play through SoundManager, which needs the context and bus before any table opens.
        SoundManager.initialize(this, EventBusProvider.getInstance());

        Configuration.displayMetrics = getResources().getDisplayMetrics();
        Configuration.appContext = this.getApplicationContext();

        // Opens the database file named casino-mobile-db.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "casino-mobile-db");
        Database db = helper.getWritableDb();

        // The local database is rebuilt from scratch on every start
        DaoMaster daoMaster = new DaoMaster(db);
        // The true flags let the drop skip missing tables and the create skip existing ones; the
        // session is opened only after the tables exist.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        daoSession = daoMaster.newSession();
    }
}
