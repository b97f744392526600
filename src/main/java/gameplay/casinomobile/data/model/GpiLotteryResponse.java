/*
 * Wraps a list of GpiLottery entries so the whole set can travel through a Parcel in one piece.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GpiLotteryResponse implements Parcelable {
    /**
     * Starts as an empty list, so code using the no-argument constructor can add entries straight
     * away.
     */
    public List<GpiLottery> data = new ArrayList<>();

    public GpiLotteryResponse() {
    }


    protected GpiLotteryResponse(Parcel in) {
        // Rebuilds each entry through GpiLottery.CREATOR; a list that was written as null comes
        // back as null.
        data = in.createTypedArrayList(GpiLottery.CREATOR);
    }

    public static final Creator<GpiLotteryResponse> CREATOR = new Creator<GpiLotteryResponse>() {
        @Override
        public GpiLotteryResponse createFromParcel(Parcel in) {
            return new GpiLotteryResponse(in);
        }

        @Override
        public GpiLotteryResponse[] newArray(int size) {
            return new GpiLotteryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
