package gameplay.casinomobile.events;

import android.os.Bundle;

/**
 * this is the event to route to which fragment
 */
public class RouteEvent {
    public final String uri;
    public Bundle args;

    /**
     * The single-argument form leaves args null, so receivers must allow no bundle.
     */
    public RouteEvent(String uri) {
        this.uri = uri;
    }

    public RouteEvent(String uri, Bundle args) {
        this.uri = uri;
        this.args = args;
    }
}
