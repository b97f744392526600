/*
 * Draws one main road cell: a hollow red or blue ring, the result's green count as bold green
 * text, and small solid markers off the centre for the upper and lower flags. prepare builds the
 * paints once and should run first, since draw only null-checks the ring paint and hands the green
 * and marker paints on as they are.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class MainRenderer implements TrendRenderer {
    private Paint mBluePaint;
    private Paint mBlueSolidPaint;
    private Paint mGreenPaint;
    private Paint mRedPaint;
    private Paint mRedSolidPaint;

    @Override
    public void draw(Trendable data, Canvas canvas, int left, int top, int dx, int dy, int halfcell, int cell) {
        Paint painter = null;

        // Red wins when both flags are set; a result with neither flag gets no ring, only its
        // count and markers.
        if (data.red()) painter = mRedPaint;
        else if (data.blue()) painter = mBluePaint;

        if (painter != null) {
            canvas.drawCircle(left + halfcell, top + halfcell, halfcell - 2, painter);
        }

        // green result count drawn as text in the cell
        if (data.greenCount() > 0) {
            Painter.drawTextInCenter(String.valueOf(data.greenCount()), canvas, mGreenPaint, cell, left, top);
        }

        // small upper/lower markers around the cell
        int cpo = halfcell / 4 + 1;

        // Marker radius is halfcell / 4 + 1, so halfcell 20 gives 6; the upper marker sits dx, dy
        // up and left of the centre, and the lower one the same distance down and right.
        if (data.hasUpper()) {
            canvas.drawCircle(left + halfcell - dx, top + halfcell - dy, cpo, mRedSolidPaint);
        }

        if (data.hasLower()) {
            canvas.drawCircle(left + halfcell + dx, top + halfcell + dy, cpo, mBlueSolidPaint);
        }
    }

    @Override
    public void prepare() {
        // The red paint doubles as the guard, so later calls keep the existing paints; stroke and
        // text size come from Configuration.toPixels.
        if (mRedPaint == null) {
            final float stroke = Configuration.toPixels(2);
            final float textSize = Configuration.toPixels(7);

            mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedPaint.setColor(0xffd60300);
            mRedPaint.setStrokeWidth(stroke);
            mRedPaint.setStyle(Paint.Style.STROKE);

            mRedSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedSolidPaint.setColor(0xffd60300);
            mRedSolidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBluePaint.setColor(0xff0071b9);
            mBluePaint.setStrokeWidth(stroke);
            mBluePaint.setStyle(Paint.Style.STROKE);

            mBlueSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBlueSolidPaint.setColor(0xff0071b9);
            mBlueSolidPaint.setStyle(Paint.Style.FILL);

            mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGreenPaint.setColor(0xff007236);
            mGreenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mGreenPaint.setTextAlign(Paint.Align.LEFT);
            mGreenPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mGreenPaint.setTextSize(textSize);
        }
    }
}
