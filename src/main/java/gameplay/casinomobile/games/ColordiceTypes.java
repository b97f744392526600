package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Bet types as ColordiceBetArea lays them out: A1 small, A2 big, B1 odd, B2 even, D1 to D12
 * doubles, F1 to F12 totals, C1 to C9 one, two or three dice of a colour (red, blue, green in
 * turn), C10 any triple colour, C11 three stars. The portrait table adds E1 any double, E2
 * straight and E3 any triple. Doubles and totals share one code per letter.
 */
public class ColordiceTypes extends BetTypes {
    public static int SMALL_CODE = 10601;
    public static int BIG_CODE = 10602;
    public static int ODD_CODE = 10603;
    public static int EVEN_CODE = 10604;
    public static int DOUBLE_CODE = 10605;
    public static int TOTAL_CODE = 10606;
    public static int ONE_COLOUR_CODE = 10607;
    public static int TWO_COLOUR_CODE = 10608;
    public static int THREE_COLOUR_CODE = 10609;
    public static int ANY_TRIPLE_COLOUR_CODE = 10610;
    public static int THREE_STARS_CODE = 10611;
    public static int ANY_DOUBLE_CODE = 10612;
    public static int STRAIGHT_CODE = 10613;
    public static int ANY_TRIPLE_CODE = 10614;

    /**
     * SMALL_CODE and EVEN_CODE have no label, so codeToName gives -1 and the limit list shows each
     * pair once.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;

    static {
        codeToName.put(BIG_CODE, R.string.big_small);
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(DOUBLE_CODE, R.string.specific_double);
        codeToName.put(TOTAL_CODE, R.string.colordice_total);
        codeToName.put(ONE_COLOUR_CODE, R.string.colordice_one_colour);
        codeToName.put(TWO_COLOUR_CODE, R.string.colordice_two_colours);
        codeToName.put(THREE_COLOUR_CODE, R.string.colordice_three_colours);
        codeToName.put(ANY_TRIPLE_COLOUR_CODE, R.string.colordice_any_triple_colour);
        codeToName.put(THREE_STARS_CODE, R.string.colordice_3_stars);
        codeToName.put(ANY_DOUBLE_CODE, R.string.colordice_any_double);
        codeToName.put(STRAIGHT_CODE, R.string.colordice_straight);
        codeToName.put(ANY_TRIPLE_CODE, R.string.any_triples);

        // "D1" to "D12" and "F1" to "F12" are named through their first-letter keys.
        typeToName = new HashMap<>();
        typeToName.put("A1", R.string.small);
        typeToName.put("A2", R.string.big);
        typeToName.put("B1", R.string.odd);
        typeToName.put("B2", R.string.even);
        typeToName.put("D", R.string.specific_double);
        typeToName.put("F", R.string.colordice_total);
        typeToName.put("C1", R.string.colordice_1_red);
        typeToName.put("C2", R.string.colordice_1_blue);
        typeToName.put("C3", R.string.colordice_1_green);
        typeToName.put("C4", R.string.colordice_2_red);
        typeToName.put("C5", R.string.colordice_2_blue);
        typeToName.put("C6", R.string.colordice_2_green);
        typeToName.put("C7", R.string.colordice_3_red);
        typeToName.put("C8", R.string.colordice_3_blue);
        typeToName.put("C9", R.string.colordice_3_green);
        typeToName.put("C10", R.string.colordice_any_triple_colour);
        typeToName.put("C11", R.string.colordice_3_stars);
        typeToName.put("E1", R.string.colordice_any_double);
        typeToName.put("E2", R.string.colordice_straight);
        typeToName.put("E3", R.string.any_triples);

        typeToCode = new HashMap<>();
        typeToCode.put("A1", SMALL_CODE);
        typeToCode.put("A2", BIG_CODE);
        typeToCode.put("B1", ODD_CODE);
        typeToCode.put("B2", EVEN_CODE);
        typeToCode.put("D", DOUBLE_CODE);
        typeToCode.put("F", TOTAL_CODE);
        typeToCode.put("C1", ONE_COLOUR_CODE);
        typeToCode.put("C2", ONE_COLOUR_CODE);
        typeToCode.put("C3", ONE_COLOUR_CODE);
        typeToCode.put("C4", TWO_COLOUR_CODE);
        typeToCode.put("C5", TWO_COLOUR_CODE);
        typeToCode.put("C6", TWO_COLOUR_CODE);
        typeToCode.put("C7", THREE_COLOUR_CODE);
        typeToCode.put("C8", THREE_COLOUR_CODE);
        typeToCode.put("C9", THREE_COLOUR_CODE);
        typeToCode.put("C10", ANY_TRIPLE_COLOUR_CODE);
        typeToCode.put("C11", THREE_STARS_CODE);
        typeToCode.put("E1", ANY_DOUBLE_CODE);
        typeToCode.put("E2", STRAIGHT_CODE);
        typeToCode.put("E3", ANY_TRIPLE_CODE);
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
