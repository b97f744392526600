/*
 * Lays out one road as a list of lines, each a column that fills downward and then bends right
 * along its turning row. put makes plain six-item columns, while putInSameLine and putInNewLine
 * build lines of any length and move a new line's turn up a row when the previous line has bent.
 * Every add keeps mColumn at the widest column count reached, and forEach maps each stored item to
 * its (column, row) cell.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;

import java.util.ArrayList;

public class Trend {

    public String kind;
    public TrendRenderer renderer;
    public int string_id;
    static final int MAX_ROW = 6;
    /**
     * Grid width in columns, counting bent tails; every update goes through max, so it never
     * shrinks.
     */
    int mColumn;
    ArrayList<TrendLine> mLines;

    public Trend() {
        mColumn = 0;
        mLines = new ArrayList<>();
    }

    private TrendLine lastLine() {
        return mLines.get(mLines.size() - 1);
    }

    private TrendLine lastOrNewLine() {
        if (mLines.size() == 0) {
            mLines.add(newLine());
            mColumn = 1;
        }
        return lastLine();
    }

    private TrendLine newLine() {
        return new TrendLine(MAX_ROW - 1);
    }

    public int column() {
        return mColumn;
    }

    public void forEach(TrendsWalker walker) {
        for (int i = 0; i < mLines.size(); i++) {
            TrendLine tl = mLines.get(i);

            for (int j = 0; j < tl.size(); j++) {
                if (j > tl.mTurning) {
                    walker.found(tl, tl.get(j), i + (j - tl.mTurning), tl.mTurning);
                } else {
                    walker.found(tl, tl.get(j), i, j);
                }
            }
        }
    }

    public boolean has(int i, int j) {
        TrendLine tl = line(i);
        return tl != null && tl.size() > j;
    }

    public Trendable last() {
        return mLines.size() == 0 ? null : lastLine().last();
    }

    public TrendLine line(int i) {
        return mLines.size() <= i ? null : mLines.get(i);
    }

    public void put(Trendable data) {
        TrendLine l = lastOrNewLine();

        // Six items fill a column, so the seventh opens a new line instead of bending; put never
        // uses the turning row.
        if (l.size() == MAX_ROW) {
            l = newLine();

            mLines.add(l);

            mColumn = Math.max(mColumn, mLines.size());
        }
        l.add(data);
    }

    public void putInNewLine(Trendable data) {
        TrendLine l = newLine();
        l.add(data);

        if (mLines.size() > 0) {
            TrendLine last = lastLine();

            if (last.turned()) {
                l.mTurning = last.mTurning - 1;
            }
        }
        mLines.add(l);

        mColumn = Math.max(mColumn, mLines.size());
    }

    public void putInSameLine(Trendable data) {
        TrendLine l = lastOrNewLine();
        l.add(data);

        // The width includes the bent tail. Size 8, turning 5 and 3 lines give 8 - 5 - 1 + 3 = 5
        // columns.
        mColumn = Math.max(l.size() - l.mTurning - 1 + mLines.size(), mColumn);
    }
}
