package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Picture of a product (a path under the member site) and its links.
 */
public class ImageInfo {
    @SerializedName("Image")
    public String image;
    @SerializedName("Links")
    public List<Link> links;
}
