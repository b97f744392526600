/*
 * Inflates a layout with twelve card slots and four point labels, then animates cards into those
 * slots. setup maps slot n to id card_place_n and label n to id pn. place puts a FullCardView on a
 * slot, replacing any earlier card there. The card starts transparent and, at once or after 3 s,
 * is sized to the slot's inner area and slid down into place while fading in. remove and reset
 * take cards off, and showPoint writes and colours a label.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;

import java.util.Hashtable;

public class ThreepicturesCards extends RelativeLayout {

    /**
     * Slot number 1..12 mapped to its placeholder image; the card on a slot is positioned from
     * this placeholder.
     */
    private Hashtable<Integer, ImageView> holder = new Hashtable<Integer, ImageView>();
    /**
     * Slot number mapped to the card currently shown on it.
     */
    private Hashtable<Integer, FullCardView> cards = new Hashtable<Integer, FullCardView>();
    /**
     * Label number 1..4 mapped to its point text view.
     */
    public Hashtable<Integer, TextView> mText = new Hashtable<Integer, TextView>();

    public ThreepicturesCards(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_threepictures_virtual_desk, this);
        ButterKnife.bind(this);

        setup();
    }

    /**
     * Does nothing if the slot has no card, for example when it was removed before a delayed call
     * runs. The slot must already be laid out, because an unmeasured placeholder has width and
     * height 0.
     */
    private void animateCard(int pos) {
        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            ImageView tmp = holder.get(pos);

            // The inner size excludes padding: a 120 px wide slot with 10 px padding on each side
            // gives w = 100.
            final int w = tmp.getWidth() - tmp.getPaddingLeft() - tmp.getPaddingRight();
            final int h = tmp.getHeight() - tmp.getPaddingTop() - tmp.getPaddingBottom();

            Log.d("Threepicture", "w : " + w + " h : " + h + " w1 : " + tmp.getWidth() + " h2 : " + tmp.getLeft());
            card.setLayoutParams(new LayoutParams(w, h));

            float originTop = tmp.getY();

            card.setTranslationX(tmp.getX());
            // The card starts 100 px above the slot's top so the animation below drops it into
            // place.
            card.setTranslationY((int) originTop - 100);

            card.animate().alpha(1f).setDuration(300).start();
            card.animate().translationY((int) originTop).setDuration(300).start();
        }
    }

    private void setup() {
        // Every id from card_place_1 to card_place_12 must exist in the layout, or findViewById
        // yields null and setAlpha fails.
        for (int i = 1; i <= 12; i++) {
            int id = getResources().getIdentifier("card_place_" + i, "id", getContext().getPackageName());
            ImageView place = (ImageView) findViewById(id);

            holder.put(i, place);
            // Empty slots show at half opacity.
            place.setAlpha(0.5f);
        }

        for (int i = 1; i <= 4; i++) {
            int id = getResources().getIdentifier("p" + i, "id", getContext().getPackageName());
            TextView txtPos = (TextView) findViewById(id);
            mText.put(i, txtPos);
        }
    }

    private void show(final int pos, String cardCode, boolean delay) {
        // remove old view
        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            // The stale card leaves the layout here, and its map entry is overwritten by the put
            // below.
            removeView(card);
        }

        FullCardView card = new FullCardView(getContext(), cardCode);
        card.setAlpha(0f);
        addView(card);
        cards.put(pos, card);

        if (delay) {
            // The runnable looks up the slot's card when it runs, so if the slot is replaced
            // during the 3 s wait, the newest card is the one animated.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCard(pos);
                }
            }, 3000L);
        }else {
            animateCard(pos);
        }
    }

    public void place(int pos, String cardCode, boolean delay) {
        show(pos, cardCode, delay);
    }

    public void remove(int pos) {
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
            cards.remove(pos);
        }
    }

    public void reset() {
        for (int i = 1; i <= 12; i++) {
            remove(i);
        }
        cards = new Hashtable<Integer, FullCardView>();
    }

    /**
     * t selects label 1..4; any other index yields no label and setText fails. The colour starts
     * white and is changed only when player is 1, 2 or 3.
     */
    public void showPoint(int t, String result, int player) {
        TextView txtP = mText.get(t);
        txtP.setText(result);
        txtP.setTextColor(getContext().getResources().getColor(R.color.white));

        // 1 = player, 2 = banker, 3 = tie
        switch (player) {
            case 1:
                txtP.setTextColor(getContext().getResources().getColor(R.color.player));
                break;
            case 2:
                txtP.setTextColor(getContext().getResources().getColor(R.color.banker));
                break;
            case 3:
                txtP.setTextColor(getContext().getResources().getColor(R.color.tie));
                break;
        }

        if (result.equals("")) {
            // INVISIBLE hides an empty result but keeps its space in the layout.
            txtP.setVisibility(INVISIBLE);
        }else {
            txtP.setVisibility(VISIBLE);
        }
    }
}
