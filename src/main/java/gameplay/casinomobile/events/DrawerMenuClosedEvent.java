package gameplay.casinomobile.events;

/**
 * Posted when the side menu has closed.
 */
public class DrawerMenuClosedEvent {
}
