/*
 * Sizes a lobby trend board. When the measure specs give zero, it falls back to a width taken from
 * the screen width and a height taken from a dimension resource. It derives the cell, half-cell,
 * diagonal-offset and icon sizes from that height and the row count, then reports a width wide
 * enough for the trend's columns plus a blank margin. The fallback height and the two width
 * offsets come from dimension resources read once in the constructor.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class LobbyTrendBoard extends TrendBoard {
    private int width_offset;
    private int width_land_offset;
    /**
     * original_height is only used when the height spec is zero. The two offsets are subtracted
     * from the screen width when the width spec is zero.
     */
    public LobbyTrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        original_height = this.getResources().getDimensionPixelSize(R.dimen.lobby_trend_board_height);
        width_offset = this.getResources().getDimensionPixelSize(R.dimen.lobby_trend_board_width_offset);
        width_land_offset = this.getResources().getDimensionPixelSize(R.dimen.lobby_trend_board_width_offset_landscape);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);

        // A zero width spec means no width was imposed, so one is computed from the screen. In
        // landscape it is half the screen width minus the landscape offset, so 1920 px with a 60
        // px offset gives 900. In portrait it is the full width minus the portrait offset.
        if (mWidth == 0) {
            if(Configuration.landscapeOrientation())
                mWidth = Configuration.displayMetrics.widthPixels / 2 - width_land_offset;
            else
                mWidth = Configuration.displayMetrics.widthPixels - width_offset;
        }

        if (mHeight == 0)
            mHeight = original_height;

        // Integer division makes the cell size from the height, so 300 px over 6 rows gives 50 px
        // cells. mRow must be nonzero here.
        mCellSize = mHeight / mRow;

        mHalfCell = mCellSize / 2;
        // Cosine and sine of 45 degrees are equal, so both offsets are the half cell times about
        // 0.707, truncated. A half cell of 25 gives 17 for each.
        mCellOffsetX = (int) (Math.cos(Math.PI / 4.0) * mHalfCell);
        mCellOffsetY = (int) (Math.sin(Math.PI / 4.0) * mHalfCell);

        // mIconSize is the divisor on the next width line, so it must not be zero. For example, 50
        // px cells with mRow equal to MAX_ROW give 50.
        mIconSize = mCellSize * mRow / MAX_ROW;

        if (mTrend == null)
            setMeasuredDimension(MeasureSpec.EXACTLY | mWidth, MeasureSpec.EXACTLY | mHeight);
        else {
            // w is the width divided by the icon size, rounded up: 910 over 50 is 18.2, which
            // gives 19, while 900 over 50 gives exactly 18.
            int w = mWidth % mIconSize == 0 ? mWidth / mIconSize : mWidth / mIconSize + 1;
            // Width is the larger of trend columns + BLANK_COLUMN and w, multiplied by the cell
            // size.
            setMeasuredDimension(MeasureSpec.EXACTLY | (Math.max(mTrend.column() + BLANK_COLUMN, w) * mCellSize), MeasureSpec.EXACTLY | mHeight);
        }
    }
}
