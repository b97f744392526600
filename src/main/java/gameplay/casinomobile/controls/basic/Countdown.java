/*
 * Circular countdown view. It draws a translucent disc, a border arc whose sweep is the current
 * tick's share of the maximum, and the tick number in the centre. Owners call setMaximum, then
 * reset to fill the ring, then tick with each new value. Each change invalidates the view so that
 * it redraws. The view's size is fixed by the radius dimension plus the border, whatever the
 * parent asks for.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class Countdown extends View {
    private Paint mTextPaint;
    private Paint mPiePaint;
    private Paint mBorderPaint;

    private int mMaximum = 15;
    private int mBorderSize = 8;
    private int mRadius = 200;
    private float mTextSize = 80;

    private RectF mArcBounds;
    private Rect mTextBounds;

    private int mTick = 0;

    public Countdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Countdown(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Despite its name, mRadius works as the disc's diameter: the circle is drawn with half of
        // it, and the view measures mRadius plus two borders.
        mRadius = getResources().getDimensionPixelSize(R.dimen.countdown_radius);
        mBorderSize = Configuration.toPixels(5);
        mTextSize = Configuration.toPixels(26);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBounds = new Rect();

        mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPiePaint.setStyle(Paint.Style.FILL);
        mPiePaint.setAlpha(70);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xffffc425);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderSize);

        // The arc box runs from 2b to mRadius, so its centre, mRadius/2 + b, matches the disc's
        // centre, and it sits one border width inside the disc's edge.
        mArcBounds = new RectF(mBorderSize * 2, mBorderSize * 2, mRadius, mRadius);

        if (isInEditMode()) {
            // The layout editor previews a nearly full ring, 14 of the default 15.
            mTick = 14;
        }

    }

    public int getMaximum() {
        return mMaximum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(mRadius / 2 + mBorderSize, mRadius / 2 + mBorderSize, mRadius / 2, mPiePaint);
        // This reduces to tick/max; the float cast avoids integer division, which would give only
        // 0 or 1. For max 15 and tick 5, angle = 1 - 10/15 = 1/3, a sweep of -120 degrees
        // counterclockwise from twelve o'clock.
        float angle = 1 - (mMaximum - mTick) / (float)mMaximum;
        canvas.drawArc(mArcBounds, -90, angle * -360, false, mBorderPaint);

        Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mRadius + mBorderSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the parent cannot stretch or shrink the ring.
        setMeasuredDimension(mRadius + mBorderSize * 2, mRadius + mBorderSize * 2);
    }

    public void reset() {
        mTick = mMaximum;
        invalidate();
    }

    /**
     * This neither redraws nor resets the tick, so call reset afterwards to refill the ring at the
     * new maximum.
     */
    public void setMaximum(int maximum) {
        this.mMaximum = maximum;
    }

    public void tick(int i) {
        mTick = i;
        invalidate();
    }
}
