package gameplay.casinomobile.controls.trends.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gameplay.casinomobile.domains.BaccaratResult;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TrendTest {

    /** Cell text by "column,row" after the bends; a second cell on the same place fails. */
    private static Map<String, String> cells(Trend t) {
        final Map<String, String> cells = new HashMap<>();
        t.forEach(new TrendsWalker() {
            @Override
            public void found(TrendLine line, Trendable data, int column, int row) {
                assertNull("two cells at " + column + "," + row, cells.put(column + "," + row, data.red() ? "B" : "P"));
            }
        });
        return cells;
    }

    @Test
    public void columnAfterABentColumnTurnsOneRowHigher() {
        // BBBBBBBBPPPPPPP as the main road puts it: the banker column bends on row 5, so the player
        // column beside it must bend on row 4, above the banker tail.
        Trend t = new Trend();
        t.putInNewLine(new BaccaratResult("100"));
        for (int i = 1; i < 8; i++) t.putInSameLine(new BaccaratResult("100"));
        t.putInNewLine(new BaccaratResult("010"));
        for (int i = 1; i < 7; i++) t.putInSameLine(new BaccaratResult("010"));

        Map<String, String> cells = cells(t);
        assertEquals(15, cells.size());
        for (int row = 0; row < 6; row++) assertEquals("B", cells.get("0," + row));
        assertEquals("B", cells.get("1,5"));
        assertEquals("B", cells.get("2,5"));
        for (int row = 0; row < 5; row++) assertEquals("P", cells.get("1," + row));
        assertEquals("P", cells.get("2,4"));
        assertEquals("P", cells.get("3,4"));
    }

    @Test
    public void columnCountEndsAtTheLastBentCell() {
        // Six bankers fill the first column without a bend; two more bend along row 5 into
        // columns 1 and 2, so the board needs three columns.
        Trend t = new Trend();
        t.putInNewLine(new BaccaratResult("100"));
        for (int i = 1; i < 6; i++) t.putInSameLine(new BaccaratResult("100"));
        assertEquals(1, t.column());
        t.putInSameLine(new BaccaratResult("100"));
        t.putInSameLine(new BaccaratResult("100"));
        assertEquals(3, t.column());
    }

    @Test
    public void aFullColumnThatNeverBentLeavesTheNextColumnItsBottomRow() {
        // BBBBBBPPPPPP: six bankers fill the first column without bending, so the six players
        // fill the second column down to row 5 as well.
        Trend t = new Trend();
        t.putInNewLine(new BaccaratResult("100"));
        for (int i = 1; i < 6; i++) t.putInSameLine(new BaccaratResult("100"));
        t.putInNewLine(new BaccaratResult("010"));
        for (int i = 1; i < 6; i++) t.putInSameLine(new BaccaratResult("010"));

        Map<String, String> cells = cells(t);
        for (int row = 0; row < 6; row++) assertEquals("P", cells.get("1," + row));
        assertEquals(2, t.column());
    }
}
