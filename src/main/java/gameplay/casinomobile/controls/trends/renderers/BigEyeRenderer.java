/*
 * Draws one big eye road cell as a hollow circle, red for a red result, else blue for a blue one,
 * and nothing for any other.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public class BigEyeRenderer implements TrendRenderer {

    private Paint mBluePaint;
    private Paint mRedPaint;

    @Override
    public void draw(Trendable data, Canvas canvas, int left, int top, int dx, int dy, int halfcell, int cell) {
        Paint painter = null;

        if (data.red()) painter = mRedPaint;
        else if (data.blue()) {
            painter = mBluePaint;
        }

        if (painter != null) {
            // Radius halfcell - 5 keeps the 5-pixel stroke inside the cell: halfcell 20 gives
            // radius 15 centred at left + 20, top + 20.
            canvas.drawCircle(left + halfcell, top + halfcell, halfcell - 5, painter);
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
