/*
 * Lays out a roulette table by computing every button's position from the view's width and height,
 * shows chips on a holder above the buttons, and marks the winning number with an animated marker.
 * initLayout with initChips true must run before highlight or hide_marker, because it creates the
 * marker and the chip holder; later calls with false move the buttons and resize those two views.
 * highlight drops the marker onto the winning number and, for a non-zero ball, sets the
 * outside-bet buttons from the result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

public class RouletteBetArea extends BetAreaOptimize {
    private ImageView marker;

    public RouletteBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }

    @Override
    public void hide_marker() {
        marker.setVisibility(INVISIBLE);
    }

    @Override
    public void highlight(GameResult result) {
        RouletteResult c_result = (RouletteResult) result;
        // hide previous result
        if (mBetButton.containsKey("F" + c_result.ball)) {
            highlight_ball("");
            // move marker
            ImageView roulette_ball = mBetButton.get("F" + c_result.ball);
            roulette_ball.setPressed(true);
            // Centers the marker over the ball: a ball at x 100 and width 50 with a 36-pixel
            // marker gives translationX 100 + 7 = 107, the 14-pixel difference halved by integer
            // division.
            marker.setTranslationX(roulette_ball.getX() + (roulette_ball.getWidth() - marker.getWidth()) / 2);
            float marker_to_y = roulette_ball.getY() + (roulette_ball.getHeight() - marker.getHeight()) / 2;
            // The marker starts 40 pixels above its target and slides down onto the number over
            // 500 ms.
            marker.setTranslationY(marker_to_y - 40);
            marker.setVisibility(VISIBLE);
            marker.animate().translationY(marker_to_y).setDuration(500).start();
        }

        // On zero, none of the outside-bet states are set here.
        if (!c_result.zero()) {
            setButtonState("A1", c_result.red());
            setButtonState("A2", c_result.black());
            setButtonState("B1", c_result.odd());
            setButtonState("B2", c_result.even());
            setButtonState("C1", c_result.ball19_36());
            setButtonState("C2", c_result.ball1_18());

            setButtonState("D1", c_result.ball1_12());
            setButtonState("D2", c_result.ball13_24());
            setButtonState("D3", c_result.ball25_36());

            setButtonState("E1", c_result.contains("E1"));
            setButtonState("E2", c_result.contains("E2"));
            setButtonState("E3", c_result.contains("E3"));
        }
    }

    @Override
    public void highlight_ball(final String type) {
        // The parent call runs first; then the number button is pressed for each value that
        // RouletteTypes.typeToList gives for type.
        super.highlight_ball(type);

        for (Integer b : RouletteTypes.typeToList(type))
            setButtonState("F" + b, true);
    }

    @Override
    public void initLayout(int width, int height, Boolean initChips) {
        this.width = width;
        this.height = height;

        // With the new theme, the outside bets other than red and black load drawables with the
        // "_theme2" suffix; numbers and spacers keep a single name.
        String theme = Configuration.newTheme() ? "_theme2" : "";

        if (initChips) {
            RelativeLayout.LayoutParams b_lp = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.setLayoutParams(b_lp);
        }
        // The table is a 14 by 5 grid. Column 0 is zero, columns 1 to 12 hold the numbers and
        // column 13 the 2to1 bets; rows 0 to 2 hold numbers, row 3 the dozens and row 4 the
        // even-money bets. For 700 by 250 px, cells are 50 by 50 and spacers 24 by 24
        // (spacerHalfWidth = 12).
        // Integer division drops any leftover pixels at the right and bottom edges.
        int cellWidth = this.width / 14;
        int cellHeight = this.height / 5;
        int spacerHalfWidth = cellWidth / 4;
        int spacerHalfHeight = cellHeight / 4;

        Integer x_offset = cellWidth, y_offset = 0;
        setButtonLayout("F0", "roulette_0", 0, 0, cellWidth, cellHeight * 3);

        for (int i = 1; i <= 36; i++) {
            // Within each column, 1 sits in the bottom row and 3 on top. With 50-pixel cells, 1
            // goes to (50,100), 2 to (50,50) and 3 to (50,0); x then moves one cell right, so 4
            // starts at (100,100).
            y_offset = cellHeight * (3 - i % 3);
            if (i % 3 == 0) {
                setButtonLayout("F" + i, "roulette_" + i, x_offset, 0, cellWidth, cellHeight);
                x_offset += cellWidth;
            } else
                setButtonLayout("F" + i, "roulette_" + i, x_offset, y_offset, cellWidth, cellHeight);
        }
        // The 2to1 cells are narrowed by spacerHalfWidth, to 38 pixels at the example size; E3
        // takes the top row and E1 the bottom number row.
        setButtonLayout("E3", "roulette_2to1" + theme, cellWidth * 13, 0, cellWidth - spacerHalfWidth, cellHeight);
        setButtonLayout("E2", "roulette_2to1" + theme, cellWidth * 13, cellHeight, cellWidth - spacerHalfWidth, cellHeight);
        setButtonLayout("E1", "roulette_2to1" + theme, cellWidth * 13, cellHeight * 2, cellWidth - spacerHalfWidth, cellHeight);


        // The dozens span four columns each, starting at columns 1, 5 and 9; the even-money bets
        // below them span two columns each.
        setButtonLayout("D1", "roulette_1_12" + theme, cellWidth * 1, cellHeight * 3, cellWidth * 4, cellHeight);
        setButtonLayout("D2", "roulette_13_24" + theme, cellWidth * 5, cellHeight * 3, cellWidth * 4, cellHeight);
        setButtonLayout("D3", "roulette_25_36" + theme, cellWidth * 9, cellHeight * 3, cellWidth * 4, cellHeight);

        setButtonLayout("C2", "roulette_1_18" + theme, cellWidth * 1, cellHeight * 4, cellWidth * 2, cellHeight);
        setButtonLayout("B2", "roulette_even" + theme, cellWidth * 3, cellHeight * 4, cellWidth * 2, cellHeight);
        setButtonLayout("A2", "roulette_black", cellWidth * 5, cellHeight * 4, cellWidth * 2, cellHeight);
        setButtonLayout("A1", "roulette_red", cellWidth * 7, cellHeight * 4, cellWidth * 2, cellHeight);
        setButtonLayout("B1", "roulette_odd" + theme, cellWidth * 9, cellHeight * 4, cellWidth * 2, cellHeight);
        setButtonLayout("C1", "roulette_19_36" + theme, cellWidth * 11, cellHeight * 4, cellWidth * 2, cellHeight);
        // G1 to G36 are 24-pixel squares straddling the left border of each number's cell: G1 has
        // its top-left at (38,112), across the line x = 50 inside row 2. x moves to the next
        // border after every third number.
        Integer x = (cellWidth - spacerHalfWidth), y = spacerHalfHeight, x_base = 1;
        for (int i = 1; i <= 36; i++) {
            y = i % 3 == 0 ? spacerHalfHeight : cellHeight * (3 - i % 3) + spacerHalfHeight;
            if (i % 3 == 0) {
                setButtonLayout("G" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
                x = cellWidth * (++x_base) - spacerHalfWidth;
            } else
                setButtonLayout("G" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
        }
        x = cellWidth + spacerHalfWidth;
        y = cellHeight - spacerHalfHeight;
        x_base = 1;
        for (int i = 37; i <= 60; i++) {
            // G37 to G60 straddle the horizontal lines inside each column, odd keys the line
            // between rows 1 and 2 and even keys the line between rows 0 and 1: G37 at (62,88),
            // G38 at (62,38), after which x moves one column right.
            y = i % 2 == 0 ? cellHeight - spacerHalfHeight : cellHeight * (3 - i % 2) - spacerHalfHeight;
            if (i % 2 == 0) {
                setButtonLayout("G" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
                x = cellWidth * (++x_base) + spacerHalfWidth;
            } else
                setButtonLayout("G" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
        }

        x = cellWidth * 2 - spacerHalfWidth;
        y = cellHeight - spacerHalfHeight;
        x_base = 2;
        for (int i = 1; i <= 22; i++) {
            // J1 to J22 sit where number cells meet, on the vertical borders from x = 100 to x =
            // 600: J1 at (88,88), J2 at (88,38).
            y = i % 2 == 0 ? cellHeight - spacerHalfHeight : cellHeight * (3 - i % 2) - spacerHalfHeight;
            if (i % 2 == 0) {
                setButtonLayout("J" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
                x = cellWidth * (++x_base) - spacerHalfWidth;
            } else
                setButtonLayout("J" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
        }

        x = cellWidth - spacerHalfWidth;
        y = cellHeight * 3 - spacerHalfHeight;
        // J23 straddles the bottom-left number corner at (50,150); K1 to K11 then follow along the
        // bottom edge of the number rows at each inner column border.
        setButtonLayout("J23", "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);

        x = cellWidth * 2 - spacerHalfWidth;
        y = cellHeight * 3 - spacerHalfHeight;
        x_base = 2;
        for (int i = 1; i <= 11; i++) {
            setButtonLayout("K" + i, "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
            x = cellWidth * (++x_base) - spacerHalfWidth;
        }

        x = cellWidth - spacerHalfWidth;
        y = cellHeight * 2 - spacerHalfHeight;
        // H1 and H2 straddle the zero cell's right edge at the lines between the number rows, at
        // (50,100) and (50,50).
        setButtonLayout("H1", "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
        x = cellWidth - spacerHalfWidth;
        y = cellHeight * 1 - spacerHalfHeight;
        setButtonLayout("H2", "spacer", x, y, spacerHalfWidth * 2, spacerHalfHeight * 2);

        x = cellWidth * 2 - spacerHalfWidth;
        y = cellHeight * 3 - spacerHalfHeight;
        x_base = 2;
        for (int i = 3; i <= 14; i++) {
            // H3 to H14 sit on the bottom edge of columns 1 to 12, shifted a full spacer width
            // left of each border; H3 starts at (64,138).
            setButtonLayout("H" + i, "spacer", x - spacerHalfWidth * 2, y, spacerHalfWidth * 2, spacerHalfHeight * 2);
            x = cellWidth * (++x_base) - spacerHalfWidth;
        }

        if (initChips) {
            RelativeLayout.LayoutParams chipsHolder_lp = new RelativeLayout.LayoutParams(this.width, this.height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, chipsHolder_lp);

            // Added to mainLayout after the chip holder, the marker draws over the chips; at the
            // example size it is 36 by 36.
            RelativeLayout.LayoutParams marker_lp = new RelativeLayout.LayoutParams(spacerHalfWidth * 3, spacerHalfHeight * 3);
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, marker_lp);
            marker.setVisibility(INVISIBLE);
        } else {
            // Later calls only resize the holder and the marker; the marker's place on the table
            // comes from its translation, which highlight sets.
            chipsHolder.layout(0, 0, this.width, this.height);
            marker.layout(0, 0, spacerHalfWidth * 3, spacerHalfHeight * 3);
        }
    }
}
