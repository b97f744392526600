package gameplay.casinomobile.controls.trends.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gameplay.casinomobile.domains.BaccaratResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The roadmaps TrendsCalculator builds from a run of baccarat rounds (B banker, P player, T tie).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // only the strings are needed
public class TrendsCalculatorTest {

    @Before
    public void setUp() {
        TrendsCalculator.context = RuntimeEnvironment.getApplication();
    }

    private static List<BaccaratResult> rounds(String run) {
        List<BaccaratResult> list = new ArrayList<>();
        for (char c : run.toCharArray()) {
            list.add(new BaccaratResult(c == 'B' ? "100" : c == 'P' ? "010" : "001"));
        }
        return list;
    }

    /**
     * The road as six rows of column() characters, top row first: R red, b blue, G green, '.' none;
     * for the bead road the cell's pearl text. A second cell on the same place fails.
     */
    private static String grid(Trend t, final boolean pearl) {
        final char[][] rows = new char[6][t.column()];
        for (char[] row : rows) java.util.Arrays.fill(row, '.');
        t.forEach(new TrendsWalker() {
            @Override
            public void found(TrendLine line, Trendable data, int column, int row) {
                assertEquals("two cells at " + column + "," + row, '.', rows[row][column]);
                rows[row][column] = pearl ? data.pearlText(TrendsCalculator.context).charAt(0)
                        : data.red() ? 'R' : data.blue() ? 'b' : 'G';
            }
        });
        StringBuilder sb = new StringBuilder();
        for (char[] row : rows) sb.append(row).append('\n');
        return sb.toString();
    }

    @Test
    public void roadsOfARun() {
        List<BaccaratResult> run = rounds("BBPPPBTBPPBBBBBBBBPB");

        Trend main = TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD, run);
        // The tie counts on the banker before it; eight bankers bend right along the bottom row.
        assertEquals(
                "RbRbRbR\n" +
                "RbRbR..\n" +
                ".b..R..\n" +
                "....R..\n" +
                "....R..\n" +
                "....RRR\n", grid(main, false));
        assertEquals(1, run.get(5).greenCount());

        assertEquals(
                "BTBP\n" +
                "BBBB\n" +
                "PPB.\n" +
                "PPB.\n" +
                "PBB.\n" +
                "BBB.\n", grid(TrendsCalculator.evaluate(TrendsCalculator.PEARL_ROAD, run), true));

        assertEquals(
                "RbRbRbRb\n" +
                ".b..R.Rb\n" +
                "....R.R.\n" +
                "......R.\n" +
                "......R.\n" +
                "........\n", grid(TrendsCalculator.evaluate(TrendsCalculator.BIG_EYE_ROAD, run), false));

        assertEquals(
                "RbRbRb\n" +
                "R...Rb\n" +
                "R...R.\n" +
                "....R.\n" +
                "....R.\n" +
                "......\n", grid(TrendsCalculator.evaluate(TrendsCalculator.SMALL_ROAD, run), false));

        assertEquals(
                "RbRb\n" +
                "R.Rb\n" +
                "R.R.\n" +
                "R.R.\n" +
                "....\n" +
                "....\n", grid(TrendsCalculator.evaluate(TrendsCalculator.COCKROACH_ROAD, run), false));
    }

    @Test
    public void derivedRoadsStartWhereTheirColumnsExist() {
        // Main road B | P | B B: the big eye road has no second cell in column 1, so it starts on
        // column 2; the small road starts there too; the cockroach road has nothing yet.
        List<BaccaratResult> run = rounds("BPBB");
        assertEquals("Rb\n..\n..\n..\n..\n..\n", grid(TrendsCalculator.evaluate(TrendsCalculator.BIG_EYE_ROAD, run), false));
        assertEquals("b\n.\n.\n.\n.\n.\n", grid(TrendsCalculator.evaluate(TrendsCalculator.SMALL_ROAD, run), false));
        assertNull(TrendsCalculator.evaluate(TrendsCalculator.COCKROACH_ROAD, run).last());
    }

    @Test
    public void leadingTiesTakeTheFirstCell() {
        List<BaccaratResult> run = rounds("TTB");
        assertEquals("GR\n..\n..\n..\n..\n..\n", grid(TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD, run), false));
        assertEquals(2, run.get(0).greenCount());
        // Counts start again on every evaluation of the same results.
        TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD, run);
        assertEquals(2, run.get(0).greenCount());
    }

    @Test
    public void evaluateIndexPicksTheRoad() {
        List<BaccaratResult> run = rounds("BP");
        String[] kinds = {"Cockroach Road", "Main Road", "Bead Road", "Big Eye Road", "Small Road"};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], TrendsCalculator.evaluate(i, run).kind);
            assertEquals(kinds[i], TrendsCalculator.evaluate(i + TrendsCalculator.AVAILABLE_CALCULATORS, run).kind);
        }
        assertEquals("Bead Road", TrendsCalculator.evaluate(-1, run).kind);
    }
}
