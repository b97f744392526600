/*
 * Drives the payments screen end to end. It opens the member site's funds page from the bottom bar
 * and calls that page's JavaScript bridge to reach the native PaymentsFragment. It then checks the
 * tab titles and the deposit flow. While deposits are submitted, the test is registered on the
 * shared event bus and records each DepositEvent as method:amount. The result of each order is
 * read from log lines tagged UnpaidPaymentService. Each test calls openPayments first, since it
 * creates the driver that tearDown stops.
 */
package gameplay.casinomobile.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.core.EventBusProvider;
import gameplay.casinomobile.events.DepositEvent;
import gameplay.casinomobile.webview.WebViewFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private AppDriver app;
    /**
     * Filled by onDeposit with one entry per posted DepositEvent, for example 120263:50.
     */
    private final List<String> deposits = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    /**
     * Otto calls this only between register and unregister in the deposit test. toPlainString
     * writes the amount without exponent notation, so 20000 reads as 20000.
     */
    @Subscribe
    public void onDeposit(DepositEvent event) {
        deposits.add(event.paymentMethod + ":" + event.amount.toPlainString());
    }

    /**
     * The bottom bar's Funds opens the member site's funds page, whose link to the app's own
     * payments screen calls Native.openNativePage("/funds").
     */
    private PaymentsFragment openPayments() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        app.current().findViewById(R.id.action_funds).performClick();
        app.waitFor("the funds page", 10000, () -> app.currentFragment() instanceof WebViewFragment
                && ((WebViewFragment) app.currentFragment()).getWebView() != null);
        // Robolectric's shadow keeps the object the page registered under the name Native. Its
        // method is then found and called by reflection, as the page's script would call it.
        Object page = shadowOf(((WebViewFragment) app.currentFragment()).getWebView()).getJavascriptInterface("Native");
        Method openNativePage = page.getClass().getMethod("openNativePage", String.class);
        // setAccessible lets the reflective call go through even when the bridge class itself is
        // not public.
        openNativePage.setAccessible(true);
        openNativePage.invoke(page, "/funds");
        // Also waits for the adapter, since the tabs and pages exist only once the pay groups have
        // loaded.
        app.waitFor("the pay groups", 10000, () -> app.currentFragment() instanceof PaymentsFragment
                && ((PaymentsFragment) app.currentFragment()).viewPager.getAdapter() != null);
        return (PaymentsFragment) app.currentFragment();
    }

    @Test
    public void paymentsShowATabForEachPayGroupOfTheMemberSystemAndTheOnlinePage() throws Exception {
        // The tab strip's first child holds one TextView per tab, in tab order.
        ViewGroup strip = (ViewGroup) openPayments().tabs.getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        // the third group's id is not one the app names
        assertEquals("[WeChat, Alipay, , online]", titles.toString());
    }

    @Test
    public void aDepositWithinTheGroupsLimitsIsOrderedAndHandedToPaymentOthersSendNothing() throws Exception {
        PaymentsFragment payments = openPayments();
        ViewGroup strip = (ViewGroup) payments.tabs.getChildAt(0);
        // Selects the second tab, Alipay. The step then lets the pager settle so that tab's page
        // is laid out.
        strip.getChildAt(1).performClick();
        app.step();
        // Pages are told apart by their limit text, here a minimum of 50 and a maximum of 20000.
        DepositView alipay = depositPage(payments.viewPager, "50/20000");
        EventBusProvider.getInstance().register(this);
        try {
            // An amount above the maximum, one below the minimum and an empty one post no event.
            // Both bounds themselves are accepted, so the limits are inclusive.
            for (String amount : new String[] {"20000.01", "49.99", "", "50", "20000"}) {
                alipay.depositInput.setText(amount);
                alipay.depositButton.performClick();
            }
        } finally {
            // Unregistering in finally keeps a failed click from leaving this test subscribed to
            // the shared bus.
            EventBusProvider.getInstance().unregister(this);
        }
        assertEquals("[120263:50, 120263:20000]", deposits.toString());
        // Orders complete asynchronously, so this waits until two log lines have appeared.
        app.waitFor("two orders paid", 10000, () -> paid().size() == 2);
        // the stand-in answers an order only when the hash matches the amount sent
        assertTrue(paid().toString(), paid().get(0).matches("order \\d+ of 50 via 120263: unpaid"));
        assertTrue(paid().toString(), paid().get(1).matches("order \\d+ of 20000 via 120263: unpaid"));
    }

    /**
     * Collects the message of every log line under this tag, in the order they were logged.
     */
    private static List<String> paid() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnpaidPaymentService")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Searches only the pager's current children, so the wanted page must already be instantiated.
     * Fails the test when no page shows the given limits.
     */
    private static DepositView depositPage(ViewPager pager, String limits) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof DepositView && limits.equals(((DepositView) page).minMaxLimit.getText().toString())) {
                return (DepositView) page;
            }
        }
        throw new AssertionError("no page with limits " + limits);
    }
}
