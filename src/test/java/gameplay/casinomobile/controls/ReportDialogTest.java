/*
 * Opens the report dialog twice in a logged-in app and checks that the second search is refused
 * while the first is still pending. It then passes report messages straight to showLivebets and
 * reads the bet, the win/lose amount and its colour back from the dialog's views. open, report and
 * the driver field are shared by the test, and tearDown stops the driver after each run.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.messages.ReportMessage;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The report's win/lose is return minus bet, in the player colour when not negative. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        // app is still null when the test fails before the driver is built, so the guard keeps
        // tearDown from hiding the real failure behind a NullPointerException.
        if (app != null) app.stop();
    }

    private ReportDialog open(AppCompatActivity activity) throws Exception {
        ReportDialog dialog = new ReportDialog();
        dialog.show(activity.getSupportFragmentManager(), "Report");
        // DialogFragment.show only commits a fragment transaction, so the views and the start date
        // are set later; reading them straight after show could see null.
        app.waitFor("the report", 5000, () -> dialog.mWinLoseAmount != null && dialog.startDate.time != null);
        return dialog;
    }

    /**
     * Both amounts are parsed from decimal strings, so report("100", "80") gives a win/lose of 80
     * - 100 = -20.
     */
    private static ReportMessage report(String bet, String back) {
        ReportMessage message = new ReportMessage();
        message.betAmount = new BigDecimal(bet);
        message.returnAmount = new BigDecimal(back);
        return message;
    }

    @Test
    public void winLoseSignAndColourAndTheBusyRefusal() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        AppCompatActivity activity = (AppCompatActivity) app.current();
        ReportDialog first = open(activity);
        // The first dialog's query has no reply yet, so its search button stays disabled.
        assertFalse(first.searchButton.isEnabled());
        first.dismiss();
        // reopened before the reply: no search, the button waits and the user is told
        ReportDialog dialog = open(activity);
        assertFalse(dialog.searchButton.isEnabled());
        assertEquals(activity.getString(R.string.search_busy_error), ShadowToast.getTextOfLatestToast());

        dialog.showLivebets(report("100", "80"));
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, and
        // 100 would not equal 100.00.
        assertEquals(0, new BigDecimal("100").compareTo(dialog.mBetAmount.amount.getDecimal()));
        assertEquals(0, new BigDecimal("-20").compareTo(dialog.mWinLoseAmount.amount.getDecimal()));
        // -20 is negative, so it is shown in the banker colour.
        assertEquals(activity.getResources().getColor(R.color.banker), dialog.mWinLoseAmount.amount.getCurrentTextColor());
        dialog.showLivebets(report("100", "150"));
        assertEquals(0, new BigDecimal("50").compareTo(dialog.mWinLoseAmount.amount.getDecimal()));
        // 150 - 100 = 50 is not negative, so it takes the player colour.
        assertEquals(activity.getResources().getColor(R.color.player), dialog.mWinLoseAmount.amount.getCurrentTextColor());
    }
}
