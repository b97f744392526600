/*
 * Collects a sports list, a lottery list and a versionCode from one JSON reply, and passes them
 * between components as a Parcel.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse implements Parcelable {

    @SerializedName("sports")
    public List<Sports> sports = new ArrayList<>();

    @SerializedName("lottery")
    public List<Lottery> lottery = new ArrayList<>();

    @SerializedName("versionCode")
    public int versionCode;

    public NativeResponse(){}

    protected NativeResponse(Parcel in) {
        // Reads versionCode first, then sports, then lottery. This must match the order in
        // writeToParcel, which differs from the order in which the fields are declared.
        versionCode = in.readInt();
        sports = in.createTypedArrayList(Sports.CREATOR);
        lottery = in.createTypedArrayList(Lottery.CREATOR);
    }

    public static final Creator<NativeResponse> CREATOR = new Creator<NativeResponse>() {
        @Override
        public NativeResponse createFromParcel(Parcel in) {
            return new NativeResponse(in);
        }

        @Override
        public NativeResponse[] newArray(int size) {
            return new NativeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        // Each list is written together with its element count, and the reading side rebuilds it
        // through Sports.CREATOR or Lottery.CREATOR.
        dest.writeTypedList(sports);
        dest.writeTypedList(lottery);
    }
}
