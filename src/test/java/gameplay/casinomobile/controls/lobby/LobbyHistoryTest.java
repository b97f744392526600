/*
 * Feeds LobbyHistory with Message frames built from Jackson nodes and checks what it keeps per
 * table. setTableHistory trims a list to its cap, addTableHistory adds a live round and evicts
 * one, findAndReplace swaps a rolled-back round by id, and newshoe clears a table. The last test
 * runs the whole app: it scrolls the lobby grid until its tiles leave view, waits for new results
 * to reach the lobby's LobbyHistory, and checks that the tiles scrolled back draw them. Helpers
 * build list items and frames, and join round ids into strings, so an expected order reads as one
 * value.
 */
package gameplay.casinomobile.controls.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.GridView;

import androidx.test.platform.app.InstrumentationRegistry;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.navigation.FrameActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recent results the lobby keeps per table (tables of the registry: 1 baccarat, 6 roulette,
 * 72 super hilo), fed the way LobbyFragment hands on history, commitsucceed, rollbacksucceed and
 * newshoesucceed; and the roads the lobby's tiles draw from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LobbyHistoryTest {
    /**
     * A single shared mapper, used only as a factory for object nodes.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * One list item or live round: result code, round id and shoe, with a fixed card string so
     * only those three vary.
     */
    private static ObjectNode item(int round, int shoe, String result) {
        ObjectNode item = MAPPER.createObjectNode();
        item.put("result", result);
        item.put("roundid", round);
        item.put("shoe", shoe);
        item.put("cards", "#HA");
        return item;
    }

    /** A "history" frame with rounds first..last of one shoe, in that order. */
    private static Message history(int table, int first, int last, String result) {
        Message message = Message.create("history");
        message.content.put("table", table);
        ArrayNode list = message.content.putArray("list");
        // Every round here belongs to shoe 1, so a later round of shoe 2 marks a new shoe.
        for (int round = first; round <= last; round++) {
            list.add(item(round, 1, result));
        }
        return message;
    }

    private static Message round(String kind, int table, int round, int shoe, String result) {
        Message message = Message.create(kind);
        message.content.put("table", table);
        // The round's fields are merged into the top level of the content, beside the table id,
        // rather than placed in a list.
        message.content.putAll(item(round, shoe, result));
        return message;
    }

    /**
     * Joins round ids with commas in list order; for example, a list holding rounds 11, 1 and 2
     * gives "11,1,2", so one assert covers both content and order.
     */
    private static String rounds(List<GameResult> list) {
        StringBuilder text = new StringBuilder();
        for (GameResult result : list) {
            text.append(text.length() == 0 ? "" : ",").append(result.roundId());
        }
        return text.toString();
    }

    @Test
    public void listsAreCutToTheirCapAtTheirOwnEnd() {
        LobbyHistory history = new LobbyHistory();

        // trend game: the newest 25, oldest first
        history.setTableHistory(history(1, 1, 30, "100"));
        List<GameResult> baccarat = history.getTableHistory(1).value;
        assertEquals(25, baccarat.size());
        assertEquals(6, baccarat.get(0).roundId());
        assertEquals(30, baccarat.get(24).roundId());

        // other games: the first 10 of the list, as sent
        history.setTableHistory(history(6, 1, 12, "17"));
        assertEquals("1,2,3,4,5,6,7,8,9,10", rounds(history.getTableHistory(6).value));

        // super hilo: the first 25, turned round
        history.setTableHistory(history(72, 1, 30, "1"));
        List<GameResult> hilo = history.getTableHistory(72).value;
        assertEquals(25, hilo.size());
        assertEquals(25, hilo.get(0).roundId());
        assertEquals(1, hilo.get(24).roundId());
    }

    @Test
    public void liveResultsEvictAtTheCap() {
        LobbyHistory history = new LobbyHistory();
        // Both lists start exactly at their caps of 25 and 10, so the next live round of each must
        // evict one.
        history.setTableHistory(history(1, 1, 25, "100"));
        history.setTableHistory(history(6, 1, 10, "17"));

        // trend game: the oldest goes, the new one is appended
        history.addTableHistory(round("commitsucceed", 1, 26, 1, "010"));
        List<GameResult> baccarat = history.getTableHistory(1).value;
        assertEquals(25, baccarat.size());
        assertEquals(2, baccarat.get(0).roundId());
        assertEquals(26, baccarat.get(24).roundId());

        // other games: the last goes, the new one comes first
        history.addTableHistory(round("commitsucceed", 6, 11, 1, "5"));
        assertEquals("11,1,2,3,4,5,6,7,8,9", rounds(history.getTableHistory(6).value));
    }

    @Test
    public void rollbackReplacesTheRoundOfTheSameId() {
        LobbyHistory history = new LobbyHistory();
        history.setTableHistory(history(1, 1, 5, "100"));

        // Round 3 sits at index 2 of rounds 1..5, so 2 comes back; the result there becomes a
        // player win ("010") and the size stays 5.
        assertEquals(2, history.findAndReplace(round("rollbacksucceed", 1, 3, 1, "010")));
        BaccaratResult replaced = (BaccaratResult) history.getTableHistory(1).value.get(2);
        assertEquals(true, replaced.isPlayer());
        assertEquals(5, history.getTableHistory(1).value.size());

        // A round id absent from the list gives -1.
        assertEquals(-1, history.findAndReplace(round("rollbacksucceed", 1, 99, 1, "010")));
    }

    @Test
    public void newShoeDropsHistoryButSuperHiloKeepsOnlyItsCurrentShoe() {
        LobbyHistory history = new LobbyHistory();
        history.setTableHistory(history(1, 1, 5, "100"));
        // For baccarat table 1, newshoe empties the list.
        history.newshoe(1);
        assertEquals(0, history.getTableHistory(1).value.size());

        history.setTableHistory(history(72, 1, 3, "1"));
        // For table 72, newshoe keeps all three rounds of shoe 1.
        history.newshoe(72);
        assertEquals(3, history.getTableHistory(72).value.size());
        // a round of the next shoe leaves only that shoe's rounds
        history.addTableHistory(round("commitsucceed", 72, 1, 2, "1"));
        assertEquals("1", rounds(history.getTableHistory(72).value));
        // The shoe field shows that the one remaining round is the new shoe's round 1, not round 1
        // of shoe 1.
        assertEquals(2, ((gameplay.casinomobile.domains.SuperHiloResult) history.getTableHistory(72).value.get(0)).shoe);
    }

    /** The newest result of the table that takes a cell of the road (a tie only adds to the last cell, or starts the road). */
    private static Trendable newest(LobbyCoverflow lobby, int table) throws Exception {
        // Reads the lobby's private history field by reflection, so the expectation comes from the
        // same LobbyHistory the lobby holds.
        Field f = LobbyCoverflow.class.getDeclaredField("history");
        f.setAccessible(true);
        List<GameResult> results = ((LobbyHistory) f.get(lobby)).getTableHistory(table).value;
        // Walks back from the newest entry to the first one that is not green; for example, B,T,T
        // gives the B at index 0. If all are green, the first entry is returned, and an empty list
        // gives null.
        for (int i = results.size() - 1; i >= 0; i--) {
            if (!results.get(i).green()) return results.get(i);
        }
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    @Config(application = CasinoApplication.class)
    public void tilesScrolledBackIntoViewDrawTheResultsThatCameWhileAway() throws Exception {
        // a finger scrolls the grid, so the window is in touch mode; a fling of two tiles a time
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        AppDriver app = new AppDriver().loggedIn("player1", "secret1");
        try {
            ((FrameActivity) app.current()).onOpenLiveCasino();
            app.waitFor("the lobby", 10000, () -> app.currentFragment().getView().findViewById(R.id.tableGrid) != null);
            GridView grid = app.currentFragment().getView().findViewById(R.id.tableGrid);
            // The grid sits two levels inside the LobbyCoverflow, whose history field newest
            // reads.
            LobbyCoverflow lobby = (LobbyCoverflow) grid.getParent().getParent();
            // Waits until the third tile's road has a last cell, taken as the sign that the tiles
            // have drawn their histories.
            app.waitFor("the tiles' roads", 10000, () -> LobbyTest.road((LobbyTable) grid.getChildAt(2)).last() != null);
            // By table id, the last road cell each visible tile drew before the grid scrolls away.
            Map<Integer, Trendable> drawn = new HashMap<>();
            int shown = grid.getChildCount();
            for (int i = 0; i < shown; i++) {
                LobbyTable tile = (LobbyTable) grid.getChildAt(i);
                drawn.put(tile.tableInfo.id, LobbyTest.road(tile).last());
            }
            // Scrolls two tile heights per try until the first visible position passes every tile
            // recorded, so none of them is still on screen.
            int height = grid.getChildAt(0).getHeight();
            app.waitFor("the tiles scrolled out of view", 5000, () -> {
                grid.scrollListBy(2 * height);
                return grid.getFirstVisiblePosition() >= shown;
            });
            // Waits until each recorded table's newest result is a different object from the one
            // its tile drew, meaning every table received a result while off screen.
            app.waitFor("a result of each while away", 15000, () -> {
                for (Map.Entry<Integer, Trendable> e : drawn.entrySet()) {
                    if (newest(lobby, e.getKey()) == e.getValue()) return false;
                }
                return true;
            });
            // Scrolls back until position 0 is first and its top is flush with the grid.
            app.waitFor("the tiles back in view", 5000, () -> {
                grid.scrollListBy(-2 * height);
                return grid.getChildAt(0).getTop() == 0 && grid.getFirstVisiblePosition() == 0;
            });
            // Each tile now in view must have, as its road's last cell, the very object that
            // newest finds in the lobby's history.
            for (int i = 0; i < grid.getChildCount(); i++) {
                LobbyTable tile = (LobbyTable) grid.getChildAt(i);
                assertSame("tile " + tile.tableInfo.id, newest(lobby, tile.tableInfo.id), LobbyTest.road(tile).last());
            }
        } finally {
            app.stop();
        }
    }
}
