package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * A slot game, read by Gson from the member site and stored by GameDao under its id. The app sets
 * providerId (the lower-case provider key). Section and PublishedTo are to-one relations through
 * sectionId and publishedToId, loaded on first access while the game is attached to a DaoSession.
 */
public class Game implements Parcelable {
    @SerializedName("Id")
    public String id;
    @SerializedName("Title")
    public String title;
    @SerializedName("TranslatedTitle")
    public String translatedTitle;
    @SerializedName("ImagePath")
    public String imagePath;
    @SerializedName("RealUrl")
    public String realUrl;
    @SerializedName("FunUrl")
    public String funUrl;
    public String providerId;
    public Long sectionId;
    public Long publishedToId;

    @SerializedName("Section")
    public Section section;
    @SerializedName("PublishedTo")
    public PublishedTo publishedTo;

    /** Set by GameDao when the game is loaded or stored; Gson and Parcel leave these out. */
    private transient DaoSession daoSession;
    private transient Long section__resolvedKey;
    private transient Long publishedTo__resolvedKey;

    public Game() {}

    /**
     * Reads the seven strings in writeToParcel's order. The relations do not cross the parcel.
     */
    protected Game(Parcel in) {
        id = in.readString();
        title = in.readString();
        translatedTitle = in.readString();
        imagePath = in.readString();
        realUrl = in.readString();
        funUrl = in.readString();
        providerId = in.readString();
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(translatedTitle);
        dest.writeString(imagePath);
        dest.writeString(realUrl);
        dest.writeString(funUrl);
        dest.writeString(providerId);
    }

    /** Called by GameDao when the game is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getId() {
        return this.id;
    }

    public String getTranslatedTitle() {
        return this.translatedTitle;
    }

    public String getRealUrl() {
        return this.realUrl;
    }

    public String getFunUrl() {
        return this.funUrl;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public void setPublishedToId(Long publishedToId) {
        this.publishedToId = publishedToId;
    }

    /** To-one relation through sectionId, loaded again whenever sectionId has changed. */
    public Section getSection() {
        Long key = this.sectionId;
        if (section__resolvedKey == null || !section__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Section sectionNew = daoSession.getSectionDao().load(key);
            synchronized (this) {
                section = sectionNew;
                section__resolvedKey = key;
            }
        }
        return section;
    }

    public void setSection(Section section) {
        synchronized (this) {
            this.section = section;
            sectionId = section == null ? null : section.getId();
            section__resolvedKey = sectionId;
        }
    }

    /** To-one relation through publishedToId, loaded again whenever publishedToId has changed. */
    public PublishedTo getPublishedTo() {
        Long key = this.publishedToId;
        if (publishedTo__resolvedKey == null || !publishedTo__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PublishedTo publishedToNew = daoSession.getPublishedToDao().load(key);
            synchronized (this) {
                publishedTo = publishedToNew;
                publishedTo__resolvedKey = key;
            }
        }
        return publishedTo;
    }

    public void setPublishedTo(PublishedTo publishedTo) {
        synchronized (this) {
            this.publishedTo = publishedTo;
            publishedToId = publishedTo == null ? null : publishedTo.getId();
            publishedTo__resolvedKey = publishedToId;
        }
    }
}
