/*
 * Immutable pair of an int exception type and its text content, both set once.
 */
package gameplay.casinomobile.events;

public class PayExceptionEvent {

    public final int exceptionType;
    public final String exceptionContent;

    public PayExceptionEvent(int type, String content) {
        this.exceptionType = type;
        this.exceptionContent = content;
    }
}
