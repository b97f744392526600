package gameplay.casinomobile.events;

/**
 * Posted when the game server's socket has opened.
 */
public class ConnectedEvent {
}
