package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement: HTML details and the date it starts.
 */
public class Announcement {
    @SerializedName("Id")
    public long id;
    @SerializedName("Details")
    public String details;
    @SerializedName("StartDate")
    public String startDate;
}
