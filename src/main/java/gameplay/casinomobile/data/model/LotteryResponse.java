/*
 * Wraps a server reply made of a response code, a message and a list of Lottery entries, which
 * Gson maps from the capitalised JSON keys.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryResponse implements Parcelable{

    @SerializedName("ResponseCode")
    public Integer responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    @SerializedName("ResponseData")
    public List<Lottery> responseData = null;
    
    public LotteryResponse(){}

    /**
     * Mirrors writeToParcel, which writes the message as a single string.
     */
    protected LotteryResponse(Parcel in) {
        responseMessage = in.readString();
    }

    public static final Creator<LotteryResponse> CREATOR = new Creator<LotteryResponse>() {
        @Override
        public LotteryResponse createFromParcel(Parcel in) {
            return new LotteryResponse(in);
        }

        @Override
        public LotteryResponse[] newArray(int size) {
            return new LotteryResponse[size];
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
