/*
 * Maps the four Seven Up bet types, written as digit strings, to integer codes, and maps those
 * codes to display string resource IDs. Both mappings use two static tables filled once at class
 * load.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SevenUpTypes extends BetTypes{
    public static String BANKER = "1";
    public static String PLAYER = "2";
    public static String TIE = "3";
    public static String SUPER7 = "4";

    public static int BANKER_CODE = 10401;
    public static int PLAYER_CODE = 10402;
    public static int TIE_CODE = 10403;
    public static int SUPER7_CODE = 10404;

    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToCode;

    static {
        mCodeToName.put(BANKER_CODE, R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(SUPER7_CODE, R.string.super7);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER, BANKER_CODE);
        mTypeToCode.put(PLAYER, PLAYER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(SUPER7, SUPER7_CODE);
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
        return 0;
    }
}
