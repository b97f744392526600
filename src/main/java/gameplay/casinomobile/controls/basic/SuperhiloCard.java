/*
 * Shows a Super HiLo result as a card image plus a Hi, Lo or Tie label, using the container,
 * progress bar, label and number fields inherited from RouletteNumber. show clears the previous
 * result, builds an image for the card, adds it transparent to the container and calls the
 * inherited animateNumber after 500 ms. The label is coloured by outcome and fades in over 300 ms
 * after the same delay.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.utils.Configuration;

public class SuperhiloCard extends RouletteNumber{

    public SuperhiloCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        // Any other GameResult subtype passed here throws ClassCastException.
        final SuperHiloResult superHiloResult = (SuperHiloResult) result;

        reset();
        progressBar.setVisibility(GONE);

        number = new ImageView(getContext());

        // Only the part after the first '#' is used, so cards must contain a '#' followed by at
        // least two characters or the indexing below throws.
        String[] tmp = superHiloResult.cards.split("#");
        String elements = tmp[1].toLowerCase();

        // The first character is used as suit and the second as rank. A "t" rank becomes "10", so
        // "at" gives full_card_10a and "ab" gives full_card_ba.
        String suit = String.valueOf(elements.charAt(0));
        String rank = String.valueOf(elements.charAt(1));
        if (rank.equals("t")) {
            rank = "10";
        }

        // getIdentifier returns 0 when no drawable has the built name.
        int id = getResources().getIdentifier(java.lang.String.format("full_card_%s%s", rank, suit), "drawable", getContext().getPackageName());
        number.setImageResource(id);
        // The card is drawn at full size in landscape and at 70% in portrait.
        float ratio = (Configuration.landscapeOrientation()) ? 1.0f : 0.7f;
        number.setScaleX(ratio);
        number.setScaleY(ratio);
        // The image starts transparent so that the delayed animation can reveal it.
        number.setAlpha(0f);
        container.addView(number);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateNumber();
            }
        }, 500);

        // Lo in banker colour is the default. Tie is tested before big, so a tie result never
        // shows as Hi.
        int textColor = getResources().getColor(R.color.banker);
        String q = getResources().getString(R.string.super_hilo_lo);

        if (superHiloResult.isTie()) {
            textColor = getResources().getColor(R.color.tie);
            q = getResources().getString(R.string.super_hilo_tie);
        }else if (superHiloResult.isBig()) {
            textColor = getResources().getColor(R.color.player);
            q = getResources().getString(R.string.super_hilo_hi);
        }

        if (!Configuration.landscapeOrientation()) {
            // setTextSize takes scaled pixels here, giving a 20sp label in portrait only.
            totalPoint.setTextSize((float) 20);
        }
        totalPoint.setText(q);
        totalPoint.setTextColor(textColor);
        totalPoint.setAlpha(0f);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1f).setDuration(300).start();
            }
        }, 500);
    }
}
