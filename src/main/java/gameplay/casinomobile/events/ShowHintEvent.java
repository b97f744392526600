/*
 * Pairs a View with hint text; the no-argument constructor leaves both null.
 */
package gameplay.casinomobile.events;

import android.view.View;

public class ShowHintEvent {
    public View view;
    public String hintText;

    public ShowHintEvent() {
    }

    public ShowHintEvent(View currentView, String text) {
        view = currentView;
        hintText = text;
    }
}
