/*
 * A panel of up to 15 card slots with running hi, lo and tie statistics. place() hands a card
 * string to show(), which makes a FullCardView, adds it to this panel and reveals it through
 * animateCard() at once or 3000 ms later. A card counts toward number7 when placed but toward the
 * hi, lo and tie totals only when revealed, and updateStats() then redraws the bars and counts. A
 * value of 7 is a tie, 6 or less is lo, and anything else is hi. The bars are scaled against
 * capacities of 24, 24 and 4.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class SuperHiloPanel extends RelativeLayout {

    @BindView(R.id.bar_red)
    public ImageView barLo;
    @BindView(R.id.bar_green)
    public ImageView barTie;
    @BindView(R.id.bar_blue)
    public ImageView barHi;

    @BindView(R.id.bar_red_off)
    public ImageView barLoBg;
    @BindView(R.id.bar_green_off)
    public ImageView barTieBg;
    @BindView(R.id.bar_blue_off)
    public ImageView barHiBg;

    @BindView(R.id.total_hi_remain)
    public TextView textTotalHiRemain;
    @BindView(R.id.total_lo_remain)
    public TextView textTotalLoRemain;
    @BindView(R.id.total_tie_remain)
    public TextView textTotalTieRemain;
    @BindView(R.id.total_hi)
    public TextView textTotalHi;
    @BindView(R.id.total_lo)
    public TextView textTotalLo;
    @BindView(R.id.total_tie)
    public TextView textTotalTie;

    @BindView(R.id.container_card)
    public RelativeLayout container_card;
    /**
     * Looked up with findViewById in setup() rather than bound, so it is null in a layout without
     * it, and animateCard() checks for that.
     */
    private RelativeLayout container_init_card;

    private LinearLayout card_holder1, card_holder2;

    /**
     * Slot views keyed 1 to 15, used only for size and position.
     */
    private Hashtable<Integer, ImageView> holder = new Hashtable<>();
    /**
     * The current card view per slot; a delayed reveal compares against this map before animating.
     */
    private Hashtable<Integer, FullCardView> cards = new Hashtable<>();
    /**
     * The hi, lo and tie totals change on reveal, while number7 changes on placement.
     */
    private int totalHi = 0, totalLo = 0, totalTie = 0, number7 = 0;

    public SuperHiloPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        setup();
    }

    private void animateCard(final int pos) {
        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            ImageView place = holder.get(pos);
            int width = place.getWidth() - place.getPaddingLeft() - place.getPaddingRight();
            int height = place.getHeight() - place.getPaddingTop() - place.getPaddingBottom();
            LayoutParams params = new LayoutParams(width, height);
            // The card is a child of this panel, so slot coordinates, which are relative to the
            // slot's parent, are shifted by the containers' offsets.
            int x = (int) place.getX();
            int y = (int) (container_card.getY() + place.getY());

            // Slots 1 to 5 sit in card_holder1 inside container_init_card; higher slots keep the
            // slot's x but are offset by card_holder2 inside container_card.
            if (container_init_card != null && card_holder1 != null && pos <= 5) {
                x = (int) (card_holder1.getX() + place.getX());
                y = (int) (place.getY() + (container_init_card.getY() + card_holder1.getY()));
            } else if (card_holder2 != null && pos > 5) {
                y = (int) (place.getY() + (container_card.getY() + card_holder2.getY()));
            }

            card.setLayoutParams(params);
            card.setTranslationX(x);
            card.setTranslationY(y);
            card.animate().alpha(1).setDuration(300).start();
            // Counts the card, then redraws so the bars include it.
            updateStatsValue(card, 1);
            updateStats();
        }
    }

    private int getLayout() {
        // The theme selects the layout; both must provide the bound ids and card_place_1 to
        // card_place_15.
        return Configuration.newTheme() ? R.layout.view_super_hilo_panel_green : R.layout.view_super_hilo_panel;
    }

    private void setup() {
        for (int i = 1; i <= 15; i++) {
            // Slot ids are resolved by the names card_place_1 to card_place_15.
            ImageView view = (ImageView) findViewById(this.getResources().getIdentifier("card_place_" + i, "id", this.getContext().getPackageName()));
            holder.put(i, view);
        }
        container_init_card = (RelativeLayout) findViewById(R.id.container_init_card);
        card_holder1 = (LinearLayout) findViewById(R.id.card_holder1);
        card_holder2 = (LinearLayout) findViewById(R.id.card_holder2);
    }

    private void show(final int pos, String card, boolean delayed) {
        // Replacing a card takes the old view off the panel and subtracts it from the totals and
        // the 7 count.
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
            updateStatsValue(cards.get(pos), -1);
            update7count(cards.get(pos), -1);
        }

        final FullCardView view = new FullCardView(getContext(), card);
        view.setAlpha(0);
        addView(view);
        cards.put(pos, view);
        // The 7 count rises now, before the reveal.
        update7count(view, 1);

        if (delayed) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the reveal if the slot was replaced or reset during the 3 s wait.
                    if (cards.get(pos) == view) {
                        animateCard(pos);
                    }
                }
            }, 3000);
        } else {
            animateCard(pos);
        }
    }

    private void update7count(FullCardView card, int i) {
        if (card.getValue() == 7) {
            number7 += i;
        }
    }

    private void updateStats() {
        // Set hilo bar sizes
        LayoutParams layoutParams = (LayoutParams) barHi.getLayoutParams();
        // The integer division runs first: a 240 px background gives 10 px per card, so 6 hi cards
        // make a 60 px bar, and 250 px still gives 10 px.
        layoutParams.width = barHiBg.getWidth() / 24 * totalHi;
        layoutParams.height = barHiBg.getHeight();

        layoutParams = (LayoutParams) barLo.getLayoutParams();
        layoutParams.width = barLoBg.getWidth() / 24 * totalLo;
        layoutParams.height = barLoBg.getHeight();

        layoutParams = (LayoutParams) barTie.getLayoutParams();
        layoutParams.width = barTieBg.getWidth() / 4 * totalTie;
        layoutParams.height = barTieBg.getHeight();


        // Set total hilo
        textTotalHi.setText("" + totalHi);
        textTotalLo.setText("" + totalLo);
        textTotalTie.setText("" + totalTie);
        // Shows how many remain of the capacity, so 6 hi cards show "(18)".
        textTotalHiRemain.setText("(" + (24 - totalHi) + ")");
        textTotalLoRemain.setText("(" + (24 - totalLo) + ")");
        textTotalTieRemain.setText("(" + (4 - totalTie) + ")");
    }

    /**
     * i is +1 when a card is revealed and -1 when one is replaced.
     */
    private void updateStatsValue(FullCardView card, int i) {
        int value = card.getValue();
        if (value == 7) {
            totalTie += i;
        } else {
            if (value <= 6) {
                totalLo += i;
            } else {
                totalHi += i;
            }
        }
    }

    public boolean is7available() {
        // True while fewer than four 7s have been placed.
        return (number7 < 4);
    }

    public void place(int pos, String card, boolean delayed) {
        show(pos, card, delayed);
    }

    /**
     * Takes the view off and forgets the slot; the totals and the 7 count stay as they are, and
     * reset() zeroes them itself.
     */
    public void remove(int pos) {
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
            cards.remove(pos);
        }
    }

    public void reset() {
        for (int i = 1; i <= 15; i++) {
            remove(i);
        }

        // Pending delayed calls find no entry or a different card in the new map and do nothing.
        cards = new Hashtable<>();
        // Zeroes every count, and updateStats() redraws the bars and labels to empty.
        totalHi = totalLo = totalTie = number7 = 0;
        updateStats();
    }
}
