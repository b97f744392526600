package gameplay.casinomobile.funds;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.EventBusProvider;
import gameplay.casinomobile.events.DepositEvent;
import gameplay.casinomobile.net.memberSystem.PayGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own needs the whole tree
public class DepositViewTest {
  private final List<String> deposits = new ArrayList<>();

  @Subscribe
  public void onDeposit(DepositEvent event) {
    deposits.add(event.paymentMethod + ":" + event.amount.toPlainString());
  }

  @Test
  public void onlyAmountsWithinTheGroupsLimitsAreDeposited() {
    DepositView view = new DepositView(RuntimeEnvironment.getApplication());
    view.setPayGroup(new PayGroup("120262", new BigDecimal("10"), new BigDecimal("500")));
    EditText input = (EditText) view.findViewById(R.id.depositInput);
    Button deposit = (Button) view.findViewById(R.id.depositButton);
    EventBusProvider.getInstance().register(this);
    try {
      for (String amount : new String[] {"10", "500", "9.99", "500.01", ""}) {
        input.setText(amount);
        deposit.performClick();
      }
    } finally {
      EventBusProvider.getInstance().unregister(this);
    }
    assertEquals("[120262:10, 120262:500]", deposits.toString());
  }
}
