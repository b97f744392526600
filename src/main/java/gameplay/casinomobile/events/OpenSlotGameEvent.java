/*
 * Names a slot game by provider id and game id; the no-argument constructor leaves both null.
 */
package gameplay.casinomobile.events;

public class OpenSlotGameEvent {
    public String providerId;
    public String gameId;

    public OpenSlotGameEvent() {
    }

    public OpenSlotGameEvent(String providerId, String gameId) {
        this.providerId = providerId;
        this.gameId = gameId;
    }
}
