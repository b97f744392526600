/*
 * Plays baccarat rounds through the TablePlay helper over an AppDriver that each test creates and
 * tearDown stops. The main round bets 50 on spot "1" and checks that the pending amount moves into
 * the confirmed bet and off the balance. It then compares the lit spots with the round's result
 * and waits for the settled balance. Other tests check the no-commission table's game id and
 * payout flag, that re-entry restores confirmed bets, and moving between tables by the table jump
 * list and the quick-jump bar.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round at the baccarat table (1) from the lobby's deep link, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaccaratTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        // The driver is assigned inside each test, so it is still null if a test failed before
        // that point.
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundOnBanker() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        assertTrue(t.game instanceof BaccaratGame);
        assertEquals(1, t.game.gameInfo.gameID);
        assertEquals(View.GONE, payoutFlag(t.game));
        BigDecimal start = t.balance();
        t.betsOpen();
        t.chip(50);
        t.tap("1");
        // compareTo rather than equals, so 50 and 50.00 count as the same amount whatever scale
        // the pending total carries.
        assertEquals(0, new BigDecimal(50).compareTo(t.pending()));
        t.confirm(new BigDecimal(50));
        assertEquals(0, start.subtract(new BigDecimal(50)).compareTo(t.balance()));
        assertEquals(0, BigDecimal.ZERO.compareTo(t.pending()));

        GameResult r = t.result();
        String[] tags = {"1", "2", "3", "4", "5"};
        for (int i = 0; i < tags.length; i++) {
            // Spot i of the tags array must be pressed exactly when the result reports outcome i,
            // so the array's order has to follow the result's outcome indices.
            assertEquals("spot " + tags[i], r.is(i), t.spot(tags[i]).isPressed());
        }
        // the banker pays 1:0.95 (the app's payout table); a tie returns the stake
        BigDecimal expected = start.subtract(new BigDecimal(50)).add(new BigDecimal(r.is(BaccaratResult.BANKER) ? "97.5" : r.is(BaccaratResult.TIE) ? "50" : "0"));
        // The reward lands after the result, so the balance is polled for up to 5 seconds instead
        // of being read once.
        app.waitFor("the reward", 5000, () -> t.balance().compareTo(expected) == 0);
    }

    /** The no-commission twin (31) plays the same round; it shows the payout flag and bets as game 301. */
    @Test
    public void noCommissionTableShowsItsPayoutFlag() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 31);
        assertEquals(301, t.game.gameInfo.gameID);
        assertEquals(View.VISIBLE, payoutFlag(t.game));
    }

    /** Bets confirmed, the player leaves by the table jump's exit and comes back in the same round. */
    @Test
    public void restoresOwnBetsOnEnteringAgain() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        t.betsOpen();
        t.chip(50);
        t.tap("1");
        t.confirm(new BigDecimal(50));
        BigDecimal after = t.balance();
        // Leaving takes two clicks: the panel's exit opens the table jump, and that view's own
        // exit goes on to the lobby.
        t.game.rightPanel.btnExitToLobby.performClick();
        t.game.tableJump.btnExit.performClick();
        app.waitFor("the lobby", 5000, () -> !(app.currentFragment() instanceof GameFragment));

        TablePlay again = new TablePlay(app, 1);
        // The confirmed 50 must come back as already placed, and the balance must equal the one
        // left with, so the stake is not taken a second time.
        app.waitFor("the own bets", 3000, () -> again.placed().compareTo(new BigDecimal(50)) == 0);
        assertEquals(0, after.compareTo(again.balance()));
    }

    /** From the table jump's list to another table, and back by the quick-jump bar. */
    @Test
    public void jumpsToAnotherTableAndBack() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        t.game.rightPanel.btnExitToLobby.performClick();
        GridView grid = t.game.tableJump.tableGrid;
        int row = 0;
        while (grid.getAdapter().getItemId(row) == 1) row++;
        int other = (int) grid.getAdapter().getItemId(row);
        grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, other);
        atTable(other);

        TableQuickJump bar = ((GameFragment) app.currentFragment()).mGame.tableQuickJump;
        for (Button b : new Button[] {bar.table1, bar.table2, bar.table3}) {
            // Only a visible button whose text is table 1's display id is clicked.
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(Configuration.gameDisplayID(1))) {
                b.performClick();
            }
        }
        atTable(1);
    }

    private void atTable(int table) throws Exception {
        // Passes only once the current fragment is a GameFragment whose game is built and sits at
        // the wanted table id, allowing 20 seconds for the switch.
        app.waitFor("table " + table, 20000, () -> app.currentFragment() instanceof GameFragment
                && ((GameFragment) app.currentFragment()).mGame != null
                && ((GameFragment) app.currentFragment()).mGame.gameInfo.tableId == table);
    }

    /** The flag the user sees: the table's in landscape, the bet area's in portrait. */
    private static int payoutFlag(Game game) {
        View in = Configuration.landscapeOrientation() ? game : game.betArea;
        return in.findViewById(R.id.payout_flag).getVisibility();
    }
}
