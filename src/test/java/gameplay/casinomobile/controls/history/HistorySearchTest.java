/*
 * Drives HistoriesFragment inside a logged-in app and checks when its search button sends a query.
 * The opening search disables the button until showList delivers a reply. An end before the start,
 * or a span past seven days, raises search_period_error. A repeat within the submit interval is
 * dropped without a toast. A dialog reopened while an earlier search is still pending stays
 * disabled and shows search_busy_error.
 */
package gameplay.casinomobile.controls.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.messages.History;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The history search refuses bad ranges, repeats within five seconds and reopening while busy. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchTest {
    /**
     * Set by the test and stopped in tearDown, even when an assertion fails midway.
     */
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    /**
     * Shows a new dialog and waits up to five seconds for its list page to bind the search button,
     * so callers can use the page's controls straight away.
     */
    private HistoriesFragment open(AppCompatActivity activity) throws Exception {
        HistoriesFragment dialog = new HistoriesFragment();
        dialog.show(activity.getSupportFragmentManager(), "History");
        app.waitFor("the history list", 5000, () -> dialog.mListPage.searchButton != null);
        return dialog;
    }

    @Test
    public void refusedRangesRepeatsAndReopening() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        AppCompatActivity activity = (AppCompatActivity) app.current();
        HistoriesFragment dialog = open(activity);
        HistoriesListPage page = dialog.mListPage;
        // the search on opening is sent: its button waits for the reply
        assertFalse(page.searchButton.isEnabled());
        // An empty list arrives as the reply to the opening search and re-enables the button.
        dialog.showList(new History[0]);
        assertTrue(page.searchButton.isEnabled());

        // The end is a day before the start, so the click is refused with the period error.
        page.startDate.setDate(2026, 0, 5);
        page.endDate.setDate(2026, 0, 4);
        page.searchButton.performClick();
        assertEquals(activity.getString(R.string.search_period_error), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The end now lies eight days from the start, counting both ends, which is also refused.
        page.endDate.setDate(2026, 0, 12);
        page.searchButton.performClick();
        assertEquals(activity.getString(R.string.search_period_error), ShadowToast.getTextOfLatestToast());

        // seven days are a valid range, but a search within five seconds of the last is not sent
        ShadowToast.reset();
        // One day shorter is a valid span: no toast appears, and the button stays enabled because
        // the search was not sent.
        page.endDate.setDate(2026, 0, 11);
        page.searchButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(page.searchButton.isEnabled());

        // reopened before the reply came: the search waits
        page.mPlayer.setSubmitTime("history", 0L);
        page.searchButton.performClick();
        assertFalse(page.searchButton.isEnabled());
        // Dismissed without a showList call, so the search is still pending when the next dialog
        // opens.
        dialog.dismiss();
        HistoriesFragment again = open(activity);
        assertFalse(again.mListPage.searchButton.isEnabled());
        // The reopened dialog's refusal is reported through the search_busy_error toast.
        assertEquals(activity.getString(R.string.search_busy_error), ShadowToast.getTextOfLatestToast());
    }
}
