package gameplay.casinomobile.domains.messages;

/**
 * The minimum and maximum stake for one bet code. A max of -1 means no maximum.
 */
public class BetTypeLimit {
    public int table;
    public int code;
    public double min;
    public double max;
    public String name;
}
