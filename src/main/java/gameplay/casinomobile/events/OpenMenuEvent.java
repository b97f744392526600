package gameplay.casinomobile.events;

/**
 * Asks the host to open the side menu.
 */
public class OpenMenuEvent {
}
