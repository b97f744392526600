/*
 * Shows the live-casino lobby as a coverflow of tables and moves the player into a table once a
 * bet limit is settled. onStart attaches to Client and sends "showlobby"; the reply is stored on
 * the injected User, and showTables keeps only tables from a fixed, ordered ID list whose status
 * is 1. A table tap, a redirect from the arguments, a "limits" reply and a LimitSelectedEvent all
 * lead to enterTable, to a fresh limit request, or to the limit selector. enterTable routes when
 * the virtual assets exist, and otherwise parks the choice and replays it when AssetsDownloadEvent
 * reports success. Report and history messages from the server are reposted on the bus, and the
 * isProcessing flag keeps a second table tap out while one is in flight.
 */
package gameplay.casinomobile.controls.lobby;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.download.AssetsDownloader;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.AssetsDownloadEvent;
import gameplay.casinomobile.events.ChangeLimitEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ListBetHistories;
import gameplay.casinomobile.events.ListBundleResult;
import gameplay.casinomobile.events.LiveBetStats;
import gameplay.casinomobile.events.LogoutEvent;
import gameplay.casinomobile.events.MinibetStats;
import gameplay.casinomobile.events.RetrieveReportEvent;
import gameplay.casinomobile.events.SelectDateEvent;
import gameplay.casinomobile.events.ShowReportsEvent;
import gameplay.casinomobile.events.ShowRulesEvent;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.node.ArrayNode;

public class LobbyFragment extends BaseFragment {

    /**
     * Argument key read in onCreate; a table ID stored under it makes onStart send the player
     * straight toward that table.
     */
    public static final String PARAMS_TABLE_ID = "PARAMS_TABLE_ID";

    /**
     * Created in onCreateView and set to null in onDestroyView, which is why the network handlers
     * check it for null before use.
     */
    private LobbyCoverflow mLobby;
    @Inject Client client;
    @Inject Bus bus;
    @Inject User mPlayer;
    @Inject Router router;
    /**
     * Full server table list, copied from mPlayer.tableInfos in showTables and scanned by
     * addTable.
     */
    private TableInfo[] tableList;
    /**
     * Filtered, ordered subset given to the coverflow, rebuilt from an empty array on each
     * showTables call.
     */
    private TableInfo[] mList;
    private ReportDialog mReportDialog;
    private AssetsDownloader assetsDownloader;
    /**
     * Limit and table parked while assets download; assetsDownloadStatus replays it on success,
     * and enterTable clears it once it can route.
     */
    private LimitSelectedEvent pendingEnterTableLimit;
    /**
     * 0 means no redirect; it also falls back to 0 when the table status is -1 in onCreate, and is
     * reset in onDestroyView.
     */
    private int redirectedTableId = 0;
    private LobbyLimitSelector limitSelector;
    /**
     * Blocks new table taps while a limit request is in flight. showLimitSelector, onStop and a
     * failed asset download set it back to false.
     */
    private Boolean isProcessing;
    BaseActivity activity;

    /**
     * Set by operatorflag and used in exitToLobby as an ordinal of
     * MultiProductLobbyFragment.MiniStatus, so it must lie within that enum's range.
     */
    private int miniStatus;

    public static LobbyFragment newInstance() {
        return new LobbyFragment();
    }

    /**
     * Appends the matching server entry to mList when its status is 1, growing the array by one,
     * so the order of addTable calls is the display order. Example: mList has 2 entries and table
     * 51 has status 1, so a 3-slot array is made and the table lands at index 2.
     */
    private void addTable(int tableId) {
        for (TableInfo ti : tableList) {
            if (ti.id == tableId) {
                Integer status = Configuration.tableStatus(tableId);
                if (status == 1) {
                    int count = mList.length;
                    TableInfo[] tmp = new TableInfo[count + 1];
                    System.arraycopy(mList, 0, tmp, 0, mList.length);
                    mList = tmp;
                    mList[count] = ti;
                }
            }
        }
    }

    /**
     * Routes only when the virtual assets for the table are present; otherwise the request is
     * saved and the downloader is shown.
     */
    private void enterTable(long limitID, int tableID) {
        if (Configuration.isVirtualAssetsAvailable(getContext(), tableID)) {
            pendingEnterTableLimit = null;
            // Sets the table's orientation before routing, so the table screen opens already
            // rotated to that orientation.
            getActivity().setRequestedOrientation(Configuration.getTableOrientation(tableID));
            // For example, table 5 with limit 12 routes to "/livecasino/table/5/12".
            router.route("/livecasino/table/" + tableID + "/" + limitID);
        } else {
            // Kept so that assetsDownloadStatus can call enterTable again after a successful
            // download.
            pendingEnterTableLimit = new LimitSelectedEvent(limitID, tableID);
            showDownloader(tableID);
        }
    }

    @Override
    public boolean displayNavBar() {
        return false;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override public String getFragmentName() {
        return LobbyFragment.class.getName();
    }


    @Override
    public List<IDrawerItem> getMenus() {
        // Two non-selectable drawer entries, with identifiers 11 and 12, each carrying an event
        // object as its tag.
        return Arrays.asList((IDrawerItem) new PrimaryDrawerItem()
                        .withIdentifier(11L)
                        .withName(R.string.side_menu_report)
                        .withIcon(R.drawable.ic_reports_blue)
                        .withTag(new ShowReportsEvent())
                        .withSelectable(false),
                (IDrawerItem) new PrimaryDrawerItem()
                        .withIdentifier(12L)
                        .withName(R.string.side_menu_rules)
                        .withIcon(R.drawable.ic_rules_blue)
                        .withTag(new ShowRulesEvent())
                        .withSelectable(false)
        );
    }

    /**
     * Picks the exit route from the SYSTEM and OPERATOR settings; the last branch passes the
     * current miniStatus on to the multi-product lobby.
     */
    private void exitToLobby() {
        if (Configuration.SYSTEM.equals("KOISK")) {
            router.route("/livecasino_koisk");
        } else if ("W88".equals(Configuration.OPERATOR)) {
            router.route("/");
        } else {
            router.route("/lobbyex", MultiProductLobbyFragment.makeArgs(MultiProductLobbyFragment.MiniStatus.values()[miniStatus]));
        }
    }

    private void notifySelectedLimit(long limitId, int tableId) {
        enterTable(limitId, tableId);
    }


    private void setupLobbyBackButton() {
        // Exits only on ACTION_UP, so one tap exits once. Returning true consumes every touch
        // event on the button.
        mLobby.back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    exitToLobby();
                }
                return true;
            }
        });
        mLobby.back.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses any previous downloader first, so at most one is open at a time.
     */
    private void showDownloader(int tableID) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (assetsDownloader != null) {
            assetsDownloader.dismiss();
            assetsDownloader = null;
        }

        final String static_download_url = Configuration.STATIC_DOWNLOAD_ROOT;
        String dirPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER;
        String fileZip = Configuration.VIRTUAL_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
        String game = Configuration.gameName(tableID);
        // The lucky_baccarat game uses its own folder and archive; every other game uses the
        // shared virtual folder and archive.
        if (game.equals("lucky_baccarat")) {
            dirPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER;
            fileZip = Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            assetsDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP, static_download_url + fileZip, dirPath, bus);
        } else {
            assetsDownloader = AssetsDownloader.newInstance(Configuration.VIRTUAL_ZIP, static_download_url + fileZip, dirPath, bus);
        }
        // The downloader was given the bus, and assetsDownloadStatus below handles the
        // AssetsDownloadEvent that reports the outcome.
        assetsDownloader.show(transaction, "assets_downloader");
    }

    /**
     * Replaces any open selector and ends the processing state, since what follows depends on the
     * player's choice in the dialog.
     */
    private void showLimitSelector(int tableID) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (limitSelector != null) {
            limitSelector.dismiss();
            limitSelector = null;
        }
        limitSelector = LobbyLimitSelector.newInstance(mPlayer.currentGame, tableID);
        limitSelector.show(transaction, "lobby_limit_selector");
        isProcessing = false;
        mLobby.showProgressBar(isProcessing);
    }

    /**
     * Finds a limit to enter with, preferring the player's stored selection inside the table's
     * group and then scanning the group from its last ID backwards. Example: tableID 5, group
     * [5,6,7], no stored selection, and a stored limit only for 7: the loop checks 7 first and
     * enters table 7 with that limit. With no stored limit anywhere, limits are requested for 5.
     */
    private void redirectToTable(int tableID) {
        Limit selectedLimit = null;

        Integer finalTableId = tableID;
        // This local is the player's stored table choice within the group, not the
        // redirectedTableId field.
        Integer redirectedTableId = mPlayer.findSelectedTableId(tableID);
        ArrayList<Integer> tables = Configuration.getPlayerTableIds(tableID);
        if (tables.size() > 0) {
            if (redirectedTableId != null) {
                selectedLimit = mPlayer.findSelectedLimit(redirectedTableId);
                finalTableId = redirectedTableId;
            }
            for (int i = tables.size() - 1; i >= 0; i--) {
                // Once a limit is found, later iterations skip, so the highest-index table that
                // has a stored limit wins.
                if (selectedLimit == null) {
                    selectedLimit = mPlayer.findSelectedLimit(tables.get(i));
                    if (selectedLimit != null) {
                        finalTableId = tables.get(i);
                    }
                }
            }
        } else {
            selectedLimit = mPlayer.findSelectedLimit(tableID);
        }
        if (selectedLimit == null) {
            retrieveLimits(finalTableId);
        } else {
            notifySelectedLimit(selectedLimit.id, finalTableId);
        }
    }

    /**
     * Dismisses the fragment first when asked, then removes it in a new transaction; if no
     * fragment has the tag, nothing is committed.
     */
    private void removeFragmentByTag(String tag, Boolean destroyFragment) {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        final Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment != null) {
            if (destroyFragment) {
                ((DialogFragment) currentFragment).dismiss();
            }
            transaction.remove(currentFragment);
            transaction.commit();
        }
    }

    /**
     * Sends one "limits" request covering every table ID in the player's group; the server's reply
     * is handled by limits().
     */
    private void retrieveLimits(int tableID) {
        Message msg = Message.create("limits");
        ArrayNode arrayNode = msg.content.putArray("tables");
        ArrayList<Integer> tables = Configuration.getPlayerTableIds(tableID);
        for (Integer tbID : tables) {
            arrayNode.add(tbID.intValue());
        }
        msg.content.put("tables", arrayNode);
        this.client.send(msg);
    }

    @Override public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mLobby != null) {
            // Rebuilds the grid for the new screen configuration; the guard covers changes that
            // arrive while no view exists.
            mLobby.setupTableGrid();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A table whose status is -1 cancels the redirect.
        if (getArguments() != null && getArguments().containsKey(PARAMS_TABLE_ID)) {
            redirectedTableId = getArguments().getInt(PARAMS_TABLE_ID);
            Integer status = Configuration.tableStatus(redirectedTableId);
            if (status == -1) {
                redirectedTableId = 0;
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        // Injection happens here, which fills client, bus, mPlayer and router before onStart and
        // onResume use them.
        activity.inject(this);
        isProcessing = false;
        mLobby = new LobbyCoverflow(getActivity());
        return mLobby;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing the redirect stops a recreated view from sending the player into the same table
        // again.
        mLobby = null;
        redirectedTableId = 0;
    }

    @Override public void onPause() {
        super.onPause();
        // Closes the limit selector and any visible downloader, so neither dialog is left over
        // when the fragment resumes.
        removeFragmentByTag("lobby_limit_selector", true);
        if (assetsDownloader != null && assetsDownloader.isVisible()) {
            assetsDownloader.dismiss();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Both onStart and onResume attach to the client and request the lobby.
        client.attach(this);
        requestLobby();
    }

    @Override public void onStart() {
        super.onStart();

        // The lobby may rotate freely; enterTable sets a fixed orientation for the table screen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        client.attach(this);

        requestLobby();
        // Shows the cached table list at once while the new "showlobby" reply is pending.
        if (mPlayer.tableInfos != null) {
            showTables();
        }
        if ("W88".equals(Configuration.OPERATOR) || Configuration.SYSTEM.equals("KOISK")) {
            setupLobbyBackButton();
        }

        mPlayer.lastEnterTableID = 0;

        // Runs the redirect only after the client is attached, because the redirect may send a
        // "limits" request.
        if (redirectedTableId != 0) {
            redirectToTable(this.redirectedTableId);
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Detaching stops server messages for this fragment. Resetting the flag keeps a tap that
        // was waiting for limits from blocking taps after return.
        client.detach(this);
        isProcessing = false;
        // The listener is set again on start for the matching operator or system, or when
        // operatorflag reports a positive miniStatus.
        mLobby.back.setOnTouchListener(null);
    }

    /**
     * The progress bar shown here is hidden by showTables when the "showlobby" reply arrives.
     */
    public void requestLobby() {
        Message msg = Message.create("showlobby");
        client.send(msg);
        mLobby.showProgressBar(true);
    }

    //region subscribers
    @Subscribe
    public void assetsDownloadStatus(AssetsDownloadEvent event) {
        // A status of 0 or below is a failed download: the toast is shown and the tap gate is
        // reopened.
        if (event.status <= 0) {
            activity.showToast(getString(R.string.download_failed));
            isProcessing = false;
            if (mLobby != null) {
                mLobby.showProgressBar(isProcessing);
            }
        } else {
            // On success the parked choice is replayed; enterTable checks the assets again before
            // routing.
            if (pendingEnterTableLimit != null) {
                enterTable(pendingEnterTableLimit.limitID, pendingEnterTableLimit.tableID);
            }
        }
    }

    /**
     * The stored selection is keyed by event.tableID, while the "updatelimit" message uses the
     * current game's table ID.
     */
    @Subscribe public void changeLimit(ChangeLimitEvent event) {
        mPlayer.storeSelectedLimitId(event.tableID, event.limit.id);
        Message msg = Message.create("updatelimit");
        msg.content.put("table", mPlayer.currentGame.tableId);
        msg.content.put("limit", event.limit.id);
        client.send(msg);
    }

    @Subscribe public void limitSelected(LimitSelectedEvent event) {
        enterTable(event.limitID, event.tableID);
    }

    @Subscribe public void requestSelectDate(final SelectDateEvent event) {
        // The picker opens on the field's current date and writes the picked date back into that
        // same field.
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                event.dateField.setDate(year, monthOfYear, dayOfMonth);
            }
        }, event.dateField.time.year, event.dateField.time.month, event.dateField.time.monthDay)
                .show();
    }

    @Subscribe public void retrieveReport(RetrieveReportEvent event) {
        Message msg = Message.create("userbetstats");
        msg.content.put("starttime", event.startTime);
        msg.content.put("endtime", event.endTime);
        client.send(msg);
    }

    /**
     * Only one tap is handled at a time. A table with no stored limit gets a "limits" request, and
     * a non-baccarat table with one is entered directly. For baccarat the other tables in the
     * group are checked: a missing limit on the last one checked leads to a request, otherwise the
     * selector opens. Example: group [1,2], tap 1, where 2 has no stored limit, so limits for 1
     * are requested.
     */
    @Subscribe public void selectedTable(TableSelectedEvent event) {
        if (!isProcessing) {
            isProcessing = true;
            mLobby.showProgressBar(isProcessing);
            Log.d("Limiter", "table :  " + event.tableId);
            Limit selectedLimit = mPlayer.findSelectedLimit(event.tableId);
            if (selectedLimit == null) {
                retrieveLimits(event.tableId);
            } else {
                String curGameName = Configuration.gameName(event.tableId);
                if (curGameName.equals("baccarat")) {
                    Limit retriableLimit = selectedLimit;
                    ArrayList<Integer> tables = Configuration.getPlayerTableIds(event.tableId);
                    for (int i = 0; i < tables.size(); i++) {
                        // The tapped table is skipped; if it is the only member, retriableLimit
                        // keeps the stored limit and the selector opens.
                        if (tables.get(i) != event.tableId) {
                            retriableLimit = mPlayer.findSelectedLimit(tables.get(i));
                            if (retriableLimit != null) {
                                break;
                            }
                        }
                    }

                    if (retriableLimit == null) {
                        retrieveLimits(event.tableId);
                    } else {
                        showLimitSelector(event.tableId);
                    }
                } else {
                    notifySelectedLimit(selectedLimit.id, event.tableId);
                }
            }
        }
    }

    @Subscribe public void showLiveBetStats(LiveBetStats event) {
        Log.d("report", "receive liveBetStats");
        // A report reply that arrives before the dialog is open is dropped.
        if (mReportDialog != null) {
            mReportDialog.showLivebets(event.reportMessage);
        }
    }

    @Subscribe public void showMinibetStats(MinibetStats event) {
        if (mReportDialog != null) {
            mReportDialog.showMinibets(event.reportMessage);
        }
    }

    @Subscribe public void showReportsHandler(ShowReportsEvent event) {
        // Each request builds a new dialog, and the live and mini stat handlers write to the
        // newest one.
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }


    /**
     * Losing the socket is treated the same as a logout.
     */
    @Subscribe public void socketClosed(DisconnectEvent event) {
        bus.post(new LogoutEvent());
    }
    //endregion

    //region network
    @Received public void showlobby(final TableInfo[] tableInfos) {
        // Stored on the user so the next onStart can show this list before the server replies.
        mPlayer.tableInfos = tableInfos;
        showTables();
    }

    @Received public void bundleresult(BundleResult[] subjects) {
        // Reposts the server reply on the bus for any subscriber that handles bundle results;
        // bethistory below does the same for bet histories.
        bus.post(new ListBundleResult(subjects));
    }

    @Received public void bethistory(History[] subjects) {
        bus.post(new ListBetHistories(subjects));
    }

    @Received
    public void limits(TableLimit[] tables) {
        // Stores every table's limits and picks the first limit with a positive ID across all
        // tables. Example: table 5 with limits [null, id 0, id 8] and table 6 with [id 3] gives
        // limit 8.
        Limit selectedLimit = null;
        for (TableLimit table : tables) {
            mPlayer.storeTableLimits(table);
            for (Limit l : table.limits) {
                if (selectedLimit == null && l != null && l.id > 0) {
                    selectedLimit = l;
                }
            }
        }

        // During a redirect with a usable limit, the player enters the redirected table directly;
        // otherwise the selector opens for the first table in the reply.
        if (redirectedTableId > 0 && selectedLimit != null) {
            notifySelectedLimit(selectedLimit.id, redirectedTableId);
        } else {
            showLimitSelector(tables[0].table);
        }
    }

    @Received public void livebetstats(ReportMessage msg) {
        bus.post(new LiveBetStats(msg));
    }

    @Received public void minibetstats(ReportMessage msg) {
        bus.post(new MinibetStats(msg));
    }

    @Received public void countdown(Message msg) {
        // Live table updates are forwarded only while the coverflow view exists; commitsucceed,
        // history, newshoesucceed and rollbacksucceed follow the same rule.
        if (mLobby != null) {
            mLobby.countdown(msg);
        }
    }

    @Received public void commitsucceed(Message msg) {
        if (mLobby != null) {
            mLobby.commitsucceed(msg);
        }
    }

    @Received public void dealerchanged(Message msg) {
        // Expects "name" and "photo" fields in the message content and stores them on the user
        // under the message's table.
        mPlayer.updateDealerInfo(msg.tableId(), msg.content.get("name").asText(), msg.content.get(
                "photo").asText());
    }

    @Received public void history(Message msg) {
        if (mLobby != null) {
            mLobby.history(msg);
        }
    }

    @Received public void loginduplicated() {
        // Logging in from another place ends this session through the same LogoutEvent.
        bus.post(new LogoutEvent());
    }

    @Received public void newshoesucceed(int tableID) {
        if (mLobby != null) {
            mLobby.newshoesucceed(tableID);
        }
    }

    @Received
    public void operatorflag(Message msg) {
        // Ignored for one operator value; for the others a positive miniStatus turns on the back
        // button that leads to the multi-product lobby.
        if (!"W88".equals(Configuration.OPERATOR)) {
            this.miniStatus = msg.content.get("miniStatus").asInt();
            if (this.miniStatus > 0) {
                setupLobbyBackButton();
            }
        }
    }

    @Received public void rollbacksucceed(Message msg) {
        if (mLobby != null) {
            mLobby.rollbacksucceed(msg);
        }
    }
    //endregion

    private void showTables() {
        // Hides the progress bar, sets localized names and statuses for all tables, then rebuilds
        // mList. The status update must come before the addTable calls, because addTable reads
        // those statuses.
        tableList = mPlayer.tableInfos;
        mList = new TableInfo[0];
        mLobby.showProgressBar(false);
        for (TableInfo ti : tableList) {
            int titleID = Configuration.gameTitle(ti.id);
            // Only tables with a known title resource get a localized name; the others keep the
            // name they came with.
            if (titleID > 0) {
                ti.gameName = getString(titleID);
            }
            Configuration.updateTableStatus(ti.id, ti.displayStatus);
        }

        //TABLE DISPLAY SWITCH
        addTable(61);
        // With the call above, this sequence fixes the display order; IDs missing from the server
        // list or with a status other than 1 are skipped.
        addTable(613);
        addTable(51);
        addTable(52);
        addTable(53);
        addTable(57);
        addTable(54);
        addTable(55);
        addTable(59);
        addTable(56);
        addTable(66);
        addTable(68);
        addTable(72);
        addTable(67);
        addTable(223);
        addTable(1);
        addTable(2);
        addTable(3);
        addTable(7);
        addTable(4);
        addTable(14);
        addTable(5);
        addTable(15);
        addTable(9);
        addTable(6);
        addTable(8);
        addTable(12);
        addTable(17);
        addTable(13);
        addTable(18);
        addTable(1001);
        addTable(1061);
        addTable(1018);

        // With no table to show, the coverflow keeps whatever list it had before.
        if (mList.length >= 1) {
            mLobby.list(mList);
        }
    }
}
