package gameplay.casinomobile.events;

/**
 * Asks the host to close the fragment on top.
 */
public class CloseFragmentEvent {
}
