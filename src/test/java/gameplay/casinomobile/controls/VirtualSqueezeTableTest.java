/*
 * Plays one round at table 1061 through TablePlay. It checks that the table opens as the virtual
 * squeeze game, bets 10 on spot 2, and compares the banker and player spot lights with the result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The virtual squeeze table (1061) plays a round from the downloaded assets. */
@RunWith(RobolectricTestRunner.class)
public class VirtualSqueezeTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARound() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1061);
        // The game class is checked first, so a wrong game type fails before the round is played.
        assertTrue(t.game instanceof VirtualSqueezeBaccaratGame);
        t.betsOpen();
        t.chip(10);
        t.tap("2");
        t.confirm(BigDecimal.TEN);
        GameResult r = t.result();
        assertEquals(r.is(BaccaratResult.BANKER), t.spot("1").isPressed());
        // result() is not followed by a drag here, unlike the live squeeze table test.
        assertEquals(r.is(BaccaratResult.PLAYER), t.spot("2").isPressed());
    }
}
