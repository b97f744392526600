package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the slots clubs with their providers.
 */
public class ClubResponse {
    @SerializedName("Clubs")
    public List<Club> clubs;
}
