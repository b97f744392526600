/*
 * Holds one process-wide Otto Bus that rejects posts and registrations made off the main thread.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBusProvider {

    private static final Bus bus = new Bus(ThreadEnforcer.MAIN);

    public static Bus getInstance() {
        return bus;
    }

}
