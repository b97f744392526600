package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Bet types, in the style of SuperFantanTypes: A1 odd, A2 even, F1 to F4 fan, N12 to N43 "n nim
 * m" (N12 is 1 nim 2), K12, K14, K23 and K34 kwok, G1 small, G2 big, TP tie. Fans, nims and kwoks
 * share one code per letter.
 */
public class FantanTypes extends BetTypes {
    public static int ODD_CODE = 10901;
    public static int EVEN_CODE = 10902;
    public static int FAN_CODE = 10903;
    public static int NIM_CODE = 10904;
    public static int KWOK_CODE = 10905;
    public static int SMALL_CODE = 10906;
    public static int BIG_CODE = 10907;
    public static int TIE_CODE = 10908;

    /**
     * EVEN_CODE and SMALL_CODE have no label, so codeToName gives -1 and the limit list shows each
     * pair once.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;

    static {
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(FAN_CODE, R.string.fantan_fan);
        codeToName.put(NIM_CODE, R.string.fantan_nim);
        codeToName.put(KWOK_CODE, R.string.fantan_kwok);
        codeToName.put(BIG_CODE, R.string.big_small);
        codeToName.put(TIE_CODE, R.string.tie);

        typeToName = new HashMap<>();
        typeToName.put("A1", R.string.odd);
        typeToName.put("A2", R.string.even);

        typeToName.put("F1", R.string.fantan_fan1);
        typeToName.put("F2", R.string.fantan_fan2);
        typeToName.put("F3", R.string.fantan_fan3);
        typeToName.put("F4", R.string.fantan_fan4);

        typeToName.put("N12", R.string.fantan_1nim2);
        typeToName.put("N13", R.string.fantan_1nim3);
        typeToName.put("N14", R.string.fantan_1nim4);
        typeToName.put("N21", R.string.fantan_2nim1);
        typeToName.put("N23", R.string.fantan_2nim3);
        typeToName.put("N24", R.string.fantan_2nim4);
        typeToName.put("N31", R.string.fantan_3nim1);
        typeToName.put("N32", R.string.fantan_3nim2);
        typeToName.put("N34", R.string.fantan_3nim4);
        typeToName.put("N41", R.string.fantan_4nim1);
        typeToName.put("N42", R.string.fantan_4nim2);
        typeToName.put("N43", R.string.fantan_4nim3);

        typeToName.put("K12", R.string.fantan_kwok_1and2);
        typeToName.put("K14", R.string.fantan_kwok_1and4);
        typeToName.put("K23", R.string.fantan_kwok_2and3);
        typeToName.put("K34", R.string.fantan_kwok_3and4);

        typeToName.put("G1", R.string.small);
        typeToName.put("G2", R.string.big);

        typeToName.put("TP", R.string.tie);

        typeToCode = new HashMap<>();
        typeToCode.put("A1", ODD_CODE);
        typeToCode.put("A2", EVEN_CODE);
        typeToCode.put("F", FAN_CODE);
        typeToCode.put("N", NIM_CODE);
        typeToCode.put("K", KWOK_CODE);
        typeToCode.put("G1", SMALL_CODE);
        typeToCode.put("G2", BIG_CODE);
        typeToCode.put("TP", TIE_CODE);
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
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }
}
