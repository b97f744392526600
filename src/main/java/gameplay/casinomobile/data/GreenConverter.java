package gameplay.casinomobile.data;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link GreenConverter} contains property converters.
 */
public class GreenConverter {

    /**
     * Converter between List of String and String for entities.
     * This is needed to annotate properties storing a sequence of objects delimited by commas.
     */
    public static class ListToString implements org.greenrobot.greendao.converter.PropertyConverter<List, String> {

        /**
         * The trailing comma written by convertToDatabaseValue adds no element: "a,b," reads back
         * as [a, b], "a,," as [a, ""] and "" as []. The returned list is fixed-size.
         */
        @Override
        public List convertToEntityProperty(String databaseValue) {
            if (databaseValue == null)
                return null;
            List<String> parts = Arrays.asList(databaseValue.split(",", -1));
            return databaseValue.isEmpty() || databaseValue.endsWith(",") ? parts.subList(0, parts.size() - 1) : parts;
        }

        /**
         * Every element is followed by a comma. Elements must not contain commas themselves, or
         * they come back as several elements.
         */
        @Override
        public String convertToDatabaseValue(List entityProperty) {
            if (entityProperty == null)
                return null;
            StringBuilder sb = new StringBuilder();
            for (Object obj : entityProperty) {
                sb.append(obj.toString());
                sb.append(",");
            }
            return sb.toString();
        }
    }

    /**
     * Converter between Map<String, Object> and String for entities.
     * The map is stored as a JSON string.
     */
    public static class MapToString implements org.greenrobot.greendao.converter.PropertyConverter<Map, String> {

        /**
         * Gson returns null for null input. Numbers inside the map come back as Double.
         */
        @Override
        public Map convertToEntityProperty(String databaseValue) {
            Map<String, Object> map = new HashMap<>();
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, map.getClass());
        }

        @Override
        public String convertToDatabaseValue(Map entityProperty) {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
