/*
 * Presents a game table's payout list as a dialog fragment sized relative to the screen.
 * newInstance puts the table id into the arguments. onCreateView binds the views with ButterKnife,
 * reads that id back, maps it to a game name and picks a static payout list for the inner
 * BaseAdapter, which fills one row per Payout with its description and pay text. onStart then
 * resizes the dialog window by orientation.
 */
package gameplay.casinomobile.controls.payout;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class PayoutDialog extends DialogFragment {
    private GameInfo gameInfo;

    @BindView(R.id.bet_type_limits)
    public ListView payoutList;
    @BindView(R.id.label)
    public TextView label;

    private static final String ARG_TABLE_ID = "tableId";

    /**
     * The table id that onCreateView needs also goes in the arguments Bundle, so a dialog that
     * the system re-creates through the empty constructor still has it.
     */
    public static PayoutDialog newInstance(GameInfo gameInfo) {
        PayoutDialog payoutDialog = new PayoutDialog();
        payoutDialog.gameInfo = gameInfo;
        Bundle args = new Bundle();
        args.putInt(ARG_TABLE_ID, gameInfo.tableId);
        payoutDialog.setArguments(args);

        return payoutDialog;
    }

    public PayoutDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window title is set and then the no-title feature is requested; the heading in the
        // layout is the label set below.
        Dialog dlg = getDialog();
        dlg.setTitle(getString(R.string.payout_title));
        dlg.requestWindowFeature(STYLE_NO_TITLE);

        final View rootView = inflater.inflate(R.layout.view_payout_dialog, container, false);
        // Binding must come before any use of payoutList or label, since both stay null until
        // then.
        ButterKnife.bind(this, rootView);


        label.setText(getString(R.string.payout_title));

        // The id comes from the arguments rather than the gameInfo field, because that field is
        // set only in newInstance and is empty in a re-created fragment.
        String gameName = Configuration.gameName(getArguments().getInt(ARG_TABLE_ID));
        // A game name matching none of these branches leaves the list without an adapter, so only
        // the heading shows. Here "baccarat" always gets the Super98 list, whatever the table id.
        if (gameName.equals("fabulous4")) {
            payoutList.setAdapter(new PayoutAdapter(Fabulous4Payout.getList()));
        }
        else if (gameName.equals("baccarat")) {
            payoutList.setAdapter(new PayoutAdapter(Super98Payout.getList()));
        }
        else if (gameName.equals("super_threepicture")) {
            payoutList.setAdapter(new PayoutAdapter(SuperThreepicturesPayout.getList()));
        }
        else if (gameName.equals("lucky_baccarat")) {
            payoutList.setAdapter(new PayoutAdapter(LuckyBaccaratPayout.getList()));
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width and height are fractions of the display size: landscape 1920x1080 gives 1536x864,
        // and portrait 1080x1920 gives 1026x960. This runs after super.onStart, when the dialog's
        // window exists.
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }


    /**
     * Adapts a flat ArrayList<Payout> to the ListView, and each position also serves as its item
     * id.
     */
    private class PayoutAdapter extends BaseAdapter {
        protected ArrayList<Payout> lists;

        public PayoutAdapter(ArrayList<Payout> input) {
            lists = input;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Rows are recycled: a row is inflated only when no old one is passed in, so both
            // texts must be set on every call.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }


            Payout payoutMap = lists.get(position);

            // bet name
            TextView betTypeName = (TextView) view.findViewById(R.id.bet_type_name);
            // A desc or pay of 0 is treated as absent, and the empty text then clears whatever a
            // recycled row last showed.
            betTypeName.setText(payoutMap.desc > 0 ? Html.fromHtml(getString(payoutMap.desc)) : "");
            // Left padding comes from each Payout, while right padding is fixed at 10 px.
            betTypeName.setPadding(payoutMap.padding,0,10,0);

            // bettype limit
            TextView betTypeLimit = (TextView) view.findViewById(R.id.bet_type_limit);
            betTypeLimit.setText(payoutMap.pay > 0 ? getString(payoutMap.pay) : "");

            return view;
        }

    }
}
