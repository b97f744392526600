/*
 * Describes one link entry with its target URL, language and currency filters, display details and
 * flags, which Gson fills from JSON under capitalised keys. It is passed between components as a
 * Parcel, whose strings are written and read in one shared order.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Link implements Parcelable {

    @SerializedName("Link")
    public String link;
    @SerializedName("Languages")
    public String languages;
    @SerializedName("Currencies")
    public String currencies;
    @SerializedName("Translation")
    public String translation;
    @SerializedName("LinkType")
    public String linkType;
    @SerializedName("Target")
    public String target;
    @SerializedName("Thumbnail")
    public String thumbnail;
    @SerializedName("GameId")
    public String gameId;
    /**
     * getLinkFromSetting, isNative and menuOrder are boxed types, so a key missing from the JSON
     * leaves them null rather than false or 0.
     */
    @SerializedName("GetLinkFromSetting")
    public Boolean getLinkFromSetting;
    @SerializedName("IsNative")
    public Boolean isNative;
    @SerializedName("MenuOrder")
    public Integer menuOrder;
    /**
     * Named _class because class is a reserved word in Java; the JSON key stays Class.
     */
    @SerializedName("Class")
    public String _class;
    @SerializedName("CallToAction")
    public String callToAction;

    public Link(){}

    /**
     * Reads ten strings, from link through callToAction, in the same order that writeToParcel
     * writes them; a string written as null reads back as null.
     */
    protected Link(Parcel in) {
        link = in.readString();
        languages = in.readString();
        currencies = in.readString();
        translation = in.readString();
        linkType = in.readString();
        target = in.readString();
        thumbnail = in.readString();
        gameId = in.readString();
        _class = in.readString();
        callToAction = in.readString();
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds debug text listing every field, with string fields quoted and the boxed flags and
        // menuOrder printed without quotes.
        return "Link{" +
                "link='" + link + '\'' +
                ", languages='" + languages + '\'' +
                ", currencies='" + currencies + '\'' +
                ", translation='" + translation + '\'' +
                ", linkType='" + linkType + '\'' +
                ", target='" + target + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", gameId='" + gameId + '\'' +
                ", getLinkFromSetting=" + getLinkFromSetting +
                ", isNative=" + isNative +
                ", menuOrder=" + menuOrder +
                ", _class='" + _class + '\'' +
                ", callToAction='" + callToAction + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new string field needs its write added here and its read added in the Parcel
        // constructor at the same position.
        dest.writeString(link);
        dest.writeString(languages);
        dest.writeString(currencies);
        dest.writeString(translation);
        dest.writeString(linkType);
        dest.writeString(target);
        dest.writeString(thumbnail);
        dest.writeString(gameId);
        dest.writeString(_class);
        dest.writeString(callToAction);
    }
}
