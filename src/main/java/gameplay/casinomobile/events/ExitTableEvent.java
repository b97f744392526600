package gameplay.casinomobile.events;

/**
 * The player left the table.
 */
public class ExitTableEvent {
}
