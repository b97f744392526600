/*
 * Builds the Fabulous 4 payout table as string resource ids: section headings mapped to rows
 * pairing a bet name with its payout, and a flat list form made by Payout.flat.
 */
package gameplay.casinomobile.controls.payout;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static gameplay.casinomobile.controls.payout.Payout.row;
import static gameplay.casinomobile.controls.payout.Payout.rows;

public class Fabulous4Payout {

    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        // A LinkedHashMap keeps insertion order, so main bets come before side bets wherever the
        // map is shown or flattened.
        LinkedHashMap<Integer, ArrayList<Payout>> map = new LinkedHashMap<>();
        map.put(R.string.payout_main_bets, rows(row(R.string.player, R.string.pay_1_1),
                row(R.string.banker, R.string.pay_1_1),
                row(R.string.tie, R.string.pay_1_8)));
        map.put(R.string.payout_side_bets, rows(row(R.string.lucky_baccarat_player_pair, R.string.pay_1_11),
                row(R.string.lucky_baccarat_banker_pair, R.string.pay_1_11),
                row(R.string.payout_player_fabulous4, R.string.pay_1_50),
                row(R.string.payout_banker_fabulous4, R.string.pay_1_25)));
        return map;
    }

    /**
     * Builds a fresh map on each call before flattening it.
     */
    public static ArrayList<Payout> getList() {
        return Payout.flat(getPayoutMap());
    }
}
