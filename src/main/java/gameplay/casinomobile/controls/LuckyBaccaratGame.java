/*
 * Drives a lucky baccarat table view on top of BaccaratGame by supplying the layout, a GameInfo
 * built on LuckyBaccaratTypes, result parsing, table and video backgrounds, and the bet codes for
 * the player and banker sides. Taps on the bet area arrive through per-spot touch listeners, which
 * register a chip pile with mActionsManager and place bets through betOn. Rebets go through
 * additionRebetActionValidation instead. Both paths refuse the same bet types once
 * gameInfo.roundIndex passes 40 or 60 and show a toast in their place. Hint and payout taps are
 * posted to mBus as events.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.LuckyBaccaratBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.events.ShowHintEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class LuckyBaccaratGame extends BaccaratGame {

    public LuckyBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @OnClick(R.id.logo_container)
    public void logoContainerClick(View v) {
        mBus.post(new ShowPayoutEvent(v));
    }

    @OnClick(R.id.lucky6Hint)
    public void lucky6HintClick(View v) {
        mBus.post(new ShowHintEvent(v, getContext().getString(R.string.lucky_baccarat_lucky6_hint)));
    }

    @OnClick(R.id.odd_redblack_hint)
    @Optional
    public void oddRedBlackHintClick(View v) {
        mBus.post(new ShowHintEvent(v, getContext().getString(R.string.lucky_baccarat_2_colon_1_hint)));
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // Builds the table's GameInfo from LuckyBaccaratTypes, the table id and the fixed value
        // 501.
        return new GameInfo(new LuckyBaccaratTypes(), tableId, 501);
    }

    @Override
    public GameResult createResult(ObjectNode data) {
        // Reads the result, roundid, shoe, round and cards keys from the message. Jackson's get
        // returns null for a missing key, so a missing key makes this throw. The table id comes
        // from gameInfo, not from the message.
        LuckyBaccaratResult result = new LuckyBaccaratResult(data.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = data.get("roundid").asInt();
        result.shoe = data.get("shoe").asInt();
        result.round = data.get("round").asInt();
        result.cards = data.get("cards").asText();

        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lucky_baccarat;
    }

    @Override
    protected String getPlayerBetType() {
        // In this game, bet code B is used for the player side and A for the banker side.
        return "B";
    }

    @Override
    protected String getBankerBetType() {
        return "A";
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if the layout's bet area is of another type. ba is
        // assigned here because setupBetListener reads it when it builds each chip pile.
        ba = (LuckyBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void updatePortraitBackground() {
        // Does nothing, so the base class's portrait background change is not applied to this
        // table.
        return;
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_loading_yellow));
    }

    @Override
    protected void setupTableBg(){
        // The placeholder may be absent from the layout, so it is only styled when it is found,
        // and only in landscape.
        ImageView bgView = (ImageView) findViewById(R.id.table_background_placeholder);
        if (bgView != null) {
            if (Configuration.landscapeOrientation()) {
                // The drawables are looked up by name: table_background_18 when the player shows
                // video, otherwise table_bg_ba_yellow. getIdentifier returns 0 for an unknown
                // name, and setBackgroundResource(0) removes the background.
                int id = mPlayer.showVideo ? getResources().getIdentifier("table_background_18", "drawable", getContext().getPackageName())
                        : getResources().getIdentifier("table_bg_ba_yellow", "drawable", getContext().getPackageName());
                bgView.setBackgroundResource(id);
            }
        }

        // The cards panel is styled in both orientations, whether or not the placeholder exists.
        if (Configuration.landscapeOrientation()) {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_yellow));
        }else {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_wide_yellow));
        }
    }

    @Override
    protected boolean  additionRebetActionValidation(ActionsManager.SingleAction action){
        // Returning false drops the rebet action and shows a toast. Only positive amounts are
        // refused, so a zero-amount action always passes. Example: at roundIndex 45, an R action
        // of 10 is refused with the lucky 6 message, while a T action passes until roundIndex
        // exceeds 60.
        String actionType = action.type;
        if (gameInfo.roundIndex>40 &&
                "LMNOPQXYZ".indexOf(actionType)>=0 && action.amount.compareTo(BigDecimal.ZERO) > 0){
            String typeName = getContext().getString(gameInfo.typeToName(actionType));
            String msg = getContext().getString(R.string.lucky_baccarat_win_on_not_available);
            // The localized message holds a {0} slot that receives the bet's display name.
            msg = msg.replace("{0}", typeName);
            showToast(msg);
            return false;
        }else if (gameInfo.roundIndex>40 &&
                (actionType.equals("R")) && action.amount.compareTo(BigDecimal.ZERO)>0){
            showToast(getContext().getString(R.string.lucky_baccarat_lucky6_not_available));
            return false;
        }else if (gameInfo.roundIndex>60 &&
                (actionType.equals("T") || actionType.equals("S")) && action.amount.compareTo(BigDecimal.ZERO)>0){
            showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
            return false;
        }else if (gameInfo.roundIndex>60 &&
                (actionType.equals("F") || actionType.equals("E") || actionType.equals("H") || actionType.equals("G")) && action.amount.compareTo(BigDecimal.ZERO)>0){
            showToast(getContext().getString(R.string.lucky_baccarat_red_black_not_available));
            return false;
        }
        return true;
    }

    @Override
    public void stopBet() {
        super.stopBet();
    }

    @Override
    protected void setupBetListener(final String typeName, ImageView bet){


        // Each spot gets its own chip pile, registered with mActionsManager under the spot's type
        // code.
        final ChipsPileSimple mChipsPile = new ChipsPileSimple(bet, ba);
        mActionsManager.registerSimple(typeName, mChipsPile);

        bet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap is acted on at ACTION_UP. The same round limits as in
                // additionRebetActionValidation apply, but without the amount test, because no
                // amount exists before the bet is placed.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (gameInfo.roundIndex>40 &&
                            "LMNOPQXYZ".indexOf(typeName)>=0){
                        String typeName2 = getContext().getString(gameInfo.typeToName(typeName));
                        String msg = getContext().getString(R.string.lucky_baccarat_win_on_not_available);
                        msg = msg.replace("{0}", typeName2);
                        showToast(msg);
                    }else if (gameInfo.roundIndex>40 &&
                        typeName.equals("R")){
                        showToast(getContext().getString(R.string.lucky_baccarat_lucky6_not_available));
                    } else if (gameInfo.roundIndex>60 &&
                        (typeName.equals("T") || typeName.equals("S"))){
                        showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
                    }else if (gameInfo.roundIndex>60 &&
                            (typeName.equals("F") || typeName.equals("E") || typeName.equals("H") || typeName.equals("G"))){
                        showToast(getContext().getString(R.string.lucky_baccarat_red_black_not_available));
                    } else{
                        Log.d("Bet", "Bet on : " + typeName);
                        betOn(typeName, mChipsPile);
                    }
                    // The highlight set on ACTION_DOWN is cleared after every lift, whether or not
                    // the bet was placed.
                    ba.highlight_ball("");
                }
                else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }
                // Returning true consumes every event, so this view keeps receiving the gesture
                // through to ACTION_UP.
                return true;

            }
        });
    }



}
