/*
 * Three tests play table 1 through TablePlay. The first covers the per-spot maximum, undo, rebet
 * and cancel. The second covers the pair spots closed after the round cut-off and a bet over the
 * balance. The third covers the ten-minute no-bet timer that logs out, and the panel side kept
 * across a new login. The stubs.firstRound property set by the second test is cleared in tearDown,
 * so later tests start from the default round.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The betting rules the table's own code checks, at the baccarat table against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TableBetRulesTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        // Cleared for every test, even those that never set it, and before the driver stops.
        System.clearProperty("stubs.firstRound");
        if (app != null) app.stop();
    }

    /**
     * Compares by value, so same(10, new BigDecimal("10.00")) holds.
     */
    private static void same(long expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void refusesOverTheMaximumUndoesAndRebetsTheLastRound() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        t.betsOpen();
        // limit 1 allows 1000 a spot
        t.chip(1000);
        t.tap("1");
        // A second 1000 would make 2000 on spot 1, over the 1000 maximum. It is refused, pending
        // stays 1000 and the toast shows the limit as "1,000".
        t.tap("1");
        same(1000, t.pending());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1,000"));

        // Undo with the one chip on spot 1 brings pending back to 0.
        t.game.rightPanel.btnUndo.performClick();
        same(0, t.pending());
        t.chip(10);
        t.tap("2");
        t.tap("3");
        // Undo removes only the last tap, on spot 3, so 10 + 10 drops to 10.
        t.game.rightPanel.btnUndo.performClick();
        same(10, t.pending());
        t.confirm(new BigDecimal(10));

        t.betsOpen();
        // The new round starts with nothing placed. Rebet restores last round's 10 as pending, and
        // cancel clears it again.
        same(0, t.placed());
        t.game.rightPanel.btnRebet.performClick();
        same(10, t.pending());
        t.game.rightPanel.btnCancel.performClick();
        same(0, t.pending());
    }

    @Test
    public void closesPairsAfterTheRoundCutOffAndRefusesOverTheBalance() throws Exception {
        // the shoe starts past baccarat's round-70 cut-off of the pair spots; player2 holds 500
        System.setProperty("stubs.firstRound", "71");
        app = TablePlay.driver("player2", "secret2");
        TablePlay t = new TablePlay(app, 1);
        t.betsOpen();
        t.chip(500);
        // Spot 4 is a pair spot and is closed at round 71, so nothing is added and the
        // not-available toast is shown.
        t.tap("4");
        same(0, t.pending());
        assertEquals(app.current().getString(R.string.baccarat_pairs_not_available), ShadowToast.getTextOfLatestToast());
        t.tap("1");
        same(500, t.pending());

        // The whole balance of 500 is already pending on spot 1, so another 500 on spot 2 would
        // exceed it. The bet is refused and pending stays 500.
        t.tap("2");
        same(500, t.pending());
        assertEquals(app.current().getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tenMinutesWithoutABetLogOutAndTheNextLoginKeepsThePanelSide() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        long t0 = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent to the switch button; this moves the panel to the other side
        // before any bet is placed.
        t.game.rightPanel.findViewById(R.id.btn_switch)
                .dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The timer is kept so that the test can later prove a bet replaces it with a new one.
        Timer entered = Configuration.onLongTimeNoBetTimer;
        // 600000 ms is ten minutes, accepted within 5000 ms of it.
        assertEquals(600000, AppDriver.delayOf(AppDriver.pendingTask(entered)), 5000);
        t.betsOpen();
        t.chip(10);
        t.tap("1");
        t.confirm(BigDecimal.TEN);
        // a bet starts the ten minutes again
        assertNotSame(entered, Configuration.onLongTimeNoBetTimer);

        // Runs the pending task at once instead of waiting ten minutes.
        AppDriver.pendingTask(Configuration.onLongTimeNoBetTimer).run();
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast(app.current().getString(R.string.been_disconnected)));

        app.typeLogin("player1", "secret1");
        app.waitFor("the shell", 20000, () -> app.current() instanceof FrameActivity && app.currentFragment() != null);
        // The saved account still has switchToLeft set after the logout and the new login.
        assertTrue(AccountsUtils.restore(app.current()).switchToLeft);
        // A new TablePlay is built because the earlier fragment belonged to the session that was
        // logged out.
        t = new TablePlay(app, 1);
        RelativeLayout.LayoutParams group =
                (RelativeLayout.LayoutParams) t.game.rightPanel.findViewById(R.id.buttonGroup).getLayoutParams();
        // getRule returns 0 for a rule that is not set, so the button group is no longer aligned
        // to the right.
        assertEquals(0, group.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
    }
}
