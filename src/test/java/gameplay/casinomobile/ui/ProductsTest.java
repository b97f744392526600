/*
 * Tests the product screens end to end through AppDriver, logged in as player1. Each test routes
 * through FrameActivity's router, waits until the target list has rows, and compares the rows
 * flattened to bracketed texts by SlotsTest.texts. It also follows a product link into the
 * WebViewFragment and checks the page address it receives. One test changes the static
 * NATIVE_LOTTERY_URL, so tearDown restores it and stops the app.
 */
package gameplay.casinomobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The product lists of the member site, with the translations the app caches after login. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private AppDriver app;
    /**
     * Read when JUnit builds the test instance, before a test can change it, so tearDown can put
     * the shared static back for later tests.
     */
    private final String lotteryUrl = Configuration.NATIVE_LOTTERY_URL;

    @After
    public void tearDown() throws Exception {
        // Configuration's fields are static and shared by every test in the JVM. Without this
        // restore, a later test would still see the lotteryConfig value set below.
        Configuration.NATIVE_LOTTERY_URL = lotteryUrl;
        // app stays null if loggedIn threw, so there is nothing to stop.
        if (app != null) app.stop();
    }

    /**
     * Casts the current activity to FrameActivity; this throws ClassCastException if another
     * activity is in front.
     */
    private void route(String uri, Bundle args) {
        ((FrameActivity) app.current()).getRouterInstance().route(uri, args);
    }

    /** Routes to a list and returns its rows' texts once they are shown. */
    private String rowsOf(String uri, int listId) throws Exception {
        // Waits only until the list has at least one child view, then reads every child that is
        // laid out at that point.
        route(uri, null);
        app.waitFor(uri, 5000, () -> {
            View list = app.currentFragment().getView().findViewById(listId);
            return list != null && ((ViewGroup) list).getChildCount() > 0;
        });
        return SlotsTest.texts(app.currentFragment().getView().findViewById(listId));
    }

    @Test
    public void listsShowTranslatedProductsAndALinkOpensItsPage() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // Each row gives its title, its description, then its button labels: Keno has two buttons,
        // PK10 only "Play Now".
        assertEquals("[Keno][Pick up to ten numbers][Play Now][Try Now][PK10][Ten cars, one winner][Play Now]",
                rowsOf(FrameActivity.ROUTE_LOTTERY, R.id.lotteryEntries));
        // player1 has not read the newest notification: the menu shows the badge
        app.waitFor("the badge", 5000, () -> app.current().findViewById(R.id.badge).getVisibility() == View.VISIBLE);
        // startsWith checks only the first row of these lists.
        assertTrue(rowsOf(FrameActivity.ROUTE_MSGAME, R.id.recyclerView).startsWith("[Poker][Texas hold'em tables]"));
        assertTrue(rowsOf(FrameActivity.ROUTE_VSPORTS, R.id.sportsEntries).startsWith("[Virtual Football][A match every three minutes]"));
        // the desktop link is not native: two buttons
        assertEquals("[A-Sports][Asian handicap and live odds][Play Now][Download][E-Sports][Bets on the big e-sports leagues][Play Now][Try Now]",
                rowsOf(FrameActivity.ROUTE_SPORTS, R.id.sportsEntries));
        // Child 0 is the A-Sports row, and child 0 of its button container is "Play Now".
        RecyclerView sports = app.currentFragment().getView().findViewById(R.id.sportsEntries);
        ((ViewGroup) sports.getChildAt(0).findViewById(R.id.button_container)).getChildAt(0).performClick();
        app.waitFor("the sports page", 5000, () -> app.currentFragment() instanceof WebViewFragment);
        // The token differs from one login to the next, so everything after "token=" is cut before
        // comparing, which leaves only the page address.
        assertEquals(Configuration.MEMBERSITE_DOMAIN + "/sports/asia?token=",
                app.currentFragment().getArguments().getString(WebViewFragment.PARAMS_URI).replaceAll("token=.*", "token="));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChineseDeviceGetsTheChineseContentsAndPageAddresses() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // Under the zh-rCN qualifier the same rows come back with Chinese texts.
        assertEquals("[基诺][最多选择十个号码][立即游戏][免费试玩][北京赛车][十辆赛车，一位赢家][立即游戏]",
                rowsOf(FrameActivity.ROUTE_LOTTERY, R.id.lotteryEntries));
        RecyclerView lottery = app.currentFragment().getView().findViewById(R.id.lotteryEntries);
        ((ViewGroup) lottery.getChildAt(0).findViewById(R.id.button_container)).getChildAt(0).performClick();
        app.waitFor("the keno page", 5000, () -> app.currentFragment() instanceof WebViewFragment);
        // The page address carries the language as its last parameter.
        assertTrue(app.currentFragment().getArguments().getString(WebViewFragment.PARAMS_URI).endsWith("&lang=zh-cn"));

        // the device's language changes while the app runs: the contents are loaded again in it
        RuntimeEnvironment.setQualifiers("en-rUS");
        app.configurationChange();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // rowsOf routes to the lottery again on every poll, so each check reads a freshly built
        // list.
        app.waitFor("the English contents", 5000,
                () -> rowsOf(FrameActivity.ROUTE_LOTTERY, R.id.lotteryEntries).startsWith("[Keno][Pick up to ten numbers]"));
    }

    @Test
    public void gpiLotteryShowsTheSelectedEntriesAndAnnouncementsOpenTheAskedForOne() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // Replaces the lotteryConfig parameter with 01; \d* also matches an empty value, so for
        // example "lotteryConfig=123" becomes "lotteryConfig=01".
        Configuration.NATIVE_LOTTERY_URL = lotteryUrl.replaceAll("lotteryConfig=\\d*", "lotteryConfig=01");
        // The regex keeps only the first bracketed text: "[Thai Lottery][a][b]" becomes "[Thai
        // Lottery]".
        assertEquals("[Thai Lottery]", rowsOf(FrameActivity.ROUTE_GPILOTTERY, R.id.lotteryEntries).replaceAll("\\]\\[.*", "]"));
        // With 00 the same route must show the empty view instead of rows.
        Configuration.NATIVE_LOTTERY_URL = lotteryUrl.replaceAll("lotteryConfig=\\d*", "lotteryConfig=00");
        route(FrameActivity.ROUTE_GPILOTTERY, null);
        app.waitFor("the empty view", 5000,
                () -> app.currentFragment().getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        Bundle args = new Bundle();
        // Asks for announcement 10 to be opened. The check below expects it as the second of two
        // groups, expanded while the first stays closed.
        args.putLong(AnnouncementFragment.PARAMS_ID, 10);
        route(FrameActivity.ROUTE_ANNOUNCEMENTS, args);
        app.waitFor("the announcements", 5000, () -> app.currentFragment() instanceof AnnouncementFragment
                && ((ExpandableListView) app.currentFragment().getView().findViewById(R.id.entries)).getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListView entries = app.currentFragment().getView().findViewById(R.id.entries);
        assertEquals("false true", entries.isGroupExpanded(0) + " " + entries.isGroupExpanded(1));
    }
}
