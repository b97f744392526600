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
     * True once the last item sits on or past the turning row. With turning 5 this means six or
     * more items.
     */
    boolean turned() {
        return (size() - 1) >= mTurning;
    }
}
