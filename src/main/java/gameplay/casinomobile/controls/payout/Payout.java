package gameplay.casinomobile.controls.payout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of a payout table: desc (may hold HTML) and pay are string resource ids, 0 for no text;
 * padding is the row's left indent in pixels.
 */
public class Payout {
    public int desc;
    public int pay;
    public int padding;

    public Payout(int desc, int pay, int padding) {
        this.desc = desc;
        this.pay = pay;
        this.padding = padding;
    }

    static Payout row(int desc, int pay) {
        return new Payout(desc, pay, 30);
    }

    static ArrayList<Payout> rows(Payout... rows) {
        ArrayList<Payout> list = new ArrayList<>();
        for (Payout row : rows) list.add(row);
        return list;
    }

    /** The sections one after another as a flat list, each header a row of its own. */
    static ArrayList<Payout> flat(LinkedHashMap<Integer, ArrayList<Payout>> sections) {
        ArrayList<Payout> list = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<Payout>> section : sections.entrySet()) {
            list.add(new Payout(section.getKey(), 0, 0));
            list.addAll(section.getValue());
        }
        return list;
    }
}
