/*
 * Holds a parsed server reply with a response code, a message and a list of game groups, one per
 * provider, with Gson mapping the capitalised JSON keys onto the fields. The object can also be
 * passed between Android components as a Parcelable, and each nested GameResponseData is rebuilt
 * through its own CREATOR.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameResponse implements Parcelable {

    @SerializedName("ResponseData")
    public List<GameResponseData> responseData = new ArrayList<>();

    @SerializedName("ResponseCode")
    public int responseCode;

    @SerializedName("ResponseMessage")
    public String responseMessage;


    protected GameResponse(Parcel in) {
        responseData = in.createTypedArrayList(GameResponseData.CREATOR);
        responseCode = in.readInt();
        responseMessage = in.readString();
    }

    public GameResponse(){}

    public static final Creator<GameResponse> CREATOR = new Creator<GameResponse>() {
        @Override
        public GameResponse createFromParcel(Parcel in) {
            return new GameResponse(in);
        }

        @Override
        public GameResponse[] newArray(int size) {
            return new GameResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (list, code, message) must match the read order in the Parcel
        // constructor, or each field would be read from the wrong bytes.
        dest.writeTypedList(responseData);
        dest.writeInt(responseCode);
        dest.writeString(responseMessage);
    }

}
