/*
 * Maps baccarat bet type strings to server codes, and codes to string resource labels, through two
 * static tables filled once when the class loads. typeToName chains the two lookups: type to code,
 * then code to label. Instances hold no state of their own, so every instance reads the same maps.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Baccarat bet types are the digit strings "1" to "12" the bet buttons carry. Code n is 10000 + n,
 * in the block LuckyBaccaratTypes shares for banker, player and tie.
 */
public class BaccaratTypes extends BetTypes {
    /**
     * The maps below are keyed on these values as they stand when the static block runs.
     */
    public static String BANKER = "1";
    public static String PLAYER = "2";
    public static String TIE = "3";
    public static String BANKER_PAIR = "4";
    public static String PLAYER_PAIR = "5";
    public static String BIG = "6";
    public static String SMALL = "7";
    public static String BANKER_NATURAL8 = "8";
    public static String PLAYER_NATURAL8 = "9";
    public static String BANKER_NATURAL9 = "10";
    public static String PLAYER_NATURAL9 = "11";
    public static String SUPER_SIX_PLUS = "12";

    /**
     * Each code is 10000 plus its type's digit, e.g. TIE "3" gives 10003.
     */
    public static int BANKER_CODE = 10001;
    public static int PLAYER_CODE = 10002;
    public static int TIE_CODE = 10003;
    public static int BANKER_PAIR_CODE = 10004;
    public static int PLAYER_PAIR_CODE = 10005;
    public static int BIG_CODE = 10006;
    public static int SMALL_CODE = 10007;
    public static int BANKER_NATURAL8_CODE = 10008;
    public static int PLAYER_NATURAL8_CODE = 10009;
    public static int BANKER_NATURAL9_CODE = 10010;
    public static int PLAYER_NATURAL9_CODE = 10011;
    public static int SUPER_SIX_PLUS_CODE = 10012;

    /**
     * Keys are primitive int codes, and the static block fills it before any method can run.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    /**
     * Lookups use String equals, so "01" or " 1" finds no code.
     */
    private static HashMap<String, Integer> mTypeToCode;

    static {
        // All twelve codes get a label, so a null label comes only from a code outside 10001 to
        // 10012.
        mCodeToName.put(BANKER_CODE, R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(BANKER_PAIR_CODE, R.string.banker_pair);
        mCodeToName.put(PLAYER_PAIR_CODE, R.string.player_pair);
        mCodeToName.put(BIG_CODE, R.string.big);
        mCodeToName.put(SMALL_CODE, R.string.small);
        mCodeToName.put(BANKER_NATURAL8_CODE, R.string.banker_natural8);
        mCodeToName.put(PLAYER_NATURAL8_CODE, R.string.player_natural8);
        mCodeToName.put(BANKER_NATURAL9_CODE, R.string.banker_natural9);
        mCodeToName.put(PLAYER_NATURAL9_CODE, R.string.player_natural9);
        mCodeToName.put(SUPER_SIX_PLUS_CODE, R.string.super_six_plus);

        // Each of the twelve types maps to one code, and each of those codes is also a key above,
        // so a known type always reaches a label.
        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER, BANKER_CODE);
        mTypeToCode.put(PLAYER, PLAYER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
        mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
        mTypeToCode.put(BIG, BIG_CODE);
        mTypeToCode.put(SMALL, SMALL_CODE);
        mTypeToCode.put(BANKER_NATURAL8, BANKER_NATURAL8_CODE);
        mTypeToCode.put(PLAYER_NATURAL8, PLAYER_NATURAL8_CODE);
        mTypeToCode.put(BANKER_NATURAL9, BANKER_NATURAL9_CODE);
        mTypeToCode.put(PLAYER_NATURAL9, PLAYER_NATURAL9_CODE);
        mTypeToCode.put(SUPER_SIX_PLUS, SUPER_SIX_PLUS_CODE);
    }

    /**
     * Returns null for a code with no entry.
     */
    @Override
    public Integer codeToName(int code) {
        return mCodeToName.get(code);
    }

    /**
     * An unknown or null type makes the map return null, and unboxing it throws
     * NullPointerException.
     */
    @Override
    public int typeToCode(String type) {
        return mTypeToCode.get(type);
    }

    /**
     * Each type has one code, so its label is the label of that code.
     */
    @Override
    public int typeToName(String type) {
        // Example: "4" gives 10004, then R.string.banker_pair. The Integer label is unboxed to
        // int, and it cannot be null for any type this map knows.
        return codeToName(typeToCode(type));
    }
}
