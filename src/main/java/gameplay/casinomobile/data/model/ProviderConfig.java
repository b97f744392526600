/*
 * Holds a provider's id, its name, an int orientation value, a user agent string and a list of
 * game ids, and moves them through a Parcel in the order they are declared.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProviderConfig implements Parcelable {
    public String id;
    public String name;
    public int orientation;
    public String userAgent;
    public List<String> affectedGameIds;

    /**
     * Package-private, so code outside this package cannot call it directly.
     */
    ProviderConfig() {
    }



    protected ProviderConfig(Parcel in) {
        id = in.readString();
        name = in.readString();
        orientation = in.readInt();
        userAgent = in.readString();
        // createStringArrayList pairs with writeStringList, so a list written as null reads back
        // as null.
        affectedGameIds = in.createStringArrayList();
    }

    public static final Creator<ProviderConfig> CREATOR = new Creator<ProviderConfig>() {
        @Override
        public ProviderConfig createFromParcel(Parcel in) {
            return new ProviderConfig(in);
        }

        @Override
        public ProviderConfig[] newArray(int size) {
            return new ProviderConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(orientation);
        dest.writeString(userAgent);
        dest.writeStringList(affectedGameIds);
    }
}
