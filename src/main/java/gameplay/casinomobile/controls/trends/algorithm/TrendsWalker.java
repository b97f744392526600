package gameplay.casinomobile.controls.trends.algorithm;

/**
 * Visits every cell of a Trend at its grid column and row, after the bend of long columns.
 */
public interface TrendsWalker {

    void found(TrendLine line, Trendable data, int column, int row);
}
