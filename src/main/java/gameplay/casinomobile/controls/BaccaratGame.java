/*
 * Baccarat table view built on Game. It creates game info with a mode chosen by the commission
 * setting, turns deal and clear-card messages into updates of the two point counters and the full
 * and small card holders, and parses round results into BaccaratResult. Each bet button from the
 * bet area gets a chips pile registered with the actions manager and a touch listener that places
 * bets. enter lays out either the zoomed landscape video or a computed portrait layout and then
 * sets backgrounds. exit drops the view references, so the counter and card methods are unusable
 * after it.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BaccaratBetArea;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.ShowHintEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;

public class BaccaratGame extends Game {
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;

    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;

    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;

    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;

    @BindView(R.id.player_counter)
    public PointCounter playerCounter;

    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;

    @BindView(R.id.summary)
    public Summary summary;

    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    /**
     * Not bound by annotation: it is looked up in afterInitialize and stays null when the layout
     * lacks it, which is why every use below checks for null.
     */
    public RelativeLayout cardsPanelSmall;

    public SmallFullCardsHolder cardsHolderSmall;

    /**
     * Factor applied to the portrait video viewport; at 1.2, a player 1000 pixels wide gets a
     * viewport 1200 pixels wide.
     */
    protected float videoScale = 1.2f;

    public BaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // Rebet actions of type "4" or "5" with a positive amount are refused from round index 71
        // onward. setupBetListener applies the same cut-off to live taps.
        if (gameInfo.roundIndex > 70
            && (type.equals("4") || type.equals("5"))
            && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);

        // Commission tables hide the payout flag and show the banker payout text. In landscape the
        // flag is searched in this view, otherwise in the bet area, and either view may be absent.
        if (Configuration.isCommissionBaccarat(gameInfo.tableId)) {
            View payoutFlag = Configuration.landscapeOrientation() ? findViewById(R.id.payout_flag) : ba.findViewById(R.id.payout_flag);
            if (payoutFlag != null) {
                payoutFlag.setVisibility(View.GONE);
            }
            View payoutBankerText = ba.findViewById(R.id.bet_banker_payout_text);
            if (payoutBankerText != null) {
                payoutBankerText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearCard(ClearCardMessage message) {
        getPointCounter(message.value).remove(message.value);
        cardsHolder.remove(message.value);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.remove(message.value);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // Commission tables use mode 1 and all other baccarat tables use mode 301;
        // BaccaratSuper98Game overrides this with its own mode.
        int mode = Configuration.isCommissionBaccarat(tableId) ? 1 : 301;
        return new GameInfo(new BaccaratTypes(), tableId, mode);
    }

    @Override
    public GameResult createResult(ObjectNode msg) {
        // Fields are read straight from the message. Jackson's get returns null for a missing key,
        // so result, roundid, shoe, round and cards must all be present.
        BaccaratResult result = new BaccaratResult(msg.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = msg.get("roundid").asInt();
        result.shoe = msg.get("shoe").asInt();
        result.round = msg.get("round").asInt();
        result.cards = msg.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage message) {
        // The counter receives the card's point value while the holders receive the raw card
        // string, so one position both adds points and draws a card.
        getPointCounter(message.pos).place(message.pos, getCardValue(new Card(message.card)), true);
        cardsHolder.place(message.pos, message.card, true);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(message.pos, message.card, true);
        }
    }

    @Override
    public void enter() {
        super.enter();
        // Landscape only zooms the video. Portrait needs the height computation, which reads view
        // heights and so depends on layout having already run.
        if (Configuration.landscapeOrientation()) {
            zoomVideo();
        } else {
            setupPortraitLayout();
        }
        setupTableBg();
        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();
        // Clearing these after super.exit leaves resetCounter, deal and clearCard unusable until
        // the views are bound again.
        bankerCounter = null;
        playerCounter = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;
    }

    protected int getCardValue(Card card) {
        int value = card.getValue();
        // Values above 10 count as 10; for example, 13 yields 10 and 7 stays 7.
        return value <= 10 ? value:10;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat;
    }

    protected PointCounter getPointCounter(int place) {
        // Even positions go to the banker counter and odd ones to the player counter; for example,
        // position 2 goes to banker and 3 to player.
        return (place % 2 == 0) ? bankerCounter:playerCounter;
    }

    @Override
    public void init() {
        super.init();

        // Runs after super.init so the counters and card holders start every initialization empty.
        resetCounter();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-runs the bet area's layout on every layout pass of this view, so size changes reach
        // it.
        ba.initLayout(0, 0, false);
    }

    @OnClick(R.id.super6_hint)
    @Optional
    public void onSuper6HintClicked(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.super98_super6_plus_hint)));
    }

    @OnClick(R.id.super6_payout)
    @Optional
    public void onSuper6PayoutClicked(View view) {
        mBus.post(new ShowPayoutEvent(view));
    }

    @Override
    public void resetCounter() {
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();
        if (cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }
    }

    @Override
    protected void setupBetArea() {
        // Each bet type name from the bet area, paired with its button image, gets its own chips
        // pile and touch listener.
        for (Map.Entry<String, ImageView> entry : ba.getBetTypesList().entrySet()) {
            setupBetListener(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected void setupBetAreas() {
        // The generic betArea is cast to BaccaratBetArea before the loop because setupBetArea
        // reads ba.
        ba = (BaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void setupBetListener(final String typeName, ImageView betBtn) {
        final ChipsPileSimple chipsPile = new ChipsPileSimple(betBtn, ba);
        mActionsManager.registerSimple(typeName, chipsPile);

        betBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press highlights the type. A release either refuses the bet (type "4" or "5"
                // after round 70) or places it, and in both cases clears the highlight by passing
                // an empty name. Returning true consumes every event, so the button gets no other
                // click handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (gameInfo.roundIndex > 70 && (typeName.equals("4") || typeName.equals("5"))) {
                        showToast(getContext().getString(R.string.baccarat_pairs_not_available));
                    } else {
                        Log.d("Bet", "Bet on : " + typeName);
                        betOn(typeName, chipsPile);
                    }
                    ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }

                return true;
            }
        });
    }

    /**
     * Example: time field 100, summary 200, trends 150, height 1600 gives portSummary 300,
     * portTrends 450, remainingHeight 1150, videoHeight 460, video layout height 560, bet area 690.
     */
    protected void setupPortraitLayout() {
        final View timeField = findViewById(R.id.time_field);
        int top = 0;

        // Define summary position
        int portSummary = timeField.getHeight() + top + summary.getHeight();

        // Define trendsPanel position
        int portTrends = portSummary + trendsPanel.getHeight();

        // Define video portrait position
        int remainingHeight = getHeight() - portTrends;
        // The video gets 1/2.5, that is 40 percent, of the height left below the trends panel, and
        // the bet area gets the other 60 percent. The video and cards panel heights both add the
        // time field height on top.
        int videoHeight = (int)(remainingHeight / 2.5);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoParams.height = timeField.getHeight() + videoHeight;
        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        // When present, the portrait placeholder takes the same layout params, and so the same
        // height, as the video.
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(videoParams);
        }
        // Both viewport dimensions grow by videoScale, making the viewport larger than the
        // player's laid-out box; for example, a videoHeight of 460 gives a viewport height of 552.
        int newWidth = (int)(videoPlayer.getWidth() * videoScale);
        int newHeight = (int)(videoHeight * videoScale);
        videoPlayer.setViewport(0, 0, newWidth, newHeight);
        videoPlayer.setLayoutParams(videoParams);

        RelativeLayout.LayoutParams cardsParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsParams.height = timeField.getHeight() + videoHeight;
        cardsPanel.setLayoutParams(cardsParams);

        // Define betArea position
        RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaParams.height = remainingHeight - videoHeight;
        betArea.setLayoutParams(betAreaParams);

        // The card holder is sized from the bare video height, without the time field.
        cardsHolder.setup(videoHeight);

        updatePortraitBackground();
    }

    protected void setupTableBg() {
        ImageView placeholder = (ImageView) findViewById(R.id.table_background_placeholder);
        if (placeholder != null && Configuration.landscapeOrientation()) {
            // With video showing, the drawable is looked up by name from the player table id, so
            // id 5 selects table_background_5. Otherwise the fixed table_bg_ba drawable is used.
            placeholder.setBackgroundResource(
                mPlayer.showVideo ?
                    getResources().getIdentifier("table_background_" + Configuration.getPlayerTableId(gameInfo.tableId), "drawable", getContext().getPackageName()) :
                    getResources().getIdentifier("table_bg_ba", "drawable", getContext().getPackageName())
            );
        }

        if (Configuration.landscapeOrientation()) {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background));
        } else {
            // Portrait uses the wide background, with the blue variant when the new theme is off.
            int background = Configuration.newTheme() ? R.drawable.table_background_wide:R.drawable.table_background_wide_blue;
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(background));
        }
    }
    protected void setupVideoBackground() {
        int background = Configuration.newTheme() ? R.drawable.table_loading_green:R.drawable.table_loading_green2;
        videoPlayer.updateLoadingBackground(getResources().getDrawable(background));
    }
    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    protected void toggleVideo(boolean show) {
        super.toggleVideo(show);

        // The two panels alternate: with video on, the full cards panel is hidden and the small
        // one shown; with video off, the reverse. The table background is redone because it
        // depends on showVideo.
        cardsPanel.setVisibility(show ? View.INVISIBLE:View.VISIBLE);
        if (cardsPanelSmall != null) {
            cardsPanelSmall.setVisibility(show ? View.VISIBLE:View.INVISIBLE);
        }
        setupTableBg();
    }

    @Override
    protected void updatePool(float playerAmount, float bankerAmount) {
        // The pool views are optional bindings and may be missing from the layout, in which case
        // nothing is updated.
        if (playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null) {
            return;
        }
        // Each side's share of the total, rounded; for example, 300 and 100 give 75 and 25. Shares
        // of 50.5 and 49.5 round to 51 and 50, which sum to 101. When both amounts are 0, the
        // division gives NaN and Math.round returns 0 for both.
        int playerPercent = Math.round(playerAmount / (playerAmount + bankerAmount) * 100.0F);
        int bankerPercent = Math.round(bankerAmount / (playerAmount + bankerAmount) * 100.0F);

        playerPoolMeter.setProgress(playerPercent);
        playerPoolMeter.setText(playerPercent + "%");

        bankerPoolMeter.setProgress(-bankerPercent);
        bankerPoolMeter.setText(bankerPercent + "%");

        playerPoolAmount.setText(Configuration.currencyFormatter.format(playerAmount));
        bankerPoolAmount.setText(Configuration.currencyFormatter.format(bankerAmount));
    }

    protected void updatePortraitBackground() {
        // Only the old theme swaps the portrait table background to the blue drawable; the new
        // theme keeps the layout's own background.
        if (!Configuration.newTheme()) {
            RelativeLayout tableBackground = (RelativeLayout) findViewById(R.id.table_background);
            if (tableBackground != null) {
                tableBackground.setBackgroundResource(R.drawable.table_bg_blue_port);
            }
        }
    }
}
