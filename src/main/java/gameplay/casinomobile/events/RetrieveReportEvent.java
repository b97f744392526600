/*
 * Holds a report time range as two long values, the start followed by the end.
 */
package gameplay.casinomobile.events;

public class RetrieveReportEvent {
    public long startTime;
    public long endTime;

    public RetrieveReportEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
