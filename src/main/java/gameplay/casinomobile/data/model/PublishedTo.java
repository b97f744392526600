package gameplay.casinomobile.data.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The clubs a game is also shown in: map keys are club ids with the first letter upper-cased,
 * values the JSON text of that club's ranks, e.g. {"Home":"3","Top":"1"}. Stored by
 * PublishedToDao, one row per game, the map as a JSON string.
 */
@JsonAdapter(PublishedTo.Deserializer.class)
public class PublishedTo {
    public Long id;
    public Map<String, String> map;
    public String gameId;

    /**
     * Used by PublishedToDao's readEntity, with the values taken from cursor columns 0 to 2.
     */
    public PublishedTo(Long id, Map<String, String> map, String gameId) {
        this.id = id;
        this.map = map;
        this.gameId = gameId;
    }

    public Long getId() {
        return this.id;
    }

    public Map<String, String> getMap() {
        return this.map;
    }

    public String getGameId() {
        return this.gameId;
    }

    /** The member site sends the map itself as "PublishedTo": each club's object becomes its text. */
    static class Deserializer implements JsonDeserializer<PublishedTo> {
        @Override
        public PublishedTo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> club : json.getAsJsonObject().entrySet()) {
                map.put(club.getKey(), club.getValue().toString());
            }
            return new PublishedTo(null, map, null);
        }
    }
}
