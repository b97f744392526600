/*
 * Turns Fabulous 4 bet strings into limit codes and limit codes into string resources, both
 * through tables filled once in the static block and shared by all instances. typeToName runs
 * typeToCode and then codeToName, so a type is named through its code.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Fabulous 4 bet types are the digit strings "1" to "7" the bet buttons carry, in the order of
 * the result flags. Its payouts differ from baccarat's, so it has its own codes.
 */
public class Fabulous4Types extends BetTypes {
    /**
     * These strings are the exact keys of mTypeToCode, with no prefix matching, so a button tag
     * outside "1" to "7" finds no code.
     */
    public static String BANKER = "1";
    public static String PLAYER = "2";
    public static String TIE = "3";
    public static String BANKER_PAIR = "4";
    public static String PLAYER_PAIR = "5";
    public static String BANKER_FABULOUS4 = "6";
    public static String PLAYER_FABULOUS4 = "7";

    /**
     * Code order mirrors the type order, so type "n" maps to 11300 + n; "6" gives
     * BANKER_FABULOUS4_CODE 11306.
     */
    public static int BANKER_CODE = 11301;
    public static int PLAYER_CODE = 11302;
    public static int TIE_CODE = 11303;
    public static int BANKER_PAIR_CODE = 11304;
    public static int PLAYER_PAIR_CODE = 11305;
    public static int BANKER_FABULOUS4_CODE = 11306;
    public static int PLAYER_FABULOUS4_CODE = 11307;

    /**
     * A code not in this table yields null from SparseArray.get, the null that limit lists
     * filtering by null rely on.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToCode;

    static {
        mCodeToName.put(BANKER_CODE, R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(BANKER_PAIR_CODE, R.string.banker_pair);
        mCodeToName.put(PLAYER_PAIR_CODE, R.string.player_pair);
        mCodeToName.put(BANKER_FABULOUS4_CODE, R.string.banker_fabulous4);
        mCodeToName.put(PLAYER_FABULOUS4_CODE, R.string.player_fabulous4);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER, BANKER_CODE);
        mTypeToCode.put(PLAYER, PLAYER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
        mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
        mTypeToCode.put(BANKER_FABULOUS4, BANKER_FABULOUS4_CODE);
        mTypeToCode.put(PLAYER_FABULOUS4, PLAYER_FABULOUS4_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // A missing type returns null from the map, and unboxing it to int throws
        // NullPointerException.
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // "6" becomes 11306, then R.string.banker_fabulous4.
        return codeToName(typeToCode(type));
    }
}
