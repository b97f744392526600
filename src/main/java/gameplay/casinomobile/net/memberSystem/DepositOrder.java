package gameplay.casinomobile.net.memberSystem;

import java.math.BigDecimal;

/**
 * A deposit order as the member system answers it ("order id|pay page|signature"), with the pay
 * method and amount it was asked for set by MemberSystemService.
 */
public class DepositOrder {
    public String orderId;
    public String payUrl;
    public String signature;
    public String paymentMethod;
    public BigDecimal amount;

    public DepositOrder(String orderId, String payUrl, String signature) {
        this.orderId = orderId;
        this.payUrl = payUrl;
        this.signature = signature;
    }
}
