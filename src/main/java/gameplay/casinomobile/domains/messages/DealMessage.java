package gameplay.casinomobile.domains.messages;

/**
 * One card dealt to a position: card is a two-character code, suit then rank (e.g. "HA").
 */
public class DealMessage {
    public int table;
    public int pos;
    public String card;
}
