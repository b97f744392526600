/*
 * Translates Super Hilo bet types, each a single letter, into integer codes and display string
 * resource IDs using three static tables filled at class load. typeToName and typeToCode both look
 * up the exact letter. codeToName covers only the five single-condition bets.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperHiloTypes extends BetTypes {
    public static String SMALL = "A";
    public static String BIG = "B";
    public static String ODD = "C";
    public static String EVEN = "D";
    /**
     * TIE is "X" rather than the next letter in sequence, so letters cannot be derived from the
     * order of the codes.
     */
    public static String TIE = "X";
    public static String SMALL_ODD = "E";
    public static String SMALL_EVEN = "F";
    public static String BIG_ODD = "G";
    public static String BIG_EVEN = "H";

    public static int SMALL_CODE = 11201;
    public static int BIG_CODE = 11202;
    public static int ODD_CODE = 11203;
    public static int EVEN_CODE = 11204;
    public static int TIE_CODE = 11205;
    public static int SMALL_ODD_CODE = 11206;
    public static int SMALL_EVEN_CODE = 11207;
    public static int BIG_ODD_CODE = 11208;
    public static int BIG_EVEN_CODE = 11209;

    /**
     * Only five of the nine codes appear here. The four small/big by odd/even combination codes
     * have no entry, so codeToName gives null for them.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToName;//传过来的 string type 要转换为resource id 来显示
    private static HashMap<String, Integer> mTypeToCode;//string 转换 code

    static {
        mCodeToName.put(SMALL_CODE, R.string.super_hilo_lo);
        mCodeToName.put(BIG_CODE, R.string.super_hilo_hi);
        mCodeToName.put(ODD_CODE, R.string.odd);
        mCodeToName.put(EVEN_CODE, R.string.even);
        mCodeToName.put(TIE_CODE, R.string.super_hilo_tie);


        mTypeToName = new HashMap<>();
        mTypeToName.put(BIG, R.string.super_hilo_hi);
        mTypeToName.put(SMALL, R.string.super_hilo_lo);
        mTypeToName.put(ODD, R.string.odd);
        mTypeToName.put(EVEN, R.string.even);
        mTypeToName.put(TIE, R.string.super_hilo_tie);

        mTypeToName.put(SMALL_ODD, R.string.small_odd);
        mTypeToName.put(SMALL_EVEN, R.string.small_even);
        mTypeToName.put(BIG_ODD, R.string.big_odd);
        mTypeToName.put(BIG_EVEN, R.string.big_even);

        mTypeToCode = new HashMap<>();
        mTypeToCode.put(SMALL, SMALL_CODE);
        mTypeToCode.put(BIG, BIG_CODE);
        mTypeToCode.put(ODD, ODD_CODE);
        mTypeToCode.put(EVEN, EVEN_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(SMALL_ODD, SMALL_ODD_CODE);
        mTypeToCode.put(SMALL_EVEN, SMALL_EVEN_CODE);
        mTypeToCode.put(BIG_ODD, BIG_ODD_CODE);
        mTypeToCode.put(BIG_EVEN, BIG_EVEN_CODE);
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
        return mTypeToName.containsKey(type) ? mTypeToName.get(type) : 0;
    }
}
