package gameplay.casinomobile.funds.services;

import android.util.Log;

import gameplay.casinomobile.net.memberSystem.DepositOrder;

/**
 * Stand-in for the payment provider (a billing service) that would take the member's money for a
 * deposit order. None is part of this project, so the order is taken and left unpaid.
 */
public class UnpaidPaymentService implements PaymentService {
    private static final String TAG = "UnpaidPaymentService";

    @Override
    public void pay(DepositOrder depositOrder) {
        Log.i(TAG, "order " + depositOrder.orderId + " of " + depositOrder.amount.toPlainString() + " via "
                + depositOrder.paymentMethod + ": unpaid");
    }
}
