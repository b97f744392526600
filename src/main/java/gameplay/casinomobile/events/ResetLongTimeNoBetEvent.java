package gameplay.casinomobile.events;

/**
 * A bet was placed, so the idle (no bet) timer starts again.
 */
public class ResetLongTimeNoBetEvent {
}
