package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.BundleResult;

/**
 * The server's reply to bundleresult: the bets of one history entry.
 */
public class ListBundleResult {
    public final BundleResult[] results;

    public ListBundleResult(BundleResult[] results) {
        this.results = results;
    }
}
