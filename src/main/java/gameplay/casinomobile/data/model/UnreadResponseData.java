/*
 * Holds the unread count sent by the server. Gson fills count from the JSON key "Count", and the
 * Parcelable methods write and read that single int, so an instance can be passed between Android
 * components.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnreadResponseData implements Parcelable {
    @SerializedName("Count")
    public int count;

    public UnreadResponseData() {
    }

    /**
     * Reads the one int back in the same order writeToParcel wrote it.
     */
    protected UnreadResponseData(Parcel in) {
        count = in.readInt();
    }

    public static final Creator<UnreadResponseData> CREATOR = new Creator<UnreadResponseData>() {
        @Override
        public UnreadResponseData createFromParcel(Parcel in) {
            return new UnreadResponseData(in);
        }

        @Override
        public UnreadResponseData[] newArray(int size) {
            return new UnreadResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }
}
