/*
 * Wraps a ReportMessage of stake and return totals in a type apart from MinibetStats.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.ReportMessage;

/**
 * The server's livebetstats reply.
 */
public class LiveBetStats {
    public final ReportMessage reportMessage;

    public LiveBetStats(ReportMessage reportMessage) {
        this.reportMessage = reportMessage;
    }
}
