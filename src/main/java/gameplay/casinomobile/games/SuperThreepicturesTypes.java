/*
 * Maps Super Three Pictures bet types, which are two-character strings starting with "P" or "B",
 * to integer codes and to display string resource IDs through three static tables filled at class
 * load. typeToName keeps the player or banker side of a bet, while its code and codeToName label
 * may be shared by both sides.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperThreepicturesTypes extends BetTypes {
    public static int PLAYER_CODE = 11001;
    public static int BANKER_CODE = 11002;
    public static int TIE_CODE = 11003;
    public static int THREE_PICTURES_CODE = 11004;
    public static int PAIR_PLUS_CODE = 11005;

    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    private static HashMap<String, Integer> typeToName;//传过来的 string type 要转换为resource id 来显示
    private static HashMap<String, Integer> typeToCode;//string 转换 code

    static {
        codeToName.put(PLAYER_CODE, R.string.player);
        codeToName.put(BANKER_CODE, R.string.banker);
        codeToName.put(TIE_CODE, R.string.tie);
        codeToName.put(THREE_PICTURES_CODE, R.string.threepicture);
        codeToName.put(PAIR_PLUS_CODE, R.string.pair_plus_title);

        typeToName = new HashMap<>();
        // The side is kept in the label: "P2" and "B2" get different strings here, although both
        // map to PAIR_PLUS_CODE 11005, which codeToName labels with the shared pair plus title.
        typeToName.put("P1", R.string.player);
        typeToName.put("P2", R.string.super_threepictures_player_pair_plus);
        typeToName.put("P3", R.string.super_threepictures_player_3_pictures);

        typeToName.put("B1", R.string.banker);
        typeToName.put("B2", R.string.super_threepictures_banker_pair_plus);
        typeToName.put("B3", R.string.super_threepictures_banker_3_pictures);

        typeToName.put("BP", R.string.tie);

        typeToCode = new HashMap<>();
        typeToCode.put("P1", PLAYER_CODE);
        typeToCode.put("P2", PAIR_PLUS_CODE);
        typeToCode.put("P3", THREE_PICTURES_CODE);

        typeToCode.put("B1", BANKER_CODE);
        typeToCode.put("B2", PAIR_PLUS_CODE);
        typeToCode.put("B3", THREE_PICTURES_CODE);

        // "BP" starts with "B" but is looked up whole, so it resolves to TIE_CODE and never to
        // BANKER_CODE.
        typeToCode.put("BP", TIE_CODE);
    }


    @Override
    public Integer codeToName(int code) {
        // Returns -1 for any code outside the five defined above.
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

    @Override
    public int typeToCode(String type) {
        // Every key in typeToCode is two characters long, so the single-character fallback never
        // matches, and any unlisted type such as "P4" returns 0. The string must still be non-null
        // and non-empty, because charAt(0) runs on a miss.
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
