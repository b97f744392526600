/*
 * Builds and drives the Sic Bo betting board in two shapes. In landscape, initLayoutLandscape
 * places every bet button and payout background on a grid derived from the view size, with
 * drawable names chosen by theme. In portrait, initLayoutPortrait registers buttons that already
 * exist in the layout and wires next and previous buttons that page a horizontal scroll view.
 * highlight maps a SicboResult onto bet codes for big, small, odd, even, totals, single numbers,
 * triples, doubles and number pairs.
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
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class SicboBetArea extends BetAreaOptimize {
    private HorizontalScrollView scrollView;
    /**
     * Stays true while a delayed page scroll is pending, so taps in that window are ignored.
     */
    private Boolean isScroll = false;
    /**
     * Counts scroll-view relayout requests made from portrait relayouts; it is never reset here.
     */
    private int refreshCount = 0;

    public SicboBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addBetTypes(int begin, int end, String pattern) {
        for (int i = begin; i <= end; ++i) {
            // Ids are resolved by name: pattern sicbo_total with i from 4 to 17 gives sicbo_total4
            // to sicbo_total17. A name absent from the resources resolves to 0, so findViewById
            // yields null for it.
            addBetType((ImageView) findViewById(getResources().getIdentifier(pattern + i, "id", getContext().getPackageName())));
        }
    }

    private void initLayoutLandscape(int w, int h, Boolean init) {
        width = w - Configuration.toPixels(5);
        height = h;
        spacer = Configuration.toPixels(2);

        String suffix = "";
        if (Configuration.newTheme()) {
            suffix = "_theme2";
        }

        // The board is split into a 14 by 8 unit grid, with quarter-width and third-height steps.
        // Example: width 700 and height 400 give uw 50, uh 50, wq 12 and hq 16, so the top row is
        // hq*9 = 144 tall.
        int uw = width / 14;
        int uh = height / 8;
        int wq = uw / 4;
        int hq = uh / 3;

        if (init) {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(layout);
        }

        // small/odd
        setButtonLayout("A2", "sicbo_small" + suffix, 0, 0, 2 * uw, hq * 9);
        setButtonLayout("A3", "sicbo_odd" + suffix, wq * 8, 0, wq * 6, hq * 9);

        // doubles, any triple, even and big
        setBgLayout("payout1", "sicbo_double_payout" + suffix, wq * 14, 0, 3 * uw, hq * 9);
        setBgLayout("payout2", "sicbo_double_payout" + suffix, wq * 31, 0, 3 * uw, hq * 9);
        setButtonLayout("F1", "sicbo_double1" + suffix, wq * 14, 2 * hq, uw, hq * 7);
        setButtonLayout("F2", "sicbo_double2" + suffix, wq * 18, 2 * hq, uw, hq * 7);
        setButtonLayout("F3", "sicbo_double3" + suffix, wq * 22, 2 * hq, uw, hq * 7);
        setButtonLayout("E1", "sicbo_anytriple" + suffix, wq * 26, 0, wq * 5, hq * 9);
        setButtonLayout("F4", "sicbo_double4" + suffix, wq * 31, 2 * hq, uw, hq * 7);
        setButtonLayout("F5", "sicbo_double5" + suffix, wq * 35, 2 * hq, uw, hq * 7);
        setButtonLayout("F6", "sicbo_double6" + suffix, wq * 39, 2 * hq, uw, hq * 7);
        setButtonLayout("A4", "sicbo_even" + suffix, wq * 43, 0, wq * 6, hq * 9);
        setButtonLayout("A1", "sicbo_big" + suffix, wq * 49, 0, 2 * uw, hq * 9);

        // total
        int tx = 0, ty = hq * 9, tw = uw, th = hq * 9 * 2 / 3;
        // Fourteen total cells, B4 to B17, each one unit wide, span the full width: 14 * 50 = 700
        // in the example, at y 144 with height 144*2/3 = 96.
        for (int i = 1; i <= 14; ++i) {
            setButtonLayout("B" + (i + 3), "sicbo_total" + (i + 3) + suffix, tx, ty, tw, th);
            tx += tw;
        }

        // pair bet
        int pw = uw * 12 / 15, ph = th;
        int py = ty + ph;
        int px = uw;
        for (int i = 1; i <= 15; ++i) {
            setButtonLayout("G" + i, "sicbo_pair" + i + suffix, px, py, pw, ph);
            px += pw;
        }

        // number bet
        int nw = uw * 12 / 6, nh = hq * 3;
        int nx = uw, ny = py + ph;
        for (int i = 1; i <= 6; ++i) {
            setButtonLayout("C" + i, "sicbo_num" + i + suffix, nx, ny, nw, nh);
            nx += nw;
        }

        if (init) {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layout);
        } else {
            chipsHolder.layout(0, 0, width, height);
        }
    }

    private void initLayoutPortrait(int w, int h, Boolean init) {
        if (init) {
            addBetType((ImageView) findViewById(R.id.sicbo_small));
            addBetType((ImageView) findViewById(R.id.sicbo_odd));
            addBetType((ImageView) findViewById(R.id.sicbo_even));
            addBetType((ImageView) findViewById(R.id.sicbo_big));
            addBetType((ImageView) findViewById(R.id.sicbo_anytriple));

            // Totals are registered only from 4 to 17, and pairs from 1 to 15 in the order
            // highlight numbers them.
            addBetTypes(4, 17, "sicbo_total");
            addBetTypes(1, 6, "sicbo_num");
            addBetTypes(1, 6, "sicbo_double");
            addBetTypes(1, 6, "sicbo_triple");
            addBetTypes(1, 15, "sicbo_pair");

            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layout);

            scrollView = (HorizontalScrollView) findViewById(R.id.betareaScrollView);

            ImageButton btnNext = (ImageButton) findViewById(R.id.btn_next);
            btnNext.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollTo(1);
                }
            });

            ImageButton btnPrev = (ImageButton) findViewById(R.id.btn_prev);
            btnPrev.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollTo(0);
                }
            });
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            // request the scroll view's layout again, at most 20 times
            if (refreshCount < 20) {
                ++refreshCount;
                if (scrollView != null) {
                    scrollView.requestLayout();
                }
            }
        }
    }

    /**
     * A page is one scroll-view width, so page 1 with width 600 targets x 600. The relayout is
     * requested first and the smooth scroll is posted 100 ms later; isScroll blocks further calls
     * until that runnable has run.
     */
    private void scrollTo(int page) {
        if (scrollView == null || isScroll) return;

        scrollView.requestLayout();
        isScroll = true;

        final int pos = page * scrollView.getWidth();
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(pos, 0);
                isScroll = false;
            }
        }, 100);
    }

    @Override
    protected int getLayout() {
        return Configuration.landscapeOrientation() ? R.layout.view_roulette_betarea : Configuration.newTheme() ? R.layout.view_sicbo_betarea_green : R.layout.view_sicbo_betarea;
    }

    @Override
    public void highlight(GameResult gameResult) {
        SicboResult result = (SicboResult) gameResult;
        setButtonState("A1", result.big());
        setButtonState("A2", result.small());
        setButtonState("A3", result.odd());
        setButtonState("A4", result.even());

        // highlight total
        if (result.total > 3 && result.total < 18) {
            setButtonState("B" + result.total, true);
        }

        // highlight num
        for (int i = 1; i < 7; ++i) {
            // A die face counts as rolled if its digit occurs in result.result.
            if (result.result.contains("" + i)) {
                setButtonState("C" + i, true);
            }
        }

        // highlight any triple and triple
        if (result.triple()) {
            setButtonState("E1", true);
            // A triple lights its F and D buttons as well as E1, so a triple of 4s sets E1, F4 and
            // D4.
            setButtonState("F" + result.tripleDice(), true);
            setButtonState("D" + result.tripleDice(), true);
        }

        // highlight double
        if (result.doubles()) {
            setButtonState("F" + result.doubleDice(), true);
        }

        // highlight pair
        int pair = 1;
        for (int i = 1; i < 6; ++i) {
            for (int j = i + 1; j < 7; ++j) {
                if (result.result.contains("" + i) && result.result.contains("" + j)) {
                    setButtonState("G" + pair, true);
                }
                pair++;
            }
        }
    }

    @Override
    public void initLayout(int w, int h, Boolean init) {
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(w, h, init);
        } else {
            initLayoutPortrait(w, h, init);
        }
    }
}
