/*
 * Shows a player's bet history as a scrolling list with one row view per bet, laid out according
 * to the game the bet was on. show wraps the array in an adapter, and the adapter picks a row
 * class from each bet's gameId and builds a new row for every position. Each row constructor
 * inflates a layout into itself, binds its child views, then fills them from the History record:
 * bet number with any error text, time, shoe and round code, signed win or loss, and game-specific
 * result views. setupBetID is the one helper shared by all rows.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.text.format.Time;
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
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

/**
 * A ListView whose contents are replaced wholesale on each show call; rows are not kept between
 * calls.
 */
public class HistoriesListView extends ListView {

    /**
     * Two-argument form so the view can be created from an XML layout.
     */
    public HistoriesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any previous adapter with a new one over the given array; a null array fails once
     * the list asks the adapter for its count.
     */
    public void show(History[] histories) {
        setAdapter(new HistoryAdapter(histories));
    }

    /**
     * Writes "No. <id>" into betNo and, when Configuration.error maps the status to a string
     * resource, appends that text in parentheses and turns the text the banker color. For example
     * id 1234 with an unmapped status (-1) gives "No. 1234", and with a mapped status "No. 1234
     * (<message>)". This method only sets the color and never resets it.
     */
    private void setupBetID(TextView betNo, long id, int status) {
        String betNoValue = "No. " + String.valueOf(id);
        // -1 means no error text; any other value is used as a string resource id.
        int resId = Configuration.error(status);
        if (resId != -1) {
            betNoValue += " (" + getResources().getString(resId) + ")";
            betNo.setTextColor(getResources().getColor(R.color.banker));
        }
        betNo.setText(betNoValue);
    }

    /**
     * Adapter over a fixed array; list positions map one-to-one to array indexes.
     */
    private class HistoryAdapter extends BaseAdapter {

        private final History[] mHistories;

        public HistoryAdapter(History[] histories) {
            mHistories = histories;
        }

        @Override
        public int getCount() {
            return mHistories.length;
        }

        @Override
        public Object getItem(int position) {
            return mHistories[position];
        }

        /**
         * The position doubles as the id, so ids only stay meaningful while the same array is
         * shown.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * convertView is ignored, so every call builds and inflates a new row each time a position
         * comes into view. Any exception from createHistoryRow, including one for an unknown game,
         * surfaces from here during list layout.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createHistoryRow(mHistories[position]);
        }

        /**
         * Chooses the row class purely by gameId; several ids share the baccarat row and two share
         * the fantan row. The row constructor does all the filling, so the returned view is
         * complete.
         */
        private View createHistoryRow(History history) {
            View historyRow;
            // ids 1, 101, 12, 21, 201, 501, 301 and 401 all render as baccarat-style rows.
            if(history.gameId == 1 || history.gameId == 101 || history.gameId == 12 || history.gameId == 21 || history.gameId == 201 || history.gameId == 501 || history.gameId == 301 || history.gameId == 401) {
                historyRow = new BaccaratRow(getContext(), history);
            } else if(history.gameId == 2) {
                historyRow = new DragonTigerRow(getContext(), history);
            } else if(history.gameId == 5) {
                historyRow = new SevenUpRow(getContext(), history);
            } else if(history.gameId == 4) {
                historyRow = new RouletteRow(getContext(), history);
            } else if(history.gameId == 3) {
                historyRow = new SicboRow(getContext(), history);
            } else if(history.gameId == 6) {
                historyRow = new ThreepicturesRow(getContext(), history);
            } else if(history.gameId == 7) {
                historyRow = new ColordiceRow(getContext(), history);
            } else if(history.gameId == 9) {
                historyRow = new TambolaRow(getContext(), history);
            } else if(history.gameId == 10 || history.gameId == 13) {
                historyRow = new FantanRow(getContext(), history);
            } else if(history.gameId == 11) {
                historyRow = new SuperThreepicturesRow(getContext(), history);
            } else if(history.gameId == 14) {
                historyRow = new SuperHiloRow(getContext(), history);
            } else {
                // A gameId not listed above aborts with IllegalArgumentException rather than
                // producing a blank row, so each supported game needs a branch here.
                throw new IllegalArgumentException("No support this game.");
            }
            return historyRow;
        }
    }

    /**
     * Two-hand row used for every baccarat-style gameId; besides the common fields it binds a dice
     * image for an optional lucky number.
     */
    class BaccaratRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.left_cards_label) TextView playerCardsLabel;
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.right_cards_label) TextView bankerCardsLabel;
        @BindView(R.id.right_cards) CardsHolder bankerCards;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;
        @BindView(R.id.dice) ImageView dice;

        /**
         * The layout must be inflated into this row before ButterKnife.bind, because binding looks
         * up the children by id and fails on any that are missing.
         */
        public BaccaratRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            playerCardsLabel.setText(R.string.player_short);
            playerCards.show(history.playerCards());

            bankerCardsLabel.setText(R.string.banker_short);
            bankerCards.show(history.bankerCards());

            // The Time is built in Configuration.TIME_ZONE so the shown time uses that zone rather
            // than the device's; the pattern gives day/month/two-digit year, then 24-hour
            // hour:minute.
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            // Shows shoe and round, e.g. shoeIndex 3 and roundIndex 45 give "Code 3 - 45".
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            // Net result is return minus stake: bet 100 returned 250 gives 150, bet 100 returned 0
            // gives -100. Zero counts with wins and takes the player color; only negatives take
            // the banker color.
            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Banker is tested before player, and anything that is neither falls through to the
            // tie icon.
            BaccaratResult result = new BaccaratResult(history.result);
            if (result.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            } else if (result.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }

            // Lucky numbers 1 to 12 inclusive pick a drawable by name, e.g. 7 looks up
            // colordice_num7; any other value leaves the dice image as the layout defines it.
            if(history.luckyNumber >= 1 && history.luckyNumber <= 12) {
                int resid = getResources().getIdentifier("colordice_num" + history.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(resid);
            }
        }

    }

    /**
     * Two-hand row for gameId 2 over the same card layout as baccarat, with dragon on the left and
     * tiger on the right.
     */
    class DragonTigerRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.left_cards_label) TextView dragonCardsLabel;
        @BindView(R.id.left_cards) CardsHolder dragonCards;
        @BindView(R.id.right_cards_label) TextView tigerCardsLabel;
        @BindView(R.id.right_cards) CardsHolder tigerCards;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public DragonTigerRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            // Tiger takes the banker-side cards and dragon the player-side ones, matching the
            // right and left holders.
            tigerCardsLabel.setText(R.string.tiger_short);
            tigerCards.show(history.bankerCards());

            dragonCardsLabel.setText(R.string.dragon_short);
            dragonCards.show(history.playerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Dragon is checked first, then tiger, and every other result shows the tie icon.
            DragonTigerResult result = new DragonTigerResult(history.result);
            if (result.isDragon()) {
                resultIcon.setImageResource(R.drawable.history_dragon_icon);
            } else if (result.isTiger()) {
                resultIcon.setImageResource(R.drawable.history_tiger_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }
        }
    }

    /**
     * Row for gameId 5; laid out and filled like the baccarat row except that it has no
     * lucky-number dice.
     */
    class SevenUpRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.left_cards_label) TextView playerCardsLabel;
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.right_cards_label) TextView bankerCardsLabel;
        @BindView(R.id.right_cards) CardsHolder bankerCards;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public SevenUpRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            playerCardsLabel.setText(R.string.player_short);
            playerCards.show(history.playerCards());

            bankerCardsLabel.setText(R.string.banker_short);
            bankerCards.show(history.bankerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Same banker, then player, else tie order as the baccarat row, decided by
            // SevenUpResult.
            SevenUpResult result = new SevenUpResult(history.result);
            if (result.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            } else if (result.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }
        }
    }

    /**
     * Row for gameId 4, whose result icon is a numbered drawable chosen from the result string.
     */
    class RouletteRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public RouletteRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_roulette, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // "0" gets its own small drawable; any other result string is appended to roulette_
            // and looked up by name, e.g. "17" becomes roulette_17. The name lookup yields 0 when
            // no such drawable exists.
            if (history.result.equals("0")) {
                resultIcon.setImageResource(R.drawable.roulette_0_small);
            } else {
                int resid = getResources().getIdentifier("roulette_" + history.result, "drawable", getContext().getPackageName());
                resultIcon.setImageResource(resid);
            }

        }
    }

    /**
     * Row for gameId 3 showing the dice total, at most one category icon and three die faces.
     */
    class SicboRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public SicboRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_sicbo, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            SicboResult result = new SicboResult(history.result);
            totalLabel.setText(result.total + "");

            // Triple is checked before small; when neither holds, the result icon keeps whatever
            // the layout gives it.
            if(result.triple()) {
                resultIcon.setImageResource(R.drawable.history_triple_icon);
            } else if(result.small()) {
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            // Each die face is found by name from its value, e.g. a value of 4 at index 0 looks up
            // sicbo_dice4 for the first slot.
            int dice1resid = getResources().getIdentifier("sicbo_dice" + result.getDice(0), "drawable", getContext().getPackageName());
            dice1.setImageResource(dice1resid);
            int dice2resid = getResources().getIdentifier("sicbo_dice" + result.getDice(1), "drawable", getContext().getPackageName());
            dice2.setImageResource(dice2resid);
            int dice3resid = getResources().getIdentifier("sicbo_dice" + result.getDice(2), "drawable", getContext().getPackageName());
            dice3.setImageResource(dice3resid);
        }
    }

    /**
     * Row for gameId 7, reusing the sicbo layout and the colordice_num drawables that the
     * lucky-number dice also use.
     */
    class ColordiceRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public ColordiceRow(Context context, History history) {
            super(context);

            // The sicbo layout supplies the total label and the three die slots this row fills.
            inflate(context, R.layout.view_histories_item_sicbo, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Unlike the other rows, this result is parsed from history.cards, not history.result.
            ColordiceResult result = new ColordiceResult(history.cards);
            totalLabel.setText(result.total + "");

            // Only small sets an icon; otherwise the layout's default image stays.
            if(result.small()) {
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            int dice1resid = getResources().getIdentifier("colordice_num" + result.getDice(0), "drawable", getContext().getPackageName());
            dice1.setImageResource(dice1resid);
            int dice2resid = getResources().getIdentifier("colordice_num" + result.getDice(1), "drawable", getContext().getPackageName());
            dice2.setImageResource(dice2resid);
            int dice3resid = getResources().getIdentifier("colordice_num" + result.getDice(2), "drawable", getContext().getPackageName());
            dice3.setImageResource(dice3resid);
        }
    }

    /**
     * Row for gameId 9, drawn on the roulette layout with a single numbered picture.
     */
    class TambolaRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public TambolaRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_roulette, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // The result string names the drawable directly, e.g. "25" looks up tambola_num25.
            int resid = getResources().getIdentifier("tambola_num" + history.result, "drawable", getContext().getPackageName());
            resultIcon.setImageResource(resid);

        }
    }

    /**
     * Row for gameId 6 with four hands, each with its own holder and caption, and no result icon.
     */
    class ThreepicturesRow extends LinearLayout {
        @BindView(R.id.p1_cards) CardsHolder p1_cards;
        @BindView(R.id.p1_cards_label) TextView p1_cards_label;
        @BindView(R.id.p2_cards) CardsHolder p2_cards;
        @BindView(R.id.p2_cards_label) TextView p2_cards_label;
        @BindView(R.id.p3_cards) CardsHolder p3_cards;
        @BindView(R.id.p3_cards_label) TextView p3_cards_label;
        @BindView(R.id.p4_cards) CardsHolder p4_cards;
        @BindView(R.id.p4_cards_label) TextView p4_cards_label;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public ThreepicturesRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_threepictures, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            // Parsed from the result string and used only for the caption colors below.
            ThreepicturesResult result = new ThreepicturesResult(history.result);

            // history.cards must hold at least four #-separated parts, e.g. "A#B#C#D"; with fewer,
            // reading cards[3] throws ArrayIndexOutOfBoundsException. Parts 0 to 2 are P1 to P3,
            // and part 3 is the hand captioned D.
            String[] cards = history.cards.split("#");
            p1_cards.show(History.parseCards(cards[0]));
            p2_cards.show(History.parseCards(cards[1]));
            p3_cards.show(History.parseCards(cards[2]));
            p4_cards.show(History.parseCards(cards[3]));

            p1_cards_label.setText("P1: " + ThreepicturesResult.stringify(context, cards[0], true));
            p1_cards_label.setTextColor(result.getTextColor(context, 1));

            p2_cards_label.setText("P2: " + ThreepicturesResult.stringify(context, cards[1], true));
            p2_cards_label.setTextColor(result.getTextColor(context, 2));

            p3_cards_label.setText("P3: " + ThreepicturesResult.stringify(context, cards[2], true));
            p3_cards_label.setTextColor(result.getTextColor(context, 3));

            // The D caption gets text but no result color, unlike P1 to P3, so it keeps its layout
            // color.
            p4_cards_label.setText("D: " + ThreepicturesResult.stringify(context, cards[3], true));

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

        }
    }

    /**
     * Row for gameIds 10 and 13 showing the total, a category icon, the fan number image and an
     * optional lucky-number die.
     */
    class FantanRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.fan) ImageView fan;
        @BindView(R.id.dice) ImageView dice;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public FantanRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_fantan, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            FantanResult result = new FantanResult(history.result);
            // cards is assigned onto the result before getTotalValue, tie, small and fan are
            // called, so those calls see the round's cards as well as its result string.
            result.cards = history.cards;

            totalLabel.setText(result.getTotalValue() + "");

            // Tie is tested before small; if neither holds, the icon is left as the layout sets
            // it.
            if(result.tie()) {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            } else if(result.small()) {
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            // The fan value is embedded in the drawable name, e.g. a fan of 3 looks up
            // fantan_num3_large.
            int fanId = getResources().getIdentifier("fantan_num" + result.fan() + "_large", "drawable", getContext().getPackageName());
            fan.setImageResource(fanId);

            // Same 1 to 12 lucky-number rule as the baccarat row.
            if(history.luckyNumber >= 1 && history.luckyNumber <= 12) {
                int diceId = getResources().getIdentifier("colordice_num" + history.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(diceId);
            }
        }

    }

    /**
     * Row for gameId 11 on the shared two-hand layout, captioned player and banker.
     */
    class SuperThreepicturesRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.left_cards_label) TextView playerCardsLabel;
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.right_cards_label) TextView bankerCardsLabel;
        @BindView(R.id.right_cards) CardsHolder bankerCards;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public SuperThreepicturesRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            playerCardsLabel.setText(R.string.player_short);
            playerCards.show(history.playerCards());

            bankerCardsLabel.setText(R.string.banker_short);
            bankerCards.show(history.bankerCards());

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Banker, then player, else tie, decided by SuperThreepicturesResult's banker() and
            // player().
            SuperThreepicturesResult result = new SuperThreepicturesResult(history.result);
            if (result.banker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            } else if (result.player()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }
        }
    }

    /**
     * Row for gameId 14 showing one card and a hi, lo or tie icon.
     */
    class SuperHiloRow extends LinearLayout {
        @BindView(R.id.result_icon) ImageView resultIcon;
        @BindView(R.id.cards) CardsHolder cards;

        @BindView(R.id.bet_no) TextView betNo;
        @BindView(R.id.game_code) TextView gameCode;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.win_lose) DecimalField winLose;

        public SuperHiloRow(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_item_superhilo, this);
            ButterKnife.bind(this);

            setupBetID(betNo, history.id, history.status);

            // Only the second #-separated part of history.cards is shown, as a one-element array;
            // e.g. "X#Y" shows Y. With no # in the string, extra[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] extra = history.cards.split("#");
            cards.show(new String[] { extra[1] });

            Time time = new Time(Configuration.TIME_ZONE);
            time.set(history.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));
            gameCode.setText(String.format("Code %s - %s", history.shoeIndex, history.roundIndex));

            BigDecimal amount = history.returnAmount.subtract(history.betAmount);
            winLose.setDecimal(amount);
            if(amount.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            SuperHiloResult result = new SuperHiloResult(history.result);
            // Big maps to the hi icon and small to the lo icon; anything else gets the superhilo
            // tie icon.
            if (result.isBig()) {
                resultIcon.setImageResource(R.drawable.history_superhilo_hi_icon);
            } else if (result.isSmall()) {
                resultIcon.setImageResource(R.drawable.history_superhilo_lo_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_superhilo_tie_icon);
            }
        }
    }
}
