/*
 * Adapts the baccarat table to Seven Up by supplying its own layout, bet types and result parsing,
 * and by keeping a fixed A7 card at position 1 in the player counter and card holders. Pressing a
 * bet spot highlights it, and releasing it places the bet. Bet type "4" is refused after round 40,
 * or when no other bet is placed or pending. Rebets apply the same round-40 limit. zoomVideo
 * enlarges the video beyond its placeholder and lifts it upward.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SevenUpBetArea;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.ShowHintEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class SevenUpGame extends BaccaratGame {
    public SevenUpGame(Context context, int table) {
        super(context, table);
        // Overrides the video scale inherited from the baccarat game.
        this.videoScale = 1.3f;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sevenup;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new SevenUpTypes(), tableID, 5);
    }

    @OnClick(R.id.super7Hint)
    public void super7HintClick(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.sevenup_super7_hint)));
    }

    @Override
    protected void setupBetAreas() {
        // The inherited bet area must be a SevenUpBetArea here, or this cast throws
        // ClassCastException.
        this.ba = (SevenUpBetArea)this.betArea;
        setupBetArea();
    }

    @Override
    protected void setupBetListener(final String typeName, final ImageView view) {
        // Each touchable bet spot gets its own chip pile, registered under its type name so the
        // actions manager can find it again.
        final ChipsPileSimple chipsPile = new ChipsPileSimple(view, ba);
        this.mActionsManager.registerSimple(typeName, chipsPile);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Confirmed plus pending stakes. A total of zero means nothing else is on the
                    // table yet.
                    BigDecimal totalA = summary.getTotalBet().add(summary.getTotalPending());
                    // The round check for type "4" comes first, so after round 40 the player sees
                    // only the round message. The no-other-bet rule is checked only while the
                    // round still allows the bet.
                    if (gameInfo.roundIndex > 40 && typeName.equals("4"))
                        showToast(getContext().getString(R.string.super7_not_available));
                    else if (typeName.equals("4") && totalA.compareTo(new BigDecimal(0)) <= 0)
                        showToast(getContext().getString(R.string.must_bet_other));
                    else {
                        Log.d("Bet", "Bet on : " + typeName);
                        betOn(typeName, chipsPile);
                    }
                    // The highlight is cleared on every release, whether or not the bet was
                    // accepted, undoing the highlight set on press.
                    ba.highlight_ball("");
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    ba.highlight_ball(typeName);

                // Returning true for the down event is what lets this listener receive the later
                // up event, so press and release stay paired.
                return true;
            }
        });
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        boolean result = true;
        String key = action.type;
        // A rebet of type "4" with a positive amount after round 40 is rejected. A zero amount
        // passes, as does every other type.
        if (gameInfo.roundIndex > 40 && key.equals("4") && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            result = false;
            showToast(getContext().getString(R.string.super7_not_available));
        }
        return result;
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        SevenUpResult result = new SevenUpResult(node.get("result").asText());
        // The table comes from this game's info, not from the message. The other fields are read
        // from the node's keys.
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    @OnClick(R.id.logo_container)
    public void logoContainerClick(View view) {
        mBus.post(new ShowPayoutEvent(view));
    }

    @Override
    public void deal(DealMessage data) {
        // On the first card of a round, the fixed A7 is placed at position 1 without animation
        // before the dealt card, so the player side starts from a seven.
        if (this.playerCounter.cardSize() <= 0) {
            this.playerCounter.place(1, 7, false);
            this.cardsHolder.place(1, "A7", false);
            if(this.cardsHolderSmall != null) this.cardsHolderSmall.place(1, "A7", false);
        }
        this.getPointCounter(data.pos).place(data.pos, this.getCardValue(new Card(data.card)), true);
        this.cardsHolder.place(data.pos, data.card, true);
        if(this.cardsHolderSmall != null) this.cardsHolderSmall.place(data.pos, data.card, true);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // Places the A7 again after the inherited stopBet has run, so position 1 shows it while
        // cards are awaited.
        this.playerCounter.place(1, 7, false);
        this.cardsHolder.place(1, "A7", false);
        if(this.cardsHolderSmall != null) this.cardsHolderSmall.place(1, "A7", false);
    }

    @Override
    protected void zoomVideo() {
        int newW;
        int newH;
        int mMarginTop;
        int mMarginLeft;
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space space = (Space)findViewById(R.id.video_placeholder);
        // Nothing changes if either view is missing from the current layout.
        if(container != null && space != null) {
            newW = (int)(space.getWidth() * 1.35f);
            newH = (int)(space.getHeight() * 1.35f);
            // Example: a 400x300 placeholder gives a 540x405 video. The top margin is
            // -(405-300)/2, which is -52, minus 20dp converted to pixels. This centres the
            // overflow vertically and then shifts the video up.
            mMarginTop = 0 - (newH - space.getHeight()) / 2 - Configuration.toPixels(20);
            mMarginLeft = 0;
            RelativeLayout.LayoutParams clayoutParams = new RelativeLayout.LayoutParams(newW, newH);
            clayoutParams.topMargin = mMarginTop;
            clayoutParams.leftMargin = mMarginLeft;
            videoPlayer.setLayoutParams(clayoutParams);
        }
    }

}
