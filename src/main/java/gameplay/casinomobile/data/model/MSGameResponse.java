/*
 * Wraps a server reply made of a response code, a message and a list of MSGame entries, which Gson
 * maps from the capitalised JSON keys.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MSGameResponse implements Parcelable {


    @SerializedName("ResponseCode")
    public Integer responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    @SerializedName("ResponseData")
    public List<MSGame> responseData = null;

    public MSGameResponse(){}


    /**
     * Mirrors writeToParcel, which writes the message as a single string.
     */
    protected MSGameResponse(Parcel in) {
        responseMessage = in.readString();
    }

    public static final Creator<MSGameResponse> CREATOR = new Creator<MSGameResponse>() {
        @Override
        public MSGameResponse createFromParcel(Parcel in) {
            return new MSGameResponse(in);
        }

        @Override
        public MSGameResponse[] newArray(int size) {
            return new MSGameResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseMessage);
    }
}
