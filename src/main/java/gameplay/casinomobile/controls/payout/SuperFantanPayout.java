/*
 * Builds the Super Fantan payout table as a single main-bets section of nine rows, keyed by its
 * header resource id.
 */
package gameplay.casinomobile.controls.payout;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static gameplay.casinomobile.controls.payout.Payout.row;
import static gameplay.casinomobile.controls.payout.Payout.rows;

public class SuperFantanPayout {

    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {
        LinkedHashMap<Integer, ArrayList<Payout>> map = new LinkedHashMap<>();
        // The four fan rows share one pay resource, and odd, even, small and big share another, so
        // changing one of those resources changes every row that uses it; flattened, this gives 1
        // + 9 = 10 entries.
        map.put(R.string.payout_main_bets, rows(row(R.string.fantan_fan1, R.string.pay_1_285),
                row(R.string.fantan_fan2, R.string.pay_1_285),
                row(R.string.fantan_fan3, R.string.pay_1_285),
                row(R.string.fantan_fan4, R.string.pay_1_285),
                row(R.string.odd, R.string.pay_1_095),
                row(R.string.even, R.string.pay_1_095),
                row(R.string.small, R.string.pay_1_095),
                row(R.string.big, R.string.pay_1_095),
                row(R.string.superfantan_total_point, R.string.pay_1_50)));
        return map;
    }
}
