/*
 * Holds the entries in a final field, though the array's elements can still be replaced.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.History;

/**
 * The server's reply to bethistory.
 */
public class ListBetHistories {
    public final History[] histories;

    public ListBetHistories(History[] histories) {
        this.histories = histories;
    }
}
