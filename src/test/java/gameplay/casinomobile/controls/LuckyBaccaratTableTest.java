/*
 * Plays one round at table 501 with 10 on spot "B" and checks that spots "A", "B" and "C" are lit
 * exactly for result indices 0, 1 and 2. It then waits up to 5 seconds for the settled balance;
 * tearDown stops the driver.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round at the lucky baccarat table (501): its letter-tagged spots, result and reward. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBaccaratTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundOnPlayer() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 501);
        assertTrue(t.game instanceof LuckyBaccaratGame);
        BigDecimal start = t.balance();
        t.betsOpen();
        t.chip(10);
        t.tap("B");
        t.confirm(new BigDecimal(10));
        GameResult r = t.result();
        String[] tags = {"A", "B", "C"};
        for (int i = 0; i < tags.length; i++) {
            assertEquals("spot " + tags[i], r.is(i), t.spot(tags[i]).isPressed());
        }
        // Worked example from a start of 100: a player result returns 20 for 110, a tie returns
        // the stake for 100, and any other result leaves 90.
        BigDecimal expected = start.subtract(BigDecimal.TEN).add(new BigDecimal(r.is(LuckyBaccaratResult.PLAYER) ? 20 : r.is(LuckyBaccaratResult.TIE) ? 10 : 0));
        app.waitFor("the reward", 5000, () -> t.balance().compareTo(expected) == 0);
    }
}
