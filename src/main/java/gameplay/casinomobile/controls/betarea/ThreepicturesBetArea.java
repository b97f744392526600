/*
 * Lays out and drives a three-player bet table. initLayout splits the area into an 11-column grid
 * and rows of one eighth of a third of the height, placing dealer, pair-plus, win, lose, tie and
 * three-picture buttons and point labels through the base class's setButtonLayout and setBgLayout.
 * highlight lights buttons from a ThreepicturesResult, and showPoint fills the point labels.
 * Button names pair a letter with a bet: A is the dealer and B, C and D are players 1, 2 and 3,
 * with suffixes 1 to 5 meaning win, lose, tie, three picture and pair plus. initLayout must first
 * run with init true, since only that call creates mText and chipsHolder, which later calls reuse.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ThreepicturesBetArea extends BetAreaOptimize {

    /**
     * Point labels keyed "p1" to "p4", kept apart from the background map, so "p1" can name both a
     * card background and a label.
     */
    public Hashtable<String,TextView> mText;

    public ThreepicturesBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }

    @Override
    public void highlight(GameResult result) {
        ThreepicturesResult r = (ThreepicturesResult) result;

        setButtonState("A5", r.dealerPairPlus());

        // Index i-1 maps player 1 to B, 2 to C and 3 to D, matching initLayout, where D sits
        // leftmost and B rightmost.
        ArrayList<String> c = new ArrayList<String>(Arrays.asList("B", "C", "D"));
        for (int i = 1; i <= 3; i++) {
            setButtonState(c.get(i-1).toString()+"1", r.win(i));
            setButtonState(c.get(i-1).toString()+"2", r.lose(i));
            setButtonState(c.get(i-1).toString()+"3", r.tie(i));
            setButtonState(c.get(i-1).toString()+"4", r.threePicture(i));
            setButtonState(c.get(i-1).toString()+"5", r.pairPlus(i));
        }
    }

    @Override
    public void initLayout(int maxWidth,
                           int maxHeight,
                           Boolean init) {

        width = maxWidth - Configuration.toPixels(5);
        height = maxHeight;
        spacer = Configuration.toPixels(2);

        String theme_green ="";
        String theme ="";
        // Only the new theme swaps drawables: buttons take the "_theme2" suffix and backgrounds
        // "_green"; otherwise the base names are used.
        if(Configuration.newTheme()){
            theme_green = "_green";
            theme = "_theme2";
        }

        if (init) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(params);

            mText = new Hashtable<>();
        }

        // With height 480, h is 160 and hi is 20, so 24 hi fill the height: dealer pair plus
        // 0-100, payout 100-180, pair plus 180-260, tie 260-340, three picture 340-420, card
        // backgrounds 420-480. Player blocks start at columns 1, 4 and 7, three columns each, and
        // the dealer spans columns 4 to 6.
        final int w = width / 11;
        final int h = height / 3;

        final int wi = w / 6;
        final int hi = h / 8;
        // Dealer's Pair Plus
        setButtonLayout("A5", "threepictures_dealerpair"+theme, w * 4, hi * 0, w * 3, hi * 5);

        // Payouts
        setBgLayout("payout", "threepictures_text"+theme_green, 0, hi * 5, width, hi * 4);

        // Player's Pair Plus
        setButtonLayout("D5", "threepictures_pairplus"+theme, w, hi * 9, w * 3, hi * 4);
        setButtonLayout("C5", "threepictures_pairplus"+theme, w + w * 3, hi * 9, w * 3, hi * 4);
        setButtonLayout("B5", "threepictures_pairplus"+theme, w + w * 6, hi * 9, w * 3, hi * 4);

        // Player 3 Bet
        setButtonLayout("D1", "threepictures_win"+theme, w, hi * 9 + hi * 4, w, h);
        setButtonLayout("D3", "threepictures_tie"+theme, w + w, hi * 9 + hi * 4, w, hi * 4);
        setButtonLayout("D2", "threepictures_lose"+theme, w + w * 2, hi * 9 + hi * 4, w, h);
        setButtonLayout("D4", "threepictures"+theme, w + w, hi * 9 + 8 * hi, w, 4 * hi);

        // Background of player's 3 cards
        setBgLayout("p3", "threepictures_p3"+theme_green, w + w, hi * 9 + 12 * hi, w, 3 * hi);

        // Player 2 Bet
        setButtonLayout("C1", "threepictures_win"+theme, w + w * 3, hi * 9 + hi * 4, w, h);
        setButtonLayout("C3", "threepictures_tie"+theme, w + w * 4, hi * 9 + hi * 4, w, hi * 4);
        setButtonLayout("C2", "threepictures_lose"+theme, w + w * 5, hi * 9 + hi * 4, w, h);
        setButtonLayout("C4", "threepictures"+theme, w + w * 4, hi * 9 + 8 * hi, w, 4 * hi);

        // Background of player's 3 cards
        setBgLayout("p2", "threepictures_p2"+theme_green, w + w * 4, hi * 9 + 12 * hi, w, 3 * hi);

        // Player 1 Bet
        setButtonLayout("B1", "threepictures_win"+theme, w + w * 6, hi * 9 + hi * 4, w, h);
        setButtonLayout("B3", "threepictures_tie"+theme, w + w * 7, hi * 9 + hi * 4, w, hi * 4);
        setButtonLayout("B2", "threepictures_lose"+theme, w + w * 8, hi * 9 + hi * 4, w, h);
        setButtonLayout("B4", "threepictures"+theme, w + w * 7, hi * 9 + 8 * hi, w, 4 * hi);

        // Background of player's 3 cards
        setBgLayout("p1", "threepictures_p1"+theme_green, w + w * 7, hi * 9 + 12 * hi, w, 3 * hi);

        // Points of each player's 3 cards
        setTextLayout("p3", w + wi * 3, hi * 6, w * 2, hi * 3);
        setTextLayout("p2", w + w * 3 + wi * 3, hi * 6, w * 2, hi * 3);
        setTextLayout("p1", w + w * 6 + wi * 3, hi * 6, w * 2, hi * 3);
        // p4 sits in columns 7 and 8 within the dealer band, just right of the A5 button.
        setTextLayout("p4", w * 7, hi * 1, w * 2, hi * 3);

        // View for bet chips
        if (init) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(this.getContext());    // New controls
            mainLayout.addView(chipsHolder, params2);
        } else {
            // Make it cover the whole bet area
            chipsHolder.layout(0, 0, width, height);
        }
    }

    /**
     * On the first call for a name this creates a hidden wrap-content label placed by margins.
     * Later calls lay it out directly at x, y with width w minus spacer and height h, so the
     * reduced width only applies on that path.
     */
    protected void setTextLayout(String name, int x, int y, int w, int h) {
        w -= spacer;
        if (!mText.containsKey(name)) {
            // Create the first time
            TextView text = new TextView(this.getContext());
            text.setTag(name);
            text.setText("");
            text.setTextSize(20);
            text.setBackgroundColor(this.getContext().getResources().getColor(R.color.enter_table_button_color));

            // Center the text
            text.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL);

            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // -1 is RelativeLayout.TRUE; anchoring to the parent's top-left makes the margins act
            // as absolute coordinates.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(text, params);

            mText.put(name, text);
            // The label stays hidden until showPoint receives non-empty text.
            text.setVisibility(View.INVISIBLE);
        } else {
            // Adjust size of text
            TextView text = mText.get(name);
            text.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public void showPoint(int player, String points, int color) {
        // Labels "p1" to "p4" exist once initLayout has run with init true.
        TextView text = mText.get("p"+player);

        text.setText(points);
        text.setTextColor(this.getContext().getResources().getColor(R.color.white));

        // Codes 1 to 3 colour the background and keep white text; any other code restores the
        // default background and overrides the text to black.
        switch (color) {
            case 1:     // Player
                text.setBackgroundColor(this.getContext().getResources().getColor(R.color.player));
                break;
            case 2:     // Banker
                text.setBackgroundColor(this.getContext().getResources().getColor(R.color.banker));
                break;
            case 3:     // Tie
                text.setBackgroundColor(this.getContext().getResources().getColor(R.color.tie));
                break;
            default:
                text.setBackgroundColor(this.getContext().getResources().getColor(R.color.enter_table_button_color));
                text.setTextColor(this.getContext().getResources().getColor(R.color.black));
                break;
        }

        // An empty string hides the label. Only player 1 also toggles the payout band: the band is
        // shown when that label is cleared and hidden while it shows points, because the two
        // overlap.
        if (points.equals("")) {
            // Remove text
            text.setVisibility(View.INVISIBLE);
            if(player==1) {
                mBetBg.get("payout").setVisibility(View.VISIBLE);
            }
        } else {
            // Show text
            text.setVisibility(View.VISIBLE);
            if(player==1)
                mBetBg.get("payout").setVisibility(View.INVISIBLE);
        }
    }
}
