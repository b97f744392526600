/*
 * Builds the Super Three Pictures payout table with three sections in insertion order: main bets,
 * pair plus and three pictures. getList flattens them through Payout.flat, putting a header row
 * before each section.
 */
package gameplay.casinomobile.controls.payout;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static gameplay.casinomobile.controls.payout.Payout.row;
import static gameplay.casinomobile.controls.payout.Payout.rows;

public class SuperThreepicturesPayout {

    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> map = new LinkedHashMap<>();
        map.put(R.string.payout_main_bets, rows(row(R.string.player, R.string.pay_1_1),
                row(R.string.banker, R.string.pay_1_1),
                row(R.string.tie, R.string.pay_1_8)));
        // Each section needs its own header key; putting an existing key again would replace that
        // section's rows but keep the section in its first position.
        map.put(R.string.pair_plus_title, rows(row(R.string.super_threepictures_player_pair_plus, R.string.pay_1_4),
                row(R.string.super_threepictures_banker_pair_plus, R.string.pay_1_4)));
        map.put(R.string.threepicture, rows(row(R.string.super_threepictures_player_3_pictures, R.string.pay_1_20),
                row(R.string.super_threepictures_banker_3_pictures, R.string.pay_1_20)));
        return map;
    }

    public static ArrayList<Payout> getList() {
        // Example: 3 headers + 3 + 2 + 2 rows gives 10 entries.
        return Payout.flat(getPayoutMap());
    }
}
