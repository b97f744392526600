/*
 * Builds each road as a Trend from a list of results. mainRoute groups results into lines by
 * colour, and pearlRoute stacks them six to a column. The big eye, small and cockroach roads come
 * from fromMainRoute, which reads the main road into a red and blue TrendCell list and lays that
 * list out again with mainRoute. Each builder sets kind from the static context, so context must
 * be set before any call.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.renderers.BigEyeRenderer;
import gameplay.casinomobile.controls.trends.renderers.CockroachRenderer;
import gameplay.casinomobile.controls.trends.renderers.MainRenderer;
import gameplay.casinomobile.controls.trends.renderers.PearlRenderer;
import gameplay.casinomobile.controls.trends.renderers.SmallRenderer;

import java.util.ArrayList;
import java.util.List;

public class TrendsCalculator {
    public static final int AVAILABLE_CALCULATORS = 5;
    public static final int BIG_EYE_ROAD = 3;
    public static final int COCKROACH_ROAD = 0;
    public static final int MAIN_ROAD = 1;
    public static final int PEARL_ROAD = 2;
    public static final int SMALL_ROAD = 4;
    public static Context context;

    public static <T extends Trendable> Trend bigEyeRoute(Trend t) {
        Trend big_eye_road = fromMainRoute(t, 1, 2, 1);

        big_eye_road.kind = context.getString(R.string.big_eye_road);
        big_eye_road.renderer = new BigEyeRenderer();

        return big_eye_road;
    }

    public static <T extends Trendable> Trend cockroachRoute(Trend t) {
        Trend cockroach_road = fromMainRoute(t, 3, 4, 3);

        cockroach_road.kind = context.getString(R.string.cockroach_road);
        cockroach_road.renderer = new CockroachRenderer();

        return cockroach_road;
    }

    public static <T extends Trendable> Trend evaluate(int i, List<T> data) {
        // The road is i modulo 5: 6 gives the main road and 8 the big eye road, and any remainder
        // not matched, such as a negative i leaves, falls to the pearl road.
        int module = i % AVAILABLE_CALCULATORS;

        return module == MAIN_ROAD ? mainRoute(data) :
                module == BIG_EYE_ROAD ? bigEyeRoute(mainRoute(data)) :
                        module == SMALL_ROAD ? smallRoute(mainRoute(data)) :
                                module == COCKROACH_ROAD ? cockroachRoute(mainRoute(data)) :
                                        pearlRoute(data);
    }

    public static Trend fromMainRoute(Trend t, int line_offset, int first_item_offset, int other_items_offset) {
        List<Trendable> d = new ArrayList<>();

        final int length = t.mLines.size();

        for (int i = line_offset; i < length; i++) {
            TrendLine tl = t.mLines.get(i);

            int len = tl.size();

            // Item 0 of the first line used is skipped, so j == 0 only occurs for i > line_offset,
            // and line(i - first_item_offset) stays in range because every caller passes
            // first_item_offset = line_offset + 1.
            for (int j = i == line_offset ? 1 : 0; j < len; j++) {
                if (!t.has(i, j)) continue;

                // A new column is red when line i - 1 is as long as line i - first_item_offset.
                // Later items stay red while line i - other_items_offset reaches row j; at the
                // first gap one blue and then a red for each remaining item are added, and the
                // line ends. Line sizes 2, 3, 1 with big eye offsets give red, blue, blue.
                if (j == 0) {
                    if (t.line(i - 1).size() == t.line(i - first_item_offset).size()) {
                        d.add(TrendCell.newRed());
                    } else {
                        d.add(TrendCell.newBlue());
                    }

                } else if (!t.has(i - other_items_offset, j)) {
                    d.add(TrendCell.newBlue());

                    for (int k = 1; k < len - j && t.has(i, j + k); k++) {
                        d.add(TrendCell.newRed());
                    }

                    break;
                } else {
                    d.add(TrendCell.newRed());
                }
            }
        }
        return mainRoute(d);
    }

    public static <T extends Trendable> Trend mainRoute(List<T> data) {
        Trend t = new Trend();

        for (T d : data) {
            d.init();

            Trendable last = t.last();

            // A green is never placed alone: it adds to the previous item's count, or, if it comes
            // first, counts itself and opens the first line. Red, red, blue, green gives [red,
            // red] and [blue, count 1].
            if (d.green()) {
                if (last != null) {
                    last.increaseGreenCount();
                } else {
                    d.increaseGreenCount();
                    t.putInNewLine(d);
                }
            } else if (d.equals(last)) {
                t.putInSameLine(d);
            } else {
                t.putInNewLine(d);
            }
        }

        t.kind = context.getString(R.string.main_road);
        t.renderer = new MainRenderer();

        return t;
    }

    public static <T extends Trendable> Trend pearlRoute(List<T> data) {
        Trend t = new Trend();

        for (T d : data) {
            d.init();
            t.put(d);
        }

        t.kind = context.getString(R.string.pearl_road);
        t.renderer = new PearlRenderer(context);

        return t;
    }

    public static <T extends Trendable> Trend smallRoute(Trend t) {
        Trend small_eye_road = fromMainRoute(t, 2, 3, 2);

        small_eye_road.kind = context.getString(R.string.small_eye_road);
        small_eye_road.renderer = new SmallRenderer();

        return small_eye_road;
    }
}
