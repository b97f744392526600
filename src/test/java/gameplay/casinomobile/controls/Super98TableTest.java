/*
 * Plays one round at table 101 through TablePlay. It checks that the power-up dice are hidden
 * while bets are open and shown once the result has arrived. It then compares the player and
 * banker spot lights with that result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round at the Super 98 table (101, dealt by table 1's dealer): the baccarat round plus the power-up dice. */
@RunWith(RobolectricTestRunner.class)
public class Super98TableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundWithThePowerupDice() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 101);
        BaccaratSuper98Game game = (BaccaratSuper98Game) t.game;
        t.betsOpen();
        // INVISIBLE, not GONE: the dice keep their space in the layout while hidden.
        assertEquals(View.INVISIBLE, game.dice.getVisibility());
        t.chip(10);
        t.tap("2");
        t.confirm(new BigDecimal(10));
        GameResult r = t.result();
        // Checked after result() returns, so the dice are visible at the end of the round.
        assertEquals(View.VISIBLE, game.dice.getVisibility());
        assertEquals(r.is(BaccaratResult.PLAYER), t.spot("2").isPressed());
        assertEquals(r.is(BaccaratResult.BANKER), t.spot("1").isPressed());
    }
}
