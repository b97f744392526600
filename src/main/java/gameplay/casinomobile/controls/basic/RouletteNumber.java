/*
 * A table-styled view that shows one roulette result. While a result is awaited, it shows a
 * progress image and a pulsing text. On a result, it shows an image of the number sliding into the
 * number_place slot and an even or odd label fading in. show() starts from reset(), adds a fresh
 * ImageView to the container and, 500 ms later, runs animateNumber() and the label fade. The
 * slot's size and position are therefore read when that runnable runs, not when show() is called.
 * clear() dims the result, while reset() removes it.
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
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.utils.Configuration;

public class RouletteNumber extends RelativeLayout {
    @BindView(R.id.progress_bar)
    public ImageView progressBar;
    @BindView(R.id.total_point)
    public TextView totalPoint;
    @BindView(R.id.container)
    public RelativeLayout container;
    /**
     * Not bound from the layout; show() creates it and reset() nulls it, so a delayed
     * animateNumber() after reset() finds null and does nothing.
     */
    protected ImageView number;
    @BindView(R.id.number_place)
    public ImageView viewHolder;
    @BindView(R.id.progress_bar_text)
    public TextView progressBarText;

    protected void animateNumber() {
        if (number != null) {
            // The number is sized to the slot's area inside its padding.
            int width = viewHolder.getWidth() - viewHolder.getPaddingLeft() - viewHolder.getPaddingRight();
            int height = viewHolder.getHeight() - viewHolder.getPaddingTop() - viewHolder.getPaddingBottom();
            LayoutParams params = new LayoutParams(width, height);

            number.setLayoutParams(params);

            int y = (int) viewHolder.getY() + viewHolder.getPaddingTop();
            int x = (int) viewHolder.getX() + viewHolder.getPaddingLeft();
            number.setTranslationX(x);
            // It starts 200 px above the slot's padded top and slides down to it over 300 ms while
            // fading in.
            number.setTranslationY(y - 200);
            number.animate().alpha(1).setDuration(300).start();
            number.animate().translationY(y).setDuration(300).start();

        }
    }

    public RouletteNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        // The slot only marks where the number lands, so it is made invisible.
        viewHolder.setAlpha(0);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        progressBarText.startAnimation(animation);
        if (Configuration.newTheme()) {
            this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.table_background_wide));
        } else {
            this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.table_background_wide_blue));
        }
    }

    public void clear() {
        if (number != null) {
            // Dims rather than removes, so the last result stays faintly visible.
            number.setAlpha((float) 0.3);
        }
        totalPoint.setAlpha((float) 0.3);
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    /**
     * Called from the constructor to inflate; an override must supply a layout with the same view
     * ids the bindings require.
     */
    protected Integer getLayout() {
        return R.layout.view_roulette_virtual_desk;
    }

    public void reset() {
        container.removeAllViews();
        number = null;
        totalPoint.setText("");
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    public void show(GameResult result) {
        // Any GameResult that is not a RouletteResult throws ClassCastException here.
        RouletteResult num = (RouletteResult) result;
        reset();
        number = new ImageView(getContext());
        // "0" has its own drawable; other results resolve a drawable named "roulette_<cards>_off",
        // and getIdentifier returns 0 if no such name exists.
        if (num.cards.equals("0")) {
            number.setImageResource(R.drawable.roulette_0_small);
        } else {
            int drawableID = getResources().getIdentifier("roulette_" + num.cards + "_off", "drawable", getContext().getPackageName());
            number.setImageResource(drawableID);
        }

        // Kept invisible until the delayed animation fades it in.
        number.setAlpha(0);
        container.addView(number);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateNumber();
            }
        }, 500);

        if (num.even()) {
            totalPoint.setText(R.string.even);
        } else if (num.odd()) {
            totalPoint.setText(R.string.odd);
        } else {
            // A result that is neither even nor odd gets a blank label.
            totalPoint.setText("");
        }
        totalPoint.setAlpha(0);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, 500);
    }


    /**
     * Clears any result first, then shows the progress image and the waiting text.
     */
    public void waiting() {
        reset();
        this.progressBarText.setText(R.string.waiting_for_ball);
        this.progressBar.setVisibility(VISIBLE);
    }
}
