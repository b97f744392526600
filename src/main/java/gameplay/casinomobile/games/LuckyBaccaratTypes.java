/*
 * Translates Lucky Baccarat bet identifiers between three forms: the one-letter type strings
 * declared here, integer bet codes, and Android string resource IDs for display. Two static tables
 * are filled once when the class loads. One maps type to code and the other maps code to resource
 * ID. typeToName chains them by passing the type through typeToCode and the resulting code through
 * codeToName, so a type needs an entry in both tables to yield a name.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class LuckyBaccaratTypes extends BetTypes {
    /**
     * Each type letter is paired with the code constant of the same name in the static block. The
     * letters do not follow the numeric order of the codes, so pair them by name, not by position.
     */
    public static String BANKER = "A";
    public static String PLAYER = "B";
    public static String TIE = "C";
    public static String BANKER_PAIR = "T";
    public static String PLAYER_PAIR = "S";
    public static String LUCKY6 = "R";
    public static String BANKER_RED = "F";
    public static String BANKER_BLACK = "E";
    public static String PLAYER_RED = "H";
    public static String PLAYER_BLACK = "G";
    public static String BANKER_123 = "O";
    public static String BANKER_456 = "P";
    public static String BANKER_789 = "Q";
    public static String PLAYER_123 = "L";
    public static String PLAYER_456 = "M";
    public static String PLAYER_789 = "N";
    public static String TIE_123 = "X";
    public static String TIE_456 = "Y";
    public static String TIE_789 = "Z";

    /**
     * There are nineteen codes, one per type letter above, and all of them are distinct, so each
     * code identifies exactly one bet in mCodeToName.
     */
    public static int BANKER_CODE = 10001;
    public static int PLAYER_CODE = 10002;
    public static int TIE_CODE = 10003;
    public static int BANKER_PAIR_CODE = 10023;
    public static int PLAYER_PAIR_CODE = 10022;
    public static int LUCKY6_CODE = 10021;
    public static int BANKER_RED_CODE = 10018;
    public static int BANKER_BLACK_CODE = 10017;
    public static int PLAYER_RED_CODE = 10020;
    public static int PLAYER_BLACK_CODE = 10019;
    public static int BANKER_123_CODE = 10027;
    public static int BANKER_456_CODE = 10028;
    public static int BANKER_789_CODE = 10029;
    public static int PLAYER_123_CODE = 10024;
    public static int PLAYER_456_CODE = 10025;
    public static int PLAYER_789_CODE = 10026;
    public static int TIE_123_CODE = 10030;
    public static int TIE_456_CODE = 10031;
    public static int TIE_789_CODE = 10032;

    /**
     * Keyed by the int bet code. SparseArray.get returns null for a code that was never put here.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    /**
     * Maps each type letter to its bet code and is built inside the static block below.
     */
    private static HashMap<String, Integer> mTypeToCode;

    static {
        // The static block runs once at class load, before any instance method can read the
        // tables, so the lookups below always see fully populated maps.
        mCodeToName.put(BANKER_CODE, R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(BANKER_PAIR_CODE, R.string.lucky_baccarat_banker_pair);
        mCodeToName.put(PLAYER_PAIR_CODE, R.string.lucky_baccarat_player_pair);
        mCodeToName.put(LUCKY6_CODE, R.string.lucky_baccarat_lucky6);
        mCodeToName.put(BANKER_RED_CODE, R.string.lucky_baccarat_banker_red);
        mCodeToName.put(BANKER_BLACK_CODE, R.string.lucky_baccarat_banker_black);
        mCodeToName.put(PLAYER_RED_CODE, R.string.lucky_baccarat_player_red);
        mCodeToName.put(PLAYER_BLACK_CODE, R.string.lucky_baccarat_player_black);
        mCodeToName.put(BANKER_123_CODE, R.string.lucky_baccarat_banker_wins_123);
        mCodeToName.put(BANKER_456_CODE, R.string.lucky_baccarat_banker_wins_456);
        mCodeToName.put(BANKER_789_CODE, R.string.lucky_baccarat_banker_wins_789);
        mCodeToName.put(PLAYER_123_CODE, R.string.lucky_baccarat_player_wins_123);
        mCodeToName.put(PLAYER_456_CODE, R.string.lucky_baccarat_player_wins_456);
        mCodeToName.put(PLAYER_789_CODE, R.string.lucky_baccarat_player_wins_789);
        mCodeToName.put(TIE_123_CODE, R.string.lucky_baccarat_tie_123);
        mCodeToName.put(TIE_456_CODE, R.string.lucky_baccarat_tie_456);
        mCodeToName.put(TIE_789_CODE, R.string.lucky_baccarat_tie_789);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER, BANKER_CODE);
        mTypeToCode.put(PLAYER, PLAYER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
        mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
        mTypeToCode.put(LUCKY6, LUCKY6_CODE);
        mTypeToCode.put(BANKER_RED, BANKER_RED_CODE);
        mTypeToCode.put(BANKER_BLACK, BANKER_BLACK_CODE);
        mTypeToCode.put(PLAYER_RED, PLAYER_RED_CODE);
        mTypeToCode.put(PLAYER_BLACK, PLAYER_BLACK_CODE);
        mTypeToCode.put(BANKER_123, BANKER_123_CODE);
        mTypeToCode.put(BANKER_456, BANKER_456_CODE);
        mTypeToCode.put(BANKER_789, BANKER_789_CODE);
        mTypeToCode.put(PLAYER_123, PLAYER_123_CODE);
        mTypeToCode.put(PLAYER_456, PLAYER_456_CODE);
        mTypeToCode.put(PLAYER_789, PLAYER_789_CODE);
        mTypeToCode.put(TIE_123, TIE_123_CODE);
        mTypeToCode.put(TIE_456, TIE_456_CODE);
        mTypeToCode.put(TIE_789, TIE_789_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        int code = codeToName(typeToCode(type));
        // Any value that is not above zero is reported as 0, the same "no name" value the other
        // type classes return for an unknown type.
        return code > 0 ? code : 0;
    }
}
