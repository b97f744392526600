/*
 * Fragment that shows the details of one history record: a game-specific header view at the top
 * and a list of its bundle results below. After onCreateView has bound the header frame and the
 * list, showHistory picks a header class by gameId, puts it in the frame and empties any rows
 * already listed. listDetial then fills the list through BundleResultAdapter, using the gameId and
 * payouts of the history that showHistory stored, so it must come after showHistory. Each header
 * inner class inflates its own layout, binds it, and fills the bet number, date, round code,
 * win/loss amount and a result picture from the History.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Both bound fields are set in onCreateView, so showHistory and listDetial must not run before the
 * view exists.
 */
public class HistoryDetailPage extends Fragment {
    /**
     * Lists one row per BundleResult. A fixed header row is added in onCreateView, so getAdapter
     * returns a HeaderViewListAdapter wrapper rather than the adapter set in listDetial.
     */
    @BindView(R.id.bundle_results)
    ListView  bundleResults;
    /**
     * Frame that holds at most one game header; addHeader empties it before adding.
     */
    @BindView(R.id.detail_header)FrameLayout detailHeader;

    /**
     * Set by newInstance and not kept in the arguments bundle; a recreated instance takes it from
     * its container when that is a ViewPager, and the header click does nothing without one.
     */
    ViewPager mPager;

    /**
     * Only records the pager. A page created through this method goes back to the first pager page
     * when its header is tapped.
     */
    public static HistoryDetailPage newInstance(ViewPager pager){
        HistoryDetailPage instance = new HistoryDetailPage();
        instance.mPager = pager;
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.view_history_detail, container, false);
        // Must come before the listener and addHeaderView below, which use the fields it fills.
        ButterKnife.bind(this, view);

        // An explicit pager from newInstance takes priority; the container is used only when it is
        // a ViewPager.
        if (mPager == null && container instanceof ViewPager) mPager = (ViewPager) container;

        detailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 0 is the first pager page. With no pager a tap does nothing.
                if (mPager != null) mPager.setCurrentItem(0);
            }
        });

        // Because a header view exists, setAdapter in listDetial wraps the adapter, and
        // showHistory relies on that wrapper when it casts getAdapter. Header positions are
        // answered by the wrapper, so BundleResultAdapter only sees result positions.
        bundleResults.addHeaderView(inflater.inflate(R.layout.view_bundle_result_header, null, false));

        return view;
    }

    /**
     * Last record passed to showHistory; listDetial reads its gameId and payouts, so calling
     * listDetial first fails on a null history.
     */
    private History history;
    /**
     * A gameId matching no branch leaves the frame as it was, so a previous header can stay on
     * screen. Stale result rows are cleared in every case.
     */
    public void showHistory(History history) {
        this.history = history;

        // baccarat tables
        if (history.gameId==1 || history.gameId==101 || history.gameId==12
        || history.gameId==21 || history.gameId==201 || history.gameId==501
        || history.gameId==301 || history.gameId==401){
            // Eight game ids share the baccarat header and layout.
            addHeader(new BaccaratHeader(getActivity(), history));
        }
        else if (history.gameId==2){
            addHeader(new DragonTigerHeader(getActivity(), history));
        }
        else if (history.gameId==5){
            addHeader(new SevenUpHeader(getActivity(), history));
        }
        else if (history.gameId==4){
            addHeader(new RouletteHeader(getActivity(), history));
        }
        else if (history.gameId==3){
            addHeader(new SicboHeader(getActivity(), history));
        }
        else if (history.gameId==6){
            addHeader(new ThreepicturesHeader(getActivity(), history));
        }
        else if (history.gameId==7){
            addHeader(new ColordiceHeader(getActivity(), history));
        }
        else if (history.gameId==9){
            addHeader(new TambolaHeader(getActivity(), history));
        }
        else if (history.gameId==11){
            addHeader(new SuperThreepicturesHeader(getActivity(), history));
        }
        else if (history.gameId==10||history.gameId==13){
            // Ids 10 and 13 both map to the fantan header.
            addHeader(new FantanHeader(getActivity(), history));
        }
        else if (history.gameId==14){
            addHeader(new SuperHiloHeader(getActivity(), history));
        }

        // getAdapter is null until listDetial has run once, so the first showHistory has nothing
        // to clear.
        HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)bundleResults.getAdapter();
        if (headerAdapter!=null) { // a bit complicated to remove the data
            // The wrapped adapter is always a BundleResultAdapter, because listDetial is the only
            // place that sets one.
            BundleResultAdapter adapter = (BundleResultAdapter)headerAdapter.getWrappedAdapter();
            // Empties the rows of the previous record until listDetial supplies results for the
            // new one.
            adapter.clear();
        }
    }

    private void addHeader(View header){
        // Replacing rather than adding keeps only the newest header in the frame.
        detailHeader.removeAllViews();
        detailHeader.addView(header);
    }

    /**
     * Builds a fresh adapter for each call instead of updating the old one. The list header
     * survives because it belongs to the ListView, not to the adapter.
     */
    public void listDetial(BundleResult[] results) {
        BundleResultAdapter adapter = new BundleResultAdapter(history.gameId, results, history.payouts);
        bundleResults.setAdapter(adapter);
    }

    /**
     * Inner class so that getView can use the fragment's getActivity, getString and getResources.
     */
    class BundleResultAdapter extends BaseAdapter {

        /**
         * Rows to show; clear swaps in an empty array instead of setting it to null, so getCount
         * never sees null.
         */
        BundleResult[] mResults;
        int gameID;
        /**
         * Payout entries with "cat" and "payout" text fields; may be null, in which case no payout
         * suffix is added.
         */
        ArrayList<ObjectNode> payouts;

        public BundleResultAdapter(int gameId, BundleResult[] results, ArrayList<ObjectNode> payouts){
            gameID = gameId;
            mResults = results;
            this.payouts = payouts;
        }

        public void clear(){
            // An empty array makes getCount 0, and notifyDataSetChanged makes the list redraw with
            // no rows.
            mResults = new BundleResult[0];
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mResults.length;
        }

        @Override
        public Object getItem(int position) {
            return mResults[position];
        }

        @Override
        public long getItemId(int position) {
            return (long)position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come only from this adapter's own rows, because the list header is
            // handled by the wrapper, so the cast holds.
            BundleResultItem v = (BundleResultItem)convertView;
            if (v==null) v = new BundleResultItem(getActivity());

            BundleResult result = (BundleResult) getItem(position);

            String catTitle;

            // these games name their bets by type rather than by code
            if (gameID == 4 || gameID == 3 || gameID == 6 || gameID == 7 || gameID == 9
                    || gameID == 10 || gameID == 11 || gameID == 13){
                // BetTypes returns a string resource id, which getString resolves to the bet's
                // display name.
                catTitle = getString(BetTypes.findTypes(gameID).typeToName(result.type));
            }
            else {
                // All other games, including the baccarat ids and 2, 5 and 14, look the name up by
                // result.code.
                catTitle = getString(BetTypes.findTypes(gameID).codeToName(result.code));
            }

            String playerTitle = "";
            // Takes the first payout whose "cat" equals result.type and appends its text in
            // brackets. For example, a match with payout "1:1" turns the name "Big" into "Big
            // [1:1]". With no match, or null payouts, the name stays bare.
            if (payouts!=null) for(int i=0; i<payouts.size(); i++){
                ObjectNode o = payouts.get(i);
                if (o.get("cat").asText().equals(result.type)){
                    playerTitle = " ["+o.get("payout").asText()+"]";
                    break;
                }
            }

            v.betTypeName.setText(catTitle+playerTitle);

            v.betAmount.setDecimal(result.betAmount);
            // Net result per row: bet 100 with return 195 gives 95, and return 0 gives -100. Zero
            // counts as a win and takes the player colour; only negative values take the banker
            // colour.
            BigDecimal wl = result.returnAmount.subtract(result.betAmount);
            v.winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) v.winLose.setTextColor(getResources().getColor(R.color.player));
            else v.winLose.setTextColor(getResources().getColor(R.color.banker));

            return v;
        }
    }

    /**
     * Writes "No. " plus the id, for example "No. 1234". Configuration.error gives a string
     * resource id, or -1 when the status has no error. With an error, the message is appended in
     * brackets, as in "No. 1234 (message)", and the text turns the banker colour.
     */
    private void setupBetID(TextView textView, long no, int status){
        String text = "No. "+String.valueOf(no);

        int error = Configuration.error(status);

        if (error!=-1) {
            text += " ("+getResources().getString(error)+")";
            textView.setTextColor(getResources().getColor(R.color.banker));
        }

        textView.setText(text);
    }

    /**
     * Header for the baccarat game ids. Like every header here it is built fresh for each
     * showHistory call and reads only the History it is given.
     */
    class BaccaratHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.left_cards_label)TextView playerCardsLabel;
        @BindView(R.id.left_cards)CardsHolder playerCards;
        @BindView(R.id.right_cards_label)TextView bankerCardsLabel;
        @BindView(R.id.right_cards)CardsHolder bankerCards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;
        @BindView(R.id.dice)ImageView dice;

        public BaccaratHeader(Context context, History history) {
            super(context);

            // Inflating with this as root adds the layout's children to the header, which lets
            // ButterKnife.bind(this) find the ids among them.
            inflate(getContext(), R.layout.view_history_detail_baccarat, this);

            ButterKnife.bind(this);

            playerCardsLabel.setText(R.string.player_short);
            bankerCardsLabel.setText(R.string.banker_short);

            setupBetID(betNo, history.id, history.status);

            // Banker cards go to the right-hand holder and player cards to the left, matching the
            // labels set above.
            bankerCards.show(history.bankerCards());
            playerCards.show(history.playerCards());

            // Time.set takes createTime as epoch milliseconds and renders it in
            // Configuration.TIME_ZONE. The output is day/month/two-digit year, then 24-hour hour
            // and minute.
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            // Shoe and round indexes, for example shoe 12 and round 40 give "Code 12 - 40".
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            // returnAmount minus betAmount: zero or above shows in the player colour, negative in
            // the banker colour.
            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            BaccaratResult r = new BaccaratResult(history.result);
            // Banker is checked before player; anything that is neither shows the tie icon.
            if (r.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            }
            else if (r.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            }
            else
                resultIcon.setImageResource(R.drawable.history_tie_icon);

            // Lucky numbers outside 1 to 12 stop here and leave the dice image as the layout set
            // it. In range, 7 for example loads the drawable named colordice_num7.
            if (history.luckyNumber<1 || history.luckyNumber>12) return;
            int drawable = getResources().getIdentifier("colordice_num"+history.luckyNumber, "drawable", getContext().getPackageName());
            dice.setImageResource(drawable);
        }
    }

    /**
     * Header for game ids 10 and 13, with a total, a fan picture and an optional lucky-number
     * dice.
     */
    class FantanHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.total_label)TextView totalLabel;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;
        @BindView(R.id.fan)ImageView fan;
        @BindView(R.id.dice)ImageView dice;

        public FantanHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_fantan, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            // The constructor takes only the result string; the round's cards are attached
            // separately before the total and fan are read.
            FantanResult r = new FantanResult(history.result);
            r.cards = history.cards;

            totalLabel.setText("" + r.getTotalValue());

            // Tie takes precedence over small. When neither applies, the icon keeps whatever the
            // layout set.
            if (r.tie()) resultIcon.setImageResource(R.drawable.history_tie_icon);
            else if (r.small()) resultIcon.setImageResource(R.drawable.history_small_icon);

            // The drawable is looked up by name, for example fan 3 gives fantan_num3_large.
            int drawable = getResources().getIdentifier("fantan_num"+r.fan()+"_large", "drawable", getContext().getPackageName());
            fan.setImageResource(drawable);

            // Same 1 to 12 range check as the baccarat header; outside it the dice image is left
            // untouched.
            if (history.luckyNumber<1 || history.luckyNumber>12) return;
            int drawable2 = getResources().getIdentifier("colordice_num"+history.luckyNumber, "drawable", getContext().getPackageName());
            dice.setImageResource(drawable2);
        }
    }

    /**
     * Header for game id 2, reusing the baccarat layout with dragon on the left and tiger on the
     * right.
     */
    class DragonTigerHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.left_cards_label)TextView dragonCardsLabel;
        @BindView(R.id.left_cards)CardsHolder dragonCards;
        @BindView(R.id.right_cards_label)TextView tigerCardsLabel;
        @BindView(R.id.right_cards)CardsHolder tigerCards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public DragonTigerHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_baccarat, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            tigerCardsLabel.setText(R.string.tiger_short);
            // History.bankerCards() fills the right-hand tiger holder and playerCards() the
            // left-hand dragon holder.
            tigerCards.show(history.bankerCards());

            dragonCardsLabel.setText(R.string.dragon_short);
            dragonCards.show(history.playerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            DragonTigerResult r = new DragonTigerResult(history.result);
            // Dragon is checked before tiger; neither means a tie.
            if (r.isDragon()) {
                resultIcon.setImageResource(R.drawable.history_dragon_icon);
            }
            else if (r.isTiger()) {
                resultIcon.setImageResource(R.drawable.history_tiger_icon);
            }
            else
                resultIcon.setImageResource(R.drawable.history_tie_icon);
        }
    }

    /**
     * Header for game id 14, showing a single card.
     */
    class SuperHiloHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.cards)CardsHolder cards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public SuperHiloHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_superhilo, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            // history.cards must hold at least two '#'-separated parts, because only the second is
            // shown. For "A#B#C" the holder shows just "B".
            String[] cs = history.cards.split("#");
            String[] newCards = new String[]{cs[1]};
            cards.show(newCards);

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            SuperHiloResult r = new SuperHiloResult(history.result);
            // Big gives the hi icon, small the lo icon, and anything else the game's own tie icon.
            if (r.isBig()) resultIcon.setImageResource(R.drawable.history_superhilo_hi_icon);
            else if (r.isSmall()) resultIcon.setImageResource(R.drawable.history_superhilo_lo_icon);
            else resultIcon.setImageResource(R.drawable.history_superhilo_tie_icon);
        }
    }

    /**
     * Header for game id 5, on the baccarat layout with player and banker labels.
     */
    class SevenUpHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.left_cards_label)TextView playerCardsLabel;
        @BindView(R.id.left_cards)CardsHolder playerCards;
        @BindView(R.id.right_cards_label)TextView bankerCardsLabel;
        @BindView(R.id.right_cards)CardsHolder bankerCards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public SevenUpHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_baccarat, this);

            ButterKnife.bind(this);

            playerCardsLabel.setText(R.string.player_short);
            bankerCardsLabel.setText(R.string.banker_short);

            setupBetID(betNo, history.id, history.status);

            bankerCards.show(history.bankerCards());
            playerCards.show(history.playerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            SevenUpResult r = new SevenUpResult(history.result);
            // Banker first, then player, otherwise tie, the same order as the baccarat header.
            if (r.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            }
            else if (r.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            }
            else
                resultIcon.setImageResource(R.drawable.history_tie_icon);
        }
    }

    /**
     * Header for game id 11, on the baccarat layout with player and banker labels.
     */
    class SuperThreepicturesHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.left_cards_label)TextView playerCardsLabel;
        @BindView(R.id.left_cards)CardsHolder playerCards;
        @BindView(R.id.right_cards_label)TextView bankerCardsLabel;
        @BindView(R.id.right_cards)CardsHolder bankerCards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public SuperThreepicturesHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_baccarat, this);

            ButterKnife.bind(this);

            playerCardsLabel.setText(R.string.player_short);
            bankerCardsLabel.setText(R.string.banker_short);

            setupBetID(betNo, history.id, history.status);

            bankerCards.show(history.bankerCards());
            playerCards.show(history.playerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            SuperThreepicturesResult r = new SuperThreepicturesResult(history.result);
            // Banker first, then player, otherwise tie.
            if (r.banker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            }
            else if (r.player()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            }
            else
                resultIcon.setImageResource(R.drawable.history_tie_icon);
        }
    }


   /**
    * Header for game id 3, with a total and three dice images.
    */
   class SicboHeader extends LinearLayout{
       @BindView(R.id.result_icon)ImageView resultIcon;
       @BindView(R.id.total_label)TextView totalLabel;
       @BindView(R.id.bet_no)TextView betNo;
       @BindView(R.id.game_code)TextView gameCode;
       @BindView(R.id.date)TextView date;
       @BindView(R.id.win_lose)DecimalField winLose;
       @BindView(R.id.dice1)ImageView dice1;
       @BindView(R.id.dice2)ImageView dice2;
       @BindView(R.id.dice3)ImageView dice3;

       public SicboHeader(Context context, History history) {
           super(context);

           inflate(getContext(), R.layout.view_history_detail_sicbo, this);

           ButterKnife.bind(this);

           setupBetID(betNo, history.id, history.status);

           Time time = new Time(Configuration.TIME_ZONE);
           time.set(history.createTime);
           date.setText("At "+time.format("%d/%m/%y %H:%M"));
           gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

           BigDecimal wl = history.returnAmount.subtract(history.betAmount);
           winLose.setDecimal(wl);
           if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
           else winLose.setTextColor(getResources().getColor(R.color.banker));

           SicboResult result = new SicboResult(history.result);

           totalLabel.setText(""+result.total);
           // Triple is checked before small. When neither holds, the icon keeps whatever the
           // layout set.
           if (result.triple()) resultIcon.setImageResource(R.drawable.history_triple_icon);
           else if (result.small()) resultIcon.setImageResource(R.drawable.history_small_icon);

           // Each die's value picks a drawable by name, for example a 4 gives sicbo_dice4.
           int drawable = getResources().getIdentifier("sicbo_dice"+result.getDice(0), "drawable", getContext().getPackageName());
           dice1.setImageResource(drawable);

           drawable = getResources().getIdentifier("sicbo_dice"+result.getDice(1), "drawable", getContext().getPackageName());
           dice2.setImageResource(drawable);

           drawable = getResources().getIdentifier("sicbo_dice"+result.getDice(2), "drawable", getContext().getPackageName());
           dice3.setImageResource(drawable);
       }
   }

    /**
     * Header for game id 7, reusing the sicbo layout with its total label and three dice.
     */
    class ColordiceHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.total_label)TextView totalLabel;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;
        @BindView(R.id.dice1)ImageView dice1;
        @BindView(R.id.dice2)ImageView dice2;
        @BindView(R.id.dice3)ImageView dice3;

        public ColordiceHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_sicbo, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            // Unlike the other headers, this one builds its result from history.cards, not
            // history.result.
            ColordiceResult result = new ColordiceResult(history.cards);

            totalLabel.setText(""+result.total);
            // Only a small result changes the icon; otherwise the layout's icon stays.
            if (result.small()) resultIcon.setImageResource(R.drawable.history_small_icon);

            // Die values pick drawables by name, for example 9 gives colordice_num9.
            int drawable = getResources().getIdentifier("colordice_num"+result.getDice(0), "drawable", getContext().getPackageName());
            dice1.setImageResource(drawable);

            drawable = getResources().getIdentifier("colordice_num"+result.getDice(1), "drawable", getContext().getPackageName());
            dice2.setImageResource(drawable);

            drawable = getResources().getIdentifier("colordice_num"+result.getDice(2), "drawable", getContext().getPackageName());
            dice3.setImageResource(drawable);
        }
    }

    /**
     * Header for game id 9, reusing the roulette layout.
     */
    class TambolaHeader extends LinearLayout{
        @BindView(R.id.result_icon)ImageView resultIcon;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public TambolaHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_roulette, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

            // The result string becomes part of a drawable name, for example "25" gives
            // tambola_num25.
            int drawable = getResources().getIdentifier("tambola_num"+history.result, "drawable", getContext().getPackageName());
            resultIcon.setImageResource(drawable);
        }
    }

   /**
    * Header for game id 4.
    */
   class RouletteHeader extends LinearLayout{
       @BindView(R.id.result_icon)ImageView resultIcon;
       @BindView(R.id.bet_no)TextView betNo;
       @BindView(R.id.game_code)TextView gameCode;
       @BindView(R.id.date)TextView date;
       @BindView(R.id.win_lose)DecimalField winLose;

       public RouletteHeader(Context context, History history) {
           super(context);

           inflate(getContext(), R.layout.view_history_detail_roulette, this);

           ButterKnife.bind(this);

           setupBetID(betNo, history.id, history.status);

           Time time = new Time(Configuration.TIME_ZONE);
           time.set(history.createTime);
           date.setText("At "+time.format("%d/%m/%y %H:%M"));
           gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

           BigDecimal wl = history.returnAmount.subtract(history.betAmount);
           winLose.setDecimal(wl);
           if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
           else winLose.setTextColor(getResources().getColor(R.color.banker));

           // "0" uses a fixed drawable; any other result is looked up by name, for example "17"
           // gives roulette_17.
           if (!history.result.equals("0")) {
               int drawable = getResources().getIdentifier("roulette_" + history.result, "drawable", getContext().getPackageName());
               resultIcon.setImageResource(drawable);
           }
           else resultIcon.setImageResource(R.drawable.roulette_0_small);
       }
   }

    /**
     * Header for game id 6, showing four hands and no result icon.
     */
    class ThreepicturesHeader extends LinearLayout{
        @BindView(R.id.p1_cards_label)TextView p1_cards_label;
        @BindView(R.id.p2_cards_label)TextView p2_cards_label;
        @BindView(R.id.p3_cards_label)TextView p3_cards_label;
        @BindView(R.id.p4_cards_label)TextView p4_cards_label;
        @BindView(R.id.p1_cards)CardsHolder p1_cards;
        @BindView(R.id.p2_cards)CardsHolder p2_cards;
        @BindView(R.id.p3_cards)CardsHolder p3_cards;
        @BindView(R.id.p4_cards)CardsHolder p4_cards;
        @BindView(R.id.bet_no)TextView betNo;
        @BindView(R.id.game_code)TextView gameCode;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.win_lose)DecimalField winLose;

        public ThreepicturesHeader(Context context, History history) {
            super(context);

            inflate(getContext(), R.layout.view_history_detail_threepictures, this);

            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            ThreepicturesResult result = new ThreepicturesResult(history.result);

            // history.cards must hold at least four '#'-separated hands, in the order P1, P2, P3
            // and the dealer.
            String[] ps = history.cards.split("#");

            p1_cards.show(History.parseCards(ps[0]));
            p2_cards.show(History.parseCards(ps[1]));
            p3_cards.show(History.parseCards(ps[2]));
            p4_cards.show(History.parseCards(ps[3]));

            // Each label shows the hand's stringified value after its seat name. The first three
            // are coloured by result.getTextColor for seats 1 to 3.
            p1_cards_label.setText("P1: "+ThreepicturesResult.stringify(context, ps[0], true));
            p1_cards_label.setTextColor(result.getTextColor(context, 1));
            p2_cards_label.setText("P2: "+ThreepicturesResult.stringify(context, ps[1], true));
            p2_cards_label.setTextColor(result.getTextColor(context, 2));
            p3_cards_label.setText("P3: "+ThreepicturesResult.stringify(context, ps[2], true));
            p3_cards_label.setTextColor(result.getTextColor(context, 3));
            // The dealer label keeps its layout colour, since getTextColor is only asked for seats
            // 1 to 3.
            p4_cards_label.setText("D: "+ThreepicturesResult.stringify(context, ps[3], true));

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At "+time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            // Net win/loss uses the same rule as the other headers: zero or above in the player
            // colour, negative in the banker colour.
            BigDecimal wl = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO)>=0) winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));

        }
    }
}
