/*
 * Shows a list of past game results, one row per result, with the row type chosen by the game
 * played at a table. show wraps the array in an adapter. For each position, the adapter asks
 * Configuration for the table's game name and builds a new view of the matching inner row class.
 * Each row inflates its layout, binds its fields with ButterKnife, casts the result to its game's
 * type, and fills labels and images from it. Every row except TambolaRow switches to a grey layout
 * when Configuration.newTheme() is true. Dice and ball pictures are found by building a drawable
 * name from a number and resolving it at run time.
 */
package gameplay.casinomobile.controls.trends.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * A ListView whose content is set only through show. The two-argument constructor lets it be
 * inflated from XML.
 */
public class ResultsListView extends ListView {

    public ResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new adapter over results and replaces whatever was shown before. The
     * adapter holds the array by reference, so a row shows whatever the array contains at the
     * moment that row is built.
     */
    public void show(GameResult[] results, int table) {

        this.setAdapter(new HistoryAdapter(results, table));
    }

    /**
     * Adapter over a fixed array. The count, items and ids come straight from the array, and every
     * view is built anew by createHistoryRow.
     */
    private class HistoryAdapter extends BaseAdapter {

        private final GameResult[] mHistories;
        private final int mTable;

        public HistoryAdapter(GameResult[] results, int table) {
            mHistories = results;
            mTable = table;
        }

        @Override
        public int getCount() {

            // An empty array gives an empty list. A null array fails here with a
            // NullPointerException.
            return mHistories.length;
        }

        @Override
        public Object getItem(int position) {

            return mHistories[position];
        }

        @Override
        public long getItemId(int position) {

            // The position doubles as the id, so ids stay stable only while the same array is
            // shown.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The recycled convertView is ignored, and a new row is inflated and bound on each
            // call.
            return createHistoryRow(mHistories[position]);
        }

        /**
         * Maps the game name to a row class. Each row casts result to its own result type, so the
         * array must hold that game's type or a ClassCastException follows. Any name outside these
         * names throws IllegalArgumentException.
         */
        private View createHistoryRow(GameResult result) {

            LinearLayout row = null;

            // The game name is looked up on every row build rather than once per adapter, so each
            // row follows what Configuration returns for mTable at that moment.
            final String gameName = Configuration.gameName(mTable);
            if (gameName.equals("sicbo")) {
                row = new SicboRow(getContext(), result);
            }
            else if (gameName.equals("roulette")) {
                row = new RouletteRow(getContext(), result);
            }
            else if (gameName.equals("threepicture")) {
                row = new ThreepicturesRow(getContext(), result);
            }
            else if (gameName.equals("colordice")) {
                row = new ColordiceRow(getContext(), result);
            }
            else if (gameName.equals("tambola")) {
                row = new TambolaRow(getContext(), result);
            }
            else if (gameName.equals("fantan") || gameName.equals("super_fantan")) {
                // Both fantan names share one row class, so both expect a FantanResult.
                row = new FantanRow(getContext(), result);
            }
            else if(gameName.equals("super_hilo")) {
                row = new SuperHiloRow(getContext(), result);
            }
            else {
                throw new IllegalArgumentException("No support this game.");
            }

            return row;
        }
    }

    /**
     * Row for sicbo: the total goes in a label, and the three dice are drawn as images.
     */
    class SicboRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public SicboRow(Context context, GameResult result) {
            super(context);

            // Both candidate layouts must contain every id bound below, or ButterKnife.bind
            // throws.
            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_sicbo_item_grey : R.layout.view_trends_result_sicbo_item;
            inflate(context, themeResId, this);
            // Binding must come after inflate, because the bound views exist only once the layout
            // is inside this row.
            ButterKnife.bind(this);

            final SicboResult sicboResult = (SicboResult)result;
            // String concatenation turns the int total into text. Passing the int itself would
            // call setText(int), which treats the number as a string resource id. A total of 11
            // shows as 11.
            totalLabel.setText("" + sicboResult.total);

            // Triple is tested first, so a triple gets the tie colour even when small() is also
            // true. A result that is neither keeps the layout's text colour.
            if(sicboResult.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(sicboResult.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            // Dice are read at indexes 0 to 2, one per image view.
            setDiceLayout(dice1, sicboResult.getDice(0));
            setDiceLayout(dice2, sicboResult.getDice(1));
            setDiceLayout(dice3, sicboResult.getDice(2));
        }

        private ImageView setDiceLayout(ImageView imageView, int number) {

            // A die value of 4 resolves the drawable named sicbo_dice4. getIdentifier returns 0
            // when no drawable has that name.
            String resName = new StringBuilder().append("sicbo_dice").append(number).toString();

            final int id = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            imageView.setImageResource(id);

            return imageView;
        }
    }

    /**
     * Row for colour dice. It uses the same layouts and ids as SicboRow, but colours the total on
     * tie() and uses a different name prefix for the dice pictures.
     */
    class ColordiceRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult result) {
            super(context);

            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_sicbo_item_grey : R.layout.view_trends_result_sicbo_item;
            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final ColordiceResult colordiceResult = (ColordiceResult)result;
            totalLabel.setText("" + colordiceResult.total);

            // tie() is checked before small(), so a tie takes the tie colour. Otherwise the layout
            // colour stays.
            if(colordiceResult.tie())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(colordiceResult.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            setDiceLayout(dice1, colordiceResult.getDice(0));
            setDiceLayout(dice2, colordiceResult.getDice(1));
            setDiceLayout(dice3, colordiceResult.getDice(2));
        }

        private ImageView setDiceLayout(ImageView imageView, int number) {

            // A value of 5 maps to the drawable named colordice_num5.
            String resName = new StringBuilder().append("colordice_num").append(number).toString();

            final int id = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            imageView.setImageResource(id);

            return imageView;
        }
    }

    /**
     * Row for roulette: a round label plus three coloured columns, of which only one receives the
     * result.
     */
    class RouletteRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;
        @BindView(R.id.black_label)
        TextView blackLabel;
        @BindView(R.id.red_label)
        TextView redLabel;
        @BindView(R.id.green_label)
        TextView greenLabel;

        public RouletteRow(Context context, GameResult result) {
            super(context);

            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_item_grey : R.layout.view_trends_result_item;

            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final RouletteResult rouletteResult = (RouletteResult)result;

            // Shoe 12 and round 34 are shown as 12-34.
            roundLabel.setText(String.format("%s-%s", rouletteResult.shoe, rouletteResult.round));

            // zero() wins over red(), and anything neither zero nor red lands in the black column.
            // The other two labels keep their layout text.
            if(rouletteResult.zero())
                greenLabel.setText(rouletteResult.cards);
            else if (rouletteResult.red())
                redLabel.setText(rouletteResult.cards);
            else
                blackLabel.setText(rouletteResult.cards);
        }
    }

    /**
     * Row for three pictures: one cell for each of the three players and one for the dealer, each
     * filled from its part of the cards string.
     */
    class ThreepicturesRow extends LinearLayout {
        @BindView(R.id.player1)
        TextView player1;
        @BindView(R.id.player2)
        TextView player2;
        @BindView(R.id.player3)
        TextView player3;
        @BindView(R.id.dealer)
        TextView dealer;

        public ThreepicturesRow(Context context, GameResult result) {
            super(context);
            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_threepictures_item_grey : R.layout.view_trends_result_threepictures_item;
            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final ThreepicturesResult threePicturesResult = (ThreepicturesResult)result;

            // The split needs at least four parts. With fewer, the first missing index throws
            // ArrayIndexOutOfBoundsException.
            final String[] infos = threePicturesResult.cards.split("#"); //player1, player2, player3, dealer

            // stringify is called with true for this flag in all four cells.
            final boolean shortType = true;
            player1.setText(ThreepicturesResult.stringify(context, infos[0], shortType));
            // Players are coloured by index 1 to 3.
            player1.setTextColor(threePicturesResult.getTextColor(context, 1));

            player2.setText(ThreepicturesResult.stringify(context, infos[1], shortType));
            player2.setTextColor(threePicturesResult.getTextColor(context, 2));

            player3.setText(ThreepicturesResult.stringify(context, infos[2], shortType));
            player3.setTextColor(threePicturesResult.getTextColor(context, 3));

            // The dealer cell gets no colour call, so it keeps the layout's text colour.
            dealer.setText(ThreepicturesResult.stringify(context, infos[3], shortType));
        }
    }

    /**
     * Row for tambola: a round label, a ball picture and element text. Unlike the other rows, it
     * uses one layout whatever newTheme() returns.
     */
    class TambolaRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;
        @BindView(R.id.element_label)
        TextView elementLabel;
        @BindView(R.id.dice)
        ImageView dice;

        public TambolaRow(Context context, GameResult result) {
            super(context);
            final int themeResId =  R.layout.view_trends_result_tambola_item;
            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final TambolaResult tambolaResult = (TambolaResult)result;

            roundLabel.setText(String.format("%s-%s", tambolaResult.shoe, tambolaResult.round));

            // Ball 7 resolves the drawable named tambola_num7_small.
            final String resName = new StringBuilder().append("tambola_num").append(tambolaResult.ball).append("_small").toString();
            final int id = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            dice.setImageResource(id);
            elementLabel.setText(tambolaResult.element(context));
        }
    }

    /**
     * Row for fantan and super fantan. It is built on the tambola layouts, which carry the same
     * three ids.
     */
    class FantanRow extends LinearLayout {
        @BindView(R.id.dice)
        ImageView dice;
        @BindView(R.id.round_label)
        TextView roundLabel;
        @BindView(R.id.element_label)
        TextView elementLabel;

        public FantanRow(Context context, GameResult result) {
            super(context);

            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_tambola_item_grey : R.layout.view_trends_result_tambola_item;
            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final FantanResult fantanResult = (FantanResult) result;

            roundLabel.setText(String.format("%s-%s", fantanResult.shoe, fantanResult.round));

            // fan() picks the picture: a fan of 3 resolves fantan_num3.
            final String resName = new StringBuilder().append("fantan_num").append(fantanResult.fan()).toString();
            final int id = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            dice.setImageResource(id);
            // The total is turned into a String, so setText shows the number instead of looking it
            // up as a resource id.
            elementLabel.setText(new StringBuilder().append(fantanResult.getTotalValue()).toString());
        }
    }

    /**
     * Row for super hi-lo: one card, a count, a hi/lo/tie label and an odd/even label.
     */
    class SuperHiloRow extends LinearLayout {
        @BindView(R.id.count_label) TextView countLabel;
        @BindView(R.id.hi_lo_label) TextView hiloLabel;
        @BindView(R.id.odd_even_label) TextView oddevenLabel;
        @BindView(R.id.card_holder) CardsHolder cardHolder;

        public SuperHiloRow(Context context, GameResult result) {
            super(context);

            final int themeResId = Configuration.newTheme() ? R.layout.view_trends_result_super_hilo_item_grey : R.layout.view_trends_result_super_hilo_item;
            inflate(context, themeResId, this);
            ButterKnife.bind(this);

            final SuperHiloResult shResult = (SuperHiloResult) result;

            final String[] infos = shResult.cards.split("#"); // hi_lo info, card

            // The card part is passed to the holder as a one-element array.
            cardHolder.show(new String[]{infos[1]});
            // The count is half the length of the first part plus one, using integer division.
            // Length 6 gives 4, length 5 gives 3, and an empty part gives 1.
            countLabel.setText(new StringBuilder().append((infos[0].length()/2) + 1).toString());
            // This text is set before the outcome checks, so the tie branch below can blank it.
            oddevenLabel.setText(shResult.isOdd() ? R.string.odd : R.string.even);

            // Tie is tested first and clears the odd/even text. Otherwise isBig() shows hi in the
            // player colour, and every other result shows lo in the banker colour.
            if(shResult.isTie()) {
                hiloLabel.setText(R.string.super_hilo_tie);
                hiloLabel.setTextColor(getResources().getColor(R.color.tie));
                oddevenLabel.setText("");
            }
            else if(shResult.isBig()) {
                hiloLabel.setText(R.string.super_hilo_hi);
                hiloLabel.setTextColor(getResources().getColor(R.color.player));
            }
            else {
                hiloLabel.setText(R.string.super_hilo_lo);
                hiloLabel.setTextColor(getResources().getColor(R.color.banker));
            }
        }
    }
}
