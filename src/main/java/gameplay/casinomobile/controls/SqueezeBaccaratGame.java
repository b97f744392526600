/*
 * Adds a card-squeeze stage to baccarat, where one hand's cards are shown one at a time in a curl
 * view that the player or an auto-animation peels open. Bus events and server callbacks (startBet,
 * showActiondown, deal, openCardEvent, commitSucceed, squeezeRollbackSucceed) drive shared state:
 * squeezeCardType picks the side to squeeze, squeezeCardPos counts how far the squeeze has gone,
 * and enableSqueeze gates each step. Most card opening and hiding is scheduled with postDelayed.
 * Deferred calls check isGameExit, and exit() unregisters from the bus and drops squeezeCard.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class SqueezeBaccaratGame extends BaccaratGame {
    @Inject Bus mBus;

    @BindView(R.id.btn_manual_squeeze)
    public ImageButton btnSqueeze;
    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;

    /**
     * Holds "b" or "p" once a squeeze starts; "b" squeezes positions 2, 4 and 6 and "p" squeezes
     * 1, 3 and 5. It is reset to "" on each startBet.
     */
    protected String squeezeCardType;
    protected AlertDialog tableJumpPrompt;

    /**
     * Largest tick seen in the current action countdown; a tick above it marks a new countdown,
     * and it returns to 0 when the countdown ends.
     */
    protected int actionTimerMax = 0;
    /**
     * Squeeze progress: 0 none yet, 1 first card shown, 2 second card shown, 3 third card shown,
     * after which nextSqueezeCard does nothing.
     */
    protected int squeezeCardPos = 0;
    protected boolean enableSqueeze = false;
    protected boolean enableAutoSqueeze = false;
    /**
     * Stays true until the first startBet, so joining mid-round gives the first squeeze card a
     * 1000 ms delay.
     */
    protected boolean newEnterTable = true;

    public SqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity)getContext()).inject(this);
        // Registration depends on mBus having just been injected; exit() unregisters.
        mBus.register(this);
        videoScale = 1.3f;

        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);
        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat;
    }

    @Override
    public void enter() {
        super.enter();
        blinkView(btnSqueeze);
    }

    @Override
    public void exit() {
        super.exit();
        if (squeezeCard != null) {
            squeezeCard.exit();
        }
        squeezeCard = null;
        mBus.unregister(this);

        if (tableJumpPrompt != null) {
            tableJumpPrompt.dismiss();
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        // Both holders get the same slot order so that a position number names the same card in
        // each.
        cardsHolder.setupPositionList(new ArrayList<>(Arrays.asList(3, 2, 1, 4, 5, 6)));

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<>(Arrays.asList(3, 2, 1, 4, 5, 6)));
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(
                new BaccaratTypes(),
                tableId,
                (Configuration.isCommissionBaccarat(tableId)) ? 21 : 401
        );
    }

    @Override
    public void commitSucceed(GameResult gameResult) {
        super.commitSucceed(gameResult);
        // Deferred reveals: openCard staggers the non-squeezed side by 1500 ms, while the squeeze
        // view hides at once with no flip.
        for (int i = 1; i <= 6; i++) openCard(i);
        hideSqueezeCard(0, false);
    }

    @Override
    public void tick(int counter) {
        super.tick(counter);
        set_tick_position();
    }

    @Override
    public void newShoe() {
        super.newShoe();
        showTableJumpPrompt();
    }

    @Override
    public void startBet() {
        super.startBet();

        // The countdown range comes from the current game's tick, so reset must follow
        // setMaximum.
        countdown.setMaximum(mPlayer.currentGame.tick);
        countdown.reset();

        // Clears the squeeze for the new round; nextSqueezeCard starts again from the first card.
        squeezeCardPos = 0;
        squeezeCardType = "";

        hideSqueezeCard(0, false);
        enableSqueeze = false;
        enableAutoSqueeze = false;
        newEnterTable = false;
    }

    @Override
    public void showActiondown(Message message) {
        int newTick = message.content.get("tick").getIntValue();
        // A tick larger than any yet seen means a new action countdown. Example: ticks 10, 9, 8
        // run one countdown, and a later 15 starts the next one and picks the next squeeze card.
        if (newTick > actionTimerMax) {
            actionTimerMax = newTick;
            countdown.setMaximum(actionTimerMax);
            countdown.reset();
            enableSqueeze = isEnableSqueeze();

            // A tick of 1 or 0 is too late to start a squeeze card.
            if (enableSqueeze && newTick >= 2) {
                 nextSqueezeCard();
            }
        }

        set_tick_position();

        countdown.tick(newTick);
        countdown.setVisibility(VISIBLE);

        // At zero all cards are opened, and the squeeze card is flipped and hidden after 1000 ms.
        if (newTick <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int i = 1; i <= 6; i++) openCard(i);
            hideSqueezeCard(1000, true);
            countdown.setVisibility(GONE);
        }
    }

    @Override
    public void dealFromCards(DealMessage message) {
        dealCard(message, false);
    }

    @Override
    public void deal(DealMessage message) {
        dealCard(message, true);
    }

    private void dealCard(DealMessage message, boolean dealAnimation) {
        // Only animated deals of positions 1 to 3 wait 1800 ms; position 4 and up, and replays
        // through dealFromCards, place at once.
        long animationDelay = (dealAnimation) ? ((message.pos <= 3) ? 1800 : 0) : 0;

        // In a finished game, cards go face up at once with their points counted; otherwise they
        // stay covered until revealed or squeezed.
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, 0);
            updateCardPoint(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0);
            }
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, animationDelay);
            cardsHolder.coverup(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, animationDelay);
                cardsHolderSmall.coverup(message.pos);
            }
        }

        // Once a third card (5 or 6) is dealt, the first four cards are shown face up.
        if ((cardsHolder.exist(5) || cardsHolder.exist(6))) {
            for (int i = 1; i <= 4; i++) revealCard(i);
        }
    }

    protected void startSqueezeAnimation() {

    }

    protected void set_tick_position() {
        if (Configuration.landscapeOrientation()) {
            // Centers the countdown horizontally. Example: width 1000 and countdown 100 give 450.
            int centerForward = (getWidth() - countdown.getWidth()) / 2;
            // If the visible squeeze card reaches up to the countdown's bottom edge, the countdown
            // is moved right of the card's center by its own width so they do not overlap.
            int adjustForward =
                    (squeezeCard.getVisibility() == VISIBLE && countdown.getBottom() > squeezeCard.getTop())
                    ? ((int)squeezeCard.getX() + (squeezeCard.getWidth() / 2)) + countdown.getWidth() :
                    centerForward;
            countdown.setTranslationX(adjustForward);
        }
    }

    protected void showTableJumpPrompt() {
        // The "{0}" placeholder in the prompt text becomes the table name string.
        String promptText = getContext()
                .getString(R.string.jump_table_prompt)
                .replace("{0}", getContext().getString(R.string.virtual_squeeze_baccarat));

        tableJumpPrompt = new AlertDialog.Builder(getContext())
                .setMessage(promptText)
                .setPositiveButton(getContext().getString(R.string.jump_table_try_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        changeTable(1091);
                    }
                })
                .setNegativeButton(getContext().getString(R.string.jump_table_no_thanks), null)
                .show();
    }

    protected boolean isEnableSqueeze() {
        BigDecimal sum1 = mActionsManager.placedAmount("1");
        BigDecimal sum2 = mActionsManager.placedAmount("2");

        // The side with more placed on "1" than on "2" gets "b"; ties and no bets give "p".
        // Example: 100 on "1" and 50 on "2" give "b".
        squeezeCardType = (sum1.compareTo(sum2) > 0) ? "b" : "p";
        return true;
    }

    protected void nextSqueezeCard() {
        if (squeezeCardPos < 3) {
            int pos = 0;
            // A third card on the chosen side goes straight to the last step.
            if (squeezeCardType == "b" && cardsHolder.exist(6)) {
                pos = 6;
                squeezeCardPos = 3;
            } else if (squeezeCardType == "p" && cardsHolder.exist(5)){
                pos = 5;
                squeezeCardPos = 3;
            } else if (squeezeCardPos == 0) {
                pos = (squeezeCardType == "b") ? 2 : 1;
                squeezeCardPos = 1;
            } else if (squeezeCardPos == 1){
                pos = (squeezeCardType == "b") ? 4 : 3;
                squeezeCardPos = 2;
            }

            // The second card waits 1200 ms; on first entry every case waits 1000 ms instead.
            int delay = (squeezeCardPos == 2) ? 1200 : 0;
            if (newEnterTable) {
                delay = 1000;
                newEnterTable = false;
            }

            final int index = pos;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSqueezeCard(index);
                }
            }, delay);

            if (squeezeCardPos != 2) startSqueezeAnimation();
        }
    }
    
    protected void showSqueezeCard(int pos) {
        // Deferred calls can land after exit, after the card was removed, or after the squeeze
        // ended, so each case returns early.
        if (isGameExit || !cardsHolder.exist(pos) || !enableSqueeze) return;

        // The first character of the card code is the suit and the second is the rank, and rank
        // "t" is written as "10". Example: "HT" gives full_card_large_10h.
        String card = cardsHolder.getCardCode(pos).toLowerCase();
        String suit = String.valueOf(card.charAt(0));
        String rank = String.valueOf(card.charAt(1));
        String cardName = String.format("full_card_large_%s%s", (rank.equals("t")) ? "10" : rank, suit);

        int drawableId = getResources().getIdentifier(cardName, "drawable", getContext().getPackageName());

        // Players without a bet always get the auto squeeze; bettors get it only when manual
        // squeeze is off.
        enableAutoSqueeze = (!isHaveBet()) ? true : !mPlayer.manualSqueeze;
        squeezeCard.setCoverView(enableAutoSqueeze);
        squeezeCard.setCurlView(drawableId, pos);
        // Auto mode curls at speed 2 and manual mode at 20.
        squeezeCard.SetCurlSpeed((enableAutoSqueeze) ? 2 : 20);
        squeezeCard.SetInitialEdgeOffset(0);
        squeezeCard.reset();
        squeezeCard.setVisibility(VISIBLE);
        set_tick_position();

        if (enableAutoSqueeze) squeezeCard.autoSqueeze();
    }

    protected void hideSqueezeCard(long delay, boolean autoFlip) {
        // The flip starts at once, but the view is hidden only after the delay, so the flip stays
        // on screen for that time.
        if (autoFlip) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    squeezeCard.setVisibility(GONE);
                    set_tick_position();
                }
            }
        }, delay);
    }

    protected boolean isHaveBet() {
        BigDecimal sum1 = mActionsManager.placedAmount("1");
        BigDecimal sum2 = mActionsManager.placedAmount("2");
        // True if either "1" or "2" has a positive placed amount.
        return (sum1.compareTo(BigDecimal.ZERO) > 0 || sum2.compareTo(BigDecimal.ZERO) > 0);
    }

    protected void updateCardPoint(int pos) {
        String card = cardsHolder.getCardCode(pos);
        // An empty card code adds no points.
        if (!card.equals("")) getPointCounter(pos).place(pos, getCardValue(new Card(card)), false);
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");

        int rollbackCardPos = message.content.get("pos").getIntValue();
        // Rollback keeps cards up to the reported position and clears the rest; 0 or less clears
        // everything. Example: pos 3 removes 4 to 6.
        rollbackCardPos = (rollbackCardPos <= 0) ? 1 : rollbackCardPos + 1;
        for (int i = rollbackCardPos; i <= 6; i++) {
            getPointCounter(i).remove(i);
            cardsHolder.remove(i);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.remove(i);
            }
        }

        squeezeCardPos = 0;
        hideSqueezeCard(0, false);
    }

    @Override
    protected void zoomVideo() {
        LinearLayout topContainer = (LinearLayout) findViewById(R.id.container);
        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);

        int newWidth = 0;
        int newHeight = 0;
        int leftOffset = 0;
        int topOffset = 0;

        if (topContainer != null && videoPlaceholder != null) {
            // Scales the video to 1.35 times the placeholder. Example: 400x300 gives 540x405 and a
            // top margin of -52 less 20 dp in pixels, centering the enlarged video vertically and
            // raising it.
            newWidth = (int)(videoPlaceholder.getWidth() * 1.35f);
            newHeight = (int)(videoPlaceholder.getHeight() * 1.35f);
            topOffset = 0 - ((newHeight - videoPlaceholder.getHeight()) / 2) - Configuration.toPixels(20);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
            params.topMargin = topOffset;
            params.leftMargin = leftOffset;
            videoPlayer.setLayoutParams(params);
        }
    }

    protected void updateSqueezeIcon(boolean isManual) {
        btnSqueeze.setImageResource(
                (isManual) ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    @Subscribe
    public void openCardEvent(OpenCardEvent event) {
        revealCard(event.pos);
        hideSqueezeCard(1000, true);
        // Each opened card moves the squeeze on to the next card while the squeeze is still
        // enabled.
        if (enableSqueeze) nextSqueezeCard();
    }

    protected void openCard(int pos) {
        long openAnimationLeftDelay = 1500, delayOpen = 0;
        if (cardsHolder.exist(pos)) {
            // The squeezed side opens at once and the other side after 1500 ms. Example: with type
            // "b", position 2 opens at 0 ms and position 1 at 1500 ms.
            delayOpen = ((pos == 2 || pos == 4 || pos == 6)
                    ? ((squeezeCardType != "b") ? (openAnimationLeftDelay) : 0)
                    : ((squeezeCardType == "b") ? (openAnimationLeftDelay) : 0));

            final int index = pos;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(index);
                }
            }, delayOpen);
        }
    }

    protected void revealCard(int pos) {
        if (isGameExit) return;

        if (cardsHolder.exist(pos)) {
            cardsHolder.open(pos);
            updateCardPoint(pos);
            if ((cardsHolderSmall != null && cardsHolderSmall.exist(pos))) cardsHolderSmall.open(pos);
        }
    }

    private OnTouchListener clickToggleSqueezeListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Toggles only on release, so a single press flips the setting once; returning true
            // consumes every touch event.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                mPlayer.manualSqueeze = !mPlayer.manualSqueeze;
                updateSqueezeIcon(mPlayer.manualSqueeze);
            }
            return true;
        }
    };
}
