package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A home screen banner. isNew is "1" for a new one; module names the screen it opens
 * (SPORTS, LOTTERY, SLOTS, ...).
 */
public class Banner {
    @SerializedName("ImageSource")
    public String imageSource;
    @SerializedName("IsNew")
    public String isNew;
    @SerializedName("Module")
    public String module;
    @SerializedName("GameType")
    public String gameType;
    @SerializedName("Url")
    public String url;
    @SerializedName("Provider")
    public String provider;
    @SerializedName("GameId")
    public String gameId;
}
