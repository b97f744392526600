package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.Limit;

/**
 * The player picked another limit for the table already open.
 */
public class ChangeLimitEvent {
    public final int tableID;
    public final Limit limit;

    public ChangeLimitEvent(int tableID, Limit limit) {
        this.tableID = tableID;
        this.limit = limit;
    }
}
