package gameplay.casinomobile.events;

/**
 * A text frame received from the game server, unparsed.
 */
public class TextMessageEvent {
    public final String payload;

    public TextMessageEvent(String payload) {
        this.payload = payload;
    }
}
