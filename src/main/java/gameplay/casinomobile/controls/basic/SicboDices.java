/*
 * A table-styled view that shows a three-dice result. setup() looks up three slot views by the
 * generated names dice_place_1 to dice_place_3, keeps them in holder under keys 1 to 3 and hides
 * them. show() rebuilds the dice in dices under the same keys and staggers animateDice() per die.
 * It then colours the total and fades it in with the last die. clear() dims the dice, and reset()
 * removes them and swaps in a new dices map. Runnables still pending look a die up by position in
 * whatever map is current when they run.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Random;

public class SicboDices extends RelativeLayout {
    @BindView(R.id.progress_bar)
    public ImageView progressBar;

    @BindView(R.id.total_point)
    public TextView totalPoint;

    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(R.id.progress_bar_text)
    public TextView progressBarText;

    /**
     * Slot views by position 1 to 3, filled once by setup() and never replaced.
     */
    protected Hashtable<Integer, ImageView> holder = new Hashtable<Integer, ImageView>();
    /**
     * Dice images by position 1 to 3 for the current result.
     */
    protected Hashtable<Integer, ImageView> dices = new Hashtable<Integer, ImageView>();

    protected void animateDice(int pos) {
        // Runs delayed, so the slot's size and coordinates are read after layout.
        if (dices.containsKey(pos)) {
            final ImageView dice = dices.get(pos);
            final ImageView place = holder.get(pos);
            int width = place.getWidth()  - place.getPaddingLeft() - place.getPaddingRight();
            int height = place.getHeight()  - place.getPaddingTop() - place.getPaddingBottom();
            LayoutParams params = new LayoutParams(width, height);
            dice.setLayoutParams(params);
            final Random rand = new Random();
            int y = (int) place.getY() + place.getPaddingTop();
            int x = (int) place.getX() + place.getPaddingLeft();
            // nextInt(200) gives 0 to 199, so the die starts between 100 px before and 99 px past
            // the slot horizontally and vertically.
            dice.setTranslationX(rand.nextInt(200) + x - 100);
            dice.setTranslationY(rand.nextInt(200) + y - 100);
            // The start tilt is between -360 and 359 degrees, animated back to 0.
            dice.setRotation(rand.nextInt(720) - 360);
            dice.animate().alpha(1).setDuration(300).start();
            // The die lands on the slot's x but 0 to 49 px below its padded top, so the dice look
            // scattered.
            dice.animate().translationY(rand.nextInt(50) + y).setDuration(300).start();
            dice.animate().translationX(x).setDuration(300).start();
            dice.animate().rotation(0).setDuration(300).start();
        }
    }

    public SicboDices(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        setup();

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        progressBarText.startAnimation(animation);
    }

    public void clear() {
        // Keys 1 to 3 match the positions that show() uses.
        for (int i = 1; i <= 3; i++) {
            if (dices.containsKey(i)) {
                ImageView dice = dices.get(i);
                dice.setAlpha((float) 0.5);
            }
        }
        totalPoint.setText("");
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    protected Integer getLayout() {
        return R.layout.view_sicbo_virtual_desk;
    }

    public void reset() {
        container.removeAllViews();
        // A new map rather than clear(), while the old image views are dropped from the container
        // above.
        dices = new Hashtable<Integer, ImageView>();
        totalPoint.setText("");
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    protected void setup() {
        if (Configuration.newTheme()) {
            this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.table_background_wide));
        } else {
            this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.table_background_wide_blue));
        }
        // Slot ids are resolved by name from the package resources.
        for (int i = 1; i <= 3; i++) {
            ImageView view = (ImageView) findViewById(this.getResources().getIdentifier("dice_place_" + i, "id", this.getContext().getPackageName()));
            holder.put(i, view);
            // The slots only mark landing spots, so they are hidden.
            view.setAlpha(0);
        }
    }


    public void show(GameResult result) {
        SicboResult sicboResult = (SicboResult) result;
        reset();
        // sleep grows by 200 before each schedule, so the dice animate at 700, 900 and 1100 ms,
        // and the total fades in at 1100 ms with the last die.
        int sleep = 500;
        for (int i = 0; i < 3; i++) {
            // getDice takes indexes 0 to 2, and the drawable is resolved by the name
            // "sicbo_dice<value>_large".
            int drawableID = getResources().getIdentifier("sicbo_dice" + sicboResult.getDice(i) + "_large", "drawable", getContext().getPackageName());
            ImageView dice = new ImageView(getContext());
            dice.setImageResource(drawableID);
            dice.setAlpha(0);
            container.addView(dice);
            dices.put(i + 1, dice);
            sleep += 200;
            // A final copy is needed for the anonymous Runnable; it matches the key used in dices.
            final int pos = i + 1;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(pos);
                }
            }, sleep);

        }

        // A triple takes precedence over the small check, and every other result gets the banker
        // colour.
        if (sicboResult.triple()) {
            totalPoint.setTextColor(getResources().getColor(R.color.tie));
        } else if (sicboResult.small()) {
            totalPoint.setTextColor(getResources().getColor(R.color.roulette_result_black));
        } else {
            totalPoint.setTextColor(getResources().getColor(R.color.banker));
        }
        totalPoint.setAlpha(0);
        // String concatenation turns the total into label text.
        totalPoint.setText("" + sicboResult.total);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, sleep);


    }

    /**
     * Clears any result, then shows the progress image and the waiting text.
     */
    public void waiting() {
        reset();
        this.progressBarText.setText(R.string.waiting_dices);
        this.progressBar.setVisibility(VISIBLE);
    }

}
