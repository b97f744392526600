/*
 * Dialog that shows a table's betting limits. A spinner offers limit ranges for the current table
 * and its related tables, and a list shows per-bet-type limits. `newInstance` supplies the
 * `GameInfo`; `onCreateView` binds views, injects `User` and `Bus`, builds the spinner from the
 * player's table limits, preselects the current limit, and fills the list through `listLimits`,
 * whose adapter depends on the game name. Picking another limit of this table posts a
 * `ChangeLimitEvent` and keeps the dialog open. Picking one of another table posts a
 * `LimitSelectedEvent` and dismisses it. `onStart` sizes the window by orientation.
 */
package gameplay.casinomobile.controls;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.ChangeLimitEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

public class LimitSelector extends DialogFragment {

    /**
     * Create selectors through this factory: `onCreateView` and every adapter read `gameInfo`,
     * which is not set any other way.
     */
    public static LimitSelector newInstance(GameInfo gameInfo) {
        LimitSelector selector = new LimitSelector();
        selector.gameInfo = gameInfo;
        return selector;
    }

    @Inject
    User mPlayer;
    @Inject
    Bus mBus;
    @BindView(R.id.limit_picker)
    public Spinner limitPicker;
    @BindView(R.id.bet_type_limits)
    public ListView betTypeLimits;
    private GameInfo gameInfo;

    /**
     * Spinner position of the highlighted limit. It starts at 1 because position 0 is the title
     * row. `getView` uses it to colour the row, and the listener uses it to ignore re-selection.
     */
    int selection = 1;


    /**
     * List adapter for games without special rows. It keeps only the limits whose code
     * `codeToName` maps to a non-null string resource id.
     */
    private class BetTypeLimitsAdapter extends BaseAdapter {
        protected ArrayList<BetTypeLimit> typeLimits;

        public BetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            typeLimits = new ArrayList<>();

            // A null array yields an empty list, not an exception.
            if (betTypeLimits != null) {
                for (BetTypeLimit betTypeLimit : betTypeLimits) {
                    if (gameInfo.codeToName(betTypeLimit.code) != null) {
                        this.typeLimits.add(betTypeLimit);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Rows are inflated only when no recycled view is offered, and otherwise reused.
                view = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit betTypeLimit = typeLimits.get(position);
            TextView textView = (TextView) view.findViewById(R.id.bet_type_name);
            // The `int` overload of `setText` treats the value as a string resource id.
            textView.setText(gameInfo.codeToName(betTypeLimit.code).intValue());

            textView = (TextView) view.findViewById(R.id.bet_type_limit);
            textView.setText(String.format("%s - %s",
                    Configuration.formatDecimal(betTypeLimit.min, true),
                    Configuration.formatDecimal(betTypeLimit.max, true)));

            return view;
        }
    }

    /**
     * Roulette adapter that first adds summary rows built from the first entry's min, then one row
     * per code that `codeToName` maps to something other than -1. With a first min of 10, "min per
     * bet" shows 10 and "total max per hand" shows 10000. The array must be non-empty because
     * `[0]` is read.
     */
    private class RouletteBetTypeLimitsAdapter extends BaseAdapter {
        protected ArrayList<BetTypeLimit> typeLimits;

        /**
         * Leaves `typeLimits` null. The Sicbo subclass relies on this implicit super call and
         * fills the list itself.
         */
        public RouletteBetTypeLimitsAdapter(){}

        /**
         * Builds a display row for the current table; only name, min and max are shown, and the
         * code stays unset.
         */
        protected BetTypeLimit setType(String name, double min, double max) {
            BetTypeLimit type = new BetTypeLimit();
            type.table = gameInfo.tableId;
            type.min = min;
            type.max = max;
            type.name = name;
            return type;
        }

        public RouletteBetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            typeLimits = new ArrayList<>();

            typeLimits.add(setType(getString(R.string.min_per_bet), betTypeLimits[0].min, betTypeLimits[0].min));
            typeLimits.add(setType(getString(R.string.total_max_per_hand), betTypeLimits[0].min, betTypeLimits[0].min * 1000));
            // The -1 max marks a heading row whose limit text `getView` leaves blank.
            typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

            for (BetTypeLimit betTypeLimit: betTypeLimits) {
                int resId = gameInfo.codeToName(betTypeLimit.code);
                if(resId != -1){
                    typeLimits.add(setType(getString(resId), betTypeLimit.min, betTypeLimit.max));
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit betTypeLimit = typeLimits.get(position);
            TextView textView = (TextView) view.findViewById(R.id.bet_type_name);
            textView.setText(betTypeLimit.name);

            textView = (TextView) view.findViewById(R.id.bet_type_limit);
            // Rows show only the max; the "min per bet" row stores the min as its max so that
            // value appears.
            if (betTypeLimit.max == -1) {
                textView.setText("");
            } else {
                textView.setText(String.format("%s",
                        Configuration.formatDecimal(betTypeLimit.max, true)));
            }

            return view;
        }
    }

    /**
     * Sicbo-style games get the roulette rows and rendering, minus the "total max per hand" row.
     */
    private class SicboBetTypeLimitsAdapter extends RouletteBetTypeLimitsAdapter {
        public SicboBetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            typeLimits = new ArrayList<>();

            typeLimits.add(setType(getString(R.string.min_per_bet), betTypeLimits[0].min, betTypeLimits[0].min));
            typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

            for (BetTypeLimit betTypeLimit: betTypeLimits) {
                int resId = gameInfo.codeToName(betTypeLimit.code);
                if(resId != -1){
                    typeLimits.add(setType(getString(resId), betTypeLimit.min, betTypeLimit.max));
                }
            }
        }
    }

    /**
     * Flattens the current table's limits and those of the other tables into one spinner list.
     * Title rows have a caption name and -1 numbers; limit rows have an empty name, the limit id
     * in `code` and their table id. One current limit set of 3 plus another table with 2 gives
     * title 0, limits 1-3, title 4 and limits 5-6.
     */
    private class LimitPickerAdapter extends BaseAdapter {
        private final TableLimit tableLimit;
        private final ArrayList<TableLimit> otherTableLimit;

        protected ArrayList<LobbyTableLimit> typeLimits;

        public LimitPickerAdapter(TableLimit tableLimit, ArrayList<TableLimit> otherTableLimit) {
            this.tableLimit = tableLimit;
            this.otherTableLimit = otherTableLimit;

            typeLimits = new ArrayList<>();

            String caption = getGameTitle(tableLimit.table);

            // The current table's title is always added, even with no limits, so its limits start
            // at position 1 as `onCreateView` assumes.
            typeLimits.add(setType(caption, -1, -1, -1, -1));

            for (Limit limit : tableLimit.limits) {
                LobbyTableLimit lobbyTableLimit = setType("", limit.min, limit.max, limit.id, tableLimit.table);
                typeLimits.add(lobbyTableLimit);
            }

            for (TableLimit limits : otherTableLimit) {
                caption = getGameTitle(limits.table);
                // Other tables get a title only when they have limits, so empty tables leave no
                // trace.
                if (limits.limits.size() > 0){
                    LobbyTableLimit title = setType(caption, -1, -1, -1, -1);
                    typeLimits.add(title);
                }
                for (Limit limit : limits.limits) {
                    LobbyTableLimit lobbyTableLimit = setType("", limit.min, limit.max, limit.id, limits.table);
                    typeLimits.add(lobbyTableLimit);
                }
            }
        }

        private String getGameTitle(int table) {
            int resId = Configuration.gameTitle(table);
            // Used when the table has no title resource (id not above 0).
            String caption = "Table";
            if(resId > 0){
                caption = getString(resId);

                // append the commission type for baccarat tables
                if(Configuration.gameName(table).equals("baccarat")){
                    if(Configuration.isCommissionBaccarat(table))
                        caption = caption + " " + getString(R.string.commission_baccarat);
                    else
                        caption = caption + " " + getString(R.string.no_commission_baccarat);
                }
            }
            return caption;
        }

        @Override
        public int getCount() {
            return  typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LobbyTableLimit tableLimit = typeLimits.get(position);

            // A fresh view is inflated on every call, ignoring `convertView`; the cast needs the
            // layout root to be a `TextView`.
            TextView textView = (TextView)  getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
            // An empty name marks a limit row, shown as "min - max"; any other name is a title.
            if(tableLimit.name.equals("")) {
                textView.setText(String.format("%s - %s",
                        Configuration.formatDecimal(tableLimit.min, true),
                        Configuration.formatDecimal(tableLimit.max, true)));
                // Only limit rows can show the gold highlight, and only at the `selection`
                // position.
                if (position == selection) {
                    textView.setTextColor(getResources().getColor(R.color.colorGold));
                }
            } else{
                textView.setText(tableLimit.name);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundColor(getResources().getColor(R.color.panel_header_background_grey_normal));

            }
            return textView;
        }

        @Override
        public boolean isEnabled(int position) {
            return typeLimits.get(position).name.equals("");
        }

        /**
         * The limit id is stored in `code`; title rows pass -1 for every number.
         */
        protected LobbyTableLimit setType(String name, double min, double max, long id, int table) {
            LobbyTableLimit type = new LobbyTableLimit();
            type.table = table;
            type.code = id;
            type.min = min;
            type.max = max;
            type.name = name;
            return type;
        }
    }

    /**
     * Chooses the list adapter by game name: the dice and fantan family share the Sicbo rows,
     * roulette gets its own, and any other name uses the filtered generic adapter.
     * `Configuration.gameName` must return non-null here.
     */
    public void listLimits(GameInfo gameInfo) {
        BaseAdapter adapter;
        String gameName = Configuration.gameName(gameInfo.tableId);

        if(gameName.equals("sicbo") || gameName.equals("colordice") || gameName.equals("tambola")
                || gameName.equals("fantan") || gameName.equals("super_fantan")){
            adapter = new SicboBetTypeLimitsAdapter(gameInfo.betTypeLimits);
        }else if (gameName.equals("roulette")){
            adapter = new RouletteBetTypeLimitsAdapter(gameInfo.betTypeLimits);
        }
        else {
            adapter = new BetTypeLimitsAdapter(gameInfo.betTypeLimits);
        }

        betTypeLimits.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.title_dialog_limit));
        // The title is removed before `DialogFragment` installs the content view, which
        // `requestWindowFeature` requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).inject(this);

        final int tableID = gameInfo.tableId;
        // Both results are dereferenced below, so the player must have limits and a selected limit
        // for this table.
        TableLimit tableLimit = mPlayer.findTableLimit(tableID);
        Limit selectedLimit = mPlayer.findSelectedLimit(tableID);

        ArrayList<TableLimit> otherTableLimit = new ArrayList<>();
        // Walks this table's player-table group backwards and skips the current table. With a
        // group of [3, 5, 7] and table 5, the others are listed as 7, then 3.
        ArrayList<Integer> playerTableIdList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableID));
        for(int idx = playerTableIdList.size() - 1; idx >= 0; idx--){
            if(tableID != playerTableIdList.get(idx)){
                otherTableLimit.add(mPlayer.findTableLimit(playerTableIdList.get(idx)));
            }
        }

        final LimitPickerAdapter adapter = new LimitPickerAdapter(tableLimit, otherTableLimit);
        limitPicker.setAdapter(adapter);

        // position 0 is the table title row, so limits start at 1
        int index = 1;
        // Finds the player's selected limit among this table's limits and maps index `idx` to
        // spinner position `idx + 1`. If the selected id is absent, the first limit (position 1)
        // is used.
        for (int idx = 0; idx < tableLimit.limits.size(); ++idx) {
            if (tableLimit.limits.get(idx).id == selectedLimit.id) {
                index = idx + 1;
                break;
            }
        }

        limitPicker.setSelection(index);
        // Setting `selection` to the initial position makes the `position != selection` check
        // ignore the callback the spinner sends for this preselection.
        selection = index;
        limitPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selection) {
                    Object item = parent.getItemAtPosition(position);
                    if(item != null && item instanceof LobbyTableLimit){
                        LobbyTableLimit tableTypeLimit = (LobbyTableLimit) item;
                        // Title rows carry -1 for both fields, so this skips them even if one is
                        // reported.
                        if(tableTypeLimit.code > 0 && tableTypeLimit.table > 0) {
                            // Same table: the new limit is posted with only its id set, and the
                            // dialog stays open with this row marked gold.
                            if (tableID == tableTypeLimit.table) {
                                selection = position;
                                Limit limit = new Limit();
                                limit.id = tableTypeLimit.code;
                                mBus.post(new ChangeLimitEvent(tableTypeLimit.table, limit));

                                ((TextView) view).setTextColor(getResources().getColor(R.color.colorGold));
                            } else {
                                // Another table: the selected limit's id and table are posted with
                                // `true`, and the dialog closes; `selection` is not changed.
                                mBus.post(new LimitSelectedEvent(tableTypeLimit.code, tableTypeLimit.table, true));
                                getDialog().dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Called after the spinner is set up; it needs `betTypeLimits` bound and `gameInfo` set.
        listLimits(gameInfo);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by `onStart`, so it is sized here from the display size.
        // Landscape uses 80% of each side. Portrait uses 95% width and half height, so a 1080x1920
        // display gives 1026x960.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }
}
