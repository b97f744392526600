package gameplay.casinomobile.events;

import gameplay.casinomobile.controls.textfields.DateField;

/**
 * Asks for a date picker whose choice is written back into dateField.
 */
public class SelectDateEvent {
    public final DateField dateField;

    public SelectDateEvent(DateField dateField) {
        this.dateField = dateField;
    }
}
