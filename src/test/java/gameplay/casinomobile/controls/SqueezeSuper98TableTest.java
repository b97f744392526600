/*
 * Bets 10 on spot 1 at table 613 and waits for the squeeze card to show. It checks that the
 * power-up dice are visible by then, and that the banker and player spot lights match the round's
 * result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;

import android.view.View;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Squeeze Super 98 (613): covered cards squeezed after the power-up dice, then the result. */
@RunWith(RobolectricTestRunner.class)
public class SqueezeSuper98TableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundWithDiceAndSqueeze() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 613);
        SqueezeBaccaratSuper98Game game = (SqueezeBaccaratSuper98Game) t.game;
        t.betsOpen();
        t.chip(10);
        t.tap("1");
        t.confirm(BigDecimal.TEN);
        // The card is only waited for and never dragged here; result() then waits for the round's
        // result.
        app.waitFor("the card to squeeze", 15000, () -> game.squeezeCard.getVisibility() == View.VISIBLE);
        // By the time the squeeze card shows, the dice have already been shown.
        assertEquals(View.VISIBLE, game.dice.getVisibility());
        GameResult r = t.result();
        assertEquals(r.is(BaccaratResult.BANKER), t.spot("1").isPressed());
        // Both spots are checked, so a wrong light on the spot that was not bet also fails.
        assertEquals(r.is(BaccaratResult.PLAYER), t.spot("2").isPressed());
    }
}
