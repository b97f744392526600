/*
 * Builds the Super 98 payout table: main bets, then a section under payout_super98 that repeats
 * the same six bet descriptions with other pay texts. getList flattens the two sections into one
 * list with a header row before each.
 */
package gameplay.casinomobile.controls.payout;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static gameplay.casinomobile.controls.payout.Payout.row;
import static gameplay.casinomobile.controls.payout.Payout.rows;

public class Super98Payout {

    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> map = new LinkedHashMap<>();
        map.put(R.string.payout_main_bets, rows(row(R.string.player, R.string.pay_1_1),
                row(R.string.payout_banker_commission, R.string.pay_1_095),
                row(R.string.tie, R.string.pay_1_8),
                row(R.string.lucky_baccarat_player_pair, R.string.pay_1_11),
                row(R.string.lucky_baccarat_banker_pair, R.string.pay_1_11),
                row(R.string.payout_natural, R.string.pay_1_4)));
        // The description ids here duplicate those of the main section, so in the flat list the
        // two rows for a bet are told apart only by the header above them.
        map.put(R.string.payout_super98, rows(row(R.string.player, R.string.pay_1_15x),
                row(R.string.banker, R.string.pay_1_15x),
                row(R.string.tie, R.string.pay_1_15),
                row(R.string.lucky_baccarat_player_pair, R.string.pay_1_20),
                row(R.string.lucky_baccarat_banker_pair, R.string.pay_1_20),
                row(R.string.payout_natural, R.string.pay_1_10)));
        return map;
    }

    public static ArrayList<Payout> getList() {
        // Example: 2 headers + 6 + 6 rows gives 14 entries.
        return Payout.flat(getPayoutMap());
    }
}
