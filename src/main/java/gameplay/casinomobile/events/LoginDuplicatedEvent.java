package gameplay.casinomobile.events;

/**
 * The server ended this session because the account logged in elsewhere.
 */
public class LoginDuplicatedEvent {
}
