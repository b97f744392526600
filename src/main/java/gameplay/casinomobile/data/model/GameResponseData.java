/*
 * Groups the games of one provider under the provider's name. Gson fills it from JSON, and it goes
 * into a Parcel as the provider string followed by a typed list of Game objects.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameResponseData implements Parcelable {
    @SerializedName("Provider")
    public String provider;

    @SerializedName("Games")
    public List<Game> games = new ArrayList<>();

    /**
     * Rebuilds an instance from a Parcel, reading provider then games in the same order that
     * writeToParcel writes them.
     */
    protected GameResponseData(Parcel in) {
        provider = in.readString();
        games = in.createTypedArrayList(Game.CREATOR);
    }

    public static final Creator<GameResponseData> CREATOR = new Creator<GameResponseData>() {
        @Override
        public GameResponseData createFromParcel(Parcel in) {
            return new GameResponseData(in);
        }

        @Override
        public GameResponseData[] newArray(int size) {
            return new GameResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeTypedList(games);
    }

}
