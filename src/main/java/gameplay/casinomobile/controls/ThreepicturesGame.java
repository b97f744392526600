/*
 * Runs a table whose four scoring positions each keep a point tally, and shows that tally on both
 * the bet area and the card desk. Each dealt card is drawn on the desk at once but only enters the
 * tally after three seconds. A committed result adds its whole card string to the tally, and
 * resetCounter empties the tally and the desk together. exit() nulls the tally and the desk, so
 * delayed work checks isGameExit before it touches them.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.basic.ThreepicturesPoint;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.ThreepicturesTypes;

import org.codehaus.jackson.node.ObjectNode;

public class ThreepicturesGame extends GameWithDice {
    private ThreepicturesPoint points;
    private ThreepicturesCards holder;

    public ThreepicturesGame(Context context, int tableId) {
        super(context, tableId);

        // These casts assume the superclass constructor has already built betArea and desk as the
        // three-pictures variants; any other types throw ClassCastException here.
        ba = (ThreepicturesBetArea) betArea;
        holder = (ThreepicturesCards) desk;

        points = new ThreepicturesPoint(context);
    }

    /**
     * Adds a dealt card to the tally and redraws it on both views, either at once or after three
     * seconds; nothing happens once the game has exited.
     */
    private void place(final DealMessage msg, boolean delay) {
        if (!isGameExit) {
            if (delay) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because exit() may run during the three-second wait, and
                        // by then points has been nulled.
                        if (!isGameExit) {
                            points.add(msg.pos, msg.card);
                            showPoint();
                        }
                    }
                }, 3000);
            } else {
                points.add(msg.pos, msg.card);
                showPoint();
            }
        }
    }

    /**
     * Writes the text and color of positions 1 to 4 to the bet area and then to the desk, so both
     * views always show the same tally.
     */
    private void showPoint() {
        ba.showPoint(1, points.stringify(1, false), points.getColorType(1));
        ba.showPoint(2, points.stringify(2, false), points.getColorType(2));
        ba.showPoint(3, points.stringify(3, false), points.getColorType(3));
        ba.showPoint(4, points.stringify(4, false), points.getColorType(4));

        holder.showPoint(1, points.stringify(1, false), points.getColorType(1));
        holder.showPoint(2, points.stringify(2, false), points.getColorType(2));
        holder.showPoint(3, points.stringify(3, false), points.getColorType(3));
        holder.showPoint(4, points.stringify(4, false), points.getColorType(4));
    }

    @Override
    public void clearCard(ClearCardMessage message) {
        holder.remove(message.value);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // The cast holds because createResult builds a ThreepicturesResult; its cards string adds
        // every card of the round to the tally in one call.
        ThreepicturesResult gr = (ThreepicturesResult) result;
        points.addCards(gr.cards);
        showPoint();
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new ThreepicturesTypes(), tableId, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public GameResult createResult(ObjectNode jsonResult) {
        // Jackson's get returns null for a missing field, so a payload without result, roundid,
        // shoe, round or cards throws NullPointerException here.
        ThreepicturesResult result = new ThreepicturesResult(jsonResult.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = jsonResult.get("roundid").asInt();
        result.shoe = jsonResult.get("shoe").asInt();
        result.round = jsonResult.get("round").asInt();
        result.cards = jsonResult.get("cards").asText();

        return result;
    }

    @Override
    public void deal(DealMessage message) {
        // The desk shows the card now, while the point text follows three seconds later through
        // place.
        place(message, true);
        holder.place(message.pos, message.card, true);
    }

    @Override
    public void exit() {
        super.exit();

        points = null;
        holder = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_threepictures;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public void resetCounter() {
        // The tally is cleared before showPoint so both views redraw the empty values, and then
        // the desk's cards are removed.
        points.clear();
        showPoint();
        holder.reset();
    }

    @Override
    public void startBet() {
        super.startBet();
    }


}
