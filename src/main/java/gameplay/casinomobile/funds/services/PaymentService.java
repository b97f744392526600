/*
 * Single-method contract for paying a deposit order once it has been created.
 */
package gameplay.casinomobile.funds.services;

import gameplay.casinomobile.net.memberSystem.DepositOrder;

public interface PaymentService {

    void pay(DepositOrder depositOrder);
}
