/*
 * Dialog that lists the betting limits the player has for the tables linked to one lobby table,
 * and reports the chosen limit on the event bus. onCreateView injects the player and bus through
 * the hosting BaseActivity, gathers each linked table's TableLimit from the player, and hands them
 * to LimitPickerAdapter, which flattens them into header rows and limit rows. Tapping a limit row
 * posts LimitSelectedEvent with the limit code and table, then dismisses the dialog. onStart sizes
 * the window as a share of the screen.
 */
package gameplay.casinomobile.controls.lobby;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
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
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

public class LobbyLimitSelector extends DialogFragment{
    @Inject User mPlayer;
    @Inject Bus mBus;

    @BindView(R.id.limit_picker)
    public Spinner limitPicker;
    @BindView(R.id.bet_type_limits) public ListView betTypeLimits;

    /**
     * Set by newInstance and read again from the arguments in onCreateView, so it is restored when
     * the fragment is recreated, unlike gameInfo.
     */
    private int tableID;
    private GameInfo gameInfo;

    /**
     * gameInfo is set as a plain field; tableID is also kept in the fragment arguments.
     */
    public static LobbyLimitSelector newInstance(GameInfo gameInfo, int tableId) {
        LobbyLimitSelector self = new LobbyLimitSelector();
        self.gameInfo = gameInfo;
        self.tableID = tableId;
        Bundle args = new Bundle();
        args.putInt("tableID", tableId);
        self.setArguments(args);
        return self;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.title_dialog_limit));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        ButterKnife.bind(this, view);

        ((BaseActivity)getActivity()).inject(this);

        // The spinner in the layout is hidden; choosing a limit happens only through the list.
        limitPicker.setVisibility(View.GONE);

        ArrayList<TableLimit> limits = new ArrayList<>();
        if (getArguments() != null) {
            // The argument wins; the field value is used only when the key is absent.
            tableID = getArguments().getInt("tableID", tableID);
        }
        ArrayList<Integer> playerTableId = Configuration.getPlayerTableIds(tableID);

        // Walks the player table ids from last to first, so the tables appear in reverse of the
        // order Configuration returns.
        for(int i = playerTableId.size() - 1; i >= 0; i--) {
            limits.add(mPlayer.findTableLimit(playerTableId.get(i)));
        }

        if(limits != null){
            betTypeLimits.setAdapter(new LimitPickerAdapter(limits));
        }else{
            Log.d("Limiter", "Not limit...");
        }

        betTypeLimits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object selected = parent.getItemAtPosition(position);

                // Header rows carry -1 for code and table, so the positive checks here and
                // isEnabled both keep them from posting an event.
                if( selected != null && selected instanceof LobbyTableLimit){
                    LobbyTableLimit limit = (LobbyTableLimit)selected;
                    if( limit.code > 0 && limit.table > 0){
                        mBus.post(new LimitSelectedEvent(limit.code, limit.table));
                        // Dismisses only after a valid post; any other tap leaves the dialog open.
                        getDialog().dismiss();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if(Configuration.landscapeOrientation()){
            // Landscape takes 55% of the width and 80% of the height, e.g. 1920x1080 gives
            // 1056x864; portrait takes 95% by 50%.
            getDialog().getWindow().setLayout((int) (size.x * 0.55), (int) (size.y * 0.8));
        }else{
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }

    /**
     * Flattens the list of TableLimit into one row list: a header named after the table's game,
     * then one row per Limit carrying its min, max, id as code, and the table id.
     */
    private class LimitPickerAdapter extends BaseAdapter {
        private final ArrayList<TableLimit> tableLimit;
        protected ArrayList<LobbyTableLimit> typeLimits;

        public LimitPickerAdapter(final ArrayList<TableLimit> limits) {
            tableLimit = limits;

            typeLimits = new ArrayList<>();

            for(TableLimit lim : limits){
                Log.d("LIMIT : ","table : "+lim.table);
                // Falls back to "Table" when Configuration has no title string for the table;
                // baccarat titles also get a commission or no-commission suffix.
                String name = "Table";
                int stringid = Configuration.gameTitle(lim.table);
                if ( stringid > 0 ){
                    name = getString(stringid);
                    if (Configuration.gameName(lim.table).equals("baccarat")) {
                        if (Configuration.isCommissionBaccarat(lim.table)){
                            name += " " + getString(R.string.commission_baccarat);
                        }else {
                            name += " " + getString(R.string.no_commission_baccarat);
                        }
                    }
                }
                // A table with no limits gets no header, so it adds no rows at all.
                if (lim.limits.size() > 0) {
                    typeLimits.add(setType(name,-1,-1,-1,-1));
                }
                for(Limit l : lim.limits){
                    typeLimits.add(setType("",l.min,l.max,l.id,lim.table));
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(final int i) {
            return typeLimits.get(i);
        }

        @Override
        public long getItemId(final int i) {
            return i;
        }

        @Override
        public View getView(final int i, final View view, final ViewGroup viewGroup) {
            LobbyTableLimit limit = typeLimits.get(i);

            TextView tv;
            // An empty name marks a limit row, shown as formatted min - max; a named row is a
            // header showing the table name.
            if( limit.name.equals("")) {
                tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
                tv.setText(String.format("%s - %s", Configuration.formatDecimal(limit.min, true), Configuration.formatDecimal(limit.max, true)));
            }else{
                tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_side_menu_not_icon, null);
                tv.setText(limit.name);
            }
            tv.setGravity(Gravity.CENTER);

            return tv;
        }
        @Override
        public boolean isEnabled(int i) {
            LobbyTableLimit limit = typeLimits.get(i);
            // Only limit rows can be clicked, so taps on header rows are ignored.
            return limit.name.equals("") ? true : false;
        }

        /**
         * Headers are built with -1 in every numeric field and limit rows with an empty name;
         * getView and isEnabled tell them apart by the name alone.
         */
        protected LobbyTableLimit setType(String name,double min,double max,long code,int table){
            LobbyTableLimit item = new LobbyTableLimit();
            item.table =  table;
            item.code = code;
            item.min = min;
            item.max = max;
            item.name = name;
            return item;
        }
    }
}
