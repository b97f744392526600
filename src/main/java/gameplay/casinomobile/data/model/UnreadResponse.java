package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the number of unread messages.
 */
public class UnreadResponse {
    @SerializedName("Data")
    public UnreadResponseData data;
}
