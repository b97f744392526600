/*
 * Holds one int download result, copied unchanged into status.
 */
package gameplay.casinomobile.events;

public class AssetsDownloadEvent {

    public int status;


    public AssetsDownloadEvent(int downloadResult) {
        this.status = downloadResult;

    }
}
