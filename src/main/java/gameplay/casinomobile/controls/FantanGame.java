/*
 * Runs a Fantan table on top of the dice-game layout. Each dealt card goes both to the
 * three-picture card holder on the desk and to the bead panel of the Fantan bet area, and a clear
 * message removes the same value from both. A power-up type decides whether the bet area shows
 * payouts, and each betting round starts with them hidden. Results arrive as a JSON node and are
 * copied field by field into a FantanResult.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.FantanTypes;

import org.codehaus.jackson.node.ObjectNode;

public class FantanGame extends GameWithDice{

    private FantanBetArea fantanBa;
    private ThreepicturesCards holder;

    public FantanGame(Context context, int tableId) {
        super(context, tableId);
        // ba and fantanBa hold the same bet area object; the casts throw if the bound bet area or
        // desk are of other classes.
        ba = (FantanBetArea) betArea;
        fantanBa = (FantanBetArea) betArea;
        holder = (ThreepicturesCards)desk;
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_fantan;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    protected void resizeVideo(Boolean isFullStretch){
        // the video is never resized in this game
    }

    @Override
    public void init() {
        super.init();
        // The bead panel is initialised and the marker hidden after the superclass init has run.
        fantanBa.beadPanel.init();
        fantanBa.hide_marker();
    }

    @Override
    public void clearCard(ClearCardMessage message){
        fantanBa.beadPanel.remove(message.value);
        holder.remove(message.value);
    }

    @Override
    public void deal(DealMessage message){
        holder.place(message.pos, message.card, true);
        fantanBa.beadPanel.add(message.pos, message.card);
    }

    @Override
    public void commitSucceed(GameResult results){
        super.commitSucceed(results);
    }

    @Override
    public void resetCounter(){
        // Empties the holder and the bead panel and hides the marker again, leaving the state that
        // init sets up.
        holder.reset();
        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    @Override
    public void showPowerup(int type){
        Log.d("Power", "power up : " + type);
        fantanBa.beadPanel.showPowerup(type);
        // Only types 8 and 9 show payouts; any other value, such as -1, hides them.
        if (type == 8 || type == 9){
            ba.showPayout(true);
        }
        else{
            ba.showPayout(false);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new FantanTypes(), tableId, 10);
    }

    @Override
    public void startBet(){
        super.startBet();
        // -1 matches neither payout type, so each betting round opens with payouts hidden.
        showPowerup(-1);
    }

    @Override
    public GameResult createResult(ObjectNode node){
        // ObjectNode.get returns null for a missing key, so a node lacking result, roundid, shoe,
        // round or cards throws a NullPointerException here.
        FantanResult result = new FantanResult(node.get("result").asText());
        // The table comes from this game's info, not from the node.
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    @Override
    public void exit(){
        super.exit();
        // The local views are released after the superclass has done its own teardown.
        holder = null;
        fantanBa = null;
    }
}
