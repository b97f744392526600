package gameplay.casinomobile.domains.messages;

/**
 * The player's confirmed bets of the current round, as the server holds them.
 */
public class CurrentBets {
    public int table;
    public Bet[] value;
}
