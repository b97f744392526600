/*
 * Plays one round at table 1 through FrameActivity, then opens the history dialog. It checks the
 * single row, that row's detail page, the start-date picker, an error message posted as a text
 * event, and the table's report. A second test checks that a report opened from the lobby shows
 * zero amounts. setUp aligns the framework clock with the wall clock and sets the round length
 * property; tearDown clears that property and stops the driver. dialogView and openReport find
 * their dialogs by fragment tag in the current activity.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.BundleResultItem;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.TextMessageEvent;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A round played at a table shows in the bet history, its detail lines and the reports. */
@RunWith(RobolectricTestRunner.class)
public class BetHistoryTest {
    private AppDriver app;

    @Before
    public void setUp() {
        // The dates the app shows are read from the framework's clock, which starts in 1970 here.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // rounds long enough to bet in
        System.setProperty("stubs.roundMillis", "3000");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("stubs.roundMillis");
        if (app != null) app.stop();
    }

    private View dialogView(String tag, int id) {
        HistoriesFragment h = (HistoriesFragment) ((FrameActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag(tag);
        // Returns null while the fragment is not added or its dialog is not yet created, instead
        // of throwing.
        return h == null || h.getDialog() == null ? null : h.getDialog().findViewById(id);
    }

    private void tap(View v) {
        // Down and up share one timestamp and the point (1,1) inside the view, so the pair reads
        // as a tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aPlayedRoundShowsInTheHistoryWithItsDetail() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        ((FrameActivity) app.current()).onOpenLiveCasino(1);
        // Both conditions matter: bets must be open and a chip chosen before a tap on a spot can
        // add a bet.
        app.waitFor("the table", 20000, () -> ((GameFragment) app.currentFragment()).mGame.gameInfo.status
                == GameInfo.START_BET && ((GameFragment) app.currentFragment()).mGame.leftPanel.selectedChip != null);
        Game game = ((GameFragment) app.currentFragment()).mGame;
        // a bet placed at the start of a round, with the whole countdown ahead
        app.waitFor("the bets closed", 20000, () -> game.gameInfo.status != GameInfo.START_BET);
        app.waitFor("a new round", 20000, () -> game.gameInfo.status == GameInfo.START_BET);
        tap(game.ba.getBetTypesList().get("1"));
        game.rightPanel.btnConfirm.performClick();
        app.waitFor("the accepted bet", 10000,
                () -> app.current().getString(R.string.bet_successful).equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for a close and then another opening means the bet's round has settled before
        // the history is opened, so its return amount is final.
        app.waitFor("the bets closed", 20000, () -> game.gameInfo.status != GameInfo.START_BET);
        app.waitFor("the next round", 20000, () -> game.gameInfo.status == GameInfo.START_BET);

        game.leftPanel.historyButton.performClick();
        app.waitFor("the history", 10000, () -> ((ListView) dialogView("History", R.id.histories)).getCount() == 1);
        ListView list = (ListView) dialogView("History", R.id.histories);
        History bet = (History) list.getItemAtPosition(0);
        assertEquals(0, new BigDecimal("10").compareTo(bet.betAmount));
        // The row is built through the adapter into a throwaway parent, so its text fields read as
        // the list would show them.
        View row = list.getAdapter().getView(0, null, new FrameLayout(app.current()));
        assertEquals("No. " + bet.id, ((TextView) row.findViewById(R.id.bet_no)).getText().toString());
        assertEquals("Code " + bet.shoeIndex + " - " + bet.roundIndex,
                ((TextView) row.findViewById(R.id.game_code)).getText().toString());
        Time at = new Time(Configuration.TIME_ZONE);
        at.set(bet.createTime);
        // The created time is formatted in the app's configured time zone as day/month/two-digit
        // year and 24-hour time, behind the "At " prefix.
        assertEquals("At " + at.format("%d/%m/%y %H:%M"), ((TextView) row.findViewById(R.id.date)).getText().toString());
        BigDecimal net = bet.returnAmount.subtract(bet.betAmount);
        DecimalField winLose = row.findViewById(R.id.win_lose);
        assertEquals(0, net.compareTo(winLose.getDecimal()));
        // A win or break-even (net 0 or more) uses the player colour, and a loss uses the banker
        // colour. For example, bet 10 with return 19.5 gives net 9.5 and the player colour.
        assertEquals(app.current().getResources().getColor(net.signum() >= 0 ? R.color.player : R.color.banker),
                winLose.getCurrentTextColor());

        // the row's detail: one line per bet of the round
        list.performItemClick(row, 0, 0);
        ViewPager pager = (ViewPager) dialogView("History", R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The detail list fills asynchronously, so its count of 2 is polled; the bet line checked
        // is the one at position 1.
        app.waitFor("the detail", 10000, () -> ((ListView) dialogView("History", R.id.bundle_results)).getCount() == 2);
        ListView lines = (ListView) dialogView("History", R.id.bundle_results);
        BundleResult line = (BundleResult) lines.getItemAtPosition(1);
        BundleResultItem item = (BundleResultItem) lines.getAdapter().getView(1, null, lines);
        String name = app.current().getString(BetTypes.findTypes(1).codeToName(line.code));
        // the spot's odds: the banker's 1:0.95 of the app's payout table, 0 when a tie returned the stake
        String odds = line.returnAmount.compareTo(line.betAmount) == 0 ? "0" : "0.95";
        assertEquals(name + " [" + odds + "]", item.betTypeName.getText().toString());
        assertEquals(0, new BigDecimal("10").compareTo(item.betAmount.getDecimal()));
        assertEquals(0, line.returnAmount.subtract(line.betAmount).compareTo(item.winLose.getDecimal()));
        dialogView("History", R.id.detail_header).performClick();
        assertEquals(0, pager.getCurrentItem());

        // a date opens the picker and takes the picked day
        DateField start = (DateField) dialogView("History", R.id.start_date);
        start.performClick();
        app.step();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is the first month; the label then
        // shows the picked day as dd/mm/yy.
        picker.updateDate(2026, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step();
        assertEquals("02/01/26", ((TextView) start.findViewById(R.id.label)).getText().toString());

        // an error in reply to a search shows its message
        ((GameFragment) app.currentFragment()).bus.post(new TextMessageEvent("{\"kind\":\"bethistoryerr\",\"content\":-10005}"));
        app.step();
        assertEquals(app.current().getString(Configuration.error(-10005)), ShadowToast.getTextOfLatestToast());

        // the table's report counts the round
        ReportDialog report = openReport(((GameFragment) app.currentFragment()).getMenus().get(2));
        assertEquals(0, new BigDecimal("10").compareTo(report.mBetAmount.amount.getDecimal()));
        assertEquals(0, net.compareTo(report.mWinLoseAmount.amount.getDecimal()));
    }

    private ReportDialog openReport(IDrawerItem item) throws Exception {
        ((FrameActivity) app.current()).onItemClick(null, 0, item);
        // A one-element array lets the lambda keep the fragment it found, since a lambda cannot
        // assign a local variable.
        ReportDialog[] report = new ReportDialog[1];
        app.waitFor("the report", 10000, () -> (report[0] = (ReportDialog) ((FrameActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag("Report")).mWinLoseAmount.amount.getDecimal() != null);
        return report[0];
    }

    @Test
    public void theLobbyReportsTheRange() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        ((FrameActivity) app.current()).onOpenLiveCasino(0);
        app.waitFor("the lobby", 10000, () -> app.currentFragment() instanceof LobbyFragment);
        // Opening with 0 ends in the lobby here; its first menu item opens a report that must show
        // zero bet and zero win/lose for this login.
        ReportDialog report = openReport(((LobbyFragment) app.currentFragment()).getMenus().get(0));
        assertEquals(0, BigDecimal.ZERO.compareTo(report.mBetAmount.amount.getDecimal()));
        assertEquals(0, BigDecimal.ZERO.compareTo(report.mWinLoseAmount.amount.getDecimal()));
    }
}
