/*
 * Immutable pair: a link, stored as url, and whether to show a dialog.
 */
package gameplay.casinomobile.events;

public class DownloadEvent {
    public final String url;
    public final boolean showDialog;

    public DownloadEvent(String link, boolean showDialog) {
        url = link;
        this.showDialog = showDialog;
    }
}
