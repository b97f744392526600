/*
 * Holds the card codes of a twelve-cell grid and turns rows into scored strings for comparison.
 * Cells form four rows by i % 4: rows 1 to 3 hold cells r, r+4 and r+8, and row 4 holds cells 4, 8
 * and 12. addCards fills the grid from a '#'-separated string, and stringify joins one row's cards
 * and passes them to ThreepicturesResult.stringify. getColorType compares rows 1 to 3 against row
 * 4. clear sets every cell to "".
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;

import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.History;

import java.util.Hashtable;

public class ThreepicturesPoint {
    protected Context context;
    protected Hashtable<Integer, String> result;

    public ThreepicturesPoint(Context context) {
        this.context = context;
        result = new Hashtable<Integer, String>();

        clear();
    }

    public void add(int pos, String value) {
        result.put(pos, value);
    }

    /**
     * Group t (0-based) fills row t+1 from its last card backwards: cards A, B and C of group 0
     * give cell 1 = C, cell 5 = B and cell 9 = A. A fourth card in a group goes to a key above 12,
     * which stringify never reads.
     */
    public void addCards(String cards) {
        String[] groups = cards.split("#");

        int pos;
        for (int t=0; t<groups.length; t++) {
            String[] splits = History.parseCards(groups[t]);
            pos = t + 1;

            for (int i=splits.length-1; i>=0; i--) {
                add(pos, splits[i]);
                pos += 4;
            }
        }
    }

    public void clear() {
        for (int i=1; i<=12; i++) {
            result.put(i, "");
        }
    }

    // 0 = none, 1 = player, 2 = banker, 3 = tie
    public int getColorType(int cell) {
        // Returns 0 for cells outside 1..3 and whenever either row is still empty.
        if (cell >=1 && cell <=3) {
            String s1 = stringify(cell, true);
            String s2 = stringify(4, true);

            if (s1.equals("") || s2.equals("")) {
                return 0;
            }

            // A one-character result is padded to the two-part form, so "7" becomes "0P7" before
            // splitting.
            if (s1.length() == 1) {
                if (s1.equals("3P")) {
                    s1 += "0";
                }else {
                    s1 = "0P" + s1;
                }
            }

            if (s2.length() == 1) {
                if (s2.equals("3P")) {
                    s2 += "0";
                }else {
                    s2 = "0P" + s2;
                }
            }

            // Parts are compared as strings, not numbers, so "3" > "0" but also "10" < "9".
            String[] p1 = s1.split("P");
            String[] p2 = s2.split("P");

            // When either first part is "3", the first parts alone decide: "3P0" against "0P7"
            // gives 1.
            if (p1[0].equals("3") || p2[0].equals("3")) {
                return p1[0].compareTo(p2[0]) > 0 ? 1 :
                    p1[0].compareTo(p2[0]) < 0 ? 2 :
                    3;
            }

            // same second part -> compare first part
            if (p1[1].equals(p2[1])) {
                // For example, "1P5" against "2P5" gives 2.
                return p1[0].compareTo(p2[0]) > 0 ? 1 :
                    p1[0].compareTo(p2[0]) < 0 ? 2 :
                    3;
            }

            // otherwise the second part decides
            if (p1[1].compareTo(p2[1]) > 0) {
                return 1;
            }else if (p1[1].compareTo(p2[1]) < 0) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Returns "" for rows outside 1..4 and for rows whose cells are all empty.
     */
    public String stringify(int row, boolean withTag) {
        if (row < 1 || row > 4) {
            return "";
        }

        String cards = "";
        for (int i=1; i<=12; i++) {
            // A cell is kept when i % 4 equals the row, or, for row 4, when i % 4 is 0. Row 2
            // therefore reads cells 2, 6 and 10.
            if (!(row == 4 && i%4 == 0)
                    && i%4 != row)
            {
                continue;
            }

            // Empty cells add nothing, so a partly filled row still yields a string from the cards
            // it has.
            cards += result.get(i);
        }

        if (!cards.equals("")) {
            return ThreepicturesResult.stringify(context, cards, withTag);
        }

        return "";
    }
}
