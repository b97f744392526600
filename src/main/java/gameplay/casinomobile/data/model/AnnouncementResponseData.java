package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of AnnouncementResponse; either part may be missing.
 */
public class AnnouncementResponseData {
    @SerializedName("Categories")
    public List<Category> categories;
    @SerializedName("Notification")
    public Notification notification;
}
