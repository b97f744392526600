/*
 * Maps dragon tiger bet strings to the server's limit codes, and each code to a string resource.
 * typeToName chains the two lookups. The static block fills both tables once, and every instance
 * shares them.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Dragon tiger bet types are the digit strings "1" to "7" the bet buttons carry, in the order of
 * the result flags.
 */
public class DragonTigerTypes extends BetTypes {
    /**
     * Values must match the button tags exactly, since typeToCode does no first-letter fallback as
     * RouletteTypes does.
     */
    public static String DRAGON = "1";
    public static String TIGER = "2";
    public static String TIE = "3";
    public static String DRAGON_ODD = "4";
    public static String TIGER_ODD = "5";
    public static String DRAGON_EVEN = "6";
    public static String TIGER_EVEN = "7";

    /**
     * Codes follow the type order, so type "n" maps to 10100 + n; "4" gives 10104.
     */
    public static int DRAGON_CODE = 10101;
    public static int TIGER_CODE = 10102;
    public static int TIE_CODE = 10103;
    public static int DRAGON_ODD_CODE = 10104;
    public static int TIGER_ODD_CODE = 10105;
    public static int DRAGON_EVEN_CODE = 10106;
    public static int TIGER_EVEN_CODE = 10107;

    /**
     * SparseArray.get gives null for a missing key, so codeToName returns null, not -1, for an
     * unknown code.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToCode;

    static {
        mCodeToName.put(DRAGON_CODE, R.string.dragon);
        mCodeToName.put(TIGER_CODE, R.string.tiger);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(DRAGON_ODD_CODE, R.string.dragon_odd);
        mCodeToName.put(TIGER_ODD_CODE, R.string.tiger_odd);
        mCodeToName.put(DRAGON_EVEN_CODE, R.string.dragon_even);
        mCodeToName.put(TIGER_EVEN_CODE, R.string.tiger_even);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(DRAGON, DRAGON_CODE);
        mTypeToCode.put(TIGER, TIGER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(DRAGON_ODD, DRAGON_ODD_CODE);
        mTypeToCode.put(TIGER_ODD, TIGER_ODD_CODE);
        mTypeToCode.put(DRAGON_EVEN, DRAGON_EVEN_CODE);
        mTypeToCode.put(TIGER_EVEN, TIGER_EVEN_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // An unknown or null type makes get return null, and unboxing that to int throws
        // NullPointerException.
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // "3" gives TIE_CODE 10103, then R.string.tie; every known type has a label, so this
        // unboxing does not fail.
        return codeToName(typeToCode(type));
    }
}
