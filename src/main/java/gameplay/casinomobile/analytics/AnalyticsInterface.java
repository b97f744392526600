/*
 * Contract for the analytics back end: init supplies the context and signed-in user, and the
 * remaining methods report named click, drag, visibility, screen, and start/end timing events.
 */
package gameplay.casinomobile.analytics;

import android.content.Context;

import gameplay.casinomobile.domains.User;

public interface AnalyticsInterface {

    void init(Context context, User user);

    void endTimingEventActivity(String eventName);

    void postClickEventActivity(String eventName);

    void postDragEventActivity(String eventName);

    void postVisibilityEventActivity(String eventName, Boolean visibility);

    void postScreenEventActivity(String eventName, Boolean visibility);

    void startTimingEventActivity(String eventName);

}
