/*
 * Empty class with no fields, constructors or methods declared.
 */
package gameplay.casinomobile.events;

public class PayDataResultEvent {
}
