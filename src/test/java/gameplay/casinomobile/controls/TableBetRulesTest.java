package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.AppDriver;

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
}
