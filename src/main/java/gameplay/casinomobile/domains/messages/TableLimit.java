/*
 * Groups the Limit options for one table number. from builds it from a JSON object with a table
 * field and a limits array. find picks one option by id, and User.findSelectedLimit relies on it.
 */
package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.domains.Limit;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class TableLimit implements Serializable {
    public int table;
    public ArrayList<Limit> limits;

    public static TableLimit from(ObjectNode node) {
        TableLimit tl = new TableLimit();
        // A missing table or limits field makes get return null and the next call throw; every
        // element of limits must be an object for the cast to succeed.
        tl.table = node.get("table").asInt();

        tl.limits = new ArrayList<>();
        for (JsonNode limit : (ArrayNode) node.get("limits")) {
            tl.limits.add(Limit.from((ObjectNode) limit));
        }

        return tl;
    }

    public Limit find(long id) {
        // A linear scan that returns the first Limit with that id, or null; later Limits with a
        // duplicate id are never returned.
        for (Limit l : limits) {
            if (l.id == id) {
                return l;
            }
        }

        return null;
    }
}
