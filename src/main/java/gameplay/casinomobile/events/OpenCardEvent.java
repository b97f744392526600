/*
 * Carries one int position, which the constructor stores in pos.
 */
package gameplay.casinomobile.events;

public class OpenCardEvent {
    public int pos;

    public OpenCardEvent(int position) {
        pos = position;
    }
}
