/*
 * Has no fields, so an instance carries no extra information.
 */
package gameplay.casinomobile.events;

public class SoundOnCompletionEvent {
}
