package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws one roadmap cell. left and top are the cell's top-left corner in pixels, cell its size,
 * halfcell half of it, and dx, dy the offsets from the centre to the cell's 45 degree markers.
 */
public interface TrendRenderer {

    void draw(Trendable data, Canvas canvas, int left, int top, int dx, int dy, int halfcell, int cell);

    /**
     * Creates the paints; called before the first draw and again each time a trend is shown.
     */
    void prepare();
}
