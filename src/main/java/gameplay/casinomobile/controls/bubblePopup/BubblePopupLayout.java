/*
 * Draws a white rounded rectangle plus a triangular arrow behind its children. Setters that change
 * the arrow's height or side recompute the padding through updatePadding and redraw; the width and
 * position setters only redraw. onDraw rebuilds one shared path on each draw from the current size
 * and arrow fields.
 */
package gameplay.casinomobile.controls.bubblePopup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Rounded white bubble with an arrow on one side. The arrow's room is kept as padding on that
 * side, so the children stay inside the body; the arrow position is measured from the bubble's
 * top (LEFT) or left edge (BOTTOM) to the arrow's centre.
 */
public class BubblePopupLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final int inner;
    private float arrowHeight, arrowWidth, arrowPosition;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;

    public BubblePopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; clearing this flag is what lets the bubble paint
        // itself.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        // Corner radius of 6 dp in pixels, e.g. 12 px at density 2; inner reuses it as padding so
        // children clear the rounded corners.
        radius = 6 * getResources().getDisplayMetrics().density;
        inner = (int) radius;
        updatePadding();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        updatePadding();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        updatePadding();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    private void updatePadding() {
        // The arrow height is cut to whole pixels for the padding, e.g. 10.7 adds 10 on the
        // arrow's side.
        int arrow = (int) arrowHeight;
        if (arrowDirection == ArrowDirection.LEFT) {
            setPadding(inner + arrow, inner, inner, inner);
        } else {
            setPadding(inner, inner, inner, inner + arrow);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        path.reset();
        if (arrowDirection == ArrowDirection.LEFT) {
            path.addRoundRect(new RectF(arrowHeight, 0, w, h), radius, radius, Path.Direction.CW);
            // The arrow's base sits on the body's left edge, reaching arrowWidth above and below
            // arrowPosition, with its tip at x 0; so arrowWidth is half the base.
            path.moveTo(arrowHeight, arrowPosition - arrowWidth);
            path.lineTo(0, arrowPosition);
            path.lineTo(arrowHeight, arrowPosition + arrowWidth);
        } else {
            path.addRoundRect(new RectF(0, 0, w, h - arrowHeight), radius, radius, Path.Direction.CW);
            path.moveTo(arrowPosition - arrowWidth, h - arrowHeight);
            path.lineTo(arrowPosition, h);
            path.lineTo(arrowPosition + arrowWidth, h - arrowHeight);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
