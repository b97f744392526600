package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A game provider of a club, stored by ProviderDao under its name (the lower-case provider key
 * that games carry as providerId).
 */
public class Provider {
    @SerializedName("Name")
    public String name;

    private List<Game> games;

    /** Set by ProviderDao when the provider is loaded or stored. */
    private transient DaoSession daoSession;

    public Provider() {}

    public Provider(String name) {
        this.name = name;
    }

    /** Called by ProviderDao when the provider is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getName() {
        return this.name;
    }

    /** To-many relation: the games whose providerId is this name, loaded once on first access. */
    public List<Game> getGames() {
        if (games == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Game> gamesNew = daoSession.getGameDao()._queryProvider_Games(name);
            synchronized (this) {
                if (games == null) {
                    games = gamesNew;
                }
            }
        }
        return games;
    }
}
