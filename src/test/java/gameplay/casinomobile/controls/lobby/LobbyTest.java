package gameplay.casinomobile.controls.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live-casino lobby against the stand-in game server, from login on. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
  private AppDriver app;

  @After
  public void tearDown() throws Exception {
    if (app != null) app.stop();
  }

  private AppDriver openLobby() throws Exception {
    app = new AppDriver().loggedIn("player1", "secret1");
    ((FrameActivity) app.current()).onOpenLiveCasino();
    app.waitFor("the lobby's tiles", 10000, () -> tile(1018) != null);
    return app;
  }

  /** The tile of the table among the grid's children, or null. */
  private LobbyTable tile(int table) {
    GridView grid = (GridView) app.currentFragment().getView().findViewById(R.id.tableGrid);
    for (int i = 0; i < grid.getChildCount(); i++) {
      LobbyTable t = (LobbyTable) grid.getChildAt(i);
      if (t.tableInfo.id == table) return t;
    }
    return null;
  }

  /** The roadmap the tile draws now. */
  private static Object road(LobbyTable tile) throws Exception {
    Field f = gameplay.casinomobile.controls.trends.TrendBoard.class.getDeclaredField("mTrend");
    f.setAccessible(true);
    return f.get(tile.findViewById(R.id.trend_board));
  }

  @Test
  public void showlobbyFillsTheTilesAndACommitRedrawsOne() throws Exception {
    openLobby();
    LobbyTable baccarat = tile(1018);
    assertEquals("V18 Virtual Baccarat", baccarat.title.getText().toString());
    app.waitFor("the countdown", 10000, () -> baccarat.countdown.getVisibility() == View.VISIBLE);
    app.waitFor("the history's road", 10000, () -> road(baccarat) != null);
    // Let both showlobby replies (onStart and onResume) and their histories land first.
    long settle = System.currentTimeMillis() + 500;
    app.waitFor("the lobby to settle", 2000, () -> System.currentTimeMillis() > settle);
    LobbyTable shown = tile(1018);
    Object before = road(shown);
    app.waitFor("a commit to redraw the tile", 15000, () -> road(shown) != before);
    assertSame(shown, tile(1018));
  }

  @Test
  public void pickingALimitOpensTheVirtualTableAfterItsAssets() throws Exception {
    openLobby();
    GridView grid = (GridView) app.currentFragment().getView().findViewById(R.id.tableGrid);
    int at = grid.indexOfChild(tile(1018));
    grid.performItemClick(tile(1018), at, 1018);
    FragmentManager fm = ((FrameActivity) app.current()).getSupportFragmentManager();
    app.waitFor("the limit selector", 10000,
        () -> ((LobbyLimitSelector) fm.findFragmentByTag("lobby_limit_selector")).betTypeLimits.getChildCount() > 1);
    ListView rows = ((LobbyLimitSelector) fm.findFragmentByTag("lobby_limit_selector")).betTypeLimits;
    assertEquals("$10.00 - $1,000.00", ((android.widget.TextView) rows.getChildAt(1)).getText().toString());
    rows.performItemClick(rows.getChildAt(1), 1, rows.getAdapter().getItemId(1));
    app.waitFor("the table", 15000, () -> app.currentFragment() instanceof GameFragment);
    assertTrue(Configuration.isVirtualAssetsAvailable(app.current(), 1018));
  }

  @Test
  public void aTableIdEntersThatTableWithTheServersFirstLimit() throws Exception {
    app = new AppDriver().loggedIn("player1", "secret1");
    ((FrameActivity) app.current()).onOpenLiveCasino(1);
    app.waitFor("the table", 15000, () -> app.currentFragment() instanceof GameFragment);
    assertEquals("1", String.valueOf(app.currentFragment().getArguments().get("tableID")));
    assertEquals("1", String.valueOf(app.currentFragment().getArguments().get("limitID")));
  }
}
