/*
 * History search request with start and end times and a page number; the constructor takes them in
 * the order start, end, page.
 */
package gameplay.casinomobile.events;

public class SearchHistoryEvent {
    public int page;
    public long startTime;
    public long endTime;

    public SearchHistoryEvent(long startTime, long endTime, int page) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
    }
}
