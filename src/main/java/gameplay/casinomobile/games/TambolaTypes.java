package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Twelve balls, 1 to 12. Bet types as TambolaBetArea lays them out: N1 to N12 single balls, A1 odd,
 * A2 even, A3 small (1-6), A4 big (7-12), B1 big odd, B2 big even, B3 small odd, B4 small even, C1 to
 * C3 colours red, green, blue, D1 to D4 directions north, east, south, west, E1 to E5 elements
 * gold, wood, water, fire, earth.
 *
 * Ball n stands for the n-th of the twelve earthly branches, which gives the directions (north
 * 12-1-2, east 3-4-5, south 6-7-8, west 9-10-11) and the elements (gold 9-10, wood 3-4, water
 * 12-1, fire 6-7, earth 2-5-8-11). The colours take every third ball from 1, 2 and 3.
 */
public class TambolaTypes extends BetTypes {
    public static int NUMBER_CODE = 10801;
    public static int ODD_CODE = 10802;
    public static int EVEN_CODE = 10803;
    public static int SMALL_CODE = 10804;
    public static int BIG_CODE = 10805;
    public static int SIZE_PARITY_CODE = 10806;
    public static int COLOUR_CODE = 10807;
    public static int DIRECTION_CODE = 10808;
    public static int ELEMENT_CODE = 10809;

    /**
     * EVEN_CODE and BIG_CODE have no label, so codeToName gives -1 and the limit list shows each
     * pair once.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;
    private static HashMap<String, List<Integer>> typeToList = new HashMap<>();

    static {
        codeToName.put(NUMBER_CODE, R.string.tambola_number);
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(SMALL_CODE, R.string.big_small);
        codeToName.put(SIZE_PARITY_CODE, R.string.tambola_size_parity);
        codeToName.put(COLOUR_CODE, R.string.tambola_colour);
        codeToName.put(DIRECTION_CODE, R.string.tambola_direction);
        codeToName.put(ELEMENT_CODE, R.string.tambola_element);

        // "N1" to "N12" are named through the first-letter key "N".
        typeToName = new HashMap<>();
        typeToName.put("N", R.string.tambola_number);
        typeToName.put("A1", R.string.odd);
        typeToName.put("A2", R.string.even);
        typeToName.put("A3", R.string.small);
        typeToName.put("A4", R.string.big);
        typeToName.put("B1", R.string.big_odd);
        typeToName.put("B2", R.string.big_even);
        typeToName.put("B3", R.string.small_odd);
        typeToName.put("B4", R.string.small_even);
        typeToName.put("C1", R.string.red);
        typeToName.put("C2", R.string.green);
        typeToName.put("C3", R.string.blue);
        typeToName.put("D1", R.string.north);
        typeToName.put("D2", R.string.east);
        typeToName.put("D3", R.string.south);
        typeToName.put("D4", R.string.west);
        typeToName.put("E1", R.string.gold);
        typeToName.put("E2", R.string.wood);
        typeToName.put("E3", R.string.water);
        typeToName.put("E4", R.string.fire);
        typeToName.put("E5", R.string.earth);

        typeToCode = new HashMap<>();
        typeToCode.put("A1", ODD_CODE);
        typeToCode.put("A2", EVEN_CODE);
        typeToCode.put("A3", SMALL_CODE);
        typeToCode.put("A4", BIG_CODE);
        typeToCode.put("N", NUMBER_CODE);
        typeToCode.put("B", SIZE_PARITY_CODE);
        typeToCode.put("C", COLOUR_CODE);
        typeToCode.put("D", DIRECTION_CODE);
        typeToCode.put("E", ELEMENT_CODE);

        for (int n = 1; n <= 12; n++) {
            put("N" + n, n);
        }
        put("A1", 1, 3, 5, 7, 9, 11);
        put("A2", 2, 4, 6, 8, 10, 12);
        put("A3", 1, 2, 3, 4, 5, 6);
        put("A4", 7, 8, 9, 10, 11, 12);
        put("B1", 7, 9, 11);
        put("B2", 8, 10, 12);
        put("B3", 1, 3, 5);
        put("B4", 2, 4, 6);
        put("C1", 1, 4, 7, 10);
        put("C2", 2, 5, 8, 11);
        put("C3", 3, 6, 9, 12);
        put("D1", 12, 1, 2);
        put("D2", 3, 4, 5);
        put("D3", 6, 7, 8);
        put("D4", 9, 10, 11);
        put("E1", 9, 10);
        put("E2", 3, 4);
        put("E3", 12, 1);
        put("E4", 6, 7);
        put("E5", 2, 5, 8, 11);
    }

    private static void put(String type, Integer... balls) {
        typeToList.put(type, Collections.unmodifiableList(new ArrayList<>(Arrays.asList(balls))));
    }

    /**
     * The balls a bet type covers. Empty for "" (nothing touched) and for an unknown type.
     */
    public static List<Integer> typeToList(String type) {
        List<Integer> balls = typeToList.get(type);
        return balls != null ? balls : Collections.<Integer>emptyList();
    }

    @Override
    public Integer codeToName(int code) {
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

    /**
     * The exact match runs first, then the first letter. A type that misses both gives 0; an
     * empty string throws at charAt.
     */
    @Override
    public int typeToCode(String type) {
        int code = 0;
        if (typeToCode.containsKey(type)) {
            code = typeToCode.get(type);
        } else if (typeToCode.containsKey("" + type.charAt(0))) {
            code = typeToCode.get("" + type.charAt(0));
        }
        return code;
    }

    @Override
    public int typeToName(String type) {
        if (typeToName.containsKey(type)) {
            return typeToName.get(type);
        }
        return typeToName.containsKey("" + type.charAt(0)) ? typeToName.get("" + type.charAt(0)) : 0;
    }
}
