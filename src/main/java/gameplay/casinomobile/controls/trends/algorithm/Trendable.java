/*
 * Describes a result that the roads place and the renderers draw: colour flags, the equality that
 * groups a line, green count, markers and pearl text.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

public interface Trendable {
    boolean blue();
    boolean equals(Trendable data);
    boolean green();
    void annouceResult();
    void init();
    boolean is(int i);
    boolean hasUpper();
    boolean hasLower();
    boolean red();
    long roundId();
    int greenCount();
    void increaseGreenCount();
    String pearlText(Context context);
}
