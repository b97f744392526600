package gameplay.casinomobile.domains.messages;

/**
 * The cards already dealt in the current round, sent on entering a table.
 */
public class CardsMessage {
    public int table;
    public DealMessage[] value;
}
