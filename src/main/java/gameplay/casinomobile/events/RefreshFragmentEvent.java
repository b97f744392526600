package gameplay.casinomobile.events;

/**
 * Asks the fragment on show to reload its content.
 */
public class RefreshFragmentEvent {
}
