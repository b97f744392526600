/*
 * Plays one round at table 67 through TablePlay. It bets 10 on spot "1", confirms, and checks that
 * each of the seven spots is lit exactly when the result reports that outcome index. It then waits
 * up to 5 seconds for the balance to settle, and tearDown stops the driver when one was created.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round at the Fabulous 4 table (67): its spots, result and the win on banker. */
@RunWith(RobolectricTestRunner.class)
public class Fabulous4TableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void playsARoundOnBanker() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 67);
        assertTrue(t.game instanceof Fabulous4Game);
        BigDecimal start = t.balance();
        t.betsOpen();
        t.chip(10);
        t.tap("1");
        t.confirm(BigDecimal.TEN);
        GameResult r = t.result();
        String[] tags = {"1", "2", "3", "4", "5", "6", "7"};
        for (int i = 0; i < tags.length; i++) {
            assertEquals("spot " + tags[i], r.is(i), t.spot(tags[i]).isPressed());
        }
        // Worked example from a start of 100: banker returns 20 for 90 + 20 = 110, a tie returns
        // the 10 for 100, and anything else leaves 90.
        BigDecimal expected = start.subtract(BigDecimal.TEN).add(new BigDecimal(r.is(Fabulous4Result.BANKER) ? 20 : r.is(Fabulous4Result.TIE) ? 10 : 0));
        app.waitFor("the reward", 5000, () -> t.balance().compareTo(expected) == 0);
    }
}
