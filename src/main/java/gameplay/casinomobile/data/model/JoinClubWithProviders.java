/*
 * Links a club id to a provider id under a numeric id. It serves both as the row object that
 * JoinClubWithProvidersDao reads and writes and as a Parcelable. The id is a boxed Long, so a row
 * that has not been stored yet can hold null until the DAO sets the row id after an insert.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinClubWithProviders implements Parcelable {
    /**
     * Null until the row is stored; the DAO treats a null id as having no key.
     */
    public Long id;
    public String clubId;
    public String providerId;

    public JoinClubWithProviders(){}

    /**
     * Read order must match writeToParcel: id as a nullable value, then clubId, then providerId.
     */
    protected JoinClubWithProviders(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        clubId = in.readString();
        providerId = in.readString();
    }

    /**
     * Used by the DAO's readEntity to build a row, taking the columns in the order id, clubId,
     * providerId.
     */
    public JoinClubWithProviders(Long id, String clubId, String providerId) {
        this.id = id;
        this.clubId = clubId;
        this.providerId = providerId;
    }

    public static final Creator<JoinClubWithProviders> CREATOR = new Creator<JoinClubWithProviders>() {
        @Override
        public JoinClubWithProviders createFromParcel(Parcel in) {
            return new JoinClubWithProviders(in);
        }

        @Override
        public JoinClubWithProviders[] newArray(int size) {
            return new JoinClubWithProviders[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public Long getId() {
        return this.id;
    }

    public String getClubId() {
        return this.clubId;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public String toString() {
        return "JoinClubWithProviders{" +
                "id=" + id +
                ", clubId='" + clubId + '\'' +
                ", providerId='" + providerId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeLong so that a null id survives the round trip;
        // readValue on the reading side returns the same null.
        dest.writeValue(id);
        dest.writeString(clubId);
        dest.writeString(providerId);
    }
}
