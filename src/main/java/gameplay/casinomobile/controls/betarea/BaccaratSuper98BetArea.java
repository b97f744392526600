/*
 * Renders a baccarat bet area whose bet buttons light up according to a BaccaratResult, and which
 * can also show payout markers for natural, pair and tie outcomes. initLayout registers the bet
 * images. On first creation it also attaches a chip holder to mainLayout, and later layout changes
 * only resize that holder. showPayout records whether payouts are visible and toggles the payout
 * views, and highlight depends on that state. In landscape the payout container's visibility gates
 * showSuper98Payout, and in portrait isSuperPayoutVisible gates showSuper98PayoutPortrait. So
 * showPayout(true) has to run before highlight for the per-result payout markers to be adjusted.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratSuper98BetArea extends BetAreaOptimize {
    /**
     * The nine bet images from here through betBNatural9 are bound as required, so every layout
     * used here must contain them.
     */
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_p_natural8)
    public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9)
    public ImageView betPNatural9;
    @BindView(R.id.bet_b_natural8)
    public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9)
    public ImageView betBNatural9;
    /**
     * Bound optionally, so it can be null. It is only registered as a bet type and highlighted in
     * portrait.
     */
    @BindView(R.id.bet_super_six_plus)
    public ImageView betSuperSix;

    /**
     * Portrait text labels. The pair, tie and natural labels come as plain/super twins that are
     * always shown opposite each other, while player and banker have only a super label.
     */
    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;
    @BindView(R.id.bet_natural_superpayout_text)
    public TextView betNaturalSuperPayoutText;
    @BindView(R.id.bet_natural_payout_text)
    public TextView betNaturalPayoutText;

    ////////////////////////// LANDSCAPE /////////////////////////////////////////////////
    @BindView(R.id.payout)
    public RelativeLayout payout;
    /**
     * Landscape markers. showPayout makes them all visible, then showSuper98Payout leaves visible
     * only those whose result flag holds.
     */
    @BindView(R.id.bet_b_natural8_payout)
    public ImageView betBNatural8Payout;
    @BindView(R.id.bet_b_natural9_payout)
    public ImageView betBNatural9Payout;
    @BindView(R.id.bet_p_natural8_payout)
    public ImageView betPNatural8Payout;
    @BindView(R.id.bet_p_natural9_payout)
    public ImageView betPNatural9Payout;
    @BindView(R.id.bet_player_payout)
    public ImageView betPlayerPayout;
    @BindView(R.id.bet_tie_payout)
    public ImageView betTiePayout;
    @BindView(R.id.bet_banker_payout)
    public ImageView betBankerPayout;
    @BindView(R.id.bet_player_pair_payout)
    public ImageView betPlayerPairPayout;
    @BindView(R.id.bet_banker_pair_payout)
    public ImageView betBankerPairPayout;


    public BaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The green layout is chosen only in portrait with the new theme. Landscape always gets the
     * default layout, whatever the theme.
     */
    @Override
    protected int getLayout() {
        if (!Configuration.landscapeOrientation() && Configuration.newTheme()) {
            return R.layout.view_super98_betarea_green;
        }
        else {
            return R.layout.view_super98_betarea;
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so hidden markers keep their space and sibling
     * positions in the RelativeLayout do not shift.
     */
    private void showView(View view  , Boolean show) {
        if (show) {
            view.setVisibility(VISIBLE);
        }
        else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * Set only by showPayout. It starts false, so until showPayout(true) is called, portrait
     * highlighting leaves the payout labels untouched.
     */
    private boolean isSuperPayoutVisible = false;

    /**
     * The natural label switches to its super variant when any of the four natural flags is set.
     * For example, a banker natural 9 alone shows betNaturalSuperPayoutText and hides
     * betNaturalPayoutText.
     */
    private void showSuper98PayoutPortrait(BaccaratResult result) {
        if (isSuperPayoutVisible) {
            final boolean naturalCondition = (result.isBankerNatural8() || result.isBankerNatural9() || result.isPlayerNatural8() || result.isPlayerNatural9());
            showView(betNaturalSuperPayoutText, naturalCondition);
            showView(betNaturalPayoutText, !naturalCondition);

            showView(betBankerPairSuperPayoutText, result.isBankerPair());
            showView(betPlayerPairSuperPayoutText, result.isPlayerPair());
            showView(betBankerPairPayoutText, !result.isBankerPair());
            showView(betPlayerPairPayoutText, !result.isPlayerPair());

            // The player super label needs both a player win and a player natural. A player
            // natural 8 together with a banker win keeps it hidden, and the banker label below
            // follows the same rule.
            if (result.isPlayer() && (result.isPlayerNatural8() || result.isPlayerNatural9())) {
                showView(betPlayerSuperPayoutText, true);
            }
            else {
                showView(betPlayerSuperPayoutText, false);
            }

            if (result.isBanker() && (result.isBankerNatural8() || result.isBankerNatural9())) {
                showView(betBankerSuperPayoutText, true);
            }
            else {
                showView(betBankerSuperPayoutText, false);
            }

            // The tie labels are exclusive. A tie on natural shows the super label, and any other
            // result, including a plain tie, shows the normal one.
            if (result.isTieOnNatural()) {
                showView(betTieSuperPayoutText, true);
                showView(betTiePayoutText, false);
            }
            else {
                showView(betTieSuperPayoutText, false);
                showView(betTiePayoutText, true);
            }
        }
    }

    /**
     * The landscape counterpart is gated on the payout container being visible rather than on
     * isSuperPayoutVisible. Each natural and pair marker simply mirrors its own flag, while the
     * player and banker markers need a win plus a natural on that side.
     */
    private void showSuper98Payout(BaccaratResult result) {
        if (payout.getVisibility() == VISIBLE) {
            showView(betBNatural8Payout, result.isBankerNatural8());
            showView(betBNatural9Payout, result.isBankerNatural9());
            showView(betPNatural8Payout, result.isPlayerNatural8());
            showView(betPNatural9Payout, result.isPlayerNatural9());
            showView(betBankerPairPayout, result.isBankerPair());
            showView(betPlayerPairPayout, result.isPlayerPair());

            if (result.isPlayer() && (result.isPlayerNatural8() || result.isPlayerNatural9())) {
                showView(betPlayerPayout, true);
            }
            else {
                showView(betPlayerPayout, false);
            }
            if (result.isBanker() && (result.isBankerNatural8() || result.isBankerNatural9())) {
                showView(betBankerPayout, true);
            }
            else {
                showView(betBankerPayout, false);
            }

            if (result.isTieOnNatural()) {
                showView(betTiePayout, true);
            }
            else {
                showView(betTiePayout, false);
            }
        }
    }

    /**
     * The cast means a GameResult of another subtype throws ClassCastException. Each outcome flag
     * is passed to setButtonState under its own string key.
     */
    @Override
    public void highlight(GameResult gameResult) {
        BaccaratResult result = (BaccaratResult)gameResult;
        setButtonState("1", result.isBanker());
        setButtonState("2", result.isPlayer());
        setButtonState("3", result.isTie());
        setButtonState("4", result.isBankerPair());
        setButtonState("5", result.isPlayerPair());
        setButtonState("8", result.isBankerNatural8());
        setButtonState("10", result.isBankerNatural9());
        setButtonState("9", result.isPlayerNatural8());
        setButtonState("11", result.isPlayerNatural9());

        // Key 12 is set only in portrait, matching initLayout, which registers betSuperSix only in
        // portrait. Landscape uses the image markers and portrait uses the text labels.
        if (Configuration.landscapeOrientation()) {
            showSuper98Payout(result);
        }
        else {
            setButtonState("12", result.isSuperSixPlus());
            showSuper98PayoutPortrait(result);
        }
    }

    /**
     * width and height are ignored, and sizes come from mainLayout instead. With create true it
     * registers the bets and builds chipsHolder, and calling it again with true adds another
     * holder. With create false, chipsHolder must already exist.
     */
    @Override
    public void initLayout(int width, int height, Boolean create) {
        if (create) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBNatural8);
            addBetType(betBNatural9);
            addBetType(betPNatural8);
            addBetType(betPNatural9);

            if (!Configuration.landscapeOrientation()) {
                addBetType(betSuperSix);
            }

            // The holder is sized to mainLayout and laid out at once, so it has bounds immediately
            // instead of waiting for the next layout pass.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    /**
     * On size changes, initLayout is re-run with create false so chipsHolder keeps matching
     * mainLayout. This relies on the create-true call having happened first.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            this.initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * The flag is stored in both orientations, though only the portrait highlight path reads it.
     * In portrait, showing turns on every super label and hides the plain twins, and hiding does
     * the reverse. highlight later narrows them to the current result.
     */
    @Override
    public void showPayout(Boolean visible) {
        isSuperPayoutVisible = visible;

        if (Configuration.landscapeOrientation()) {
            showView(payout, visible);
            showView(betBankerPayout, visible);
            showView(betPlayerPayout, visible);
            showView(betTiePayout, visible);
            showView(betBNatural8Payout, visible);
            showView(betBNatural9Payout, visible);
            showView(betPNatural8Payout, visible);
            showView(betPNatural9Payout, visible);
            showView(betBankerPairPayout, visible);
            showView(betPlayerPairPayout, visible);
        }
        else {
            showView(betPlayerSuperPayoutText, visible);
            showView(betBankerSuperPayoutText, visible);

            showView(betPlayerPairSuperPayoutText, visible);
            showView(betPlayerPairPayoutText, !visible);
            showView(betBankerPairSuperPayoutText, visible);
            showView(betBankerPairPayoutText, !visible);

            showView(betTieSuperPayoutText, visible);
            showView(betTiePayoutText, !visible);

            showView(betNaturalSuperPayoutText, visible);
            showView(betNaturalPayoutText, !visible);
        }
    }
}
