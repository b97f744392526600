/*
 * Carries an optional View; the no-argument constructor leaves it null.
 */
package gameplay.casinomobile.events;

import android.view.View;

public class ShowPayoutEvent {
    public View view;

    public ShowPayoutEvent() {
    }

    public ShowPayoutEvent(View currentView) {
        view = currentView;
    }
}
