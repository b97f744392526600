package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Bet types are a letter for the kind of bet and a number for the spot, as RouletteBetArea lays
 * them out: F0 to F36 straight up, G1 to G60 splits, H1 to H14 trios and streets, J1 to J23
 * corners, K1 to K11 lines, E1 to E3 columns, D1 to D3 dozens, A1 red, A2 black, B1 odd, B2 even,
 * C1 19-36 and C2 1-18. The numbered kinds share one code per letter.
 */
public class RouletteTypes extends BetTypes {
    public static int STRAIGHT_CODE = 10301;
    public static int SPLIT_CODE = 10302;
    public static int STREET_CODE = 10303;
    public static int CORNER_CODE = 10304;
    public static int LINE_CODE = 10305;
    public static int COLUMN_CODE = 10306;
    public static int DOZEN_CODE = 10307;
    public static int RED_CODE = 10308;
    public static int BLACK_CODE = 10309;
    public static int ODD_CODE = 10310;
    public static int EVEN_CODE = 10311;
    public static int HIGH_CODE = 10312;
    public static int LOW_CODE = 10313;

    private static final List<Integer> RED = Collections.unmodifiableList(Arrays.asList(
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36));

    /**
     * Only one code of each even-money pair has a label, so BLACK_CODE, EVEN_CODE and LOW_CODE get
     * -1 from codeToName and the limit list shows each pair once.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;
    /**
     * The numbers each bet type covers.
     */
    private static HashMap<String, List<Integer>> typeToList = new HashMap<>();

    static {
        codeToName.put(STRAIGHT_CODE, R.string.roulette_straight);
        codeToName.put(SPLIT_CODE, R.string.roulette_split);
        codeToName.put(STREET_CODE, R.string.roulette_street);
        codeToName.put(CORNER_CODE, R.string.roulette_corner);
        codeToName.put(LINE_CODE, R.string.roulette_line);
        codeToName.put(COLUMN_CODE, R.string.roulette_column);
        codeToName.put(DOZEN_CODE, R.string.roulette_dozen);
        codeToName.put(RED_CODE, R.string.roulette_red_black);
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(HIGH_CODE, R.string.big_small);

        // The numbered kinds are named by their letter, through the same fallback as typeToCode.
        typeToName = new HashMap<>();
        typeToName.put("A1", R.string.red);
        typeToName.put("A2", R.string.black);
        typeToName.put("B1", R.string.odd);
        typeToName.put("B2", R.string.even);
        typeToName.put("C1", R.string.roulette_19_36);
        typeToName.put("C2", R.string.roulette_1_18);
        typeToName.put("D1", R.string.roulette_1_12);
        typeToName.put("D2", R.string.roulette_13_24);
        typeToName.put("D3", R.string.roulette_25_36);
        typeToName.put("E1", R.string.roulette_column1);
        typeToName.put("E2", R.string.roulette_column2);
        typeToName.put("E3", R.string.roulette_column3);
        typeToName.put("F", R.string.roulette_straight);
        typeToName.put("G", R.string.roulette_split);
        typeToName.put("H", R.string.roulette_street);
        typeToName.put("J", R.string.roulette_corner);
        typeToName.put("K", R.string.roulette_line);

        typeToCode = new HashMap<>();
        typeToCode.put("A1", RED_CODE);
        typeToCode.put("A2", BLACK_CODE);
        typeToCode.put("B1", ODD_CODE);
        typeToCode.put("B2", EVEN_CODE);
        typeToCode.put("C1", HIGH_CODE);
        typeToCode.put("C2", LOW_CODE);
        typeToCode.put("D", DOZEN_CODE);
        typeToCode.put("E", COLUMN_CODE);
        typeToCode.put("F", STRAIGHT_CODE);
        typeToCode.put("G", SPLIT_CODE);
        typeToCode.put("H", STREET_CODE);
        typeToCode.put("J", CORNER_CODE);
        typeToCode.put("K", LINE_CODE);

        // Numbers 3c-2, 3c-1 and 3c make column c of the table, bottom to top.
        ArrayList<Integer> black = new ArrayList<>(), odd = new ArrayList<>(), even = new ArrayList<>();
        for (int n = 1; n <= 36; n++) {
            if (!RED.contains(n)) black.add(n);
            (n % 2 == 1 ? odd : even).add(n);
        }
        put("A1", RED);
        put("A2", black);
        put("B1", odd);
        put("B2", even);
        put("C1", range(19, 36, 1));
        put("C2", range(1, 18, 1));
        for (int i = 1; i <= 3; i++) {
            put("D" + i, range(12 * i - 11, 12 * i, 1));
            put("E" + i, range(i, 33 + i, 3));
        }
        for (int n = 0; n <= 36; n++) {
            put("F" + n, Collections.singletonList(n));
        }
        // G1 to G36 join a number with its left neighbour in the same row, or with 0 in the first
        // column. G37 to G60 join vertical neighbours in a column, lower pair first.
        for (int i = 1; i <= 36; i++) {
            put("G" + i, Arrays.asList(Math.max(i - 3, 0), i));
        }
        for (int k = 0; k < 12; k++) {
            put("G" + (37 + 2 * k), Arrays.asList(3 * k + 1, 3 * k + 2));
            put("G" + (38 + 2 * k), Arrays.asList(3 * k + 2, 3 * k + 3));
        }
        // J joins two columns across a row border, lower border first; J23 is 0 with 1, 2, 3.
        for (int k = 1; k <= 11; k++) {
            put("J" + (2 * k - 1), Arrays.asList(3 * k - 2, 3 * k - 1, 3 * k + 1, 3 * k + 2));
            put("J" + (2 * k), Arrays.asList(3 * k - 1, 3 * k, 3 * k + 2, 3 * k + 3));
            put("K" + k, range(3 * k - 2, 3 * k + 3, 1));
        }
        put("J23", range(0, 3, 1));
        // H1 and H2 are the trios with 0; H3 to H14 the streets of columns 1 to 12.
        put("H1", Arrays.asList(0, 1, 2));
        put("H2", Arrays.asList(0, 2, 3));
        for (int k = 1; k <= 12; k++) {
            put("H" + (k + 2), range(3 * k - 2, 3 * k, 1));
        }
    }

    private static List<Integer> range(int from, int to, int step) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int n = from; n <= to; n += step) {
            list.add(n);
        }
        return list;
    }

    private static void put(String type, List<Integer> numbers) {
        typeToList.put(type, Collections.unmodifiableList(numbers));
    }

    /**
     * The numbers a bet type covers. Empty for "" (nothing touched) and for a type the table does
     * not have.
     */
    public static List<Integer> typeToList(String type) {
        List<Integer> numbers = typeToList.get(type);
        return numbers != null ? numbers : Collections.<Integer>emptyList();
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
