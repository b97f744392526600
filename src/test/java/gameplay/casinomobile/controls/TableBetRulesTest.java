package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The betting rules the table's own code checks, at the baccarat table against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TableBetRulesTest {
  private AppDriver app;

  @After
  public void tearDown() throws Exception {
    System.clearProperty("stubs.firstRound");
    if (app != null) app.stop();
  }

  private static void same(long expected, BigDecimal actual) {
    assertEquals(0, new BigDecimal(expected).compareTo(actual));
  }

  @Test
  public void refusesOverTheMaximumUndoesAndRebetsTheLastRound() throws Exception {
    app = TablePlay.driver();
    TablePlay t = new TablePlay(app, 1);
    t.betsOpen();
    // limit 1 allows 1000 a spot
    t.chip(1000);
    t.tap("1");
    t.tap("1");
    same(1000, t.pending());
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1,000"));

    t.game.rightPanel.btnUndo.performClick();
    same(0, t.pending());
    t.chip(10);
    t.tap("2");
    t.tap("3");
    t.game.rightPanel.btnUndo.performClick();
    same(10, t.pending());
    t.confirm(new BigDecimal(10));

    t.betsOpen();
    same(0, t.placed());
    t.game.rightPanel.btnRebet.performClick();
    same(10, t.pending());
    t.game.rightPanel.btnCancel.performClick();
    same(0, t.pending());
  }

  @Test
  public void closesPairsAfterTheRoundCutOffAndRefusesOverTheBalance() throws Exception {
    // the shoe starts past baccarat's round-70 cut-off of the pair spots; player2 holds 500
    System.setProperty("stubs.firstRound", "71");
    app = TablePlay.driver("player2", "secret2");
    TablePlay t = new TablePlay(app, 1);
    t.betsOpen();
    t.chip(500);
    t.tap("4");
    same(0, t.pending());
    assertEquals(app.current().getString(R.string.baccarat_pairs_not_available), ShadowToast.getTextOfLatestToast());
    t.tap("1");
    same(500, t.pending());

    t.tap("2");
    same(500, t.pending());
    assertEquals(app.current().getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
  }
}
