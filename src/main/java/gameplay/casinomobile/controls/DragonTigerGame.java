/*
 * Dragon Tiger table screen. Deal and clear messages update one of two point counters, with
 * position 1 going to dragon and any other value to tiger, plus the full card holder and, when the
 * layout has one, a small card holder. Bets of types 4 to 7 are refused after round index 60, both
 * on touch and during rebet validation. enter zooms the video in landscape or computes portrait
 * heights, then sets backgrounds; toggleVideo swaps the large and small card panels. Pool totals
 * appear as percentages on two donut meters, but only when those optional views exist.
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

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.DragonTigerBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class DragonTigerGame extends Game {
  @BindView(R.id.cards_holder)
  public FullCardsHolder cardsHolder;
  @BindView(R.id.dragon_counter)
  public PointCounter dragonCounter;
  @BindView(R.id.tiger_counter)
  public PointCounter tigerCounter;
  @BindView(R.id.cards_panel)
  public RelativeLayout cardsPanel;
  @BindView(R.id.pool_meter_player)
  public DonutProgress playerPoolMeter;
  @BindView(R.id.pool_meter_banker)
  public DonutProgress bankerPoolMeter;
  @BindView(R.id.pool_amount_player)
  public TextView playerPoolAmount;
  @BindView(R.id.pool_amount_banker)
  public TextView bankerPoolAmount;
  /**
   * These are looked up by id in afterInitialize instead of being bound, so they stay null in
   * layouts without them, and each use checks for null.
   */
  public RelativeLayout cardsPanelSmall;
  public SmallFullCardsHolder cardsHolderSmall;

  public DragonTigerGame(Context context, int tableId) {
    super(context, tableId);
  }

  /**
   * Adds one rule: past round index 60, any positive amount on types 4 to 7 is rejected with a
   * toast. For example, type 4 with amount 10 fails at round 61 but passes at round 60, and a zero
   * amount always passes.
   */
  @Override
  protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    boolean valid = true;
    DragonTigerBetArea betArea = (DragonTigerBetArea) this.betArea;
    String type = action.type;

    if (gameInfo.roundIndex > 60) {
      if (
          ((type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7")) &&
              action.amount.compareTo(BigDecimal.ZERO) > 0)
          ) {
        showToast(getContext().getString(R.string.odd_even_not_available));
        valid = false;
      }
    }

    return valid;
  }

  @Override
  protected void afterInitialize() {
    // Both counters share the same calculator instance.
    dragonCounter.calculator = tigerCounter.calculator = new PointCounter.DragonTigerCalculator();
    cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
    cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);
  }

  @Override
  public void clearCard(ClearCardMessage message) {
    getPointCounter(message.value).remove(message.value);
    cardsHolder.remove(message.value);

    if (cardsHolderSmall != null)
      cardsHolderSmall.remove(message.value);
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new DragonTigerTypes(), tableId, 2);
  }

  @Override
  public GameResult createResult(ObjectNode node) {
    DragonTigerResult r = new DragonTigerResult(node.get("result").asText());
    r.table = gameInfo.tableId;
    r.roundId = node.get("roundid").asInt();
    r.shoe = node.get("shoe").asInt();
    r.round = node.get("round").asInt();
    r.cards = node.get("cards").asText();
    return r;
  }

  @Override
  public void deal(DealMessage message) {
    // The counter receives the card's numeric value, while the holders receive the raw card text.
    getPointCounter(message.pos).place(message.pos, new Card(message.card).getValue(), true);
    cardsHolder.place(message.pos, message.card, true);

    if (cardsHolderSmall != null)
      cardsHolderSmall.place(message.pos, message.card, true);
  }

  @Override
  public void enter() {
    super.enter();

    if (Configuration.landscapeOrientation()) {
      zoomVideo();
    } else {
      setupPortraitLayout();
    }

    setupTableBg();
    setupVideoBackground();
  }

  @Override
  protected String getBankerBetType() {
    return "2";
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_dragontiger;
  }

  @Override
  protected String getPlayerBetType() {
    return "1";
  }

  @Override
  public void init() {
    super.init();
    // Resetting after init makes both counters and all card holders start empty.
    resetCounter();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // The bet area layout is re-run on every layout pass, not only on the first.
    ba.initLayout(0, 0, false);
  }

  @Override
  public void resetCounter() {
    dragonCounter.reset();
    tigerCounter.reset();
    cardsHolder.reset();

    if (cardsHolderSmall != null)
      cardsHolderSmall.reset();
  }

  @Override
  protected void setupBetAreas() {
    ba = (DragonTigerBetArea) betArea;
    setupBetArea();
  }

  @Override
  protected void setupBetListener(final String type, final ImageView betAt) {
    final ChipsPileSimple chipsPile = new ChipsPileSimple(betAt, ba);
    mActionsManager.registerSimple(type, chipsPile);

    // Touch down highlights the bet spot and touch up clears the highlight. Returning true
    // consumes every event, so the view keeps receiving the up that follows a down.
    betAt.setOnTouchListener(new OnTouchListener() {
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          // This uses the same round cutoff as rebet validation but without an amount check. A tap
          // on types 4 to 7 after round 60 only shows the toast and places no chips.
          if (gameInfo.roundIndex > 60 &&
              (type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7"))) {
            showToast(getContext().getString(R.string.odd_even_not_available));
          } else {
            Log.d("Bet", "Bet on : "+type);

            betOn(type, chipsPile);
          }

          ba.highlight_ball("");
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          ba.highlight_ball(type);
        }

        return true;
      }
    });
  }

  /**
   * The video gets free height divided by 2.5. For example, 500 px free gives video 200 and bets
   * 300. The video and the cards panel then each add the time field's height.
   */
  protected void setupPortraitLayout() {
    View timeField = findViewById(R.id.time_field);

    int offset = 0;
    offset += timeField.getHeight() + summary.getHeight() + trendsPanel.getHeight();
    int optimizeHeight = getHeight() - offset;

    int videoHeight = (int) (optimizeHeight / 2.5);
    int betHeight = optimizeHeight - videoHeight;

    // videoPlayer
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
    params.height = videoHeight + timeField.getHeight();

    Space vPlaceHolder = (Space) findViewById(R.id.video_placeholder_port);
    if (vPlaceHolder != null)
      vPlaceHolder.setLayoutParams(params);

    // The viewport is 1.2 times the video size. For example, width 400 and video height 200 give a
    // viewport of 480 by 240.
    videoPlayer.setViewport(0, 0, (int) (videoPlayer.getWidth() * 1.2f), (int) (videoHeight * 1.2f));
    videoPlayer.setLayoutParams(params);

    // cardsPanel
    params = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
    params.height = videoHeight + timeField.getHeight();
    cardsPanel.setLayoutParams(params);

    // betArea
    params = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
    params.height = betHeight;
    betArea.setLayoutParams(params);

    // Cards Holder
    cardsHolder.setup(videoHeight);
  }

  private void setupTableBg() {
    ImageView bg = (ImageView) findViewById(R.id.table_background_placeholder);
    // In landscape the placeholder shows the per-table drawable table_background_<tableId> while
    // video is shown, and table_bg_dt otherwise.
    if (bg != null && Configuration.landscapeOrientation()) {
      bg.setBackgroundResource(mPlayer.showVideo ?
          getResources().getIdentifier("table_background_" + gameInfo.tableId, "drawable", getContext().getPackageName())
          : getResources().getIdentifier("table_bg_dt", "drawable", getContext().getPackageName())
      );
    }

    if (Configuration.landscapeOrientation()) {
      cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_red));
    } else {
      cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_wide_red));
    }
  }

  protected void setupVideoBackground() {
    videoPlayer.updateLoadingBackground(getResources().getDrawable(
        Configuration.newTheme() ? R.drawable.table_loading_red : R.drawable.table_loading_red2
    ));
  }

  @Override
  public void startBet() {
    super.startBet();
  }

  @Override
  protected void toggleVideo(boolean visible) {
    super.toggleVideo(visible);
    // When the video is visible the large cards panel is hidden and the small one shown; when the
    // video is hidden it is the other way round.
    cardsPanel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);

    if (cardsPanelSmall != null)
      cardsPanelSmall.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    setupTableBg();
  }

  @Override
  protected void updatePool(float playerPool, float bankerPool) {
    if (playerPoolMeter == null
        || bankerPoolMeter == null
        || playerPoolAmount == null
        || bankerPoolAmount == null)
      return;

    // Each side is its share of the combined pool, rounded on its own. For example, 300 and 100
    // give 75 and 25, while 12.5 and 87.5 give 13 and 88, which add up to 101.
    int percentPlayer = Math.round((playerPool / (playerPool + bankerPool)) * 100);
    int percentBanker = Math.round((bankerPool / (playerPool + bankerPool)) * 100);

    playerPoolMeter.setProgress(percentPlayer);
    playerPoolMeter.setText(percentPlayer + "%");

    // The banker meter receives its percentage negated; for example, 25 is passed as -25.
    bankerPoolMeter.setProgress(percentBanker * -1);
    bankerPoolMeter.setText(percentBanker + "%");

    playerPoolAmount.setText(Configuration.currencyFormatter.format(playerPool));
    bankerPoolAmount.setText(Configuration.currencyFormatter.format(bankerPool));
  }

  private PointCounter getPointCounter(int pos) {
    return pos == 1 ? dragonCounter : tigerCounter;
  }
}
