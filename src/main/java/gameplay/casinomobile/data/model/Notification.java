package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The latest announcement shown as a notification: its id and HTML text.
 */
public class Notification {
    @SerializedName("Id")
    public long id;
    @SerializedName("Text")
    public String text;
}
