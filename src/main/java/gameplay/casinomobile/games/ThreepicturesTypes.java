/*
 * Maps three-pictures bet types to the server's bet codes and to string resources for their
 * labels, and maps codes back to labels. The static block fills all three tables once, when the
 * class loads; the overridden lookups only read them. The dealer's pair plus has its own code,
 * while the nested loop gives each player hand the same five codes by bet digit.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Bet types are a letter for the hand, "B", "C" and "D" for players 1 to 3, and a digit for the
 * bet: 1 win, 2 lose, 3 tie, 4 three pictures, 5 pair plus. "A5" is the dealer's pair plus. The
 * three players share one code per bet, so a code does not record the hand; typeToName keeps it.
 */
public class ThreepicturesTypes extends BetTypes {
    public static String DEALER_PAIR_PLUS = "A5";

    public static int WIN_CODE = 10501;
    public static int LOSE_CODE = 10502;
    public static int TIE_CODE = 10503;
    public static int THREE_PICTURES_CODE = 10504;
    public static int PAIR_PLUS_CODE = 10505;
    public static int DEALER_PAIR_PLUS_CODE = 10506;

    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToName;
    private static HashMap<String, Integer> mTypeToCode;

    static {
        mCodeToName.put(WIN_CODE, R.string.threepictures_win);
        mCodeToName.put(LOSE_CODE, R.string.threepictures_lose);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(THREE_PICTURES_CODE, R.string.threepicture);
        mCodeToName.put(PAIR_PLUS_CODE, R.string.pair_plus_title);
        mCodeToName.put(DEALER_PAIR_PLUS_CODE, R.string.threepictures_dealer_pair_plus);

        mTypeToName = new HashMap<>();
        mTypeToName.put(DEALER_PAIR_PLUS, R.string.threepictures_dealer_pair_plus);

        mTypeToName.put("B1", R.string.threepictures_player1_win);
        mTypeToName.put("B2", R.string.threepictures_player1_lose);
        mTypeToName.put("B3", R.string.threepictures_player1_tie);
        mTypeToName.put("B4", R.string.threepictures_player1_3_pictures);
        mTypeToName.put("B5", R.string.threepictures_player1_pair_plus);

        mTypeToName.put("C1", R.string.threepictures_player2_win);
        mTypeToName.put("C2", R.string.threepictures_player2_lose);
        mTypeToName.put("C3", R.string.threepictures_player2_tie);
        mTypeToName.put("C4", R.string.threepictures_player2_3_pictures);
        mTypeToName.put("C5", R.string.threepictures_player2_pair_plus);

        mTypeToName.put("D1", R.string.threepictures_player3_win);
        mTypeToName.put("D2", R.string.threepictures_player3_lose);
        mTypeToName.put("D3", R.string.threepictures_player3_tie);
        mTypeToName.put("D4", R.string.threepictures_player3_3_pictures);
        mTypeToName.put("D5", R.string.threepictures_player3_pair_plus);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(DEALER_PAIR_PLUS, DEALER_PAIR_PLUS_CODE);
        // The array order must follow the bet digits 1 to 5, because the loop picks codes[bet -
        // 1]; reordering it gives every hand's bets the wrong codes.
        int[] codes = {WIN_CODE, LOSE_CODE, TIE_CODE, THREE_PICTURES_CODE, PAIR_PLUS_CODE};
        for (String hand : new String[]{"B", "C", "D"}) {
            for (int bet = 1; bet <= codes.length; bet++) {
                // For example, hand "C" and bet 4 give the key "C4" and codes[3], which is
                // THREE_PICTURES_CODE, 10504.
                mTypeToCode.put(hand + bet, codes[bet - 1]);
            }
        }
    }

    @Override
    public Integer codeToName(int code) {
        // SparseArray.get returns null for a code with no entry, and the Integer return type
        // passes that null on to the caller.
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // A type outside the table, such as "A1", makes get return null, and unboxing that to int
        // throws a NullPointerException.
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // Only exact keys match here: there is no first-letter fallback, and an unknown type gives
        // 0.
        return mTypeToName.containsKey(type) ? mTypeToName.get(type) : 0;
    }
}
