/*
 * Shows the seven dragon-tiger bet views and keeps a chip overlay the size of the board. The first
 * initLayout call registers the views and creates chipsHolder. onLayoutHandler re-runs initLayout
 * without firstInit whenever the bounds change, and that only re-lays the overlay. highlight gives
 * every bet a state taken from the result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;

public class DragonTigerBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_dragonodd)
    public ImageView betDragonOdd;
    @BindView(R.id.bet_dragoneven)
    public ImageView betDragonEven;
    @BindView(R.id.bet_dragon)
    public ImageView betDragon;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_tiger )
    public ImageView betTiger;
    @BindView(R.id.bet_tigerodd)
    public ImageView betTigerOdd;
    @BindView(R.id.bet_tigereven)
    public ImageView betTigerEven;

    public DragonTigerBetArea (Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected int getLayout(){
        return R.layout.view_dragontiger_betarea;
    }

    @Override
    public void highlight(GameResult result){

        DragonTigerResult dragonTigerResult = (DragonTigerResult) result;
        // Every key gets an explicit true or false, so a new result also clears the last one. Keys
        // 4 and 6 are the dragon odd and even bets; 5 and 7 are the tiger odd and even bets.
        setButtonState("1", dragonTigerResult.isDragon());
        setButtonState("2", dragonTigerResult.isTiger());
        setButtonState("3", dragonTigerResult.isTie());
        setButtonState("4", dragonTigerResult.isDragonOdd());
        setButtonState("6", dragonTigerResult.isDragonEven());
        setButtonState("5", dragonTigerResult.isTigerOdd());
        setButtonState("7", dragonTigerResult.isTigerEven());

    }

    @Override
    public void initLayout(int width, int height, Boolean firstInit){
        // The else branch uses chipsHolder, which this branch creates, so a call with firstInit
        // true must come first.
        if(firstInit){
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

            // Lays the overlay out at mainLayout's current size at once, without waiting for the
            // next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        }else{
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
        // Only a real change of bounds triggers a re-layout; l, t, r and b are ignored and
        // mainLayout's own size is used.
        if(changed){
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
