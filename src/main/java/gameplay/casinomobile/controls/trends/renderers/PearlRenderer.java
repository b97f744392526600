/*
 * Draws one pearl road cell as a filled disc, choosing red, then blue, then green, with the
 * result's pearl text in white on top and upper and lower markers in the same solid red and blue.
 * The context given at construction is what pearlText receives.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Painter;

public class PearlRenderer implements TrendRenderer {
    private Paint mBluePaint;
    private Paint mGreenPaint;
    private Paint mRedPaint;
    private Paint mTextPaint;

    public Context context;

    public PearlRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Trendable data, Canvas canvas, int left, int top, int dx, int dy, int halfcell, int cell) {
        Paint painter = null;

        if (data.red()) painter = mRedPaint;
        else if (data.blue()) painter = mBluePaint;
        else if (data.green()) painter = mGreenPaint;

        if (painter != null) {
            canvas.drawCircle(left + halfcell, top + halfcell, halfcell - 2, painter);
        }

        String ptext = data.pearlText(context);

        // Text size follows the cell on every draw, so cell 40 gives 32; prepare must run first,
        // or mTextPaint is still null here and this call throws.
        mTextPaint.setTextSize(cell - 8);

        Painter.drawTextInCenter(ptext, canvas, mTextPaint, cell, left, top);

        // small upper/lower markers around the cell
        int cpo = halfcell / 4 + 1;

        if (data.hasUpper()) {
            canvas.drawCircle(left + halfcell - dx, top + halfcell - dy, cpo, mRedPaint);
        }

        if (data.hasLower()) {
            canvas.drawCircle(left + halfcell + dx, top + halfcell + dy, cpo, mBluePaint);
        }
    }

    @Override
    public void prepare() {
        // Paints are built once; a non-null mRedPaint marks all four as ready.
        if (mRedPaint == null) {
            mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedPaint.setColor(0xffd60300);
            mRedPaint.setStyle(Paint.Style.FILL);

            mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBluePaint.setColor(0xff0071b9);
            mBluePaint.setStyle(Paint.Style.FILL);

            mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGreenPaint.setColor(0xff007236);
            mGreenPaint.setStyle(Paint.Style.FILL);

            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
    }
}
