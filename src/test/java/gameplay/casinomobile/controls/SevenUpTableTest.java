/*
 * Plays one round at table 68 through TablePlay. It waits for betting to open and selects the 10
 * chip. It shows that a tap on spot 4 alone leaves nothing pending, then bets 10 on spot 2 and
 * confirms it. Finally it checks card position 1 and compares the spot lights with the round's
 * result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round at the seven up table (68): super 7 alone is refused, the fixed A7 card, the result. */
@RunWith(RobolectricTestRunner.class)
public class SevenUpTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundOnPlayer() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 68);
        SevenUpGame game = (SevenUpGame) t.game;
        t.betsOpen();
        t.chip(10);
        t.tap("4");
        // Super 7 alone is refused, so the tap on spot 4 adds nothing to pending.
        assertEquals(0, BigDecimal.ZERO.compareTo(t.pending()));
        t.tap("2");
        // confirm waits until 10 is placed, which proves that the bet on spot 2 was accepted.
        t.confirm(BigDecimal.TEN);
        GameResult r = t.result();
        // The card code is lower-cased first, so "A7" and "a7" both pass.
        assertEquals("a7", game.cardsHolder.getCardCode(1).toLowerCase());
        // player wins with 7 (index 1) or another point (index 4)
        assertEquals(r.is(SevenUpResult.PLAYER_7) || r.is(SevenUpResult.PLAYER_OTHER), t.spot("2").isPressed());
        // Spot 1 is lit only on the two banker results, and spot 2 only on the two player results,
        // whichever spot was bet.
        assertEquals(r.is(SevenUpResult.BANKER_7) || r.is(SevenUpResult.BANKER_OTHER), t.spot("1").isPressed());
    }
}
