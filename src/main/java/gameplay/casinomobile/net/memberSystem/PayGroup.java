package gameplay.casinomobile.net.memberSystem;

import java.math.BigDecimal;

/**
 * A way to pay in, as the member system lists it: its id, the smallest and largest deposit
 * (both inclusive) and, for the ids the app knows, a name and description. A null id marks the
 * online page that DepositsAdapter adds after the listed groups.
 */
public class PayGroup {
    public String id;
    public BigDecimal min;
    public BigDecimal max;
    public String name;
    public String description;

    public PayGroup(String id, BigDecimal min, BigDecimal max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }
}
