package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A round at the baccarat table (1) from the lobby's deep link, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaccaratTableTest {
  private AppDriver app;

  @After
  public void tearDown() throws Exception {
    if (app != null) app.stop();
  }

  @Test
  public void playsARoundOnBanker() throws Exception {
    app = TablePlay.driver();
    TablePlay t = new TablePlay(app, 1);
    assertTrue(t.game instanceof BaccaratGame);
    BigDecimal start = t.balance();
    t.betsOpen();
    t.chip(50);
    t.tap("1");
    assertEquals(0, new BigDecimal(50).compareTo(t.pending()));
    t.confirm(new BigDecimal(50));
    assertEquals(0, start.subtract(new BigDecimal(50)).compareTo(t.balance()));
    assertEquals(0, BigDecimal.ZERO.compareTo(t.pending()));

    GameResult r = t.result();
    String[] tags = {"1", "2", "3", "4", "5"};
    for (int i = 0; i < tags.length; i++) {
      assertEquals("spot " + tags[i], r.is(i), t.spot(tags[i]).isPressed());
    }
    BigDecimal expected = start.subtract(new BigDecimal(50)).add(new BigDecimal(r.is(0) ? 100 : 0));
    app.waitFor("the reward", 5000, () -> t.balance().compareTo(expected) == 0);
  }
}
