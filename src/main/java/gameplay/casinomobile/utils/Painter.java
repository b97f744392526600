package gameplay.casinomobile.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Text drawing helpers for custom views. The paint is expected to align text left.
 */
public class Painter {

    /** Draws the text centred in the square of side box whose top-left corner is (left, top). */
    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int box, int left, int top) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = left + (box - paint.measureText(text)) / 2f;
        float y = top + box / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }

    /** Draws the text centred in the square of side size at the canvas origin. */
    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int size) {
        drawTextInCenter(text, canvas, paint, size, 0, 0);
    }
}
