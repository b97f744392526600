/*
 * One public flag, clearPassword, which defaults to false because no constructor sets it.
 */
package gameplay.casinomobile.events;

public class LogoutEvent {
    public boolean clearPassword;
}
