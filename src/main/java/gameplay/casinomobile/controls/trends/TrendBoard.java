/*
 * A grid view that paints a Trend into square cells, with the cell size taken from the view height
 * split into six rows. onMeasure works out the cell size and sets the width to fit the trend's
 * columns plus three blank ones, or the visible width, whichever is larger. onDraw paints the grid
 * and, once show() has set a trend and renderer, walks the trend with the inner Walker, which
 * turns each column and row into pixels for the renderer. drawBoard records the visible column
 * count that needsScroll later reads, and expand() switches between two sets of resource sizes.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendLine;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsWalker;
import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;
import gameplay.casinomobile.utils.Configuration;

public class TrendBoard extends View {

    public TrendRenderer renderer;

    /**
     * Fixed row count; mRow starts equal to it, so mIconSize = mCellSize * mRow / MAX_ROW comes
     * out equal to mCellSize.
     */
    protected final int MAX_ROW = 6;
    /**
     * Spare empty columns kept right of the last trend column, used when sizing, drawing and
     * deciding whether to scroll.
     */
    protected final int BLANK_COLUMN = 3;
    protected Trend mTrend;

    protected int mWidth = 0;
    protected int mHeight = 0;
    /**
     * Placeholder values; onMeasure recomputes all cell metrics from the height.
     */
    protected int mCellSize = 30;
    protected int mHalfCell = mCellSize / 2;
    protected int mCellOffsetX = 0;
    protected int mCellOffsetY = 0;
    protected int mIconSize = 30;
    protected int mRow = MAX_ROW;

    protected Paint mBackgroundPaint;
    protected Paint mBorderPaint;
    /**
     * Visible column count, written only by drawBoard, so it reflects the last draw.
     */
    protected int mViewColumn = 0;

    public TrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Visible columns are width divided by icon size, rounded up: width 100, icon 30 gives 3
     * remainder 10, so 4 columns.
     */
    private void drawBoard(Canvas canvas, int maxColumn) {
        int canvasColumn = 0;
        if (mWidth % mIconSize == 0)
            canvasColumn = mWidth / mIconSize;
        else
            canvasColumn = mWidth / mIconSize + 1;
        // The grid spans at least the visible width even when the trend is short or absent.
        maxColumn = Math.max(maxColumn + BLANK_COLUMN, canvasColumn);

        int iRight = maxColumn * mCellSize;
        int iBottom = mRow * mCellSize;

        // Draw background
        canvas.drawRect(0f, 0f, iRight, iBottom, mBackgroundPaint);

        // Draw horizontal lines
        for (int i = 1; i < mRow; i++) {
            canvas.drawLine(0f, i * mCellSize, iRight, i * mCellSize, mBorderPaint);
        }

        // Draw vertical lines
        for (int i = 1; i <= maxColumn; i++) {
            canvas.drawLine(i * mCellSize, 0f, i * mCellSize, iBottom, mBorderPaint);
        }
        mViewColumn = canvasColumn;
    }

    private void init() {

        // Field initializers have already read these sizes; this re-reads them, skipped in the
        // layout editor preview.
        if (!isInEditMode()) {
            original_size = getResources().getDimensionPixelSize(R.dimen.trend_board_original_width);
            expend_size = getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_width);

            original_height = getResources().getDimensionPixelSize(R.dimen.trend_board_original_height);
            expend_height = getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_height);
        }

        // Background color
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(0x80EEEEEE);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Setup border color
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xFF1E1E1E);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void clear() {
        mTrend = null;
        invalidate();
    }

    public void expand() {
        // Width and height toggle independently: each goes back to its original size only if it
        // currently equals the expanded one, otherwise to the expanded one.
        mWidth = mWidth == expend_size ? original_size : expend_size;
        mHeight = mHeight == expend_height ? original_height : expend_height;
        // Uses the width spec saved by the last onMeasure with the new height; the caller's
        // requestLayout then re-measures with the new sizes.
        setMeasuredDimension(mWidthMeasureSpec, mHeight);
        Log.d("BaccaratType", "expend : " + mWidth + " mHeight : " + mHeight);
    }

    public boolean needsScroll() {
        // No trend counts as needing a scroll; otherwise, with 10 visible columns, a trend of 8
        // columns gives 8 > 7, so true.
        return mTrend == null ? true : mTrend.column() > mViewColumn - BLANK_COLUMN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw blank board
        if (mTrend == null) {
            drawBoard(canvas, 0);
        } else {
            drawBoard(canvas, mTrend.column());
            // The walker reads the canvas from its field, so it must be set before forEach starts.
            trendsWalker.canvas = canvas;
            if (renderer != null)
                mTrend.forEach(trendsWalker);
        }
    }

    protected int mWidthMeasureSpec = 0;
    protected int mHeightMeasureSpec = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        // The first measure seeds the sizes from the original resource dimensions.
        if (mWidth == 0) mWidth = original_size;
        if (mHeight == 0) {
            mHeight = original_height;
        }

        // In portrait the width follows the display; height takes the spec size for MATCH_PARENT,
        // the original height for WRAP_CONTENT, and otherwise keeps its current value.
        if (!Configuration.landscapeOrientation()) {
            mWidth = Configuration.displayMetrics.widthPixels;
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                mHeight = MeasureSpec.getSize(heightMeasureSpec);
            } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                mHeight = original_height;
            }
        }

        // Height 180 over 6 rows gives cell 30 and half cell 15; the offsets are 15 times cos and
        // sin of 45 degrees, both truncating 10.6 to 10.
        mCellSize = mHeight / mRow;
        mHalfCell = mCellSize / 2;
        mCellOffsetX = (int) (mHalfCell * Math.cos(Math.PI / 4d));
        mCellOffsetY = (int) (mHalfCell * Math.sin(Math.PI / 4d));
        mIconSize = mCellSize * mRow / MAX_ROW;

        if (mTrend == null) {
            setMeasuredDimension(mWidth | MeasureSpec.EXACTLY, mHeight
                    | MeasureSpec.EXACTLY);
        } else {
            int canvasColumn = 0;
            if (mWidth % mIconSize == 0)
                canvasColumn = mWidth / mIconSize;
            else
                canvasColumn = mWidth / mIconSize + 1;
            // Width is columns times cell size, so the board can outgrow its container: 20 trend
            // columns, width 300 and cell 30 give max(23, 10) = 23 columns, 690 pixels.
            setMeasuredDimension(Math.max(mTrend.column() + BLANK_COLUMN, canvasColumn) * mCellSize | MeasureSpec.EXACTLY, mHeight
                    | MeasureSpec.EXACTLY);
        }
    }

    public void show(Trend trend) {
        // Draws the trend with the renderer it carries.
        show(trend, trend.renderer);
    }

    public void show(Trend trend, TrendRenderer renderer) {
        this.renderer = renderer;
        // The renderer is prepared before the trend is swapped in and a redraw is requested.
        renderer.prepare();
        this.mTrend = trend;
        invalidate();
    }

    class Walker implements TrendsWalker { // Walker for the Trend structure.

        Canvas canvas;

        @Override
        public void found(TrendLine line, Trendable data, int column, int row) {
            // Cell top-left in pixels: column 2, row 3 with cell 30 gives (60, 90).
            int iX = column * mCellSize;
            int iY = row * mCellSize;
            renderer.draw(data, canvas, iX, iY, mCellOffsetX, mCellOffsetY, mHalfCell, mCellSize);
        }
    }

    /**
     * These initializers run after the View super constructor and before init(), so the sizes
     * exist even in edit mode, where init skips them.
     */
    protected int original_size = getResources().getDimensionPixelSize(R.dimen.trend_board_original_width);
    ;
    protected int expend_size = getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_width);
    ;
    protected int original_height = getResources().getDimensionPixelSize(R.dimen.trend_board_original_height);
    ;
    protected int expend_height = getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_height);
    ;

    /**
     * A single walker is reused for every draw.
     */
    protected Walker trendsWalker = new Walker();
}
