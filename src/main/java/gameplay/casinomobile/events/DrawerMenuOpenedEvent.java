package gameplay.casinomobile.events;

/**
 * Posted when the side menu opens; posting it also asks the host to open the menu.
 */
public class DrawerMenuOpenedEvent {
}
