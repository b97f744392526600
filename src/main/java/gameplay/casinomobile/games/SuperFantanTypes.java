/*
 * Maps Super Fantan bet types to codes and to display string resource IDs through three static
 * tables filled at class load. typeToName needs the exact string, typeToCode falls back to the
 * first letter, and codeToName returns a group label or -1.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperFantanTypes extends BetTypes {
    public static int ODD_CODE = 11101;
    public static int EVEN_CODE = 11102;
    /**
     * The codes are not in declaration order: FAN_CODE is 11106, while big, small and total occupy
     * 11103 to 11105.
     */
    public static int FAN_CODE = 11106;
    public static int BIG_CODE = 11103;
    public static int SMALL_CODE = 11104;
    public static int TOTAL_CODE = 11105;

    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;//传过来的 string type 要转换为resource id 来显示
    private static HashMap<String, Integer> typeToCode;//string 转换 code

    static {
        // ODD_CODE and BIG_CODE stand for their pairs here, so EVEN_CODE and SMALL_CODE get -1
        // from codeToName. TOTAL_CODE is labelled with the tie string.
        codeToName.put(FAN_CODE, R.string.fantan_fan);
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(BIG_CODE, R.string.big_small);
        codeToName.put(TOTAL_CODE, R.string.tie);

        typeToName = new HashMap<>();
        typeToName.put("A1", R.string.odd);
        typeToName.put("A2", R.string.even);

        typeToName.put("F1", R.string.fantan_fan1);
        typeToName.put("F2", R.string.fantan_fan2);
        typeToName.put("F3", R.string.fantan_fan3);
        typeToName.put("F4", R.string.fantan_fan4);

        typeToName.put("G1", R.string.small);
        typeToName.put("G2", R.string.big);

        typeToName.put("TP", R.string.superfantan_total_point);

        typeToCode = new HashMap<>();
        typeToCode.put("A1", ODD_CODE);
        typeToCode.put("A2", EVEN_CODE);

        // Only the fan family is keyed by a single letter, so "F1" to "F4" all reach FAN_CODE
        // through the first-character fallback.
        typeToCode.put("F", FAN_CODE);

        typeToCode.put("G1", SMALL_CODE);
        typeToCode.put("G2", BIG_CODE);

        typeToCode.put("TP", TOTAL_CODE);

    }

    @Override
    public Integer codeToName(int code) {
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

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
