/*
 * A tambola game screen built on GameWithDice. It treats the base bet area and desk as tambola
 * types, parses results from JSON nodes, and moves the number holder through the betting phases:
 * cleared when betting starts, waiting when it stops, showing the result after a commit succeeds.
 * In each override the base behaviour runs first.
 */
package gameplay.casinomobile.controls;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.TambolaNumber;
import gameplay.casinomobile.controls.betarea.TambolaBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.games.TambolaTypes;

import org.codehaus.jackson.node.ObjectNode;

public class TambolaGame extends GameWithDice {
	private TambolaNumber holder;

	@Override
	protected int getLayout() {
		return R.layout.fragment_tambola;
	}

	public TambolaGame(Context context, int tableId) {
		super(context, tableId);

		// The layout must supply a TambolaBetArea and a TambolaNumber; any other type throws
		// ClassCastException here.
		ba = (TambolaBetArea)betArea;
		holder = (TambolaNumber)desk;
	}

	protected GameInfo createGameInfo(int tableId) {
		return new GameInfo(new TambolaTypes(), tableId, 9);
	}

	public GameResult createResult(ObjectNode res) {
		// The "result" node is read twice, as text for the constructor and again as an int for
		// ball. The other keys must be present, or get returns null and the call on it throws.
		TambolaResult result = new TambolaResult(res.get("result").asText());
		result.table = gameInfo.tableId;
		result.roundId = res.get("roundid").asInt();
		result.shoe = res.get("shoe").asInt();
		result.round = res.get("round").asInt();
		result.cards = res.get("cards").asText();
		result.ball = res.get("result").asInt();
		return result;
	}

	@Override
	public void startBet() {
		// After the base start, the bet marker is hidden and the holder cleared for the new round.
		super.startBet();
		ba.hide_marker();
		holder.clear();
	}

	@Override
	public void stopBet() {
		super.stopBet();
		holder.waiting();
	}

	@Override
	public void commitSucceed(GameResult result) {
		super.commitSucceed(result);
		// The holder shows the result only after the base class has processed it.
		holder.show(result);
	}
}
