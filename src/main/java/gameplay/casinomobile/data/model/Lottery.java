/*
 * Holds a lottery title, description and image info that Gson parses from JSON; NativeResponse and
 * LotteryResponse each keep a list of these.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Lottery implements Parcelable {

    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;

    public Lottery(){}

    /**
     * Reads title then description, the order in which writeToParcel writes them.
     */
    protected Lottery(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    /**
     * NativeResponse uses this CREATOR to rebuild its lottery list from a Parcel.
     */
    public static final Creator<Lottery> CREATOR = new Creator<Lottery>() {
        @Override
        public Lottery createFromParcel(Parcel in) {
            return new Lottery(in);
        }

        @Override
        public Lottery[] newArray(int size) {
            return new Lottery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }
}
