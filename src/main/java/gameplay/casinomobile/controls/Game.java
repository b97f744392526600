/*
 * Abstract base view for a live casino table. It turns taps on bet spots into pending chips held
 * by an ActionsManager and mirrored in the Summary totals. It sends them to the server as a "vbet"
 * message on confirm and settles them when betSucceed or betFailed echoes the same "time" stamp.
 * Round events drive the state in this order: startBet, tick, stopBet, then result and reward
 * calls. exit ends the object's use. A self-reposting runnable reports unconfirmed chips every 1.5
 * s as "ubet". Subclasses supply the layout, GameInfo, bet areas, results and dealing.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.basic.ToolTip;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ResetLongTimeNoBetEvent;
import gameplay.casinomobile.events.SaveAccountsEvent;
import gameplay.casinomobile.events.ShowHistoryEvent;
import gameplay.casinomobile.events.ShowLimitSelectorEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public abstract class Game extends RelativeLayout {

  /**
   * Read by setupBetArea and setupBetListener, so a subclass must assign it before calling them
   * from setupBetAreas.
   */
  protected BetAreaOptimize ba;

  /**
   * The three injected fields are package-private so that Game$$InjectAdapter.injectMembers can
   * assign them directly.
   */
  @Inject
  User mPlayer;

  @Inject
  Client mClient;

  @Inject
  Bus mBus;

  public static String PREF_SHOW_STAT_COUNTER = "PREF_SHOW_STAT_COUNTER";

  @BindView(R.id.video_player) public VideoPlayer videoPlayer;
  public Panel trendsPanel;
  public Summary summary;
  public ImageView turbo_icon;
  ActionsManager mActionsManager;
  GameInfo gameInfo;
  @BindView(R.id.betArea) public BetArea betArea;
  @BindView(R.id.countdown) public Countdown countdown;
  @BindView(R.id.leftPanel) public LeftPanel leftPanel;
  @BindView(R.id.rightPanel) public RightPanel rightPanel;
  @BindView(R.id.table_jump) public TableJump tableJump;
  @BindView(R.id.table_quick_jump) public TableQuickJump tableQuickJump;

  /**
   * Removes every pending chip. The returned amount is taken off the summary's pending total, and
   * the flag makes the next scheduled "ubet" report the change.
   */
  private final View.OnClickListener clickCancelListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      BigDecimal amount = mActionsManager.cancel();
      summary.subtractPending(amount);
      haveUncomfirmedAction = true;
    }
  };

  /**
   * Rebet only works while bets are open. It replays the bet stored for this table by
   * storePreviousAction, if there is one.
   */
  private final View.OnClickListener clickRebetListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (gameInfo.status == GameInfo.START_BET) {
        ActionsManager.BetAction betAction = mPlayer.findPreviousAction(gameInfo.tableId);
        if (betAction != null) {
          rebetOn(betAction);
        }
      }
    }
  };

  /**
   * A timestamp keys this commit in the ActionsManager. The same value goes into the message's
   * "time" field, and betSucceed and betFailed read it back from the reply to settle exactly this
   * batch. Entries of zero or less are skipped. Sent amounts leave the pending total here and are
   * added back only if the bet fails.
   */
  private final View.OnClickListener clickConfirmListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (gameInfo != null) {
        if (mActionsManager.hasPendingChips()) {
          String timestamp = Long.toString(System.currentTimeMillis());

          // Chips move from pending into a committing batch under this timestamp; the returned
          // table maps bet type to amount.
          Hashtable<String, BigDecimal> sendingActions = mActionsManager.committing(timestamp);

          Message msg = new Message("vbet");

          // "cat" and "amount" are parallel arrays: the bet type at index i pairs with the amount
          // at index i.
          ArrayNode cats = msg.content.putArray("cat");
          ArrayNode amounts = msg.content.putArray("amount");

          for (Map.Entry<String, BigDecimal> entry : sendingActions.entrySet()) {
            if (entry.getValue().compareTo(BigDecimal.ZERO) > 0) {
              cats.add(entry.getKey());
              amounts.add(entry.getValue());
              summary.subtractPending(entry.getValue());
            }
          }

          msg.content.put("table", gameInfo.tableId);
          msg.content.put("from", "mobile");
          msg.content.put("time", timestamp);
          msg.content.put("round", gameInfo.roundId);

          mClient.send(msg);

          // Placing a bet resets the long-time-no-bet tracking elsewhere in the app.
          mBus.post(new ResetLongTimeNoBetEvent());
        }
      }
    }
  };

  /**
   * Acts on ACTION_UP only and consumes every touch event. It flips the player's stored video
   * preference and applies it.
   */
  private View.OnTouchListener clickToggleVideoListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        mPlayer.showVideo = !mPlayer.showVideo;
        toggleVideo(mPlayer.showVideo);
      }

      return true;
    }
  };

  private final View.OnClickListener clickUndoListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      BigDecimal amount = mActionsManager.undo();
      summary.subtractPending(amount);
      haveUncomfirmedAction = true;
    }
  };

  private View.OnClickListener clickRefreshListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      toggleVideo(true);
    }
  };

  private ImageButton btnSwitch;

  /**
   * Swaps the side of the control panels on release and asks for the account settings, which
   * include switchToLeft, to be saved.
   */
  private View.OnTouchListener clickSwitchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        togglePanel();
        mBus.post(new SaveAccountsEvent());
      }

      return true;
    }
  };

  /**
   * Set by every chip change and cleared by submitUncommitedChipsAmount and startBet. While it
   * stays false, the periodic runner sends nothing.
   */
  protected boolean haveUncomfirmedAction;
  /**
   * Reposts itself after each run, so once started it fires every 1500 ms until
   * stopUnconfirmedScheduler removes it.
   */
  protected final Runnable submitUnconfirmedRunner = new Runnable() {
    @Override
    public void run() {
      submitUncommitedChipsAmount();

      postDelayed(this, 1500);
    }
  };

  public Game(Context context, int table) {
    super(context);
    initialize(context, table);
  }

  /**
   * Order matters here. The views must be inflated and bound before anything touches them, and
   * trendsPanel must exist before setGameInfo passes it the info. mActionsManager must exist
   * before setupBetAreas, because setupBetListener registers each chip pile with it.
   */
  private void initialize(Context context, int table) {
    inflate(context, getLayout(), this);
    ButterKnife.bind(this);

    mActionsManager = new ActionsManager(true);

    setupSummary();
    setupTrendsPanel();
    setGameInfo(createGameInfo(table));

    setupBetAreas();

    rightPanel.btnRefresh.setOnClickListener(clickRefreshListener);
    rightPanel.btnCancel.setOnClickListener(clickCancelListener);
    rightPanel.btnRebet.setOnClickListener(clickRebetListener);
    rightPanel.btnConfirm.setOnClickListener(clickConfirmListener);
    rightPanel.btnUndo.setOnClickListener(clickUndoListener);
    rightPanel.btnVideo.setOnTouchListener(clickToggleVideoListener);
    countdown.setVisibility(GONE);

    // Hook for subclasses, run after the panel buttons are wired but before table jump and side
    // panels are set up.
    afterInitialize();

    tableJump.setVisibility(GONE);
    tableJump.init(table);
    tableJump.btnClose.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        toggleChangeTableJump();
      }
    });
    tableJump.btnExit.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        toggleChangeTableJump();
        changeTable(-1);
      }
    });
    tableJump.tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int tableId = (int) tableJump.tableGrid.getAdapter().getItemId(position);
        toggleChangeTableJump();
        changeTable(tableId);
      }
    });

    // The switch button is optional in the layout, so every use of btnSwitch is guarded by a null
    // check.
    btnSwitch = (ImageButton) rightPanel.findViewById(R.id.btn_switch);
    if (btnSwitch != null) {
      btnSwitch.setOnTouchListener(clickSwitchListener);
    }

    turbo_icon = (ImageView) findViewById(R.id.turbo);
    if(turbo_icon != null){
      // The turbo icon is shown for both turbo and squeeze tables and is otherwise kept INVISIBLE,
      // so it still takes up its space.
      if(Configuration.turboTable(table) || Configuration.squeezeTable(table)){
        turbo_icon.setVisibility(VISIBLE);
      }else{
        turbo_icon.setVisibility(INVISIBLE);
      }
    }

    leftPanel.historyButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        mBus.post(new ShowHistoryEvent());
      }
    });

    leftPanel.limitButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        mBus.post(new ShowLimitSelectorEvent());
      }
    });
  }

  protected void afterInitialize() {

  }

  private void notifySelectedLimit(long limitId, int table) {
    mBus.post(new LimitSelectedEvent(limitId, table));
  }

  /**
   * Asks the server for the limits of every table in the player's group for this table, listed
   * from last to first.
   */
  private void retrieveLimits(int table) {
    Message msg = Message.create("limits");

    ArrayNode nodes = msg.content.putArray("tables");

    ArrayList<Integer> tables = Configuration.getPlayerTableIds(table);

    for (int i = tables.size() - 1; i >= 0; i--) {
      nodes.add(tables.get(i));
    }

    mClient.send(msg);
  }

  /**
   * Places the tip to the left of the invoker by the tip's own width and one invoker height above
   * it. It fades in over 500 ms, waits 4000 ms, fades out over 500 ms and then removes itself,
   * about 5 s in all.
   */
  private void showToolTip(String text, View invoker) {
    final ToolTip tip = new ToolTip(getContext(), text);
    this.addView(tip);

    int[] loc = new int[2];
    invoker.getLocationOnScreen(loc);

    // Measuring with UNSPECIFIED gives the natural sizes used for the offsets, even before a
    // layout pass.
    invoker.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    tip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

    int left = loc[0] - tip.getMeasuredWidth();
    int top = loc[1] - invoker.getMeasuredHeight();
    tip.setTranslationX(left);
    tip.setTranslationY(top);

    AlphaAnimation fadein = new AlphaAnimation(0, 1);
    fadein.setDuration(500);

    final AlphaAnimation fadeout = new AlphaAnimation(1, 0);
    fadeout.setDuration(500);
    fadeout.setStartOffset(4000);

    fadein.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        tip.startAnimation(fadeout);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    fadeout.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        Game.this.removeView(tip);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    tip.startAnimation(fadein);
  }

  /**
   * Mirrors the controls between the two sides. With switchToLeft false, the button group leaves
   * the right edge, confirm sits right of the group, the chip picker and the limit and history
   * buttons move to the right edge, and chip selection goes left of the picker. The other branch
   * reverses each rule. In addRule, 0 clears a rule and 1 (or a view id) sets it.
   */
  private void togglePanel() {
    LinearLayout group = (LinearLayout) rightPanel.findViewById(R.id.buttonGroup);

    LayoutParams groupParam = (LayoutParams) group.getLayoutParams();
    LayoutParams confirmParam = (LayoutParams) rightPanel.btnConfirm.getLayoutParams();
    LayoutParams jumpParam = (LayoutParams) tableJump.getLayoutParams();
    LayoutParams chipsPickParam = (LayoutParams) leftPanel.chipsPicker.getLayoutParams();
    LayoutParams chipSelectParam = (LayoutParams) leftPanel.chipSelection.getLayoutParams();
    LayoutParams limitBtnParam = (LayoutParams) leftPanel.limitButton.getLayoutParams();
    LayoutParams historyBtnParam = (LayoutParams) leftPanel.historyButton.getLayoutParams();

    if (mPlayer.switchToLeft == false) {
      groupParam.addRule(ALIGN_PARENT_RIGHT, 0);

      confirmParam.addRule(RelativeLayout.RIGHT_OF, group.getId());
      confirmParam.addRule(RelativeLayout.LEFT_OF, 0);

      jumpParam.addRule(ALIGN_PARENT_RIGHT, 0);

      chipsPickParam.addRule(ALIGN_PARENT_RIGHT, 1);

      chipSelectParam.addRule(RelativeLayout.LEFT_OF, leftPanel.chipsPicker.getId());
      chipSelectParam.addRule(RelativeLayout.RIGHT_OF, 0);

      limitBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
      historyBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
    } else {
      groupParam.addRule(ALIGN_PARENT_RIGHT, 1);

      confirmParam.addRule(RelativeLayout.RIGHT_OF, 0);
      confirmParam.addRule(RelativeLayout.LEFT_OF, group.getId());

      jumpParam.addRule(ALIGN_PARENT_RIGHT, 1);

      chipsPickParam.addRule(ALIGN_PARENT_RIGHT, 0);

      chipSelectParam.addRule(RelativeLayout.LEFT_OF, 0);
      chipSelectParam.addRule(RelativeLayout.RIGHT_OF, leftPanel.chipsPicker.getId());

      limitBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      historyBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
    }

    // The flag flips after the rules are chosen, so the branch taken reflects the side the panels
    // were on before.
    mPlayer.switchToLeft = !mPlayer.switchToLeft;
    group.setLayoutParams(groupParam);
    btnSwitch.setImageResource(mPlayer.switchToLeft ? R.drawable.btn_switch_right : R.drawable.btn_switch_left);
    rightPanel.btnConfirm.setLayoutParams(confirmParam);
    tableJump.setLayoutParams(jumpParam);
    leftPanel.chipsPicker.setLayoutParams(chipsPickParam);
    leftPanel.chipSelection.setLayoutParams(chipSelectParam);
  }

  /**
   * Subclass hook that rejects a single rebet action. Returning false stops the whole rebet
   * without a message.
   */
  protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    return true;
  }

  /**
   * Rolls back a rejected commit, identified by the echoed "time". While bets are still open, the
   * amounts go back onto the pending total that the confirm had reduced. Otherwise the pending
   * chips are cancelled instead.
   */
  public void betFailed(Message msg) {
    Hashtable<String, BigDecimal> sendingActions = mActionsManager.commitFailed(msg.content.get("time").asText());

    if (gameInfo.status == GameInfo.START_BET) {
      for (Map.Entry<String, BigDecimal> entry : sendingActions.entrySet()) {
        summary.addPending(entry.getValue());
      }
    } else {
      // round sessions have been closed, cancel the uncommited actions
      mActionsManager.cancel();
    }
  }

  /**
   * Needs an open round and a selected chip; otherwise the tap is ignored. Example: with balance
   * 100, pending 90 and a 20 chip, 110 > 100 gives the insufficient-balance toast. With pending 0,
   * a pile holding 40, a 20 chip and a max of 100, 60 ≤ 100, so the chip is added.
   */
  protected void betOn(String type, ChipsPileSimple chipsPile) {
    if (gameInfo.status == GameInfo.START_BET) {
      if (leftPanel.selectedChip != null) {
        BigDecimal amount = leftPanel.selectedChip.value;
        BetTypeLimit setting = gameInfo.getLimits(type);

        if (setting == null) {
          showToast(getContext().getString(R.string.unknown_bet_type));
        } else {
          BigDecimal max = new BigDecimal(setting.max);

          BigDecimal total = chipsPile.getTotal();

          if (summary.getTotalPending().add(amount).compareTo(mPlayer.balance) > 0) { // player's balance insufficient
            showToast(getContext().getString(R.string.insufficient_balance));
          } else if (total.add(amount).compareTo(max) <= 0) {
            mActionsManager.betOn(type, amount);
            summary.addPending(amount);
            haveUncomfirmedAction = true;
          } else {
            String name = Configuration.gameName(gameInfo.tableId);
            String g_type;
            // For these game names the limit's code picks the display name; other games map the
            // bet type string.
            if (name.equals("baccarat") || name.equals("sevenup") || name.equals("dragontiger") || name.equals("fabulous4") || name.equals("lucky_baccarat")) {
              g_type = getContext().getString(gameInfo.codeToName(setting.code));
            } else {
              g_type = getContext().getString(gameInfo.typeToName(type));
            }
            showToast(String.format(getContext().getString(R.string.maximum_bets), g_type, Configuration.currencyFormatter.format(max)));
          }
        }
      }
    }
  }

  /**
   * Each confirmed amount moves into the placed-bet total and is taken off the player's balance
   * before the display refreshes.
   */
  public void betSucceed(Message msg) {
    Hashtable<String, BigDecimal> sendingActions = mActionsManager.confirm(msg.content.get("time").asText());

    for (Map.Entry<String, BigDecimal> entry : sendingActions.entrySet()) {
      summary.addBet(entry.getValue());
      mPlayer.subtractBalance(entry.getValue());
      refreshBalance();
    }
  }

  protected void blinkView(View view) {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
    view.startAnimation(animation);
  }

  /**
   * Table ids below 1 or the current table change nothing; only -1 also posts an exit. For grouped
   * tables, the player's remembered table in the group is tried first. The list is then scanned
   * from last to first, and the first stored limit found decides the table. If no limit is known,
   * the limits are requested from the server; otherwise the limit is announced at once.
   */
  public void changeTable(int table) {
    if (table < 1 || Configuration.isSameTable(table, gameInfo.tableId)) {
      if (table == -1) {
        mBus.post(new ExitTableEvent());
      }
    } else {
      Limit limit = null;
      Log.d("Game", "change table : " + table);

      Integer groupTable = mPlayer.findSelectedTableId(table);
      ArrayList<Integer> tables = Configuration.getPlayerTableIds(table);
      if (tables.size() > 0) {
        if (groupTable != null) {
          limit = mPlayer.findSelectedLimit(groupTable);
          // The table switches to the remembered group table even if that table has no stored
          // limit, in which case the loop below may still replace it.
          table = groupTable;
        }

        for (int i = tables.size() - 1; i >= 0; i--) {
          if (limit == null) {
            limit = mPlayer.findSelectedLimit(tables.get(i));
            if (limit != null) {
              table = tables.get(i);
            }
          }
        }
      } else {
        limit = mPlayer.findSelectedLimit(table);
      }

      if (limit == null) {
        retrieveLimits(table);
      } else {
        Log.d("Game", "selected table limit : " + table);
        notifySelectedLimit(limit.id, table);
      }
    }
  }

  public abstract void clearCard(ClearCardMessage msg);

  public void commitSucceed(GameResult result) {
    betArea.highlight(result);
    result.annouceResult();
  }

  protected abstract GameInfo createGameInfo(int table);

  public abstract GameResult createResult(ObjectNode node);

  /**
   * Turns each object in the message's "value" array into a GameResult through the subclass's
   * createResult, keeping their order.
   */
  public RoundResults<GameResult> createResults(Message msg) {
    ObjectNode node = msg.content;

    RoundResults<GameResult> results = new RoundResults<GameResult>();
    results.table = msg.tableId();
    results.value = new ArrayList<>();

    ArrayNode value = (ArrayNode)node.get("value");
    for (JsonNode val : value) {
      results.add(createResult((ObjectNode)val));
    }

    return results;
  }

  /**
   * Restores bets the server already holds, for example after entering mid-round. They are
   * recorded as placed, not pending, so only the summary's bet total grows.
   */
  public void currentBets(CurrentBets msg) {
    for (Bet bet : msg.value) {
      mActionsManager.placeOn(bet.type, bet.betAmount);
      summary.addBet(bet.betAmount);
      Log.d("current bet ", "bet : " + bet.type + " amount : " + bet.betAmount);
    }
  }

  public abstract void deal(DealMessage dmsg);

  public void dealFromCards(DealMessage msg) {
    deal(msg);
  }

  /**
   * Applies the stored video preference. The no-video tip is shown only once, because its flag is
   * cleared before showing it.
   */
  public void enter() {
    toggleVideo(mPlayer.showVideo);

    if (mPlayer.showNoVideoTip) {
      mPlayer.showNoVideoTip = false;
      showNoVideoTip();
    }
  }

  /**
   * Reads the parallel "cat" and "amount" arrays and picks the player and banker pools by bet
   * type. A type missing from "cat" counts as 0. Example: cat ["1","2"] and amount [300,500] give
   * player 500 and banker 300 with the default types.
   */
  protected void evaluatePool(Message msg) {
    ObjectNode node = msg.content;

    List<String> cats = new ArrayList<String>();
    List<Integer> amounts = new ArrayList<Integer>();

    ArrayNode catNodes = (ArrayNode)node.get("cat");
    for (JsonNode catNode : catNodes) {
      cats.add(catNode.asText());
    }

    ArrayNode amountNodes = (ArrayNode)node.get("amount");
    for (JsonNode amountNode : amountNodes) {
      amounts.add(amountNode.asInt());
    }

    int indexOfPlayer = cats.indexOf(getPlayerBetType());
    int indexOfBanker = cats.indexOf(getBankerBetType());

    float player = indexOfPlayer == -1 ? 0.f : amounts.get(indexOfPlayer);
    float banker = indexOfBanker == -1 ? 0.f : amounts.get(indexOfBanker);

    updatePool(player, banker);
  }

  /**
   * Sets isGameExit first, so a pending delayed resetCounter from startBet does nothing. Confirmed
   * bets are stored here only while betting is open, because stopBet already stores them once bets
   * close. The fields are nulled afterwards, so no other method may run on this Game after exit.
   */
  public void exit() {
    isGameExit = true;
    videoPlayer.stop();
    trendsPanel.clear();

    summary.reset();

    if (gameInfo.status == GameInfo.START_BET) {
      // store previous bets in this round, for rebet action
      storePreviousAction();
    }

    mActionsManager.clear();
    betArea.disable();
    countdown.setVisibility(View.GONE);
    countdown.reset();
    SoundManager.stopAll();

    betArea.exit();
    
    // remove all references
    videoPlayer = null;
    trendsPanel = null;
    summary = null;
    mActionsManager = null;
    betArea = null;
    countdown = null;
    leftPanel = null;
    rightPanel = null;
    turbo_icon = null;
    gameInfo = null;

  }

  public void finish() {
    gameInfo.status = GameInfo.FINISH;
  }

  /**
   * Default bet type ids used by evaluatePool; subclasses can override them.
   */
  protected String getBankerBetType() {
    return "1";
  }

  public GameInfo getGameInfo() {
    return gameInfo;
  }

  protected abstract int getLayout();

  public int getOrientation() {
    return -1;
  }

  protected String getPlayerBetType() {
    return "2";
  }

  /**
   * Starts with the controls disabled until startBet. If the panels are stored as switched,
   * pre-flipping the flag makes togglePanel apply that side's layout to these views and leaves the
   * flag as it was.
   */
  public void init() {
    leftPanel.chipsPicker.setEnabled(false);
    betArea.setEnabled(false);
    rightPanel.setEnabled(false);

    countdown.setVisibility(View.GONE);

    if (btnSwitch != null) {
      if (mPlayer.switchToLeft == true) {
        mPlayer.switchToLeft = !mPlayer.switchToLeft;
        togglePanel();
      }
    }

      mPlayer.storePreviousTable(gameInfo.tableId);
      tableQuickJump.init(mPlayer.getPreviousTables(), gameInfo.tableId);
  
	// In landscape, only on tables that are neither turbo nor squeeze, the quick-jump strip is
	// pulled 35 units (converted with toPixels) past its right edge.
	if(
		!Configuration.turboTable(gameInfo.tableId) && 
		!Configuration.squeezeTable(gameInfo.tableId) && 
		Configuration.landscapeOrientation()
	  ){
	  
	   RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) tableQuickJump.getLayoutParams();
	   params.rightMargin = Configuration.toPixels(-35);
	   tableQuickJump.setLayoutParams(params);
	  
	}
  }

  public void losing(){
  }

  public void newShoe() {
    mActionsManager.clear();
    trendsPanel.clear();
    trendsPanel.clearTitle();
    betArea.disable();
  }

  public void newShoeFromInfo(){

  }

  /**
   * Checks the whole replay against the balance first. It then checks each copied action against
   * its type's maximum, adding the amount already placed on that type. Any unknown type, failed
   * hook or exceeded limit stops the rebet, so no chips are added at all. Example: 30 placed plus
   * 80 replayed against a max of 100 gives the maximum-bets toast.
   */
  protected void rebetOn(ActionsManager.BetAction betAction) {
    BigDecimal total = summary.getTotalPending();

    if (total.add(betAction.total()).compareTo(mPlayer.balance) <= 0) {
      ActionsManager.MultiAction copiedAction = (ActionsManager.MultiAction) betAction.copy();

      Integer code;
      boolean canRebet = true;

      for (ActionsManager.SingleAction action : copiedAction.actions) {
        BigDecimal amount = action.total();
        BetTypeLimit betTypeLimit = gameInfo.getLimits(action.type);
        Log.d("rebet", "rebet : " + action.type + " - " + amount.toString());
        if (betTypeLimit == null) {
          showToast(getContext().getString(R.string.unknown_bet_type));
          canRebet = false;
          break;
        } else if (additionRebetActionValidation(action)) {
          BigDecimal limit = new BigDecimal(betTypeLimit.max);
          if (mActionsManager.placedAmount(action.type).add(amount).compareTo(limit) > 0) {
            canRebet = false;
            code = 0;
            String name = Configuration.gameName(gameInfo.tableId);

            Integer resId;
            if (name.equals("baccarat") || name.equals("sevenup") || name.equals("dragontiger") || name.equals("fabulous4") || name.equals("lucky_baccarat")) {
              resId = gameInfo.codeToName(betTypeLimit.code);
            } else {
              resId = gameInfo.typeToName(action.type);
            }
            showToast(String.format(getContext().getString(R.string.maximum_bets), getContext().getString(resId), Configuration.currencyFormatter.format(limit)));
            break;
          }
        } else {
          canRebet = false;
          break;
        }
      }

      if (canRebet) {
        summary.addPending(betAction.total());
        mActionsManager.betOn(betAction);

        haveUncomfirmedAction = true;
      }
    } else {
      showToast(getContext().getString(R.string.insufficient_balance));
    }
  }

  public void refreshBalance() {
    summary.setBalance(mPlayer.balance);
  }

  public abstract void resetCounter();

  public void reward() {
    refreshBalance();
  }

  public void rollbacksucceed() {
    showToast(getResources().getString(R.string.game_result_updated));
  }

  public void setGameInfo(GameInfo info) {
    gameInfo = info;
    trendsPanel.setGameInfo(info);
  }

  /**
   * Wires one touch listener for every bet type image that the bet area exposes.
   */
  protected void setupBetArea() {
    Map<String, ImageView> types = ba.getBetTypesList();
    for (Map.Entry<String, ImageView> type : types.entrySet()) {
      setupBetListener(type.getKey(), type.getValue());
    }
  }

  protected abstract void setupBetAreas();

  /**
   * Each bet type gets its own chip pile, registered with the ActionsManager under the type name.
   * Touch down highlights the spot, and release places the bet and clears the highlight.
   */
  protected void setupBetListener(final String typeName, ImageView imageView) {
    final ChipsPileSimple chipsPile = new ChipsPileSimple(imageView, ba);

    mActionsManager.registerSimple(typeName, chipsPile);
    imageView.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
              Log.d("Bet", "Bet on : " + typeName);

              betOn(typeName, chipsPile);
              ba.highlight_ball("");
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
              ba.highlight_ball(typeName);
            }

            return true;
          }
        });
  }

  protected void setupSummary() {
    summary = (Summary) findViewById(R.id.summary);
  }

  protected void setupTrendsPanel() {
    trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
  }

  public void showActiondown(Message msg) {

  }

  public void showNoVideoTip() {
    showToolTip(getResources().getString(R.string.no_video_tip), rightPanel.btnVideo);
  }

  /**
   * The message's "value" is a string resource name looked up at runtime in this app's package.
   */
  public void showNotice(Message msg) {
    String key = msg.content.get("value").asText();
    int id = getResources().getIdentifier(key, "string", getContext().getPackageName());
    showToast(getResources().getString(id));
  }

  public void showPayouts(Message msg) {

  }

  public void showPowerup(int multiplier) {

  }

  /**
   * In portrait, the toast is placed at the top, just below the summary view.
   */
  public void showToast(String message) {
    Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
    if (!Configuration.landscapeOrientation()) {
      toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, summary.getTop() + summary.getHeight());
    }
    toast.show();
  }

  public void showTrends(RoundResults<GameResult> results) {
    trendsPanel.show(results);
  }

  public void squeezeRollbackSucceed(Message msg) {

  }

  /**
   * Opens a round. Clearing actions and the summary wipes the previous round's chips, and the
   * pools reset to zero. resetCounter runs 1500 ms later unless exit has happened in the meantime.
   */
  public void startBet() {
    gameInfo.status = GameInfo.START_BET;
    leftPanel.chipsPicker.setEnabled(true);
    betArea.enable();

    mActionsManager.clear();

    rightPanel.enable();

    summary.reset();
    trendsPanel.refreshTitle();

    SoundManager.append(R.raw.sfx_place_your_bets);

    haveUncomfirmedAction = false;

    updatePool(0.f, 0.f);

    postDelayed(new Runnable() {
      @Override
      public void run() {
        if(!isGameExit) {
          resetCounter();
        }
      }
    }, 1500);
  }

  /**
   * Starts the periodic unconfirmed-chip reports; only stopUnconfirmedScheduler stops them.
   */
  protected void startUnconfirmedScheduler() {
    postDelayed(submitUnconfirmedRunner, 1500);
  }

  /**
   * Closes betting. Unconfirmed chips are cancelled and pending totals cleared, then the confirmed
   * bets are stored for a later rebet.
   */
  public void stopBet() {
    gameInfo.status = GameInfo.STOP_BET;
    leftPanel.chipsPicker.setEnabled(false);
    betArea.disable();
    mActionsManager.cancel();
    summary.resetPending();

    rightPanel.disable();

    countdown.setVisibility(View.GONE);
    countdown.reset();
    storePreviousAction();

    SoundManager.append(R.raw.sfx_no_more_bets);
  }

  protected void stopUnconfirmedScheduler() {
    removeCallbacks(submitUnconfirmedRunner);
  }

  /**
   * Only a positive total is stored, so a round without confirmed bets leaves the previously
   * stored action in place.
   */
  public void storePreviousAction() {
    ActionsManager.BetAction combinedAction = mActionsManager.combineConfirmedActions();
    if (combinedAction.total().compareTo(BigDecimal.ZERO) > 0) {
      mPlayer.storePreviousAction(gameInfo.tableId, combinedAction);
    }
  }

  /**
   * The flag is cleared before sending, so one change produces a single "ubet". If no chips are
   * pending, for example after cancel or undo, the message still goes out with empty "cat" and
   * "amount" arrays.
   */
  protected void submitUncommitedChipsAmount() {
    if (haveUncomfirmedAction) {
      haveUncomfirmedAction = false;
      Log.d("Uncommited chips", "submitting...");

      if (gameInfo != null) {
        Message msg = new Message("ubet");

        ArrayNode cats = msg.content.putArray("cat");
        ArrayNode amounts = msg.content.putArray("amount");

        if (mActionsManager.hasPendingChips()) {
          Hashtable<String, BigDecimal> sendingActions = mActionsManager.getUncomfirmedActions();

          for (Map.Entry<String, BigDecimal> entry : sendingActions.entrySet()) {
            if (entry.getValue().compareTo(BigDecimal.ZERO) > 0) {
              cats.add(entry.getKey());
              amounts.add(entry.getValue());
            }
          }
        }

        msg.content.put("table", gameInfo.tableId);
        msg.content.put("from", "mobile");

        mClient.send(msg);
      }
    }
  }

  /**
   * A negative counter hides the countdown. The timer sound plays for each tick at or below 3 on
   * turbo tables and 5 elsewhere.
   */
  public void tick(int counter) {
    if (counter >= 0) {
      countdown.setVisibility(View.VISIBLE);
      countdown.tick(counter);
      if (counter <= (Configuration.turboTable(gameInfo.tableId) ? 3 : 5)) {
        SoundManager.play(R.raw.sfx_timer);
      }
    } else {
      countdown.setVisibility(View.GONE);
    }
  }

  public void toggleChangeTableJump() {
    if (tableJump.getVisibility() == View.VISIBLE) {
      tableJump.setVisibility(View.GONE);
    } else {
      tableJump.list();
      tableJump.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The player is stopped before play so the stream restarts from the current video URI. The
   * choice is also saved on the player.
   */
  protected void toggleVideo(boolean show) {
    if (show) {
      videoPlayer.stop();
      videoPlayer.play(gameInfo.videoUri());
      videoPlayer.setVisibility(VISIBLE);
    } else {
      videoPlayer.novideo();
      videoPlayer.setVisibility(INVISIBLE);
    }

    rightPanel.btnVideo.setImageResource(show ? R.drawable.btn_video_on : R.drawable.btn_video_off);

    mPlayer.showVideo = show;
  }

  protected void updatePool(float player, float banker) {

  }

  public void voidhandsucceed() {
    showToast(getResources().getString(R.string.game_voided));

    resetCounter();
    refreshBalance();

    betArea.disable();
    mActionsManager.clear();

    summary.reset();
  }

  public void winning(String message) {
    showToast(message);
    SoundManager.append(R.raw.sfx_congratulations_you_win);
  }

  /**
   * Enlarges the video by 10% and centers it over the placeholder. Example: a 400×300 placeholder
   * gives 440×330, with a top margin of -15 and a left margin of the container's left minus 20. It
   * does nothing if either view is missing from the layout.
   */
  protected void zoomVideo() {
    LinearLayout container = (LinearLayout) findViewById(R.id.container);
    Space placeholder = (Space) findViewById(R.id.video_placeholder);

    if (container != null && placeholder != null) {
      float scale = 1.1f;

      int width = (int) (placeholder.getWidth() * scale);
      int height = (int) (placeholder.getHeight() * scale);

      int offsetY = 0 - (height - placeholder.getHeight()) / 2;
      int offsetX = container.getLeft() - (width - placeholder.getWidth()) / 2;

      RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
      layout.topMargin = offsetY;
      layout.leftMargin = offsetX;

      videoPlayer.setLayoutParams(layout);
    }
  }

  /**
   * Set only by exit; the delayed runnable in startBet checks it before calling resetCounter.
   */
  protected boolean isGameExit=false;


}
