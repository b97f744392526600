/*
 * Super98 variant of the baccarat table: the same dealing and betting flow with its own layout,
 * game mode 101 and a Super98 bet area. A dice image and the logo show a powerup value, which is
 * hidden at init and at every bet start. Tapping the logo posts a payout event.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratSuper98Game extends BaccaratGame {
    @BindView(R.id.super98_dice)
    public ImageView dice;

    @BindView(R.id.super98_logo)
    public ImageView logo;

    public BaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BaccaratTypes(), tableId, 101);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat_super98;
    }

    @Override
    public void init() {
        super.init();

        showPowerup(-1);
    }

    @OnClick(R.id.super98_logo)
    public void onLogoClicked(View view) {
        mBus.post(new ShowPayoutEvent(view));
    }

    @Override
    protected void setupBetAreas() {
        ba = (BaccaratSuper98BetArea) betArea;
        setupBetArea();
        // Only the new theme in portrait swaps the logo for the green portrait image.
        if (Configuration.newTheme() && !Configuration.landscapeOrientation()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @Override
    public void showPowerup(int value) {
        logo.setSelected(false);
        ba.showPayout(false);
        // Logo selection and the payout display are reset first, so every call starts from the off
        // state. Values 1 to 12 pick the drawable colordice_dice followed by the value, so 7 loads
        // colordice_dice7. Anything else, such as -1, hides the dice.
        if (value >= 1 && value <= 12) {
            int diceID = getResources().getIdentifier("colordice_dice" + value, "drawable", getContext().getPackageName());
            dice.setImageResource(diceID);
            dice.setVisibility(View.VISIBLE);
            float currentY = dice.getTop();
            // Only 8 or 9 play the Super98 sound, show the bet area payout and select the logo.
            if (value == 8 || value == 9) {
                SoundManager.play(R.raw.sfx_super98);
                ba.showPayout(true);
                logo.setSelected(true);
            }
        } else {
            dice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startBet() {
        super.startBet();

        showPowerup(-1);
    }
}
