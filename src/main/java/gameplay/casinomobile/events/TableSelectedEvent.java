/*
 * Carries one table id, fixed at construction in a final field.
 */
package gameplay.casinomobile.events;

public class TableSelectedEvent {
    public final int tableId;

    public TableSelectedEvent(int tableId) {
        this.tableId = tableId;
    }
}
