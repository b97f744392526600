package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A slots club, stored by ClubDao under its id (lower case, e.g. "bravado"). Its providers are
 * linked through JoinClubWithProviders rows; Gson fills them for a club read from the member site.
 */
public class Club {
    @SerializedName("Id")
    public String id;
    @SerializedName("Label")
    public String label;
    @SerializedName("Providers")
    public List<Provider> providers;

    /** Set by ClubDao when the club is loaded or stored. */
    private transient DaoSession daoSession;

    public Club() {}

    public Club(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /** Called by ClubDao when the club is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    /** To-many relation through JOIN_CLUB_WITH_PROVIDERS, loaded once on first access. */
    public List<Provider> getProviders() {
        if (providers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Provider> providersNew = daoSession.getProviderDao()._queryClub_Providers(id);
            synchronized (this) {
                if (providers == null) {
                    providers = providersNew;
                }
            }
        }
        return providers;
    }
}
