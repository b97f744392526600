/*
 * Baccarat bet area view that binds ten bet spot images, registers them as bet types and
 * highlights winning spots from a result. The layout resource depends on orientation and theme.
 * The super six spot is registered and highlighted only in portrait. initLayout must first run
 * with createHolder true to build the chips holder, and later layout changes only reposition it.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratBetArea extends BetAreaOptimize {

    //<editor-fold desc="custom variables">

    @BindView(R.id.bet_tie)         public ImageView betTie;
    @BindView(R.id.bet_banker)      public ImageView betBanker;
    @BindView(R.id.bet_player)      public ImageView betPlayer;
    @BindView(R.id.bet_player_pair) public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair) public ImageView betBankerPair;
    @BindView(R.id.bet_b_natural8)  public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9)  public ImageView betBNatural9;
    @BindView(R.id.bet_p_natural8)  public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9)  public ImageView betPNatural9;
    @BindView(R.id.bet_super_six_plus)         public ImageView betSuperSix;

    //</editor-fold>

    public BaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        // The green layout is used only in portrait with the new theme; landscape always uses
        // view_baccarat_betarea, whatever the theme.
        return (! Configuration.landscapeOrientation() && Configuration.newTheme() ? R.layout.view_baccarat_betarea_green : R.layout.view_baccarat_betarea);
    }

    @Override
    public void highlight(GameResult result) {
        // The result must be a BaccaratResult, or the cast fails.
        BaccaratResult bResult = (BaccaratResult) result;

        // Each bet type id is lit or unlit from the matching result flag, for example "1" from
        // isBanker and "12" from isSuperSixPlus.
        setButtonState("1", bResult.isBanker());
        setButtonState("2", bResult.isPlayer());
        setButtonState("3", bResult.isTie());
        setButtonState("4", bResult.isBankerPair());
        setButtonState("5", bResult.isPlayerPair());


        setButtonState("8", bResult.isBankerNatural8());
        setButtonState("10", bResult.isBankerNatural9());

        setButtonState("9", bResult.isPlayerNatural8());
        setButtonState("11", bResult.isPlayerNatural9());

        // Skipped in landscape, where the super six spot is not registered.
        if (! Configuration.landscapeOrientation()) {
            setButtonState("12", bResult.isSuperSixPlus());
        }
    }

    @Override
    public void initLayout(int mWidth, int mHeight, Boolean createHolder) {
        // True only on the first call; it registers the bet spots and creates the chips holder
        // over the full mainLayout size.
        if (createHolder) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);

            addBetType(betBNatural8);
            addBetType(betBNatural9);
            addBetType(betPNatural8);
            addBetType(betPNatural9);

            if (! Configuration.landscapeOrientation()) {
                addBetType(betSuperSix);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(),mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }else{
            // Relies on chipsHolder already existing from an earlier call with createHolder true.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Repositions the chips holder only when the layout bounds actually changed.
        if (changed) {
            initLayout(mainLayout.getWidth(),mainLayout.getHeight(),false);
        }
    }
}
