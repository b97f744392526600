/*
 * Draws one small road cell as a solid disc, red for a red result, else blue for a blue one, and
 * nothing for any other.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public class SmallRenderer implements TrendRenderer {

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
            // Radius halfcell - 2 leaves a 2-pixel margin, so halfcell 20 gives a disc of radius
            // 18 at left + 20, top + 20.
            canvas.drawCircle(left + halfcell, top + halfcell, halfcell - 2, painter);
        }
    }

    @Override
    public void prepare() {
        // Paints are built once, on the first prepare; before that draw finds both null and draws
        // nothing.
        if (mRedPaint == null) {
            mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedPaint.setColor(0xffd60300);
            mRedPaint.setStrokeWidth(3);
            mRedPaint.setStyle(Paint.Style.FILL);

            mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBluePaint.setColor(0xff0071b9);
            mBluePaint.setStrokeWidth(3);
            mBluePaint.setStyle(Paint.Style.FILL);
        }
    }
}
