package gameplay.casinomobile.events;

/**
 * Posted when the game server's socket has closed or failed.
 */
public class DisconnectEvent {
}
