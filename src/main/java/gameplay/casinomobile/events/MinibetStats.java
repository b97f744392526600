/*
 * Same shape as LiveBetStats, but a distinct class, so handlers receive the two replies
 * separately.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.ReportMessage;

/**
 * The server's minibetstats reply.
 */
public class MinibetStats {
    public final ReportMessage reportMessage;

    public MinibetStats(ReportMessage reportMessage) {
        this.reportMessage = reportMessage;
    }
}
