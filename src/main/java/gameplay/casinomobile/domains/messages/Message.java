/*
 * Wraps a Jackson ObjectNode together with its kind string. Outgoing messages are built with
 * create, which writes kind into the content. Incoming JSON goes through wrap, which rejects
 * non-object nodes before reading kind back. One static mapper supplies the node factory.
 */
package gameplay.casinomobile.domains.messages;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class Message {
    private static final ObjectMapper mMapper = new ObjectMapper();
    private static final Message mPing;

    static {
        // Built once at class load, so ping returns this same object on every call, and any change
        // to its content is seen by later callers.
        mPing = Message.create("ping");
    }

    public String kind;
    public ObjectNode content;

    public Message() {
    }

    public Message(String kind) {
        this.kind = kind;
        content = mMapper.getNodeFactory().objectNode();
        content.put("kind", kind);
    }

    /**
     * The node is cast without a type check, and a node with no kind field makes get return null
     * and asText throw; wrap checks the type first.
     */
    public Message(JsonNode node) {
        content = (ObjectNode) node;
        kind = content.get("kind").asText();
    }

    public static Message create(String kind) {
        return new Message(kind);
    }

    public static Message ping() {
        return mPing;
    }

    public static Message wrap(JsonNode node) {
        if (node instanceof ObjectNode) {
            return new Message(node);
        }
        throw new IllegalArgumentException("Not support other type except ObjectNode");
    }

    public int tableId() {
        // -1 signals that the content has no table field.
        if (content.has("table")) {
            return content.get("table").asInt();
        }

        return -1;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
