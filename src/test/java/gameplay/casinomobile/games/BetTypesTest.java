/*
 * Checks the bet tag tables of the games. Every tag a bet area uses must map to a code and a name,
 * and codes without a label must be marked the way the limit list expects. The roulette and
 * tambola lists must give the numbers each spot or group covers. Expected tag lists are built with
 * tags and seq, and each game's table is looked up by game id through BetTypes.findTypes.
 * Robolectric runs with the plain Application class rather than the app's own.
 */
package gameplay.casinomobile.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BetTypesTest {

    /**
     * Returns a mutable copy so that seq can append to it.
     */
    private static List<String> tags(String... tags) {
        return new ArrayList<>(Arrays.asList(tags));
    }

    /**
     * Appends letter plus each number from "from" to "to" inclusive, then returns the same list so
     * calls can nest. For example, seq(list, "B", 1, 3) adds B1, B2 and B3.
     */
    private static List<String> seq(List<String> list, String letter, int from, int to) {
        for (int i = from; i <= to; i++) {
            list.add(letter + i);
        }
        return list;
    }

    /**
     * The tags each bet area puts on its buttons, by game id. A chip on a tag needs the limit of
     * its code (GameInfo.getLimits), and a refused chip names the bet.
     */
    @Test
    public void everyBetAreaTagHasACodeAndAName() {
        List<String> digits7 = tags("1", "2", "3", "4", "5", "6", "7");
        List<String> baccarat = tags("1", "2", "3", "4", "5", "8", "9", "10", "11", "12");
        // A5 plus B1 to B5, C1 to C5 and D1 to D5, 16 tags in all.
        List<String> threepictures = seq(seq(seq(tags("A5"), "B", 1, 5), "C", 1, 5), "D", 1, 5);
        // 6 even-money tags, then D and E 3 each, F0 to F36 (37 single numbers), G 60, H 14, J 23
        // and K 11: 157 tags in all.
        List<String> roulette = seq(seq(seq(seq(seq(seq(seq(tags("A1", "A2", "B1", "B2", "C1", "C2"),
                "D", 1, 3), "E", 1, 3), "F", 0, 36), "G", 1, 60), "H", 1, 14), "J", 1, 23), "K", 1, 11);
        List<String> tambola = seq(seq(seq(seq(seq(seq(tags(), "A", 1, 4), "B", 1, 4), "C", 1, 3),
                "D", 1, 4), "E", 1, 5), "N", 1, 12);
        List<String> colordice = seq(seq(seq(tags("A1", "A2", "B1", "B2", "E1", "E2", "E3"),
                "C", 1, 11), "D", 1, 12), "F", 1, 12);
        List<String> fantan = tags("A1", "A2", "F1", "F2", "F3", "F4", "N12", "N13", "N14", "N21",
                "N23", "N24", "N31", "N32", "N34", "N41", "N42", "N43", "K12", "K14", "K23", "K34",
                "G1", "G2", "TP");

        // Games named by code (Game.betOn, history) have one code per tag.
        Object[][] byCode = {{1, baccarat}, {301, baccarat}, {2, digits7}, {12, digits7}};
        // Every tag must map to a code with a positive name id. The set of codes must be as large
        // as the tag list, so no two tags share a code.
        for (Object[] game : byCode) {
            BetTypes types = BetTypes.findTypes((Integer) game[0]);
            HashSet<Integer> codes = new HashSet<>();
            for (String tag : (List<String>) game[1]) {
                int code = types.typeToCode(tag);
                codes.add(code);
                assertTrue(game[0] + "/" + tag, types.codeToName(code) > 0);
            }
            assertEquals(((List<?>) game[1]).size(), codes.size());
        }

        // These games are checked by tag for both code and name. Distinct codes are not checked
        // here.
        Object[][] byType = {{6, threepictures}, {4, roulette}, {9, tambola}, {7, colordice}, {10, fantan}};
        for (Object[] game : byType) {
            BetTypes types = BetTypes.findTypes((Integer) game[0]);
            for (String tag : (List<String>) game[1]) {
                assertTrue(game[0] + "/" + tag, types.typeToCode(tag) > 0);
                assertTrue(game[0] + "/" + tag, types.typeToName(tag) > 0);
            }
        }
    }

    /**
     * LimitSelector leaves out codes without a label: by null for the games in its plain list, by
     * -1 for those in its roulette and sicbo lists.
     */
    @Test
    public void codesWithoutLabelAreMarkedTheWayTheLimitListFiltersThem() {
        // Code 1 has no label in these tables and comes back as null.
        for (int gameId : new int[]{1, 2, 6, 12}) {
            assertNull(BetTypes.findTypes(gameId).codeToName(1));
        }
        // one label per even-money pair: odd carries it, even has none
        Object[][] oddEven = {{4, "B1", "B2"}, {7, "B1", "B2"}, {9, "A1", "A2"}, {10, "A1", "A2"}};
        for (Object[] game : oddEven) {
            BetTypes types = BetTypes.findTypes((Integer) game[0]);
            // For these games code 1 reads -1, and so does the second tag of each pair. The first
            // tag of the pair has a real label.
            assertEquals(-1, (int) types.codeToName(1));
            assertNotEquals(-1, (int) types.codeToName(types.typeToCode((String) game[1])));
            assertEquals(-1, (int) types.codeToName(types.typeToCode((String) game[2])));
        }
    }

    private static void assertCovers(String tag, Integer... numbers) {
        assertEquals(tag, Arrays.asList(numbers), RouletteTypes.typeToList(tag));
    }

    /**
     * Touching a spot lights the numbers it covers; the result's colour and column come from the
     * same lists.
     */
    @Test
    public void rouletteSpotsCoverTheNumbersAroundThem() {
        // An empty tag, or one past a range such as G61 (the G spots stop at G60), gives an empty
        // list rather than an error.
        assertTrue(RouletteTypes.typeToList("").isEmpty());
        assertTrue(RouletteTypes.typeToList("G61").isEmpty());

        // Across their whole ranges, G spots cover 2 numbers, H spots 3, J spots 4 and K spots 6.
        for (int i = 1; i <= 60; i++) assertEquals(2, RouletteTypes.typeToList("G" + i).size());
        for (int i = 1; i <= 14; i++) assertEquals(3, RouletteTypes.typeToList("H" + i).size());
        for (int i = 1; i <= 23; i++) assertEquals(4, RouletteTypes.typeToList("J" + i).size());
        for (int i = 1; i <= 11; i++) assertEquals(6, RouletteTypes.typeToList("K" + i).size());

        assertCovers("F17", 17);
        // Lists come back in ascending order. The G range joins pairs in two directions: G36 joins
        // 33 and 36, while G37 starts again at 1 and 2. G2, H2 and J23 include zero.
        assertCovers("G2", 0, 2);
        assertCovers("G36", 33, 36);
        assertCovers("G37", 1, 2);
        assertCovers("G60", 35, 36);
        assertCovers("J1", 1, 2, 4, 5);
        assertCovers("J22", 32, 33, 35, 36);
        assertCovers("J23", 0, 1, 2, 3);
        assertCovers("H2", 0, 2, 3);
        assertCovers("H14", 34, 35, 36);
        assertCovers("K11", 31, 32, 33, 34, 35, 36);
        // D2 is the middle dozen, 13 to 24, and E3 is the column of multiples of 3.
        assertCovers("D2", 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24);
        assertEquals(Arrays.asList(3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36), RouletteTypes.typeToList("E3"));

        // A1 and A2 together cover 36 distinct numbers. A1 holds 18 of them, including 1, and A2
        // includes 2.
        HashSet<Integer> colours = new HashSet<>(RouletteTypes.typeToList("A1"));
        colours.addAll(RouletteTypes.typeToList("A2"));
        assertEquals(36, colours.size());
        assertEquals(18, RouletteTypes.typeToList("A1").size());
        assertTrue(RouletteTypes.typeToList("A1").contains(1));
        assertTrue(RouletteTypes.typeToList("A2").contains(2));
    }

    /**
     * Every ball has exactly one colour, direction and element (a result names its element).
     */
    @Test
    public void tambolaGroupsSplitTheTwelveBalls() {
        // For each group letter with its item count (C 3, D 4, E 5, A 2), the items together must
        // list 12 balls with no repeats. So every ball falls in exactly one item of the group.
        assertTrue(TambolaTypes.typeToList("").isEmpty());
        Object[][] groups = {{"C", 3}, {"D", 4}, {"E", 5}, {"A", 2}};
        for (Object[] group : groups) {
            List<Integer> all = new ArrayList<>();
            for (int i = 1; i <= (Integer) group[1]; i++) {
                all.addAll(TambolaTypes.typeToList(group[0] + "" + i));
            }
            assertEquals(group[0] + "", 12, all.size());
            assertEquals(group[0] + "", 12, new HashSet<>(all).size());
        }
        // B1 holds the three balls 7, 9 and 11, and N7 is the single ball 7.
        assertEquals(Arrays.asList(7, 9, 11), TambolaTypes.typeToList("B1"));
        assertEquals(Arrays.asList(7), TambolaTypes.typeToList("N7"));
    }
}
