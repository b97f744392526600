package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * One bet of a history entry: its bet type, its limit code and what it staked and returned.
 */
public class BundleResult {
    public String type;
    public int code;
    public BigDecimal betAmount;
    public BigDecimal returnAmount;
}
