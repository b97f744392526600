/*
 * Describes one lottery entry with an id, title, description, two links and two image references,
 * all kept as strings. The object is built empty and filled field by field, then moved between
 * components as a Parcel of seven strings that are written and read in one fixed sequence.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpiLottery implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String playNowLink;
    public String tryNowLiink;
    public String leftImage;
    public String rightImage;

    public GpiLottery(){}

    protected GpiLottery(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        playNowLink = in.readString();
        tryNowLiink = in.readString();
        leftImage = in.readString();
        rightImage = in.readString();
    }

    public static final Creator<GpiLottery> CREATOR = new Creator<GpiLottery>() {
        @Override
        public GpiLottery createFromParcel(Parcel in) {
            return new GpiLottery(in);
        }

        @Override
        public GpiLottery[] newArray(int size) {
            return new GpiLottery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds a debug string that lists every field in parcel order, with each value quoted; a
        // null field prints as null.
        return "GpiLottery{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", playNowLink='" + playNowLink + '\'' +
                ", tryNowLiink='" + tryNowLiink + '\'' +
                ", leftImage='" + leftImage + '\'' +
                ", rightImage='" + rightImage + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString here pairs with the readString at the same position in the Parcel
        // constructor, so a new field has to be added at the same place in both.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(playNowLink);
        dest.writeString(tryNowLiink);
        dest.writeString(leftImage);
        dest.writeString(rightImage);
    }
}
