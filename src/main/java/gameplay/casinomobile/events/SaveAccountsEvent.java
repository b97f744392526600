package gameplay.casinomobile.events;

/**
 * Asks that the stored account settings be saved.
 */
public class SaveAccountsEvent {
}
