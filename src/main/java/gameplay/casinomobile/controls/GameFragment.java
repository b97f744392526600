/*
 * Runs one live casino table: onCreateView picks the Game view for the table from its configured
 * game name and type, onStart sends enter and starts a 10-second balance poll and a 10-minute idle
 * logout timer, and onStop sends exit and stops both. Methods marked @Received handle server
 * messages once onStart attaches this fragment to Client; most drop messages for tables other than
 * mPlayer.currentGame and forward the rest to mGame. Methods marked @Subscribe handle Otto bus
 * events for dialogs, limits, downloads and reports. The injected User holds the shared state: its
 * currentGame is set in onCreateView and cleared in onStop, so handlers that read it depend on
 * that window. Entering another table or limit routes to a new table path, and downloads virtual
 * assets first when Configuration reports them missing.
 */
package gameplay.casinomobile.controls;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.download.AssetsDownloader;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.payout.HintPopup;
import gameplay.casinomobile.controls.payout.PayoutDialog;
import gameplay.casinomobile.controls.payout.PayoutPopup;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.CardsMessage;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.AssetsDownloadEvent;
import gameplay.casinomobile.events.ChangeLimitEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ListBetHistories;
import gameplay.casinomobile.events.ListBundleResult;
import gameplay.casinomobile.events.LiveBetStats;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.LogoutEvent;
import gameplay.casinomobile.events.MinibetStats;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.RequestBundleResult;
import gameplay.casinomobile.events.ResetLongTimeNoBetEvent;
import gameplay.casinomobile.events.RetrieveReportEvent;
import gameplay.casinomobile.events.SearchHistoryEvent;
import gameplay.casinomobile.events.SelectDateEvent;
import gameplay.casinomobile.events.SelectedChipEvent;
import gameplay.casinomobile.events.ShowHintEvent;
import gameplay.casinomobile.events.ShowHistoryEvent;
import gameplay.casinomobile.events.ShowLimitSelectorEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.events.ShowReportsEvent;
import gameplay.casinomobile.events.ShowRulesEvent;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class GameFragment extends BaseFragment {

    /**
     * Set from getActivity in onCreateView; used for injection and as the toast target when mGame
     * is null.
     */
    BaseActivity activity;

    @Inject
    User mPlayer;

    @Inject
    Bus bus;

    @Inject
    Client mClient;

    @Inject
    Router router;

    /**
     * The view returned by onCreateView; onDestroyView sets it to null, so handlers that call it
     * without a check must only run while the view exists.
     */
    public Game mGame;

    /**
     * Round results shown in the trends panel. The trends, history100 and history15 handlers
     * replace it as a whole, and the commit, rollback and new-shoe handlers change it in place.
     * Trend games other than super_hilo keep the newest result at the tail; all other games keep
     * it at the head.
     */
    private RoundResults<GameResult> mHistory;

    /**
     * Requests the balance, then reposts itself on mGame 10 seconds later, so polling continues
     * until stopGetBalanceScheduler removes it from the same view.
     */
    final Runnable getBalanceRunner = new Runnable() {
        public void run() {
            getBalance();
            mGame.postDelayed(this, 10 * 1000);
        }
    };

    private ReportDialog mReportDialog;
    private HistoriesFragment mHistoriesDialog;
    private PayoutDialog payoutDialog;

    /**
     * Stays null until the first onStop, which stores the table there; onStart then sees a value
     * and re-enters by routing instead of sending enter again.
     */
    private Integer currentTableID;
    private Limit currentLimit;
    /**
     * Set when this fragment hands over to a routed table or is stopped; while true,
     * onConfigurationChanged does not re-enter the table.
     */
    private Boolean switchTable = false;
    private AssetsDownloader assetsDownloader;

    /**
     * The Timer task runs off the main thread, so its toast and bus post are handed to this
     * main-looper handler.
     */
    private Handler noBetHandler = new Handler(Looper.getMainLooper());

    PayoutPopup payoutPopup = null;
    HintPopup hintPopup = null;
    private LimitSelector limitSelector;

    /**
     * Tags must match those used when the dialogs are shown (Payout, limit_selector, History,
     * Report); popups are plain objects and are dismissed directly.
     */
    private void dismissAllDialog() {
        removeFragmentByTag("Payout", true);
        removeFragmentByTag("limit_selector", true);
        removeFragmentByTag("History", true);
        removeFragmentByTag("Report", true);

        if (payoutPopup != null) {
            payoutPopup.dismiss();
        }

        if (hintPopup != null) {
            hintPopup.dismiss();
        }
    }

    /**
     * Needs mPlayer.currentGame and currentLimit set by onCreateView and mGame present, because
     * the balance poll posts on the view. Sends enter for the table and limit, starts polling, and
     * stores the table as the player's selected table.
     */
    private void enterTable() {
        Log.d("Enter table", "Enter table id : " + mPlayer.currentGame.tableId);
        Log.d("Enter table", "Enter table limit : " + currentLimit.id);
        Message msg = Message.create("enter");
        msg.content.put("table", mPlayer.currentGame.tableId);
        msg.content.put("limit", currentLimit.id);
        mClient.send(msg);

        startGetBalanceScheduler();

        mPlayer.storeSelectedTableId(mPlayer.currentGame.tableId);
    }

    /**
     * When the table's virtual assets are present, sets switchTable before the orientation change
     * so onConfigurationChanged will not enter a second time, then routes to a new fragment; for
     * example table 5 with limit 3 routes to /livecasino/table/5/3. Otherwise the request is
     * parked in mPlayer.pendingEnterTableLimit, and assetsDownloadStatus replays it after a
     * successful download.
     */
    private void enterTable(long limitID, int tableID) {
        if (Configuration.isVirtualAssetsAvailable(getContext(), tableID) == true) {
            switchTable = true;
            getActivity().setRequestedOrientation(Configuration.getTableOrientation(tableID));
            router.route("/livecasino/table/" + tableID + "/" + limitID);
        } else {
            mPlayer.pendingEnterTableLimit = new LimitSelectedEvent(limitID, tableID);
            showDownloader(tableID);
        }
    }

    private void getBalance() {
        mClient.send(Message.create("getbalance"));
    }

    /**
     * Games in this list receive history100 and keep their newest result at the tail, except
     * super_hilo, which isTrendReverse also lists and which keeps it at the head; the other games
     * receive history15.
     */
    private boolean isGameWithTrend(String gameName) {

        return gameName.equals("baccarat") ||
                gameName.equals("sevenup") ||
                gameName.equals("dragontiger") ||
                gameName.equals("lucky_baccarat") ||
                gameName.equals("fabulous4") ||
                gameName.equals("super_threepicture") ||
                gameName.equals("super_hilo");
    }

    private boolean isTrendReverse(String gameName) {

        return gameName.equals("super_hilo");
    }

    /**
     * Both ids are stored as strings, and onCreateView parses them back with Integer.parseInt and
     * Long.parseLong, so both keys must always be present.
     */
    public static Fragment newInstance(long limitID, int tableID) {
        Fragment f = new GameFragment();
        Bundle b = new Bundle();
        b.putString("tableID", String.valueOf(tableID));
        b.putString("limitID", String.valueOf(limitID));
        f.setArguments(b);
        return f;
    }

    /**
     * Does nothing when no fragment has the tag. With dismissDialog true the fragment is cast to
     * DialogFragment, so pass true only for tags of dialog fragments.
     */
    private void removeFragmentByTag(String tag, Boolean dismissDialog) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (dismissDialog) {
                ((DialogFragment) fragment).dismiss();
            }
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    private void requestServerTime() {
        Message message = Message.create("servertime");

        mClient.send(message);
    }

    /**
     * Returns the first table with at least one limit that matches the current table's group, or
     * null when none does. Tables 101 to 199 form one group; outside that range the current table
     * is checked as commission or non-commission through Configuration, and that check is skipped
     * for tables inside the range, which leaves isCommissionGame false. With no currentGame both
     * flags stay false, so the first table with limits that Configuration calls non-commission is
     * chosen.
     */
    private TableLimit reselectTableForBaccarat(TableLimit[] tableLimits) {
        TableLimit selectTable = null;
        Boolean isSuper98 = false;
        Boolean isCommissionGame = false;

        if(mPlayer.currentGame != null) {
            if (mPlayer.currentGame.tableId > 100 && mPlayer.currentGame.tableId < 200) {
                isSuper98 = true;
            } else {
                isCommissionGame = Configuration.isCommissionBaccarat(mPlayer.currentGame.tableId);
            }
        }

        for (TableLimit tl:tableLimits ) {
            // The selectTable == null check keeps the first match even though the loop visits
            // every entry.
            if ( tl.limits.size() > 0 && selectTable == null) {
                if (isSuper98 && (tl.table > 100 && tl.table < 200)
                    || (isCommissionGame && Configuration.isCommissionBaccarat(tl.table))
                    || (!isCommissionGame && !Configuration.isCommissionBaccarat(tl.table))
                    ) {
                    selectTable = tl;
                }
            }
        }
        return selectTable;
    }

    /**
     * Fills the picker from the current limit's chips and restores the chip saved for this limit
     * id, falling back to the smallest chip. Each limit therefore keeps its own selection when
     * tablelimit switches limits.
     */
    private void setupChips() {
        mGame.leftPanel.chipsPicker.list(currentLimit.chips);

        Double selectedChip = mPlayer.findSelectedChip(currentLimit.id);
        if (selectedChip == null) {
            selectedChip = mGame.leftPanel.chipsPicker.getSmallestChip();
        }

        mGame.leftPanel.initSelectedChip(selectedChip);
    }

    /**
     * Any earlier downloader is dismissed first, so only one is open at a time. lucky_baccarat
     * uses its own folder and zip name, and every other game uses the shared virtual bundle. The
     * URL is the download root followed by the zip name and extension. The result comes back as an
     * AssetsDownloadEvent on the bus.
     */
    private void showDownloader(int tableID) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (assetsDownloader != null) {
            assetsDownloader.dismiss();
            assetsDownloader = null;
        }

        String remotePath = Configuration.STATIC_DOWNLOAD_ROOT;
        String localPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER;
        String fileName = Configuration.VIRTUAL_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;

        if(Configuration.gameName(tableID).equals("lucky_baccarat")) {
            localPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER;
            fileName = Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            assetsDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP, remotePath + fileName, localPath, bus);
        } else {
            assetsDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_ZIP, remotePath + fileName, localPath, bus);
        }

        assetsDownloader.show(transaction, "assets_downloader");
    }

    /**
     * Configuration.error returns -1 for codes that have no message, and those codes show nothing.
     */
    private void showError(int code) {
        Integer resID = Configuration.error(code);
        if (resID != -1) {
            showToast(getString(resID));
        }
    }

    /**
     * Falls back to the activity's toast once onDestroyView has cleared mGame.
     */
    private void showToast(String message) {
        if (mGame != null) {
            mGame.showToast(message);
        } else {
            activity.showToast(message);
        }
    }

    /**
     * The first balance request goes out 10 seconds after entering, and the runner repeats it from
     * then on.
     */
    private void startGetBalanceScheduler() {
        mGame.postDelayed(getBalanceRunner, 10 * 1000);
    }

    /**
     * Only one idle timer exists at a time, because the Timer is kept in a static Configuration
     * field and any previous timer is cancelled first. A ResetLongTimeNoBetEvent restarts the
     * countdown; if it runs out, the player sees a disconnected toast and a LogoutEvent is posted.
     */
    private void startLongTimeNoBetTimer() {
        this.stopLongTimeNoBetTimer();

        TimerTask noBetTimer = new TimerTask() {
            @Override
            public void run() {
                noBetHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("Event", "Timer timeout");
                        BaseActivity base = (BaseActivity) getActivity();
                        base.showToast(getString(R.string.been_disconnected));
                        stopLongTimeNoBetTimer();
                        bus.post(new LogoutEvent());
                    }
                });
            }
        };

        Configuration.onLongTimeNoBetTimer = new Timer();
        // 600 * 1000 ms is ten minutes without a reset.
        Configuration.onLongTimeNoBetTimer.schedule(noBetTimer, 600 * 1000);
    }

    private void stopGetBalanceScheduler() {
        mGame.removeCallbacks(getBalanceRunner);
    }

    /**
     * Clears the static field after cancelling, so calling this twice is harmless.
     */
    private void stopLongTimeNoBetTimer() {
        if(Configuration.onLongTimeNoBetTimer != null) {
            Configuration.onLongTimeNoBetTimer.cancel();
            Configuration.onLongTimeNoBetTimer = null;
        }

    }

    @Received
    public void actiondown(Message message) {
        // Messages for any table other than the one now shown are ignored; most handlers below use
        // the same filter.
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showActiondown(message);
        }
    }

    /**
     * A status of zero or below counts as failure. On success the parked entry is replayed and
     * then cleared, so later download events do not enter the table again.
     */
    @Subscribe
    public void assetsDownloadStatus(AssetsDownloadEvent event) {
        if (event.status <= 0) {
            activity.showToast(getString(R.string.download_failed));
        } else {
            if (mPlayer.pendingEnterTableLimit != null) {
                enterTable(mPlayer.pendingEnterTableLimit.limitID, mPlayer.pendingEnterTableLimit.tableID);
                mPlayer.pendingEnterTableLimit = null;
            }
        }
    }

    /**
     * Updates the shared User balance even when no view exists, and refreshes the display only
     * when mGame is present.
     */
    @Received
    public void balance(Message message) {
        mPlayer.balance = message.content.get("value").getDecimalValue();
        if (mGame != null) {
            mGame.refreshBalance();
        }
    }

    /**
     * The game view always learns of the failure; error -10011 shows no toast, and other errors
     * append the mapped message when Configuration has one.
     */
    @Received
    public void betfail(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.betFailed(message);

            if (message.content.get("error").asInt() != -10011) { // ignore this error
                Integer resID = Configuration.error(message.content.get("error").asInt());
	            if(resID == -1) {
                    showToast(getString(R.string.bet_fail));
                }
                else {
                    showToast(getString(R.string.bet_fail) + ": " + getString(resID));
                }
            }
        }
    }

    /**
     * The list reaches the histories dialog through listBetHistories, which skips it when that
     * dialog was never opened.
     */
    @Received
    public void bethistory(History[] histories) {
        bus.post(new ListBetHistories(histories));
    }

    @Received
    public void bethistoryerr(int code) {
        showError(code);
    }

    /**
     * The new per-bet-type limits are stored even while the selector is closed; an open selector
     * is refreshed and the player is told the limits changed.
     */
    @Received
    public void betlimit(BetTypeLimit[] changes) {
        mPlayer.currentGame.betTypeLimits = changes;

        if (limitSelector != null && limitSelector.isVisible()) {
            limitSelector.listLimits(mPlayer.currentGame);
            showToast(getString(R.string.limit_changed));
        }
    }

    @Received
    public void betsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.betSucceed(message);
            showToast(getString(R.string.bet_successful));
        }
    }

    @Received
    public void bundleresult(BundleResult[] bundles) {
        bus.post(new ListBundleResult(bundles));
    }

    @Received
    public void bundleresulterr(int code) {
        showError(code);
    }

    /**
     * The counter is reset before each deal in the batch is replayed in order.
     */
    @Received
    public void cards(CardsMessage message) {
        if (message.table == mPlayer.currentGame.tableId) {
            mGame.resetCounter();
            for (DealMessage dm : message.value) {
                mGame.dealFromCards(dm);
            }
        }
    }

    /**
     * Saves the chosen limit and asks the server to switch with updatelimit; the local limit and
     * chips change only when the server answers with tablelimit.
     */
    @Subscribe
    public void changeLimit(ChangeLimitEvent event) {
        mPlayer.storeSelectedLimitId(event.tableID, event.limit.id);

        Message message = Message.create("updatelimit");
        message.content.put("table", mPlayer.currentGame.tableId);
        message.content.put("limit", event.limit.id);

        mClient.send(message);
    }

    @Received
    public void clear(ClearCardMessage message) {
        if (message.table == mPlayer.currentGame.tableId) {
            mGame.clearCard(message);
        }
    }

    /**
     * Adds the committed result to the history. For example, a baccarat result is appended at the
     * tail, while a super_hilo or sicbo result is put at the head. The whole trend view is then
     * redrawn.
     */
    @Received
    public void commitsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            GameResult gameResult = mGame.createResult(message.content);
            mGame.commitSucceed(gameResult);

            String gameName = Configuration.gameName(mPlayer.currentGame.tableId);
            if (isGameWithTrend(gameName)) {
                if(isTrendReverse(gameName)) {
                    mHistory.head(gameResult);
                } else {
                    mHistory.add(gameResult);
                }
            } else {
                mHistory.head(gameResult);
            }

            mGame.showTrends(mHistory);
        }
    }

    /**
     * The server's tick is shown one lower; a tick of 20 displays 19, matching the maximum that
     * ticks sets.
     */
    @Received
    public void countdown(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            int count = message.content.get("tick").asInt();
            count -= 1;

            mGame.tick(count);
        }
    }

    @Received
    public void currentbets(CurrentBets currentBets) {
        if (currentBets.table == mPlayer.currentGame.tableId) {
            mGame.currentBets(currentBets);
        }
    }

    @Received
    public void deal(DealMessage message) {
        if (message.table == mPlayer.currentGame.tableId) {
            mGame.deal(message);
        }
    }

    /**
     * Dealer details are stored for any table, but only a change at the current table shows a
     * toast.
     */
    @Received
    public void dealerchanged(Message message) {
        mPlayer.updateDealerInfo(
                message.tableId(),
                message.content.get("name").asText(),
                message.content.get("photo").asText());

        if (message.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.dealer_change));
        }
    }

    /**
     * Intentionally empty: this message is accepted and ignored.
     */
    @Received
    public void dealerleave(int tableID) {
    }

    @Subscribe
    public void exitedTable(ExitTableEvent event) {
        router.back();
    }

    /**
     * Reads the game id from mGame, so it is valid only while the view exists.
     */
    @Override
    public String getFragmentName() {
        return String.valueOf(mGame.getGameInfo().gameID);
    }

    /**
     * Each item's tag is the event matching a handler below (ShowLimitSelectorEvent,
     * ShowHistoryEvent, ShowReportsEvent); those three items are not selectable, while the rules
     * item keeps the default.
     */
    @Override
    public List<IDrawerItem> getMenus() {
        return Arrays.asList(new IDrawerItem[]{
                new PrimaryDrawerItem().withIdentifier(9L).withName(R.string.side_menu_limit).withIcon(R.drawable.ic_change_limit_blue)
                        .withTag(new ShowLimitSelectorEvent()).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(10L).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_blue)
                        .withTag(new ShowHistoryEvent()).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(11L).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_blue)
                        .withTag(new ShowReportsEvent()).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(12L).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_blue)
                        .withTag(new ShowRulesEvent())
        });
    }

    @Received
    public void history100(Message message) {
        // Only trend games take history100, and only the other games take history15, so the two
        // never both replace mHistory for one table.
        if (message.tableId() == mPlayer.currentGame.tableId &&
                isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(message);
            mGame.showTrends(mHistory);
        }
    }

    @Received
    public void history15(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId &&
                !isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(message);
            mGame.showTrends(mHistory);
        }
    }

    /**
     * Loads the round state into currentGame and enters the view, then restores the phase.
     * START_BET opens betting; STOP_BET and FINISH close it and show the powerup value. Any other
     * status does nothing more.
     */
    @Received
    public void lastround(Message message) {
        mPlayer.currentGame.initWith(message);
        mGame.setGameInfo(mPlayer.currentGame);
        mGame.enter();

        int status = message.content.get("status").asInt();

        if (status == GameInfo.START_BET) {
            showToast(getString(R.string.place_your_bets));
            mGame.startBet();
        } else if (status == GameInfo.STOP_BET) {
            mGame.stopBet();
            mGame.showPowerup(message.content.get("powerup").asInt());
        } else if (status == GameInfo.FINISH) {
            mGame.finish();
            mGame.showPowerup(message.content.get("powerup").asInt());
        }
    }

    /**
     * Entering a different table always goes ahead. For the same table it goes ahead only when the
     * total bet is zero or below, so a change is ignored while bets are on the table.
     */
    @Subscribe
    public void limitSelected(LimitSelectedEvent event) {
        if (!event.sameTable || mGame.summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
            enterTable(event.limitID, event.tableID);
        }

    }

    /**
     * Stores every table's limits and defaults to the first table that has any. A baccarat default
     * is replaced by reselectTableForBaccarat when that finds a match. It then posts that table's
     * first limit as a LimitSelectedEvent, which limitSelected turns into an entry.
     */
    @Received
    public void limits(TableLimit[] tableLimits) {
        TableLimit selectTable = null;

        for (TableLimit tl : tableLimits) {
            mPlayer.storeTableLimits(tl);

            if (tl.limits.size() > 0 && selectTable == null) {
                selectTable = tl; // default to select first.

                Log.d("Game", "default limit : " + tl.table);
            }
        }

        if (selectTable != null) {
            if("baccarat".equals(Configuration.gameName(selectTable.table))) {
                TableLimit reselected = reselectTableForBaccarat(tableLimits);
                if (reselected != null) {
                    Log.d("Game", "new limit : " + reselected.table);
                    selectTable = reselected;
                }
            }
        }

        if (selectTable != null && selectTable.limits.size() > 0) {
            bus.post(new LimitSelectedEvent(selectTable.limits.get(0).id, selectTable.table));
        }
    }

    @Subscribe
    public void listBetHistories(ListBetHistories event) {
        if (mHistoriesDialog != null) {
            mHistoriesDialog.showList(event.histories);
        }
    }

    @Subscribe
    public void listBundleResult(ListBundleResult event) {
        mHistoriesDialog.showDetail(event.results);
    }

    @Received
    public void livebetstats(ReportMessage message) {
        bus.post(new LiveBetStats(message));
    }

    @Received
    public void livebetstatserr(int code) {
        showError(code);
    }

    @Received
    public void loginduplicated() {
        bus.post(new LoginDuplicatedEvent());
    }

    @Received
    public void minibetstats(ReportMessage message) {
        bus.post(new MinibetStats(message));
    }

    @Received
    public void minibetstatserr(int code) {
        showError(code);
    }

    /**
     * super_hilo keeps its history across shoes; every other game starts a new shoe with an empty
     * history.
     */
    @Received
    public void newshoesucceed(int tableId) {
        if (tableId == mPlayer.currentGame.tableId) {
            if(!Configuration.gameName(mPlayer.currentGame.tableId).equals("super_hilo")) {
                mHistory.clear();
            }
            mGame.newShoe();

            showToast(getString(R.string.new_shoe));
        }
    }

    @Received
    public void notice(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showNotice(message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * When mGame reports -1 and no switch is under way, closes the dialogs and re-enters the same
     * table and limit, which routes to a new fragment.
     */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mGame.getOrientation() == -1 && !switchTable) {
            Log.d("Orientation", "Change orientation : " + mPlayer.currentGame.tableId);
            dismissAllDialog();
            enterTable(currentLimit.id, mPlayer.currentGame.tableId);
        }
    }

    /**
     * Injects first, because the fields below are used at once. It parses the ids from the
     * arguments, applies the table's orientation and studio, and saves the limit. It then builds
     * the Game view from the game name, and for baccarat also from the table type and id; an
     * unknown name throws IllegalArgumentException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        activity.inject(this);

        Bundle args = getArguments();

        int tableID = Integer.parseInt(args.getString("tableID"));
        long limitID = Long.parseLong(args.getString("limitID"));
        currentLimit = mPlayer.findTableLimit(tableID).find(limitID);

        getActivity().setRequestedOrientation(Configuration.getTableOrientation(tableID));

        Log.d("Enter", "tableID : " + tableID);
        Log.d("Enter", "limitID : " + limitID);
        Log.d("Enter", "currentLimit : " + currentLimit);

        Configuration.selectStudio = Configuration.tableStudio(tableID);

        mPlayer.storeSelectedLimitId(tableID, limitID);

        String gameName = Configuration.gameName(tableID);

        if (gameName.equals("baccarat")) {
            String type = Configuration.gameType(tableID);
            if (type.equals("squeeze_baccarat")) {
                // Table ids below 100 get the regular class and the others the Super98 variant;
                // for example table 120 gets SqueezeBaccaratSuper98Game.
                mGame = (tableID < 100) ? new SqueezeBaccaratGame(getActivity(), tableID) : new SqueezeBaccaratSuper98Game(getActivity(), tableID);
            } else
            if (type.equals("virtual")) {
                mGame = new VirtualBaccaratGame(getActivity(), tableID);
            } else if (type.equals("virtual_squeeze")) {
                mGame = new VirtualSqueezeBaccaratGame(getActivity(), tableID);
            } else {
                mGame = (tableID < 100) ? new BaccaratGame(getActivity(), tableID) : new BaccaratSuper98Game(getActivity(), tableID);
            }
        } else if (gameName.equals("dragontiger")) {
            mGame = new DragonTigerGame(getActivity(), tableID);
        } else if (gameName.equals("sicbo")) {
            mGame = new SicboGame(getActivity(), tableID);
        } else if (gameName.equals("roulette")) {
            mGame = new RouletteGame(getActivity(), tableID);
        } else if (gameName.equals("sevenup")) {
            mGame = new SevenUpGame(getActivity(), tableID);
        } else if (gameName.equals("threepicture")) {
            mGame = new ThreepicturesGame(getActivity(), tableID);
        } else if (gameName.equals("colordice")) {
            mGame = new ColordiceGame(getActivity(), tableID);
        } else if (gameName.equals("tambola")) {
            mGame = new TambolaGame(getActivity(), tableID);
        } else if (gameName.equals("fantan")) {
            mGame = new FantanGame(getActivity(), tableID);
        } else if (gameName.equals("fabulous4")) {
            mGame = new Fabulous4Game(getActivity(), tableID);
        } else if (gameName.equals("super_threepicture")) {
            mGame = new SuperThreepicturesGame(getActivity(), tableID);
        } else if (gameName.equals("super_fantan")) {
            mGame = new SuperFantanGame(getActivity(), tableID);
        } else if (gameName.equals("super_hilo")) {
            mGame = new SuperHiloGame(getActivity(), tableID);
        } else if(gameName.equals("lucky_baccarat")) {
            String type = Configuration.gameType(tableID);
            if(type.equals("virtual")) {
                mGame = new VirtualLuckyBaccaratGame(getActivity(), tableID);
            } else {
                mGame = new LuckyBaccaratGame(getActivity(), tableID);
            }
        } else {
            throw new IllegalArgumentException(String.format("Table%s is not support.", tableID));
        }

        activity.inject(mGame);

        mGame.leftPanel.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(new OpenMenuEvent());
            }
        });

        mGame.rightPanel.btnExitToLobby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGame.toggleChangeTableJump();
            }
        });

        // Must follow the view's creation, because the table filters in the handlers compare
        // against currentGame.tableId.
        mPlayer.currentGame = mGame.getGameInfo();

        return mGame;
    }

    /**
     * Drops the view and asks the runtime to collect garbage; by this point onStop has already
     * detached from Client and stopped the poll.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mGame = null;
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes dialogs and popups, and any open downloader, so none outlive the paused screen.
        dismissAllDialog();

        if (assetsDownloader != null && assetsDownloader.isVisible()) {
            assetsDownloader.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attaching before sending enter or servertime lets the replies reach this fragment.
        mClient.attach(this);

        // The first start (currentTableID null) does the full entry: server time, enter, balance,
        // view init, chips and idle timer. A restart after onStop re-enters through
        // enterTable(limit, table), which either routes or downloads assets.
        if (mPlayer.inTable == false) {
            if (currentTableID == null) {
                requestServerTime();
                enterTable();
                mGame.refreshBalance();
                mGame.init();
                setupChips();

                startLongTimeNoBetTimer();
            } else {
                enterTable(currentLimit.id, currentTableID);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only the first stop records the table, marks a switch and exits the view; the exit
        // message and the cleanup below run on every stop.
        if (currentTableID == null) {
            currentTableID = mPlayer.currentGame.tableId;
            switchTable = true;
            mGame.exit();
        }

        Message message = Message.create("exit");
        message.content.put("table", currentTableID);
        mClient.send(message);

        mPlayer.inTable = false;
        // After this, handlers that read mPlayer.currentGame cannot be used until a fragment sets
        // it again.
        mPlayer.currentGame = null;
        mPlayer.lastEnterTableID = currentTableID;
        mClient.detach(this);

        // Must run before onDestroyView clears mGame, because the runner was posted on that view.
        stopGetBalanceScheduler();
        stopLongTimeNoBetTimer();
    }

    @Received
    public void payouts(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showPayouts(message);
        }
    }

    @Received
    public void pool(Message message) {
        // Not filtered by table; every pool message goes to the view.
        mGame.evaluatePool(message);
    }

    @Received
    public void powerup(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showPowerup(message.content.get("value").asInt());
        }
    }

    @Received
    public void powerupserr(int code) {
        showError(code);
    }

    @Subscribe
    public void quickJumpTable(TableSelectedEvent event) {
        if (mGame != null) {
            mGame.changeTable(event.tableId);
        }
    }

    /**
     * Requests the bundle's results and opens its detail page; the reply comes back through
     * bundleresult and ListBundleResult to listBundleResult.
     */
    @Subscribe
    public void requestBundleResult(RequestBundleResult event) {
        Message msg = Message.create("bundleresult");
        msg.content.put("bundleid", event.mHistory.id);
        mClient.send(msg);

        mHistoriesDialog.navigateToDetial(event.mHistory);
    }

    /**
     * The picker opens on the event field's current date, and the chosen date is written back into
     * that same field.
     */
    @Subscribe
    public void requestSelectDate(final SelectDateEvent evt) {
        new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        evt.dateField.setDate(year, monthOfYear, dayOfMonth);
                    }
                },
                evt.dateField.time.year,
                evt.dateField.time.month,
                evt.dateField.time.monthDay
        ).show();
    }

    @Subscribe
    public void resetLongTimeNoBet(ResetLongTimeNoBetEvent event) {
        this.startLongTimeNoBetTimer();
    }

    @Subscribe
    public void retrieveReport(RetrieveReportEvent event) {
        Message msg = Message.create("userbetstats");
        msg.content.put("starttime", event.startTime);
        msg.content.put("endtime", event.endTime);
        mClient.send(msg);
    }

    /**
     * diff is reward minus bet. Any positive reward is added to the balance and animated. A
     * positive diff shows a win with the reward amount, a negative one shows a loss, and zero
     * shows neither. For example, bet 100 with reward 200 credits 200 and shows a win of 200; bet
     * 100 with reward 100 credits 100 with no win or loss; bet 100 with reward 0 shows a loss.
     */
    @Received
    public void reward(RewardMessage message) {
        if (message.table == mPlayer.currentGame.tableId) {
            BigDecimal diff = message.reward.subtract(message.bet);

            if(message.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(message.reward);

                mGame.reward();
            }

            if (diff.compareTo(BigDecimal.ZERO) > 0) {
                mGame.winning(String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(message.reward)));
            } else if (diff.compareTo(BigDecimal.ZERO) < 0) {
                mGame.losing();
            }
        }
    }

    @Received
    public void rollbacksucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            GameResult gameResult = mGame.createResult(message.content);
            // A negative index means the result was not in the history, and then nothing changes.
            int index = mHistory.findAndReplace(gameResult);

            Log.d("Rollback", "index : " + index);

            if (index >= 0) {
                boolean isLast = false;

                // The latest result is at the tail for trend games other than super_hilo and at the
                // head for the rest.
                if(isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))
                        && !isTrendReverse(Configuration.gameName(mPlayer.currentGame.tableId))) {
                    isLast = (index == mHistory.value.size() - 1);
                } else { // most recent result is at the head
                    isLast = (index == 0);
                }

                // Only a correction of the newest result replaces what the view shows as the
                // current outcome; older corrections only redraw the trends.
                if (isLast) {
                    mGame.rollbacksucceed();

                    // re-add this result as the current one.
                    mGame.commitSucceed(gameResult);
                }

                mGame.showTrends(mHistory);
            }
        }
    }

    @Subscribe
    public void searchHistories(SearchHistoryEvent event) {
        // Nothing is sent outside a table, because the request carries the current game id.
        if (mPlayer.currentGame != null) {
            Message msg = Message.create("bethistory");
            msg.content.put("starttime", event.startTime);
            msg.content.put("endtime", event.endTime);
            msg.content.put("pageindex", event.page);
            msg.content.put("game", mPlayer.currentGame.gameID);
            mClient.send(msg);
        }
    }

    @Subscribe
    public void selectedChipEvent(SelectedChipEvent event) {
        // Saved per limit id, and setupChips reads it back for that limit.
        mPlayer.storeSelectedChip(currentLimit.id, event.chip);
    }

    @Received
    public void servertime(long serverTime) {
        mGame.trendsPanel.setServerTime(serverTime);
    }

    /**
     * An event without a view or text only closes the hint. Otherwise the event toggles the hint:
     * it closes one that is showing, or opens a new one anchored to the view.
     */
    @Subscribe
    public void showHintHandler(ShowHintEvent event) {

        if(event == null) return;

        if(event.view == null || event.hintText == null) {
            if(hintPopup != null) {
                hintPopup.dismiss();
                hintPopup = null;
            }
            return;
        }

        if(hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
            hintPopup = null;
        } else {

            hintPopup = new HintPopup(getContext(), event.hintText);

            hintPopup.show(event.view);
        }
    }

    @Subscribe
    public void showHistoryHandler(ShowHistoryEvent event) {
        // Kept in a field so listBetHistories and requestBundleResult can fill it later; the tag
        // matches dismissAllDialog.
        mHistoriesDialog = new HistoriesFragment();
        mHistoriesDialog.show(getActivity().getSupportFragmentManager(), "History");
    }

    @Subscribe
    public void showLimitSelectorHandler(ShowLimitSelectorEvent event) {
        // Kept in a field so betlimit can refresh it while it is visible.
        limitSelector = LimitSelector.newInstance(mPlayer.currentGame);
        limitSelector.show(getActivity().getSupportFragmentManager(), "limit_selector");
    }

    @Subscribe
    public void showLiveBetStats(LiveBetStats event) {
        Log.d("report", "receive liveBetStats");

        if (mReportDialog != null) {
            mReportDialog.showLivebets(event.reportMessage);
        }
    }

    @Subscribe
    public void showMinibetStats(MinibetStats event) {
        if (mReportDialog != null) {
            mReportDialog.showMinibets(event.reportMessage);
        }
    }

    /**
     * Without a view, the event closes an existing popup, or opens the full PayoutDialog when
     * there is none. With a view, it toggles a popup anchored to that view.
     */
    @Subscribe
    public void showPayoutHandler(ShowPayoutEvent event) {
        if(event == null) return;

        if(event.view == null) {
            if(payoutPopup != null) {
                payoutPopup.dismiss();
                payoutPopup = null;
            }
            else {
                payoutDialog = PayoutDialog.newInstance(mPlayer.currentGame);
                payoutDialog.show(getActivity().getSupportFragmentManager(), "Payout");
            }

            return;
        }

        if(payoutPopup != null && payoutPopup.isShowing()) {
            payoutPopup.dismiss();
            payoutPopup = null;
        } else {
            payoutPopup = new PayoutPopup(getContext(), mPlayer.currentGame);

            payoutPopup.show(event.view);
        }
    }

    @Subscribe
    public void showReportsHandler(ShowReportsEvent event) {
        // Kept in a field so the LiveBetStats and MinibetStats events can fill it.
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Subscribe
    public void socketClosed(DisconnectEvent event) {
        // A closed socket is treated as a logout.
        bus.post(new LogoutEvent());
    }

    @Received
    public void squeezerollbacksucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.squeezeRollbackSucceed(message);
        }
    }

    @Received
    public void startbetsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.place_your_bets));

            // The shoe is compared before shoeIndex is overwritten below; reversing the order
            // would never detect a new shoe.
            if(mPlayer.currentGame.shoeIndex != message.content.get("shoe").asInt()) {
                mGame.newShoeFromInfo();
            }

            mPlayer.currentGame.roundId = message.content.get("roundid").asLong();
            mPlayer.currentGame.shoeIndex = message.content.get("shoe").asInt();
            mPlayer.currentGame.roundIndex = message.content.get("round").asInt();

            mGame.startBet();
        }
    }

    @Received
    public void stopbetsucceed(int tableID) {
        if (tableID == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.no_more_bets));
            mGame.stopBet();
        }
    }

    @Received
    public void tablelimit(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            int tableID = message.tableId();
            long limitID = message.content.get("id").asLong();

            // Server-confirmed limit change: the current limit, the stored limit and the chips all
            // follow the server's id.
            currentLimit = mPlayer.findTableLimit(tableID).find(limitID);

            mPlayer.storeSelectedLimitId(tableID, limitID);

            setupChips();
        }
    }

    @Received
    public void ticks(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // Stores one less than the server value, so a value of 15 sets the countdown maximum
            // to 14, matching countdown's display.
            mPlayer.currentGame.tick = message.content.get("value").asInt();
            mPlayer.currentGame.tick -= 1;

            mGame.countdown.setMaximum(mPlayer.currentGame.tick);
        }
    }

    @Received
    public void trends(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // Replaces the whole history whether or not the game is a trend game.
            mHistory = mGame.createResults(message);
            mGame.showTrends(mHistory);
        }
    }

    @Received
    public void voidhandsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.voidhandsucceed();
        }
    }
}
