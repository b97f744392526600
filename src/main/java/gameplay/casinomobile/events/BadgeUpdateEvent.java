/*
 * Carries a single visibility flag, set by the constructor.
 */
package gameplay.casinomobile.events;

public class BadgeUpdateEvent {
    public boolean isVisible;

    public BadgeUpdateEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
