/*
 * Shows a Tambola result as a number image with a text label. It uses the inherited container,
 * label and animateNumber, with the same 500 ms delayed fade-in as the other RouletteNumber
 * subclasses.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.TambolaResult;

public class TambolaNumber extends RouletteNumber {

    public TambolaNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        final TambolaResult tambolaResult = (TambolaResult) result;

        reset();
        progressBar.setVisibility(GONE);

        number = new ImageView(getContext());

        // The drawable name is tambola_num followed by the cards string, so cards "7" looks up
        // tambola_num7. getIdentifier returns 0 if no such drawable exists.
        int id = getResources().getIdentifier("tambola_num" + tambolaResult.cards, "drawable", getContext().getPackageName());
        number.setImageResource(id);
        number.setAlpha(0f);
        container.addView(number);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateNumber();
            }
        }, 500);

        // The label text comes from the result's element for this context.
        totalPoint.setText(tambolaResult.element(getContext()));
        totalPoint.setAlpha(0f);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1f).setDuration(300).start();
            }
        }, 500);
    }
}
