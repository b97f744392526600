package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the home screen banners.
 */
public class BannerResponse {
    @SerializedName("Banners")
    public List<Banner> banners;
}
