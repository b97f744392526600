/*
 * Runs a roulette table on top of GameWithDice. It casts the shared bet area and desk to their
 * roulette types, parses results including the winning number, and forces landscape orientation.
 * Starting and stopping bets drive an unconfirmed-action scheduler. The RouletteNumber holder
 * shows each result on commit and is reset along with the counter.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.RouletteNumber;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.games.RouletteTypes;

import org.codehaus.jackson.node.ObjectNode;

public class RouletteGame extends GameWithDice {
    public RouletteGame(Context context, int tableId) {
        super(context, tableId);

        // These casts throw ClassCastException if the layout holds views of other types.
        ba = (RouletteBetArea)betArea;
        holder = (RouletteNumber)desk;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected GameInfo createGameInfo(int tableId ) {
        return new GameInfo(new RouletteTypes(), tableId, 4);
    }

    @Override
    public GameResult createResult(ObjectNode data) {
        RouletteResult result = new RouletteResult(data.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = data.get("roundid").asInt();
        result.shoe = data.get("shoe").asInt();
        result.round = data.get("round").asInt();
        result.cards = data.get("cards").asText();
        // result is read a second time as an int. The text "17" gives ball 17, and Jackson's asInt
        // gives 0 for text that is not a number.
        result.ball = data.get("result").asInt();

        return result;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roulette;
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        holder.show(result);
    }

    @Override
    public void startBet() {
        super.startBet();
        startUnconfirmedScheduler();
    }

    @Override
    public void stopBet() {
        // After the base stop runs, the holder switches to waiting and the scheduler stops. The
        // unconfirmed flag is then set before the uncommitted chips are submitted.
        super.stopBet();
        holder.waiting();
        stopUnconfirmedScheduler();
        haveUncomfirmedAction = true;
        submitUncommitedChipsAmount();
    }

    @Override
    public void resetCounter() {
        // Does not call super; only the marker and the holder are reset.
        ba.hide_marker();
        holder.clear();
    }

    @Override
    public void exit() {
        super.exit();
        // The fields are cleared after super.exit, so any later call that uses ba or holder throws
        // NullPointerException.
        ba = null;
        holder = null;
    }

    private RouletteNumber holder;
}
