/*
 * Plays table 1501 through TablePlay. It checks that the table's own assets are missing before it
 * opens and present after it opens, then bets 10 on spot B and checks every spot from A to C
 * against the result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The virtual lucky baccarat table (1501): its own assets are downloaded first, then a round is played. */
@RunWith(RobolectricTestRunner.class)
public class VirtualLuckyBaccaratTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void downloadsTheAssetsThenPlaysARound() throws Exception {
        app = TablePlay.driver();
        // The check uses this table's own number, so assets stored for another virtual table do
        // not count.
        assertTrue(!Configuration.isVirtualAssetsAvailable(RuntimeEnvironment.getApplication(), 1501));
        TablePlay t = new TablePlay(app, 1501);
        assertTrue(t.game instanceof VirtualLuckyBaccaratGame);
        assertTrue(Configuration.isVirtualAssetsAvailable(RuntimeEnvironment.getApplication(), 1501));
        t.betsOpen();
        t.chip(10);
        // The lucky table's spots are tagged with letters rather than numbers.
        t.tap("B");
        t.confirm(BigDecimal.TEN);
        GameResult r = t.result();
        String[] tags = {"A", "B", "C"};
        for (int i = 0; i < tags.length; i++) {
            // Position i in tags is passed to r.is as the result index, so A is 0, B is 1 and C is
            // 2. Each spot must be lit exactly when its index wins, and the message names the spot
            // that failed.
            assertEquals("spot " + tags[i], r.is(i), t.spot(tags[i]).isPressed());
        }
    }
}
