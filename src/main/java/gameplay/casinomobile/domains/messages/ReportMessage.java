package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * Totals staked and returned over a date range.
 */
public class ReportMessage {
    public BigDecimal betAmount;
    public BigDecimal returnAmount;
}
