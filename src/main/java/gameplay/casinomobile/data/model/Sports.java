package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as Lottery and MSGame: only title and description are parcelled, in that order.
 * imageInfo is null after reading from a Parcel.
 */
public class Sports implements Parcelable {
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;

    public Sports(){}

    protected Sports(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<Sports> CREATOR = new Creator<Sports>() {
        @Override
        public Sports createFromParcel(Parcel in) {
            return new Sports(in);
        }

        @Override
        public Sports[] newArray(int size) {
            return new Sports[size];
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
