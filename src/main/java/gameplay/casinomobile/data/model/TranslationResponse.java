package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Reply with the texts of one language by key. A HashMap, as the app writes it to a file
 * with Java serialisation and reads it back as one.
 */
public class TranslationResponse {
    @SerializedName("TranslationMap")
    public HashMap<String, String> translationMap;
}
