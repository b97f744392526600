/*
 * A Super98 variant of the squeeze game with its own layout, game-type value and bet area. It adds
 * a logo that posts a ShowPayoutEvent when tapped and a dice image for a powerup value. Each
 * startBet and init clears the powerup by passing -1.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class SqueezeBaccaratSuper98Game extends SqueezeBaccaratGame {
    @BindView(R.id.super98_logo)
    public ImageView logo;
    @BindView(R.id.super98_dice)
    public ImageView dice;

    public SqueezeBaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat_super98;
    }

    @Override
    public void init() {
        super.init();
        // Passing -1 falls outside 1 to 12, so the dice is hidden and the payout is off.
        showPowerup(-1);
        logo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) mBus.post(new ShowPayoutEvent(view));
                return true;
            }
        });
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(
                new BaccaratTypes(),
                tableId,
                201
        );
    }

    @Override
    protected void setupBetAreas() {
        // betArea must be a BaccaratSuper98BetArea, or the cast throws; showPowerup uses ba later.
        ba = ((BaccaratSuper98BetArea)betArea);
        setupBetArea();
        if (Configuration.newTheme() && !Configuration.landscapeOrientation()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        showPowerup(-1);
    }

    @Override
    @Subscribe
    public void openCardEvent(OpenCardEvent event) {
        super.openCardEvent(event);
    }

    @Override
    public void showPowerup(int powerup) {
        // Every call first clears the logo highlight and payout, so a new value never keeps an
        // earlier highlight.
        logo.setSelected(false);
        ba.showPayout(false);
        if (powerup >= 1 && powerup <= 12) {
            int drawableId = getResources()
                    .getIdentifier("colordice_dice" + powerup, "drawable", getContext().getPackageName());

            dice.setImageResource(drawableId);
            dice.setVisibility(VISIBLE);

            float diceTop = dice.getTop();

            // Only 8 and 9 play the sound, show the payout and highlight the logo; other values
            // from 1 to 12 just show their dice image.
            if (powerup == 8 || powerup == 9) {
                SoundManager.play(R.raw.sfx_super98);
                ba.showPayout(true);
                logo.setSelected(true);
            }

        } else dice.setVisibility(INVISIBLE);
    }
}
