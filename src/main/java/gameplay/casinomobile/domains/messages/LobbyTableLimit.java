/*
 * Plain holder for one limit entry: code, name, min and max amounts and table number.
 */
package gameplay.casinomobile.domains.messages;

public class LobbyTableLimit {
    public long code;
    public String name;
    public double min;
    public double max;
    public int table;
}
