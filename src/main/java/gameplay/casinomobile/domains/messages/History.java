/*
 * Holds one round record and turns its cards string into player and banker hands on demand. The
 * string is split on '#', player part first, and each part is decoded by the static parseCards.
 * Both hands are parsed together on the first call to either accessor and then cached in the two
 * private arrays.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class History {
    public long id;
    public int tableId;

    public int shoeIndex;

    public int roundIndex;

    public int gameId;

    public int luckyNumber;
    public String cards;

    public long createTime;

    public int status;

    public BigDecimal betAmount;
    public BigDecimal returnAmount;

    public ArrayList<ObjectNode> payouts;
    public String result;

    private String[] mPlayerCards;
    private String[] mBankerCards;

    private void parseCards() {
        // cards must be non-null and contain a '#' with text after it; split drops a trailing
        // empty part, so "ab#" leaves no partition[1] and the call throws.
        String[] partition = cards.split("#");
        mPlayerCards = parseCards(partition[0]);
        mBankerCards = parseCards(partition[1]);
    }

    public static String[] parseCards(String original) {
        // An odd length drops the last character. Example: "abcdef" gives three cards, ["ef",
        // "cd", "ab"].
        String[] cards = new String[original.length() / 2];
        int len = cards.length;
        // two characters per card, stored in reverse order
        for (int i = 0, index = len - 1; i < len; i++, index--) {
            cards[i] = "" + original.charAt(index << 1) + original.charAt((index << 1) + 1);
        }

        return cards;
    }

    public String[] playerCards() {
        if (mPlayerCards == null) {
            parseCards();
        }

        return mPlayerCards;
    }

    public String[] bankerCards() {
        if (mBankerCards == null) {
            parseCards();
        }

        return mBankerCards;
    }
}
