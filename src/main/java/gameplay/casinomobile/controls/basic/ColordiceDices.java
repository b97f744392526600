/*
 * Color dice version of the Sicbo dice display. It supplies its own layout and, on show, adds
 * three dice images that fade in one after another, then reveals the total. The total's color
 * depends on whether the result is small.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;

public class ColordiceDices extends SicboDices {
    public ColordiceDices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected Integer getLayout() {
        return R.layout.view_colordice_virtual_desk;
    }

    @Override public void show(GameResult mResult) {
        ColordiceResult result = (ColordiceResult) mResult;
        reset();
        int delay = 500;
        for(int i = 0; i < 3; i++) {
            // Drawables are found by name, so each die value needs a resource named colordice_dice
            // followed by that value; for an unknown name getIdentifier returns 0.
            int id = getResources().getIdentifier("colordice_dice" + result.getDice(i), "drawable", getContext().getPackageName());
            ImageView dice = new ImageView(getContext());
            dice.setImageResource(id);
            dice.setAlpha(0);
            container.addView(dice);
            // Keys 1 to 3 match the positions later passed to animateDice.
            dices.put(i + 1, dice);

            // The delay grows before each use. The dice start at 700, 900 and 1100 ms, and the
            // total below reuses the final 1100 ms.
            delay += 200;
            final int pos = i + 1;
            postDelayed(new Runnable() {
                @Override public void run() { animateDice(pos); }
            }, delay);
        }

        if (result.small())
            totalPoint.setTextColor(getResources().getColor(R.color.roulette_result_black));
        else
            totalPoint.setTextColor(getResources().getColor(R.color.banker));
        // The text starts transparent so that the delayed fade reveals it.
        totalPoint.setAlpha(0);
        totalPoint.setText("" + result.total);

        postDelayed(new Runnable() {
            @Override public void run() {
                totalPoint.animate().alpha(1f).setDuration(300).start();
            }
        }, delay);
    }
}
