/*
 * One bet: its bet type string and the amount staked.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

public class Bet {
    public String type;
    public BigDecimal betAmount;
}
