/*
 * Shows the seven Fabulous 4 bet views and keeps a chip overlay the size of the board. The first
 * initLayout call registers the views and creates chipsHolder. After that, onLayoutHandler re-lays
 * only the overlay each time the bounds change. highlight sets every bet key to true or false from
 * the result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

public class Fabulous4BetArea extends BetAreaOptimize {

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
  @BindView(R.id.bet_player_fabulous4)
  public ImageView betPlayerFabulous4;
  @BindView(R.id.bet_banker_fabulous4)
  public ImageView betBankerFabulous4;

  public Fabulous4BetArea(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected int getLayout(){
    return R.layout.view_fabulous4_betarea;
  }

  @Override
  public void highlight(GameResult result){

    Fabulous4Result fabulous4Result = (Fabulous4Result) result;
    // Keys 1 to 7 run banker, player, tie, banker pair, player pair, banker Fabulous 4, player
    // Fabulous 4. Each gets an explicit value, so the previous result is cleared.
    setButtonState("1", fabulous4Result.isBanker());
    setButtonState("2", fabulous4Result.isPlayer());
    setButtonState("3", fabulous4Result.isTie());
    setButtonState("4", fabulous4Result.isBankerPair());
    setButtonState("5", fabulous4Result.isPlayerPair());
    setButtonState("6", fabulous4Result.isBankerFabulous4());
    setButtonState("7", fabulous4Result.isPlayerFabulous4());

  }

  @Override
  public void initLayout(int width, int height, Boolean firstInit){
    // Must run once with firstInit true before any other call, because the else branch and
    // onLayoutHandler use the chipsHolder created here.
    if(firstInit){
      addBetType(betBanker);
      addBetType(betPlayer);
      addBetType(betTie);
      addBetType(betBankerPair);
      addBetType(betPlayerPair);
      addBetType(betBankerFabulous4);
      addBetType(betPlayerFabulous4);

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
      chipsHolder = new RelativeLayout(getContext());
      mainLayout.addView(chipsHolder, params);
      // Sized from mainLayout's current measured size, which is zero before mainLayout has been
      // laid out.
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

    }else{
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }
  }

  @Override
  protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
    // Reacts only to a real change of bounds; the l, t, r and b values are ignored in favour of
    // mainLayout's size.
    if(changed){
      initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
    }
  }
}
