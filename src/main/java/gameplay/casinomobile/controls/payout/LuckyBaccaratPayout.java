/*
 * Builds the Lucky Baccarat payout table out of string resource ids. getPayoutMap returns a
 * LinkedHashMap from a section header to that section's rows. Each row pairs a bet description
 * with its pay text and is made by Payout.row at the default indent. getList passes the map to
 * Payout.flat, which gives one list where each header is a row of its own, followed by its rows.
 */
package gameplay.casinomobile.controls.payout;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static gameplay.casinomobile.controls.payout.Payout.row;
import static gameplay.casinomobile.controls.payout.Payout.rows;

public class LuckyBaccaratPayout {

    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        // LinkedHashMap keeps insertion order, so main bets always come before side bets in the
        // flat list; a HashMap could reorder the sections.
        LinkedHashMap<Integer, ArrayList<Payout>> map = new LinkedHashMap<>();
        map.put(R.string.payout_main_bets, rows(row(R.string.player, R.string.pay_1_1),
                row(R.string.payout_banker_commission, R.string.pay_1_095),
                row(R.string.tie, R.string.pay_1_8),
                row(R.string.lucky_baccarat_player_pair, R.string.pay_1_11),
                row(R.string.lucky_baccarat_banker_pair, R.string.pay_1_11),
                row(R.string.lucky_baccarat_lucky6, R.string.pay_1_12)));
        // The order of the rows here is the order they are listed in; changing the arguments
        // changes the order on screen.
        map.put(R.string.payout_side_bets, rows(row(R.string.lucky_baccarat_player_red, R.string.pay_1_2),
                row(R.string.lucky_baccarat_player_black, R.string.pay_1_2),
                row(R.string.lucky_baccarat_banker_red, R.string.pay_1_2),
                row(R.string.lucky_baccarat_banker_black, R.string.pay_1_2),
                row(R.string.lucky_baccarat_player_wins_123, R.string.pay_1_4),
                row(R.string.lucky_baccarat_player_wins_456, R.string.pay_1_4),
                row(R.string.lucky_baccarat_player_wins_789, R.string.pay_1_8),
                row(R.string.lucky_baccarat_banker_wins_123, R.string.pay_1_4),
                row(R.string.lucky_baccarat_banker_wins_456, R.string.pay_1_4),
                row(R.string.lucky_baccarat_banker_wins_789, R.string.pay_1_8),
                row(R.string.lucky_baccarat_tie_123, R.string.pay_1_20),
                row(R.string.lucky_baccarat_tie_456, R.string.pay_1_20),
                row(R.string.lucky_baccarat_tie_789, R.string.pay_1_50)));
        return map;
    }

    public static ArrayList<Payout> getList() {
        // Example: 2 headers + 6 main rows + 13 side rows gives 21 entries; the header rows carry
        // pay 0 and padding 0.
        return Payout.flat(getPayoutMap());
    }
}
