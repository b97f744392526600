/*
 * Shows the Super Three Pictures betting table with seven bet views for player, banker and tie
 * outcomes. highlight reads a SuperThreepicturesResult and sets the state of each button id from
 * one of its flags. initLayout with fullLayout true registers the bets and creates chipsHolder.
 * Later layout changes call it with false, which only stretches that holder back over mainLayout.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;

public class SuperThreepicturesBetArea extends BetAreaOptimize {

	@BindView(R.id.bet_playerwin)
	public ImageView betPlayerwin;

	@BindView(R.id.bet_bankerwin)
	public ImageView betBankerwin;

	@BindView(R.id.bet_player_pairplus)
	public ImageView betPlayerPairplus;

	@BindView(R.id.bet_player_3pictures)
	public ImageView betPlayer3pictures;

	@BindView(R.id.bet_banker_3pictures)
	public ImageView betBanker3pictures;

	@BindView(R.id.bet_banker_pairplus)
	public ImageView betBankerPairplus;

	@BindView(R.id.bet_tie)
	public ImageView betTie;
	
	public SuperThreepicturesBetArea(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayout() {
		return R.layout.view_super_threepictures_betarea;
	}

	@Override
	public void highlight(GameResult result) {
		// The cast assumes the caller passes this game's result type; any other GameResult throws
		// a ClassCastException.
		final SuperThreepicturesResult game_result = (SuperThreepicturesResult) result;

		//NOTE : btnId is used in setButtonState
		setButtonState("P1", game_result.player());
		// Each button id takes a flag from the result, so a false flag sets the button's state to
		// false, not just leaving it alone.
		setButtonState("P2", game_result.playerPairPlus());
		setButtonState("P3", game_result.playerThreePicture());
		setButtonState("B1", game_result.banker());
		setButtonState("B2", game_result.bankerPairPlus());
		setButtonState("B3", game_result.bankerThreePicture());
		setButtonState("BP", game_result.tie());
	}

	@Override
	public void initLayout(int w, int h, Boolean fullLayout) {
		if(fullLayout) {
			// Bet views are registered only on the full pass; calling it twice would call
			// addBetType twice for the same views.
			addBetType(betPlayerwin);
			addBetType(betPlayer3pictures);
			addBetType(betPlayerPairplus);
			addBetType(betTie);
			addBetType(betBankerwin);
			addBetType(betBanker3pictures);
			addBetType(betBankerPairplus);

			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(),
					mainLayout.getHeight());

			chipsHolder = new RelativeLayout(getContext());
			mainLayout.addView(chipsHolder, params);
			// Laying out at once sizes the new holder right away, without waiting for the next
			// layout pass.
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		} else {
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
	}

	@Override
	protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
		if(changed) {
			// The current mainLayout size is passed, and layout changes without a change in bounds
			// are ignored.
			initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
		}
	}
	
}
