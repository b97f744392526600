package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the sports (or virtual sports) products.
 */
public class SportsResponse {
    @SerializedName("ResponseData")
    public List<Sports> responseData;
}
