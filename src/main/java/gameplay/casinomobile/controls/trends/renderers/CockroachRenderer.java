/*
 * Draws one cockroach road cell as a diagonal slash, red for a red result, else blue for a blue
 * one, and nothing for any other.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public class CockroachRenderer implements TrendRenderer {

    private Paint mBluePaint;
    private Paint mRedPaint;
    /**
     * Inset in pixels from each cell edge, so the slash stays clear of the cell border.
     */
    private final int gap = 5;

    @Override
    public void draw(Trendable data, Canvas canvas, int left, int top, int dx, int dy, int halfcell, int cell) {
        Paint painter = null;

        if (data.red()) painter = mRedPaint;
        else if (data.blue()) painter = mBluePaint;

        if (painter != null) {
            // Slash from top-right to bottom-left, inset by gap on every side. A cell of 40 at left
            // 0 runs from x 35 to 5 and y top+5 to top+35.
            canvas.drawLine(left + cell - gap, top + gap, left + gap, top + cell - gap, painter);
        }
    }

    @Override
    public void prepare() {
        // Paints are built once, on the first prepare; before that both are null and draw skips
        // every cell.
        if (mRedPaint == null) {
            mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedPaint.setColor(0xffd60300);
            mRedPaint.setStrokeWidth(5);
            mRedPaint.setStyle(Paint.Style.STROKE);

            mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBluePaint.setColor(0xff0071b9);
            mBluePaint.setStrokeWidth(5);
            mBluePaint.setStyle(Paint.Style.STROKE);
        }
    }
}
