/*
 * Runs the logged-in app into the live-casino lobby and checks the tiles of its table grid. It
 * covers the title, countdown and road once the lobby fills, a road redrawn in place by a later
 * round, and each tile's limit selector listing the limits of its player tables. It also covers
 * entering a table through a chosen limit and entering a table straight from a table id. Helpers
 * find a tile by table id among the grid's current children, read a tile's drawn Trend by
 * reflection, tap tabs with touch events, and open a tile's limit selector after scrolling it into
 * view.
 */
package gameplay.casinomobile.controls.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live-casino lobby against the stand-in game server, from login on. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    /**
     * Set by each test and stopped in tearDown.
     */
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    private AppDriver openLobby() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        ((FrameActivity) app.current()).onOpenLiveCasino();
        // The tile of table 1018 showing up is taken as the sign that the lobby has listed its
        // tables.
        app.waitFor("the lobby's tiles", 10000, () -> tile(1018) != null);
        return app;
    }

    /** The tile of the table among the grid's children, or null. */
    private LobbyTable tile(int table) {
        // Only the grid's current children are searched, so a tile scrolled out of view gives
        // null.
        GridView grid = app.currentFragment().getView().findViewById(R.id.tableGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            LobbyTable t = (LobbyTable) grid.getChildAt(i);
            if (t.tableInfo.id == table) return t;
        }
        return null;
    }

    /** The roadmap the tile draws now. */
    static Trend road(LobbyTable tile) throws Exception {
        // mTrend is private in TrendBoard; reflection reads the Trend that the tile's trend_board
        // view currently holds.
        Field f = gameplay.casinomobile.controls.trends.TrendBoard.class.getDeclaredField("mTrend");
        f.setAccessible(true);
        return (Trend) f.get(tile.findViewById(R.id.trend_board));
    }

    @Test
    public void showlobbyFillsTheTilesAndACommitRedrawsOne() throws Exception {
        openLobby();
        assertEquals("V18 Virtual Baccarat", tile(1018).title.getText().toString());
        // the second showlobby reply may list the tiles anew: look the tile up each time
        app.waitFor("the countdown", 10000, () -> tile(1018) != null && tile(1018).countdown.getVisibility() == View.VISIBLE);
        app.waitFor("the history's road", 10000, () -> tile(1018) != null && road(tile(1018)) != null);
        // Let both showlobby replies (onStart and onResume) and their histories land first.
        long settle = System.currentTimeMillis() + 500;
        // Half a second of wall time, waited through waitFor rather than a bare pause.
        app.waitFor("the lobby to settle", 2000, () -> System.currentTimeMillis() > settle);
        LobbyTable shown = tile(1018);
        // Kept as a reference, so a redraw is detected as a different Trend object on the same
        // tile.
        Object before = road(shown);
        app.waitFor("a commit to redraw the tile", 15000, () -> road(shown) != before);
        // The redraw happened on the same LobbyTable object that table 1018 had before.
        assertSame(shown, tile(1018));
    }

    /**
     * The lobby's six tab buttons, indexed by tab number for tapTab.
     */
    private static final int[] TABS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};

    /** Taps the tab's button, as a finger does: the tab switches as it lifts. */
    private GridView tapTab(int tab) throws Exception {
        View button = app.currentFragment().getView().findViewById(TABS[tab]);
        // A press and a release at the same point; app.step then lets the tab switch run before
        // the grid is looked up again.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        app.step();
        return app.currentFragment().getView().findViewById(R.id.tableGrid);
    }

    /** Scrolls the tile at the grid position into view, taps it and waits for its limit selector. */
    private LobbyLimitSelector openSelector(GridView grid, int at) throws Exception {
        // getChildAt takes an index among visible children, so the grid position is shifted by the
        // first visible position.
        grid.setSelection(at);
        app.waitFor("the tile in view", 5000, () -> grid.getChildAt(at - grid.getFirstVisiblePosition()) != null);
        FragmentManager fm = ((FrameActivity) app.current()).getSupportFragmentManager();
        // The selector already shown, if any, so the wait can recognise a newly shown one by
        // identity.
        Fragment before = fm.findFragmentByTag("lobby_limit_selector");
        grid.performItemClick(grid.getChildAt(at - grid.getFirstVisiblePosition()), at, grid.getItemIdAtPosition(at));
        // More than one row means the header and at least one limit have loaded.
        app.waitFor("the limit selector", 10000, () -> fm.findFragmentByTag("lobby_limit_selector") != before
                && ((LobbyLimitSelector) fm.findFragmentByTag("lobby_limit_selector")).betTypeLimits.getChildCount() > 1);
        return (LobbyLimitSelector) fm.findFragmentByTag("lobby_limit_selector");
    }

    @Test
    public void everyTileListsTheLimitsOfItsTablesAndALimitEntersTheTwinAfterItsAssets() throws Exception {
        openLobby();
        // Grid position of table 1061's tile, used after the loop to reopen it in tab 1; -1 until
        // it is seen.
        int v61 = -1;
        for (int tab = 0; tab < TABS.length; tab++) {
            GridView grid = tapTab(tab);
            assertTrue("tiles in tab " + tab, grid.getCount() > 0);
            for (int at = 0; at < grid.getCount(); at++) {
                // The grid's item ids are table ids.
                int table = (int) grid.getItemIdAtPosition(at);
                LobbyLimitSelector selector = openSelector(grid, at);
                // a header and the limits of every table the tile's dealer deals
                ListAdapter rows = selector.betTypeLimits.getAdapter();
                Set<Integer> listed = new HashSet<>();
                for (int row = 0; row < rows.getCount(); row++) {
                    listed.add(((LobbyTableLimit) rows.getItem(row)).table);
                }
                // The header row carries table -1; removing it leaves only tables that have limit
                // rows.
                listed.remove(-1);
                // Compared as sets, so row order and repeated tables do not matter; the expected
                // tables come from Configuration for the tile's table.
                assertEquals("tile " + table, new HashSet<>(Configuration.getPlayerTableIds(table)), listed);
                selector.dismiss();
                if (table == 1061) v61 = at;
            }
        }
        // V61's twin is listed first
        ListView rows = openSelector(tapTab(1), v61).betTypeLimits;
        // Child 0 is the header, so child 1 is the first limit row, showing its range as formatted
        // currency.
        assertEquals("$10.00 - $1,000.00", ((android.widget.TextView) rows.getChildAt(1)).getText().toString());
        // Clicking that limit enters table 1091, not 1061, and that table's virtual assets must be
        // available.
        rows.performItemClick(rows.getChildAt(1), 1, rows.getAdapter().getItemId(1));
        app.waitFor("the table", 15000, () -> app.currentFragment() instanceof GameFragment);
        assertEquals("1091", String.valueOf(app.currentFragment().getArguments().get("tableID")));
        assertTrue(Configuration.isVirtualAssetsAvailable(app.current(), 1091));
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
