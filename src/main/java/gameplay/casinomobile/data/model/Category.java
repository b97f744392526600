package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An announcement category: its title (translation) and its announcements.
 */
public class Category {
    @SerializedName("Id")
    public long id;
    @SerializedName("Translation")
    public String translation;
    @SerializedName("Announcements")
    public List<Announcement> announcements;
}
