/*
 * Empty event type with an explicit no-argument constructor and no state.
 */
package gameplay.casinomobile.events;

public class CloseSlotGameEvent {
    public CloseSlotGameEvent() {
    }
}
