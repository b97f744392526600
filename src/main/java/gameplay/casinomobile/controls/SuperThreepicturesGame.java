/*
 * Portrait Android view for a six-position card table driven by server messages. deal places cards
 * into a large holder and an optional small holder, and positions 5 and above are covered until
 * revealed. Cards at even positions score on the banker PointCounter and odd ones on the player
 * counter. showActiondown runs the action countdown: at its start it picks a covered card for the
 * squeeze view from the bets placed, and at zero it opens every card. The Bus is registered in the
 * constructor and unregistered in exit. startBet clears the squeeze state that isEnableSqueeze
 * sets for each round.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.SuperThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.events.ShowHintEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.SuperThreepicturesTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperThreepicturesGame extends Game {

    /**
     * Scales the video viewport in setupPortraitLayout, so the video is drawn 10% larger than its
     * slot, e.g. a 400 px slot gets a 440 px viewport.
     */
    protected float videoScale = 1.1f;

    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;

    @Inject
    Bus mBus;
    @BindView(R.id.btn_manual_squeeze)
    public ImageButton btnSqueeze;

    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;
    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;
    @BindView(R.id.player_counter)
    public PointCounter playerCounter;
    @BindView(R.id.summary)
    public Summary summary;
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    /**
     * These two views are looked up in afterInitialize rather than bound, and they may be absent
     * from the layout, which is why every use checks them for null.
     */
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;

    /**
     * Largest tick seen in the current action countdown; a tick above it marks the start of a new
     * countdown, and it returns to 0 when the tick reaches 0.
     */
    private int actionTimerMax = 0;
    private boolean enableSqueeze = false;

    protected boolean enableAutoSqueeze = false;
    protected boolean haveBet = false;
    /**
     * Holds "b" or "p" as set by isEnableSqueeze, or "" after startBet; it picks the squeezed card
     * and which side openCard reveals first.
     */
    protected String squeezeCardType;

    /**
     * context must be a BaseActivity. Injection has to come before register because mBus is null
     * until then, and btnSqueeze must already be bound when the superclass constructor returns.
     */
    public SuperThreepicturesGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity) context).inject(this);
        mBus.register(this);

        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);
        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    @Override
    protected void afterInitialize() {
        // Both counters share one calculator instance.
        bankerCounter.calculator = playerCounter.calculator = new PointCounter.SuperThreepicturesPointCalculator();

        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);

        cardsHolder.setupPositionList(new ArrayList<Integer>(Arrays.asList(5, 2, 3, 4, 1, 6)));
        cardsHolder.setupRotate(false);

        if (cardsHolderSmall != null) {
            // The small holder gets the same position order and rotation setting, so both holders
            // lay out each deal position alike.
            cardsHolderSmall.setupPositionList(new ArrayList<Integer>(Arrays.asList(5, 2, 3, 4, 1, 6)));
            cardsHolderSmall.setupRotate(false);
        }
    }

    @Override
    public void clearCard(ClearCardMessage message) {

    }

    @Override
    public void commitSucceed(GameResult result) {
        // openCard skips positions with no card, so looping over all six is harmless; the squeeze
        // view is hidden at once with no flip.
        super.commitSucceed(result);

        for (int i = 1; i <= 6; i++) {
            openCard(i);
        }

        hideSqueezeCard(0, false);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperThreepicturesTypes(), tableId, 11);
    }

    @Override
    public GameResult createResult(ObjectNode data) {
        SuperThreepicturesResult result = new SuperThreepicturesResult(
                data.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = data.get("roundid").asInt();
        result.shoe = data.get("shoe").asInt();
        result.round = data.get("round").asInt();
        result.cards = data.get("cards").asText();
        return result;
    }

    @Override
    public RoundResults<GameResult> createResults(Message message) {
        ObjectNode data = message.content;
        RoundResults<GameResult> r = new RoundResults<GameResult>();
        r.table = message.tableId();
        r.value = new ArrayList<GameResult>();
        // The value entry must be an array whose rows are all JSON objects, or the casts throw.
        for (JsonNode row : (ArrayNode) data.get("value")) {
            r.head(createResult((ObjectNode) row));
        }
        return r;
    }

    @Override
    public void deal(DealMessage message) {
        long delay = 0;
        if (message.pos <= 5) {
            delay = 1800;
        }

        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, 0);
            updateCardPoint(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0);
            }
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, delay);

            if (message.pos >= 5) {
                cardsHolder.coverup(message.pos);
            } else {
                updateCardPoint(message.pos);
            }

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, delay);

                if (message.pos >= 5) {
                    cardsHolderSmall.coverup(message.pos);
                }
            }
        }
    }

    @Override
    public void enter() {
        super.enter();
        setupPortraitLayout();
        blinkView(btnSqueeze);
    }

    @Override
    public void exit() {
        super.exit();
        // The squeeze view is shut down before the view fields are cleared; unregistering stops
        // further OpenCardEvent delivery to this dead view.
        if (squeezeCard != null) {
            squeezeCard.exit();
        }

        squeezeCard = null;
        bankerCounter = null;
        playerCounter = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;
        mBus.unregister(this);
    }

    @Override
    protected String getBankerBetType() {
        return "B1";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_threepictures;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    @Override
    protected String getPlayerBetType() {
        return "P1";
    }

    protected PointCounter getPointCounter(int pos) {
        // Even positions belong to the banker, odd to the player, e.g. 2, 4 and 6 score for the
        // banker and 1, 3 and 5 for the player.
        return (pos % 2 == 0) ? bankerCounter : playerCounter;
    }

    protected void hideSqueezeCard(long delay, final boolean showAnimation) {
        // The animated path speeds the curl to 20 and flips the card, so the flip plays during the
        // delay before the view is hidden.
        if (showAnimation) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }

        // Even with a delay of 0 the hide is posted and so runs on a later pass of the message
        // loop; isGameExit guards against the view having been torn down meanwhile.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    squeezeCard.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    /**
     * Sums placed amounts over P1 to P3 and B1 to B3. The banker is chosen only when its total is
     * strictly larger, so a tie, including no bets at all, picks the player. Example: player 10
     * and banker 25 give "b" with haveBet true; both 0 give "p" with haveBet false. The result is
     * always true.
     */
    protected boolean isEnableSqueeze() {
        BigDecimal playerAmount = new BigDecimal(0);
        BigDecimal bankerAmount = new BigDecimal(0);

        for (int i = 1; i <= 3; i++) {
            String playerPos = "P" + i;
            String bankerPos = "B" + i;

            playerAmount = playerAmount.add(mActionsManager.placedAmount(playerPos));
            bankerAmount = bankerAmount.add(mActionsManager.placedAmount(bankerPos));
        }

        if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 || playerAmount.compareTo(BigDecimal.ZERO) > 0) {
            haveBet = true;
        } else {
            haveBet = false;
        }

        squeezeCardType = (bankerAmount.compareTo(playerAmount) > 0) ? "b" : "p";

        return true;
    }

    @Override
    public void newShoeFromInfo() {
        // In portrait a new shoe shows an empty trends list.
        if (!Configuration.landscapeOrientation()) {
            RoundResults<GameResult> r = new RoundResults<GameResult>();
            r.table = gameInfo.tableId;
            r.value = new ArrayList<GameResult>();
            trendsPanel.show(r);
        }
    }

    protected void nextSqueezeCard() {
        // If the chosen side's covered card is not present, pos stays 0 and showSqueezeCard shows
        // nothing unless the holder reports a card at position 0.
        int pos = 0;
        if (squeezeCardType == "b" && cardsHolder.exist(6)) {
            pos = 6;
        } else if (squeezeCardType == "p" && cardsHolder.exist(5)) {
            pos = 5;
        }

        showSqueezeCard(pos);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bet area layout is redone on every layout pass.
        ba.initLayout(0, 0, false);
    }

    @OnClick(R.id.logo)
    public void onLogoClick(View clickView) {
        mBus.post(new ShowPayoutEvent(clickView));
    }

    protected void openCard(final int pos) {
        // The side named by squeezeCardType opens at once and the other side 1500 ms later. With
        // "b", positions 2, 4 and 6 open immediately and 1, 3 and 5 after 1500 ms; with "p" or ""
        // it is the other way round.
        long delay = 0;

        if (cardsHolder.exist(pos)) {
            if (pos == 2 || pos == 4 || pos == 6) {
                if (squeezeCardType != "b") {
                    delay = 1500;
                }
            } else {
                if (squeezeCardType == "b") {
                    delay = 1500;
                }
            }

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    @Subscribe
    public void openCardEvent(OpenCardEvent event) {
        // The card is revealed at once and the squeeze view flips and hides after 1000 ms.
        revealCard(event.pos);
        hideSqueezeCard(1000, true);
    }

    @OnClick(R.id.player_3pictures_hint)
    public void player3picHintClick(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.super_threepictures_player_3pic_hint)));
    }

    @OnClick(R.id.banker_pairplus_hint)
    public void bankerPairPlusHintClick(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.super_threepictures_banker_pair_plus_hint)));
    }

    @OnClick(R.id.player_pairplus_hint)
    public void playerPairPlusHintClick(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.super_threepictures_player_pair_plus_hint)));
    }

    @OnClick(R.id.banker_3pictures_hint)
    public void banker3picHintClick(View view) {
        mBus.post(new ShowHintEvent(view, getContext().getString(R.string.super_threepictures_banker_3pic_hint)));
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

    protected void revealCard(final int pos) {
        // The small holder is checked on its own because it may lack a card that the large holder
        // has.
        if (!isGameExit && cardsHolder.exist(pos)) {
            cardsHolder.open(pos);
            updateCardPoint(pos);

            if (cardsHolderSmall != null && cardsHolderSmall.exist(pos)) {
                cardsHolderSmall.open(pos);
            }
        }
    }

    @Override
    protected void setupBetAreas() {
        // betArea must be a SuperThreepicturesBetArea or this cast throws.
        ba = (SuperThreepicturesBetArea) betArea;
        setupBetArea();
    }

    protected void setupPortraitLayout() {
        // The space below the countdown, summary and trends panels is split 40/60 between video
        // and bet area. Example: a height of 1600 with panels of 100, 200 and 300 leaves 1000,
        // giving video 400 and bet area 600; the video and the cards panel both get 500 so the
        // cards sit over the video. Heights read before layout are 0.
        View countdownPanel = findViewById(R.id.time_field);

        int top = 0;
        top += countdownPanel.getHeight();
        top += summary.getHeight();
        top += trendsPanel.getHeight();

        int availableSpace = getHeight() - top;
        int videoHeight = (int) (availableSpace / 2.5);
        int betAreaHeight = availableSpace - videoHeight;

        // Reset video player view
        RelativeLayout.LayoutParams videoPlayerLayoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoPlayerLayoutParams.height = videoHeight + countdownPanel.getHeight();

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(videoPlayerLayoutParams);
        }

        int width = (int) (videoPlayer.getWidth() * videoScale);
        int height = (int) (videoHeight * videoScale);
        videoPlayer.setViewport(0, 0, width, height);
        videoPlayer.setLayoutParams(videoPlayerLayoutParams);

        // Reset cards layout
        RelativeLayout.LayoutParams cardsPanelParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsPanelParams.height = videoHeight + countdownPanel.getHeight();
        cardsPanel.setLayoutParams(cardsPanelParams);

        // Reset bet area layout
        RelativeLayout.LayoutParams betAreaLayoutParam = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaLayoutParam.height = betAreaHeight;
        betArea.setLayoutParams(betAreaLayoutParam);

        cardsHolder.setup(videoHeight);
    }

    @Override
    public void showActiondown(Message message) {
        // A tick above actionTimerMax starts a countdown: the maximum is set, bets decide the
        // squeeze side, and a squeeze card is only shown if the first tick is at least 2. Example:
        // ticks 10, 9, … 0 set the maximum at 10 and pick the card once; later ticks only advance
        // the countdown. At 0 every card opens and the squeeze view flips and hides after 1000 ms.
        int tick = message.content.get("tick").getIntValue();
        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            countdown.setMaximum(actionTimerMax);

            countdown.reset();
            countdown.setVisibility(View.VISIBLE);

            enableSqueeze = isEnableSqueeze();
            if (enableSqueeze && tick >= 2) {
                nextSqueezeCard();
            }
        }

        countdown.tick(tick);

        if (tick <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;

            for (int i = 1; i <= 6; i++) {
                openCard(i);
            }

            hideSqueezeCard(1000, true);

            countdown.setVisibility(View.GONE);
        }
    }

    protected void showSqueezeCard(final int pos) {
        // The lowercased card code holds the suit first and the rank second, with "t" mapped to
        // "10", e.g. "ht" gives full_card_large_10h. getIdentifier returns 0 when no drawable of
        // that name exists.
        if (cardsHolder.exist(pos) && enableSqueeze) {
            String code = cardsHolder.getCardCode(pos).toLowerCase();
            String suit = String.valueOf(code.charAt(0));
            String rank = String.valueOf(code.charAt(1));

            String rankName = rank.equals("t") ? "10" : rank;
            String cardName = String.format("full_card_large_%s%s", rankName, suit);
            int cardResId = getResources().getIdentifier(cardName, "drawable", getContext().getPackageName());
            // Without a bet the squeeze is always automatic; with a bet it follows the player's
            // manual squeeze setting. Automatic squeezes curl at speed 2 and manual ones at 20.
            enableAutoSqueeze = haveBet ? !mPlayer.manualSqueeze : true;

            squeezeCard.setCoverView(enableAutoSqueeze);
            squeezeCard.setCurlView(cardResId, pos);
            squeezeCard.SetCurlSpeed(enableAutoSqueeze ? 2 : 20);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();
            squeezeCard.setVisibility(View.VISIBLE);

            if (enableAutoSqueeze) {
                squeezeCard.autoSqueeze();
            }
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<GameResult> withinShoe = new RoundResults<GameResult>();
        withinShoe.table = results.table;
        withinShoe.value = new ArrayList<GameResult>();
        for (int i = 0; i < results.value.size(); i++) {
            if (((SuperThreepicturesResult) results.value.get(i)).shoe == gameInfo.shoeIndex) {
                withinShoe.add(results.value.get(i));
            }
        }
        trendsPanel.show(withinShoe);
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        // Cards after the server's position are removed: a position of 0 or less removes all six.
        // Otherwise removal starts one past it, except that a start of 3 swaps its first step to
        // position 2. Example: pos 2 gives a start of 3, removing 2, 4, 5 and 6 and keeping 1 and
        // 3. The counter entry and both holders' cards go together.
        showToast("Error in card dealing, resetting now...");

        int rollbackPos = message.content.get("pos").getIntValue();

        if (rollbackPos <= 0) {
            rollbackPos = 1;
        } else {
            rollbackPos++;
        }

        for (int i = rollbackPos; i <= 6; i++) {
            int pos = i;
            if (rollbackPos == 3 && i == 3) {
                pos = 2;
            }

            PointCounter counter = getPointCounter(pos);
            counter.remove(pos);

            cardsHolder.remove(pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.remove(pos);
            }
        }

        hideSqueezeCard(0, false);
    }

    @Override
    public void startBet() {
        super.startBet();

        countdown.setMaximum(mPlayer.currentGame.tick);
        countdown.reset();

        // The empty type makes openCard treat the next reveal as not banker-first until
        // isEnableSqueeze sets it again.
        squeezeCardType = "";

        hideSqueezeCard(0, false);
        enableSqueeze = false;
        enableAutoSqueeze = false;
        haveBet = false;
    }

    @Override
    protected void toggleVideo(boolean enable) {
        super.toggleVideo(enable);

        // With video on, the large cards panel is hidden and the small one shown; with video off
        // it is the reverse.
        cardsPanel.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);

        if (cardsPanelSmall != null) {
            cardsPanelSmall.setVisibility(!enable ? View.INVISIBLE : View.VISIBLE);
        }
    }

    protected void updateCardPoint(int pos) {
        String cardCode = cardsHolder.getCardCode(pos);
        // An empty code means no card at that position, so nothing is scored.
        if (!cardCode.equals("")) {
            Card card = new Card(cardCode);
            PointCounter counter = getPointCounter(pos);
            counter.place(pos, card.getValue(), false);
        }
    }

    @Override
    protected void updatePool(float playerAmount, float bankerAmount) {
        // Returns early if any of the four pool views is missing from the layout.
        if (playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null) {
            return;
        }

        // Example: player 30 and banker 70 give 30% and 70%. With both at 0 the division yields
        // NaN, which Math.round turns into 0.
        int playPercent = Math.round(playerAmount / (playerAmount + bankerAmount) * 100);
        int bankerPercent = Math.round(bankerAmount / (playerAmount + bankerAmount) * 100);

        playerPoolMeter.setProgress(playPercent);
        playerPoolMeter.setText(playPercent + "%");

        bankerPoolMeter.setProgress(-1 * bankerPercent);
        bankerPoolMeter.setText(bankerPercent + "%");

        playerPoolAmount.setText(Configuration.currencyFormatter.format(playerAmount));
        bankerPoolAmount.setText(Configuration.currencyFormatter.format(bankerAmount));
    }

    protected void updateSqueezeIcon(boolean enable) {
        btnSqueeze.setImageResource(enable ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    private View.OnTouchListener clickToggleSqueezeListener = new View.OnTouchListener() {
        // The setting toggles only when the finger lifts; returning true consumes every touch
        // event, so the button gets no other click handling.
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPlayer.manualSqueeze = !mPlayer.manualSqueeze;
                updateSqueezeIcon(mPlayer.manualSqueeze);
            }

            return true;
        }
    };
}
