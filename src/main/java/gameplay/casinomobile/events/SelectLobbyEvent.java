/*
 * Carries the chosen lobby id as one final string.
 */
package gameplay.casinomobile.events;

public class SelectLobbyEvent {
    public final String lobbyID;

    public SelectLobbyEvent(String lobbyID) {
        this.lobbyID = lobbyID;
    }
}
