/*
 * Immutable record of a chosen limit id for a table, plus a sameTable flag; User keeps one as
 * pendingEnterTableLimit.
 */
package gameplay.casinomobile.events;

public class LimitSelectedEvent {
    public final long limitID;
    public final int tableID;
    public final boolean sameTable;

    /**
     * Shorthand constructor that always sets sameTable to false.
     */
    public LimitSelectedEvent(long limitID, int tableID) {
        this.limitID = limitID;
        this.tableID = tableID;
        sameTable = false;
    }

    public LimitSelectedEvent(long limitID, int tableID, boolean sameTable) {
        this.limitID = limitID;
        this.tableID = tableID;
        this.sameTable = sameTable;
    }
}
