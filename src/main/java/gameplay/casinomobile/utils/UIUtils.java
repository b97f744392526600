/*
 * Converts density-independent pixels to whole pixels; 10 dp at density 2.75 gives 27.5, which
 * rounds to 28.
 */
package gameplay.casinomobile.utils;

import android.content.Context;

/**
 * View measurement helpers.
 */
public class UIUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
