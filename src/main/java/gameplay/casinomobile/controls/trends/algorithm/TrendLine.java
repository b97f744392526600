package gameplay.casinomobile.controls.trends.algorithm;

import java.util.ArrayList;

public class TrendLine {
    ArrayList<Trendable> mItems;
    int mTurning;

    public TrendLine() {
        init(6);
    }

    public TrendLine(int turning) {
        init(turning);
    }

    private void init(int turning) {
        mItems = new ArrayList<>();
        mTurning = turning;
    }

    void add(Trendable data) {
        mItems.add(data);
    }

    Trendable get(int i) {
        return mItems.get(i);
    }

    Trendable last() {
        return mItems.get(mItems.size() - 1);
    }

    int size() {
        return mItems.size();
    }

    /**
     * True once the last item sits past the turning row, so the line has bent: with turning 5,
     * seven or more items. A line that turns above the bottom row also counts once it reaches
     * that row, as the earlier tail below it may run on under the next line.
     */
    boolean turned() {
        return (size() - 1) > mTurning || ((size() - 1) == mTurning && mTurning < Trend.MAX_ROW - 1);
    }
}
