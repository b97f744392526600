/*
 * Holds one game's title, description and image info, which Gson maps from the JSON keys Title,
 * Description and ImageInfo; MSGameResponse carries a list of them.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MSGame implements Parcelable {
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;

    public MSGame(){}

    /**
     * Reads title then description, matching the order in which writeToParcel writes them.
     */
    protected MSGame(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<MSGame> CREATOR = new Creator<MSGame>() {
        @Override
        public MSGame createFromParcel(Parcel in) {
            return new MSGame(in);
        }

        @Override
        public MSGame[] newArray(int size) {
            return new MSGame[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeString(title);
        dest.writeString(description);
    }
}
