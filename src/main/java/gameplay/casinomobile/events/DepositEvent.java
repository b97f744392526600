/*
 * Bundles a payment method name, a BigDecimal amount and a PayGroup given at construction. The
 * constructor stores the references as passed, without checks, and all three fields stay public
 * and mutable.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.net.memberSystem.PayGroup;

import java.math.BigDecimal;

public class DepositEvent {
    public String paymentMethod;
    public BigDecimal amount;
    public PayGroup payGroup;


    public DepositEvent(String paymentMethod, BigDecimal amount, PayGroup payGroup) {
        this.paymentMethod = paymentMethod;
        this.amount = amount;
        this.payGroup = payGroup;
    }
}
