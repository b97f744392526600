/*
 * Plays table 1001 through TablePlay. It checks that the virtual assets are missing before the
 * table opens and present after it opens, then bets 10 on spot 1 and compares the banker and
 * player spot lights with the round's result.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The virtual baccarat table (1001): its assets are downloaded first, then a round is played. */
@RunWith(RobolectricTestRunner.class)
public class VirtualBaccaratTableTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void downloadsTheAssetsThenPlaysARound() throws Exception {
        app = TablePlay.driver();
        // The assets must be absent before atTable, or the download step would not be exercised.
        assertTrue(!Configuration.isVirtualAssetsAvailable(RuntimeEnvironment.getApplication(), 1001));
        TablePlay t = new TablePlay(app, 1001);
        assertTrue(t.game instanceof VirtualBaccaratGame);
        // TablePlay's constructor returns only after the table is open, so by now the assets have
        // been stored.
        assertTrue(Configuration.isVirtualAssetsAvailable(RuntimeEnvironment.getApplication(), 1001));
        t.betsOpen();
        t.chip(10);
        t.tap("1");
        t.confirm(BigDecimal.TEN);
        GameResult r = t.result();
        assertEquals(r.is(BaccaratResult.BANKER), t.spot("1").isPressed());
        // Both spots are checked, so a light on the losing spot fails as well as a missing one.
        assertEquals(r.is(BaccaratResult.PLAYER), t.spot("2").isPressed());
    }
}
