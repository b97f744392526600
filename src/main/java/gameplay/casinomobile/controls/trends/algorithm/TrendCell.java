/*
 * Gives the derived roads a minimal result that is only red, green or blue; the other Trendable
 * methods do nothing or return false, zero or an empty string, so these cells carry no green
 * counts, markers or pearl text.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

public class TrendCell implements Trendable {
    private boolean isGreen, isRed, isBlue;

    public TrendCell(boolean green, boolean red, boolean blue) {
        isGreen = green;
        isRed = red;
        isBlue = blue;
    }

    public static TrendCell newBlue() {
        return new TrendCell(false, false, true);
    }

    public static TrendCell newRed() {
        return new TrendCell(false, true, false);
    }

    @Override
    public void annouceResult() {

    }

    @Override
    public boolean blue() {
        return isBlue;
    }

    @Override
    public boolean equals(Trendable data) {
        // Matches only another TrendCell with the same three flags, which lets mainRoute group
        // repeated reds or blues into one line; null or any other Trendable gives false.
        return (data != null && data instanceof TrendCell) &&
                isRed == data.red() && isGreen == data.green() && isBlue == data.blue();

    }

    @Override
    public boolean green() {
        return isGreen;
    }

    @Override
    public int greenCount() {
        return 0;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public void increaseGreenCount() {

    }

    @Override
    public void init() {

    }

    @Override
    public boolean is(int i) {
        return false;
    }

    @Override
    public String pearlText(Context context) {
        return "";
    }

    @Override
    public boolean red() {
        return isRed;
    }

    @Override
    public long roundId() {
        return 0;
    }
}
