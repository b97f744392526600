/*
 * Lays out the colour-dice bet board in one of two arrangements, chosen by orientation. In
 * landscape, every button and payout background is placed on a grid computed from the given size.
 * In portrait, the views already in the layout resource are registered, and next and previous
 * buttons page a horizontal scroll view. Both paths create chipsHolder only when firstInit is true
 * and only re-lay it afterwards, so the first call must pass true. highlight switches on each bet
 * named in the result string.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class ColordiceBetArea extends BetAreaOptimize {

    private HorizontalScrollView scrollView;
    /**
     * True while a delayed scroll is pending; scrollTo drops any further tap until the posted
     * runnable clears it.
     */
    private Boolean isScroll = false;
    /**
     * Counts the portrait re-layouts that asked the scroll view to lay out again; after 20 they
     * stop asking.
     */
    private int refreshCount = 0;

    public ColordiceBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up views by resource name built as addr plus the index, from start to count inclusive,
     * so count is the last index rather than a count: (1, 3, "colordice_red_") finds
     * colordice_red_1 to colordice_red_3.
     */
    private void addBetTypes(int start, int count, String addr) {
        for (int i = start; i <= count; i++) {
            int id = getResources().getIdentifier(addr + i, "id", getContext().getPackageName());
            addBetType((ImageView) findViewById(id));
        }
    }

    /**
     * Every position comes from a cell of width/12 by height/8 and a sub-cell of a tenth of that
     * width by a sixth of that height, all with integer division. For a 1200 by 480 board, w =
     * 100, h = 60, sw = 10 and sh = 10.
     */
    private void initLayoutLandscape(int width1, int height1, Boolean firstInit) {
        width = width1 - Configuration.toPixels(5);
        height = height1;
        spacer = Configuration.toPixels(2);

        int maxCol = 12;
        int maxRow = 8;
        int w = width / maxCol;
        int h = height / maxRow;
        int sw = w / 10;
        int sh = h / 6;

        String greenSuffix = "";
        String themeSuffix = "";
        if (Configuration.newTheme()) {
            greenSuffix = "_green";
            themeSuffix = "_theme2";
        }

        if (firstInit) {
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }

        // small
        setButtonLayout("A1", "colordice_small" + themeSuffix, 0, 0, sw * 14, h * 3);
        // odd
        setButtonLayout("B1", "colordice_odd" + themeSuffix, sw * 14, 0, sw * 11, h * 3);
        // double
        int offset = sw * 25;
        int top = sh * 4;
        setBgLayout("payout1", "colordice_double_payout" + greenSuffix, offset, 0, sw * 72, h * 3);
        // Each double button is given the running x offset, and the offset then grows by its sw*6
        // width, so in the example D1 sits at 250, D12 at 910 and the even button at 970.
        for (int i = 1; i <= 12; i++) {
            setButtonLayout("D" + i, "colordice_double_" + i + themeSuffix, offset, top, sw * 6, sh * 2 + sh * 12);
            offset += sw * 6;
        }
        // even
        setButtonLayout("B2", "colordice_even" + themeSuffix, offset, 0, sw * 11, h * 3);
        // big
        setButtonLayout("A2", "colordice_big" + themeSuffix, offset + sw * 11, 0, sw * 14, h * 3);

        // total
        offset = 0;
        // The totals fill the row below the top strip, each one w wide and two h tall, so F1 sits
        // at x 0 and F12 at x 1100 in the example.
        top = h * 3;
        for (int i = 1; i <= maxCol; i++) {
            setButtonLayout("F" + i, "colordice_total_" + i + themeSuffix, offset, top, w, h * 1 + h * 1);
            offset += w;
        }

        // colorseq
        offset = w - sw * 1;
        // The colour bets start one sub-cell left of the second column (x 90 in the example), sh*3
        // below their payout strips at h*5.
        top = h * 5 + sh * 3;
        setBgLayout("payout2", "colordice_1_same_color_payout" + greenSuffix, offset, h * 5, sw * 24, h * 3);
        setBgLayout("payout3", "colordice_2_same_color_payout" + greenSuffix, offset + sw * 24, h * 5, sw * 24, h * 3);
        setBgLayout("payout4", "colordice_3_same_color_payout" + greenSuffix, offset + sw * 48, h * 5, sw * 57, h * 3);

        // 1 same
        setButtonLayout("C1", "colordice_1_red" + themeSuffix, offset, top, sw * 8, sh * 8);
        setButtonLayout("C2", "colordice_1_blue" + themeSuffix, offset + sw * 8, top, sw * 8, sh * 8);
        setButtonLayout("C3", "colordice_1_green" + themeSuffix, offset + sw * 16, top, sw * 8, sh * 8);

        // 2 same
        setButtonLayout("C4", "colordice_2_red" + themeSuffix, offset + sw * 24, top, sw * 8, sh * 15);
        setButtonLayout("C5", "colordice_2_blue" + themeSuffix, offset + sw * 32, top, sw * 8, sh * 15);
        setButtonLayout("C6", "colordice_2_green" + themeSuffix, offset + sw * 40, top, sw * 8, sh * 15);

        // 3 same
        setButtonLayout("C7", "colordice_3_red" + themeSuffix, offset + sw * 48, top, sw * 19, sh * 8);
        setButtonLayout("C8", "colordice_3_blue" + themeSuffix, offset + sw * 67, top, sw * 19, sh * 8);
        setButtonLayout("C9", "colordice_3_green" + themeSuffix, offset + sw * 86, top, sw * 19, sh * 8);

        // 3stars
        int top0 = top + sh * 8;
        // The 3-stars and any-triple-colour bets sit sh*8 below the 1-same and 3-same rows, under
        // the space the sh*15-tall 2-same buttons fill.
        setButtonLayout("C11", "colordice_3stars" + themeSuffix, offset, top0, sw * 24, sh * 7);
        // any triple color
        setButtonLayout("C10", "colordice_anytriple_color" + themeSuffix, offset + sw * 48, top0, sw * 57, sh * 7);

        // chipsHolder is added once at the full board size; later calls only move it to cover the
        // new width and height.
        if (firstInit) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
        } else {
            chipsHolder.layout(0, 0, width, height);
        }
    }

    /**
     * Portrait keeps the positions from the layout resource, so width1 and height1 go unused.
     * Later calls size chipsHolder from mainLayout's own measured size.
     */
    private void initLayoutPortrait(int width1, int height1, Boolean firstInit) {
        if (firstInit) {
            addBetType((ImageView) findViewById(R.id.colordice_small));
            addBetType((ImageView) findViewById(R.id.colordice_odd));
            addBetType((ImageView) findViewById(R.id.colordice_even));
            addBetType((ImageView) findViewById(R.id.colordice_big));
            addBetType((ImageView) findViewById(R.id.colordice_anydouble));
            addBetType((ImageView) findViewById(R.id.colordice_straight));
            addBetType((ImageView) findViewById(R.id.colordice_anytriple));
            addBetType((ImageView) findViewById(R.id.colordice_3stars));
            addBetType((ImageView) findViewById(R.id.colordice_anytriple_color));

            addBetTypes(1, 12, "colordice_total");
            addBetTypes(1, 12, "colordice_double");
            addBetTypes(1, 3, "colordice_red_");
            addBetTypes(1, 3, "colordice_blue_");
            addBetTypes(1, 3, "colordice_green_");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

            // Set only here, so in landscape scrollView stays null and the null checks below skip
            // all scrolling.
            scrollView = findViewById(R.id.betareaScrollView);
            ImageButton btnNext = findViewById(R.id.btn_next);
            btnNext.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollTo(1);
                }
            });
            ImageButton btnPrev = findViewById(R.id.btn_prev);
            btnPrev.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollTo(0);
                }
            });
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            if (refreshCount < 20) {
                refreshCount++;
                if (scrollView != null) {
                    scrollView.requestLayout();
                }
            }
        }
    }

    /**
     * Posts the scroll 100 ms later so the requested layout can run first. x is fixed from the
     * width at the moment of the tap: with a 600 px scroll view, page 1 is x 600 and page 0 is x
     * 0.
     */
    private void scrollTo(final int i) {
        if (scrollView != null && !isScroll) {
            scrollView.requestLayout();
            isScroll = true;
            final int x = i * scrollView.getWidth();
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(x, 0);
                    isScroll = false;
                }
            }, 100);
        }
    }

    @Override
    protected int getLayout() {
        // Landscape reuses the roulette layout resource, which initLayoutLandscape then fills;
        // portrait picks the green resource under the new theme.
        return (Configuration.landscapeOrientation()) ? R.layout.view_roulette_betarea : (Configuration.newTheme() ? R.layout.view_colordice_betarea_green : R.layout.view_colordice_betarea);
    }

    @Override
    public void highlight(GameResult result) {
        ColordiceResult colordiceResult = (ColordiceResult) result;

        // Each '#'-separated piece is a bet key that is switched on, so "A1#F5" lights two
        // buttons; this method never switches a button off.
        String[] d = colordiceResult.result.split("#");
        for (String s : d) {
            setButtonState(s, true);
        }
    }

    @Override
    public void initLayout(int width1, int height1, Boolean firstInit) {
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(width1, height1, firstInit);
        } else {
            initLayoutPortrait(width1, height1, firstInit);
        }
    }
}
