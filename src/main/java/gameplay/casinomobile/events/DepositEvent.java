package gameplay.casinomobile.events;

import gameplay.casinomobile.net.memberSystem.PayGroup;

import java.math.BigDecimal;

public class DepositEvent {
    public String paymentMethod;
    public BigDecimal amount;
    public PayGroup payGroup;


    /**
     * Stores the method key, amount and pay group as given; all fields stay mutable.
     */
    public DepositEvent(String key, BigDecimal money, PayGroup payList) {
        this.paymentMethod = key;
        this.amount = money;
        this.payGroup = payList;
    }
}
