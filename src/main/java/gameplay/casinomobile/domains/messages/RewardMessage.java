package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * What the player staked in the round and what it paid back.
 */
public class RewardMessage {
    public int table;
    public BigDecimal bet;
    public BigDecimal reward;
}
