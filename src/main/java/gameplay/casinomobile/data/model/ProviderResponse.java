package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with one provider's games: ResponseData is a single block, not a list as in
 * GameResponse.
 */
public class ProviderResponse {
    @SerializedName("ResponseData")
    public GameResponseData responseData;
}
