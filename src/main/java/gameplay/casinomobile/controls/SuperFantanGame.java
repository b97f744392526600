/*
 * Portrait table view for a six-card game. It reacts to server messages: deal places cards in a
 * large holder and an optional small holder, the action countdown and a commit open them, and a
 * rollback removes them. Each revealed card code is recorded in the bet area's bead panel. For
 * position 5 a curl "squeeze" animation plays during the countdown and is flipped and hidden when
 * cards open. The constructor registers with the event bus and exit unregisters it and nulls the
 * views, so delayed runnables check isGameExit before touching views.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.SuperFantanBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperFantanResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.SuperFantanTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.node.ObjectNode;

public class SuperFantanGame extends Game {


    protected String squeezeCardType;

    /**
     * Largest tick seen in the current action countdown; when a higher tick arrives the countdown
     * restarts, and it goes back to 0 when the countdown ends.
     */
    private int actionTimerMax = 0;
    private boolean enableSqueeze = false;


    @BindView(R.id.summary)
    public Summary summary;

    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    /**
     * Not bound by annotation; looked up in afterInitialize and may be null in layouts without it,
     * so every use is null-checked.
     */
    public RelativeLayout cardsPanelSmall;

    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    public SmallFullCardsHolder cardsHolderSmall;

    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;

    @BindView(R.id.super98_logo)
    public ImageView logo;

    @BindView(R.id.super98_dice)
    public ImageView dice;

    private SuperFantanBetArea fantanBa;

    @Inject
    Bus mBus;

    public SuperFantanGame(Context context, int tableId) {
        // Injection must happen before register, because mBus is null until inject runs; the
        // context must be a BaseActivity or the cast fails.
        super(context, tableId);
        ((BaseActivity) context).inject(this);
        mBus.register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_fantan;
    }

    // 7 = sensor portrait
    @Override
    public int getOrientation() {
        return 7;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-initialises the bet area layout on every layout pass so it follows size changes.
        ba.initLayout(0, 0, false);
    }

    @Override
    protected void setupTrendsPanel() {
        trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
    }

    @Override
    protected void setupBetAreas() {
        // Both fields refer to the same object; betArea must be a SuperFantanBetArea or these
        // casts throw.
        ba = (SuperFantanBetArea) betArea;
        fantanBa = (SuperFantanBetArea) betArea;

        setupBetArea();
    }

    /**
     * Scale for the video viewport in setupPortraitLayout; 1.1 makes the viewport 10% wider and
     * taller than its box.
     */
    protected float videoScale = 1.1f;

    @Override
    protected void afterInitialize() {

        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);

        // Both holders get the same position order, each in its own list instance.
        ArrayList<Integer> ls = new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6));

        cardsHolder.setupPositionList(ls);
        cardsHolder.setupRotate(false);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6)));
            cardsHolderSmall.setupRotate(false);
        }
    }

    @Override
    public void init() {
        super.init();

        fantanBa.beadPanel.init();
        resetCounter();
        // -1 is outside 1..12, so this hides the dice and clears the logo and payout highlight.
        showPowerup(-1);
    }

    @Override
    public GameResult createResult(ObjectNode s) {
        // Every key read here must be present in the message, and the result text is passed to the
        // result's constructor.
        SuperFantanResult r = new SuperFantanResult(s.get("result").asText());

        r.table = gameInfo.tableId;
        r.roundId = s.get("roundid").asInt();
        r.shoe = s.get("shoe").asInt();
        r.round = s.get("round").asInt();
        r.cards = s.get("cards").asText();

        return r;
    }

    @Override
    public void clearCard(ClearCardMessage message) {

    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperFantanTypes(), tableId, 13);
    }


    @Override
    public void startBet() {
        super.startBet();

        // Starts the betting countdown from the current game's tick, then clears the squeeze state
        // and the dice left from the last round.
        countdown.setMaximum(mPlayer.currentGame.tick);
        countdown.reset();

        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
        showPowerup(-1);
    }

    @Override
    public void showActiondown(Message message) {
        // Example with ticks 10, 9, …, 0: at 10 (above 0) the maximum becomes 10, the countdown
        // resets and shows, and the squeeze starts. Ticks 9 down to 1 only tick. At 0 the state
        // resets, all six cards open and the squeeze flips and hides after 1000 ms.
        int tick = message.content.get("tick").getIntValue();

        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            countdown.setMaximum(actionTimerMax);
            countdown.reset();
            countdown.setVisibility(VISIBLE);

            enableSqueeze = isEnableSqueeze();
            // The squeeze animation starts only if at least 2 ticks remain when the countdown
            // begins.
            if (enableSqueeze && tick >= 2) {
                showSqueezeCard(5);
            }
        }

        countdown.tick(tick);

        if (tick <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;

            for (int i = 1; i <= 6; i++)
                openCard(i);
            hideSqueezeCard(1000, true);

            countdown.setVisibility(GONE);
        }
    }

    @Override
    public void showPowerup(int powerUp) {
        logo.setSelected(false);
        ba.showPayout(false);

        Log.d("DICE", "Dice : " + powerUp);

        // Only values 1 to 12 pick a drawable, named "colordice_dice" plus the number; values 8
        // and 9 also play the sound, show payouts and select the logo.
        if (powerUp >= 1 && powerUp <= 12) {
            int drawableId = getResources().getIdentifier("colordice_dice" + powerUp,
                    "drawable", getContext().getPackageName());

            dice.setImageResource(drawableId);
            dice.setVisibility(VISIBLE);

            float diceTop = dice.getTop();

            if (powerUp == 8 || powerUp == 9) {
                SoundManager.play(R.raw.sfx_super98);
                ba.showPayout(true);

                logo.setSelected(true);
            }

        } else {
            dice.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void deal(DealMessage dealMessage) {
        // Positions 1 to 5 are placed after 1800 ms and position 6 at once. When the game is
        // already finished every card is placed immediately and scored.
        long delay = 0;
        if (dealMessage.pos <= 5) {
            delay = 1200 + 600;
        }

        //normal unveil
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(dealMessage.pos, dealMessage.card, 0);
            updateCardPoint(dealMessage.pos);

            if (cardsHolderSmall != null)
                cardsHolderSmall.placeWithDelay(dealMessage.pos, dealMessage.card, 0);
        } else {
            cardsHolder.placeWithDelay(dealMessage.pos, dealMessage.card, delay);

            // Positions 5 and 6 stay face down and are scored only when revealed; positions 1 to 4
            // are scored as they are dealt. Only the large holder feeds the bead panel.
            if (dealMessage.pos >= 5) {
                cardsHolder.coverup(dealMessage.pos);
            } else {
                updateCardPoint(dealMessage.pos);
            }


            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(dealMessage.pos, dealMessage.card, delay);

                if (dealMessage.pos >= 5) {
                    cardsHolderSmall.coverup(dealMessage.pos);
                }
            }
        }
    }

    /**
     * Hook that subclasses can override to turn off the squeeze animation; read when an action
     * countdown starts.
     */
    protected boolean isEnableSqueeze() {
        return true;
    }

    @Override
    public void enter() {
        super.enter();
        // Resizes the panels before the squeeze check, and hides a squeeze card left over when the
        // squeeze is not active.
        setupPortraitLayout();

        if (!enableSqueeze && squeezeCard != null) {
            hideSqueezeCard(0, false);
        }
    }

    @Override
    public void exit() {
        super.exit();

        if (squeezeCard != null) {
            squeezeCard.exit();
        }

        // These references are null after exit, which is why delayed runnables check isGameExit
        // before using views.
        squeezeCard = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        logo = null;
        dice = null;

        cardsPanelSmall = null;
        cardsHolderSmall = null;

        // Stops bus delivery, so OpenCardEvent no longer reaches this view after exit.
        mBus.unregister(this);
    }


    @Override
    public void resetCounter() {
        cardsHolder.reset();

        if (cardsHolderSmall != null)
            cardsHolderSmall.reset();

        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    @OnClick(R.id.super98_logo)
    public void onLogoClick(View view) {
        mBus.post(new ShowPayoutEvent(view));
    }

    @Subscribe
    public void openCardEvent(OpenCardEvent ev) {
        revealCard(ev.pos);

        hideSqueezeCard(1000, true);
    }

    /**
     * Does nothing for an empty position; positions 2, 4 and 6 open after 1500 ms and the others
     * on the next message-queue pass.
     */
    protected void openCard(final int pos) {

        if (cardsHolder.exist(pos)) {
            long delay = 0;

            if (pos == 2 || pos == 4 || pos == 6) {
                delay = 1500;
            }

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    protected void revealCard(int pos) {

        // The reveal can run from a delayed runnable after exit, when cardsHolder is null, so it
        // is skipped once the game has exited.
        if (!isGameExit) {
            if (cardsHolder.exist(pos)) {
                cardsHolder.open(pos);

                updateCardPoint(pos);

                if (cardsHolderSmall != null && cardsHolderSmall.exist(pos)){
                    cardsHolderSmall.open(pos);
                }
            }
        }
    }

    protected void updateCardPoint(final int pos) {
        String code = cardsHolder.getCardCode(pos);

        // An empty code means no card at that position, so nothing is added to the bead panel.
        if (!code.equals("")) {
            fantanBa.beadPanel.add(pos, code);
        }
    }

    protected void showSqueezeCard(final int pos) {
        if (cardsHolder.exist(pos) && enableSqueeze) {
            // The code needs at least two characters: the first is the suit and the second the
            // rank, with "t" written as "10". For example "ht" gives the drawable
            // "full_card_large_10h".
            final String code = cardsHolder.getCardCode(pos).toLowerCase();

            String suit = String.valueOf(code.charAt(0));
            String rank = String.valueOf(code.charAt(1));

            if (rank.equals("t")) {
                rank = "10";
            }

            String resName = String.format("full_card_large_%s%s",
                rank, suit);

            int index = getResources().getIdentifier(resName,
                    "drawable", getContext().getPackageName());

            // Sets the image and position first, then speed and edge offset, and resets before
            // showing so the curl starts from the covered state.
            squeezeCard.setCoverView(true);
            squeezeCard.setCurlView(index, pos);
            squeezeCard.SetCurlSpeed(2);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();
            squeezeCard.setVisibility(VISIBLE);
            squeezeCard.autoSqueeze();
        }
    }

    /**
     * Flipping starts at once at a faster curl speed; hiding waits for the delay and is skipped if
     * the game has exited by then.
     */
    protected void hideSqueezeCard(long delay, boolean flip) {


        if (flip) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit)
                    squeezeCard.setVisibility(GONE);
            }
        }, delay);
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");

        // The message gives the last good position, and removal starts at the next one; 0 or less
        // starts at 1. For example pos 4 removes 5 and 6, and pos 2 makes startPos 3, so positions
        // 2, 4, 5 and 6 are removed while 3 stays.
        int startPos = message.content.get("pos").getIntValue();

        if (startPos <= 0)
            startPos = 1;
        else
            startPos++;

        for (int i = startPos; i <= 6; i++) {
            int j = i;
            if (startPos == 3 && i == 3)
                j = 2;
            fantanBa.beadPanel.remove(j);
            cardsHolder.remove(j);

            if (cardsHolderSmall != null)
               cardsHolderSmall.remove(j);
        }

        hideSqueezeCard(0, false);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // Opens all six positions, with 2, 4 and 6 after 1500 ms, and hides the squeeze card at
        // once without a flip.
        for (int i = 1; i <= 6; i++)
            openCard(i);

        hideSqueezeCard(0, false);
    }

    @Override
    protected void toggleVideo(boolean closeCards) {
        super.toggleVideo(closeCards);

        // The two panels swap: with closeCards true the large panel hides and the small one shows,
        // and the reverse otherwise.
        this.cardsPanel.setVisibility(closeCards ? INVISIBLE : VISIBLE);

        if (cardsPanelSmall != null)
            this.cardsPanelSmall.setVisibility(!closeCards ? INVISIBLE : VISIBLE);
    }


    protected void setupPortraitLayout() {

        View timeField = findViewById(R.id.time_field);

        RelativeLayout.LayoutParams rparams;


        //total of other sizes
        int otherHeights = 0
                + timeField.getHeight()
                + summary.getHeight()
                + trendsPanel.getHeight();

        int parentHeight = getHeight();
        // Free space is split 1 to 1.8 between video and bet area. For example a height of 2000
        // with 600 for the other views leaves 1400, so the video gets 500 and the bet area 900.
        int freeSpace = parentHeight - otherHeights;
        int videoHeight = (int) (freeSpace / 2.8);
        int bottomSpace = freeSpace - videoHeight;

        rparams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The video box also covers the time field. The same LayoutParams object is applied to the
        // placeholder and the player, so both share one height.
        rparams.height = timeField.getHeight() + videoHeight;

        Space placeHolder = (Space) findViewById(R.id.video_placeholder);

        if (placeHolder != null) {
            placeHolder.setLayoutParams(rparams);
        }

        int yvideoPlayerWidth = (int) ((float) videoPlayer.getWidth() * videoScale);

        // With a video height of 500 the viewport height is 550, because of videoScale.
        int yvideoPlayerHeight = (int) ((float) videoHeight * videoScale);


        videoPlayer.setViewport(0, 0,
                yvideoPlayerWidth, yvideoPlayerHeight
        );

        videoPlayer.setLayoutParams(rparams);


        //cards

        rparams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        rparams.height = timeField.getHeight() + videoHeight;

        cardsPanel.setLayoutParams(rparams);



        // Adjust bet area
        rparams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        rparams.height = bottomSpace;
        betArea.setLayoutParams(rparams);


        //Adjust cards holder
        cardsHolder.setup(videoHeight);
    }


}
