package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.inject.Inject;

/**
 * The coverflow in lobby page
 */
public class LobbyCoverflow extends RelativeLayout {
    @Inject Bus mBus;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tableGrid)
    GridView tableGrid;

    TableInfo[] tableInfos;

    private LobbyHistory history;
    private TableInfo mList [];

    private int selectedTab = -1; // none of tab selected at beginning
    private int defaultTab = 0;
    protected Hashtable<Integer, ArrayList<Integer>> tabList;

    public LobbyCoverflow(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_lobby_coverflow, this);
        // Binding has to follow inflate(), since the annotated views only exist in the inflated
        // layout and tableGrid is used just below.
        ButterKnife.bind(this);
        ((BaseActivity)context).inject(this);

        tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter's item id is the table id, so a click posts the id of the table, not
                // its grid position.
                int tableId =  (int) tableGrid.getAdapter().getItemId(position);
                mBus.post(new TableSelectedEvent(tableId));

            }
        });
        setupTabList();

        history = new LobbyHistory();
    }

    /**
     * Setup different tab list
     */
    private void setupTabList() {
        // Keys 0 to 5 match the btn0 to btn5 views looked up in setupTab() and select(). Values
        // are table ids in display order, and one id may sit in several tabs, e.g. 1018 in tabs 0
        // and 1.
        tabList = new Hashtable<>();
        tabList.put(0, new ArrayList<Integer>(Arrays.asList(1018, 67, 68, 61,
                53, 66, 1, 4, 5)));
        tabList.put(1, new ArrayList<Integer>(Arrays.asList(61, 613, 51, 52,
                53, 57, 1061, 1001, 18, 1018,
                223, 1, 2, 3, 13, 7)));
        tabList.put(2, new ArrayList<Integer>(Arrays.asList(54, 4, 14)));
        tabList.put(3, new ArrayList<Integer>(Arrays.asList(55, 59, 5, 15, 9)));
        tabList.put(4, new ArrayList<Integer>(Arrays.asList(56, 66, 6)));
        tabList.put(5, new ArrayList<Integer>(Arrays.asList(68, 72, 8, 12, 17, 67)));
    }

    /**
     * Add a table info to the list when its table status is 1.
     */
    private void addTable(int tableId) {
        // tableInfos must be set by list() first. Each matching open table grows mList by one
        // copy, e.g. length 3 becomes 4 with the new table at index 3, so order follows the tab
        // list.
        for (TableInfo ti : tableInfos) {
            if (ti.id == tableId && Configuration.tableStatus(tableId) == 1) {
                TableInfo[] _new = new TableInfo[mList.length + 1];

                System.arraycopy(mList, 0, _new, 0, mList.length);
                mList = _new;
                mList[mList.length - 1] = ti;
            }
        }
    }

    /**
     * The adaptor for the table list.
     */
    class LobbyAdapter extends BaseAdapter {
        TableInfo tableInfos[];

        public LobbyAdapter(TableInfo tableInfos[]) {
            this.tableInfos = tableInfos;
        }

        @Override
        public int getCount() {
            return tableInfos.length;
        }

        @Override
        public Object getItem(int position) {
            return tableInfos[position];
        }

        @Override
        public long getItemId(int position) {
            return tableInfos[position].id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LobbyTable tableView;
            // A recycled view is reused only when its tag, set below, holds the same table id;
            // otherwise a fresh LobbyTable is built. Either way it draws the table's history as it
            // is now, since results that came while the tile was off screen did not redraw it.
            if (convertView == null || (int) convertView.getTag() != tableInfos[position].id) {
                tableView = new LobbyTable(getContext(), tableInfos[position]);
                tableView.setInfo(tableInfos[position]);
                tableView.setTag(tableInfos[position].id);
                convertView = tableView;
            }
            ((LobbyTable) convertView).showHistory(history.getTableHistory(tableInfos[position].id));

            return convertView;
        }
    }

    /**
     * The event fired when there're new LobbyTables created.
     */
    public void list(TableInfo[] list) {
        // tableInfos is assigned before select(), because show() reads it through addTable().
        // selectedTab is kept across calls, so a reload stays on the user's tab.
        tableInfos = list;
        setupTableGrid();
        setupTab();

        // auto select the default tab or the selected tab if any
        select(selectedTab >= 0 ? selectedTab : defaultTab);
    }

    /**
     * The event fired when there's new circles/rounds for the given table.
     */
    public void history(Message message) {
        history.setTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    // newshoesucceed event
    public void newshoesucceed(int tableId) {
        history.newshoe(tableId);
        refreshHistoryPanel(tableId);
    }

    // commitsucceed event
    public void commitsucceed(Message message) {
        history.addTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    // rollback succeed event
    public void rollbacksucceed(Message message) {
        int replacedIndex = history.findAndReplace(message);
        // A negative result means no round was replaced, so the panel is left as is.
        if (replacedIndex >= 0) {
            refreshHistoryPanel(message.tableId());
        }
    }

    // countdown (table status and count down time)
    public void countdown(Message message) {
        LobbyTable table = findTableInGridView(message.tableId());
        if (table != null) {
            // The table gets one less than the tick, e.g. tick 10 shows 9. Only a table of the
            // selected tab with a live grid child is updated.
            table.countdown(message.content.get("tick").asInt() - 1);
        }
    }

    private LobbyTable findTableInGridView(int id) {
        if (isTableInList(id)) {
            // Only the children currently in the grid are searched, so a table scrolled off screen
            // gets no countdown.
            for (int i = 0; i < tableGrid.getChildCount(); i++) {
                LobbyTable tv = (LobbyTable) tableGrid.getChildAt(i);
                if (tv != null && tv.tableInfo.id == id)
                    return tv;
            }
            return null;
        } else {
            return null;
        }
    }

    private Boolean isTableInList(int id) {
        // No tab is selected before the first list(), so no table is shown yet.
        if (selectedTab < 0)
            return false;
        for (Integer tableId : tabList.get(selectedTab)) {
            if (tableId == id)
                return true;
        }
        return false;
    }

    // redraw the tile of the table, when it is on screen, with its current history
    private void refreshHistoryPanel(int tableId) {
        LobbyTable table = findTableInGridView(tableId);
        if (table != null) {
            table.showHistory(history.getTableHistory(tableId));
        }
    }

    public void setupTableGrid() {
        ViewGroup.LayoutParams params = tableGrid.getLayoutParams();
        params.width = Configuration.appContext.getResources().getDisplayMetrics().widthPixels;
        tableGrid.setLayoutParams(params);
        // The grid spans the full screen width, with two columns in landscape and one otherwise.
        tableGrid.setNumColumns(Configuration.landscapeOrientation() ? 2 : 1);
    }

    // redraw the header and table list
    private void show() {
        Log.d("Limiter", "Show table :  " + selectedTab);
        ArrayList<Integer> tableIds = tabList.get(selectedTab);
        // The list is rebuilt from empty for the selected tab, keeping only ids found in
        // tableInfos with status 1.
        mList = new TableInfo[0];
        for (Integer tableId : tableIds) {
            addTable(tableId);
        }
        tableGrid.setAdapter(new LobbyAdapter(mList));
    }

    /**
     * Show or hide the progress bar.
     */
    public void showProgressBar(boolean show) {
        if (show) {
            progress_bar.setVisibility(VISIBLE);
        } else {
            progress_bar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clear the table grid.
     */
    public void clear() {
        tableGrid.setAdapter(new LobbyAdapter(new TableInfo[0]));
    }

    // setup click of tabs
    private void setupTab() {
        // The range 0 to 5 matches the tabList keys; a button missing from the layout is skipped.
        for (int i = 0; i <= 5; i++) {
            ImageView iv = findView("btn" + i);
            if (iv != null) {
                final int tabId = i;
                iv.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            select(tabId);
                        }
                        // Every touch is consumed, and the tab switches only when the finger
                        // lifts.
                        return true;
                    }
                });
            }

        }
    }

    // make the selected tab bright other than totally dimmed
    private void select(int tabId) {
        selectedTab = tabId;
        for (int i = 0; i <= 5; i++) {
            ImageView iv = findView("btn" + i);
            if (iv != null) {
                iv.setAlpha(i == selectedTab ? 1.0f : 0.5f);
            }
        }
        show();
    }

    private ImageView findView(String name) {
        Resources res = getResources();
        // Tab buttons are found by resource name, such as "btn3", rather than by a fixed id.
        return (ImageView) findViewById(res.getIdentifier(name, "id", getContext().getPackageName()));
    }
}
