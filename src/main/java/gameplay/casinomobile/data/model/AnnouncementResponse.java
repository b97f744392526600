package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the announcements by category and the latest notification.
 */
public class AnnouncementResponse {
    @SerializedName("Data")
    public AnnouncementResponseData data;
}
