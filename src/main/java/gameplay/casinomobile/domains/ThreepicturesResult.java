/*
 * Holds a three-pictures result with three player positions and a dealer as a 32-character flag
 * string, with '1' meaning set. The static ints index into it. The per-position helpers map a
 * position from 1 to 3 onto that player's flag, and annouceResult and getTextColor build on them.
 * stringify computes a hand label from a card list: it counts cards valued 11 or more and sums the
 * rest modulo 10. All the trend overrides return fixed false, zero or null values.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThreepicturesResult extends GameResult {
    public int shoe;
    public int round;
    public int table;

    @JsonProperty("roundid")
    public long roundId;
    public String result;

    /**
     * Each player's block of nine starts at 9 × (player − 1), in the order WIN, LOSE, TIE, P3,
     * then the five hand ranks. For example, player 2 TIE is 9 + 2 = 11.
     */
    public static int PLAYER1WIN = 0;
    public static int PLAYER1LOSE = 1;
    public static int PLAYER1TIE = 2;
    public static int PLAYER1P3 = 3;
    public static int PLAYER1PAIR = 4;
    public static int PLAYER1FLUSH = 5;
    public static int PLAYER1STRAIGHT = 6;
    public static int PLAYER1THREEOFKIND = 7;
    public static int PLAYER1STRAIGHTFLUSH = 8;

    public static int PLAYER2WIN = 9;
    public static int PLAYER2LOSE = 10;
    public static int PLAYER2TIE = 11;
    public static int PLAYER2P3 = 12;
    public static int PLAYER2PAIR = 13;
    public static int PLAYER2FLUSH = 14;
    public static int PLAYER2STRAIGHT = 15;
    public static int PLAYER2THREEOFKIND = 16;
    public static int PLAYER2STRAIGHTFLUSH = 17;

    public static int PLAYER3WIN = 18;
    public static int PLAYER3LOSE = 19;
    public static int PLAYER3TIE = 20;
    public static int PLAYER3P3 = 21;
    public static int PLAYER3PAIR = 22;
    public static int PLAYER3FLUSH = 23;
    public static int PLAYER3STRAIGHT = 24;
    public static int PLAYER3THREEOFKIND = 25;
    public static int PLAYER3STRAIGHTFLUSH = 26;

    /**
     * The dealer block holds only the five hand-rank flags, with no win, lose, tie or P3 entries.
     */
    public static int DEALERPAIR = 27;
    public static int DEALERFLUSH = 28;
    public static int DEALERSTRAIGHT = 29;
    public static int DEALERTHREEOFKIND = 30;
    public static int DEALERSTRAIGHTFLUSH = 31;

    public String cards;

    public ThreepicturesResult(){}

    public ThreepicturesResult(String result) {
        this.result = result;
    }

    /**
     * Values below 10 add to a running point kept below 10, values of 11 or more add to the
     * picture count, and a 10 is skipped. For example, values 13, 11 and 5 give count 2 and point
     * 5, so the short form is "2P5".
     */
    public static String stringify(Context context, String messageCards, boolean useShortDesc) {
        int count = 0;
        int point = 0;
        String text = "";
        String[] cards = History.parseCards(messageCards);
        for (String cardString : cards) {
            final Card card = new Card(cardString);
            if (card.getValue() < 10) {
                point += card.getValue();
                // The point and the card value are each below 10, so one subtraction keeps point
                // in 0 to 9.
                if (point >= 10) {
                    point -= 10;
                }
                continue;
            }

            if (card.getValue() >= 11) {
                ++count;
            }
        }

        // With no picture cards the text is just the point. With three, only the count label is
        // returned. The long form resolves the string resource "threepictures_<count>p" by name.
        if (count > 0)
            text = useShortDesc ? count+"P" : context.getString(context.getResources().getIdentifier("threepictures_"+count+"p", "string", context.getPackageName()));
        if (count < 3) {
            text += point;
        }
        return text;
    }

    @Override
    public long roundId() {
        return this.roundId;
    }

    @Override
    public boolean equals(Trendable trendable) {
        return false;
    }

    @Override
    public void annouceResult() {
        // Handles positions 1 to 3 in turn. Each queues at most one outcome clip, such as
        // "sfx_player2_wins", and then the three-pictures clip on its own check, so a round can
        // queue up to six clips.
        for (int i=1; i<4; i++) {
            if (win(i)) {
                SoundManager.appendWithStringID("sfx_player" + i + "_wins");
            }
            else if (lose(i)) {
                SoundManager.appendWithStringID("sfx_player" + i + "_lose");
            }
            else if (tie(i)) {
                SoundManager.appendWithStringID("sfx_player" + i + "_tie");
            }
            if (threePicture(i))
                SoundManager.append(R.raw.sfx_3_pictures);
        }
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public boolean red() {
        return false;
    }

    @Override
    public int greenCount() {
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void increaseGreenCount() {

    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    /**
     * Reading the dealer flags needs result to have at least 32 characters, otherwise charAt
     * throws StringIndexOutOfBoundsException.
     */
    public boolean is(int condition) {
        return result.charAt(condition) == '1';
    }

    /**
     * Reuses the player, banker and tie colours for win, lose and tie. It returns 0 when none is
     * set or when the position is outside 1 to 3.
     */
    public int getTextColor(Context context, int position) {
        int color = 0;
        if (win(position)) {
            color = context.getResources().getColor(R.color.player);
        } else if (lose(position)) {
            color = context.getResources().getColor(R.color.banker);
        } else if (tie(position)) {
            color = context.getResources().getColor(R.color.tie);
        }
        return color;
    }

    /**
     * Like win, lose, pairPlus and threePicture, a position outside 1 to 3 returns false without
     * reading result.
     */
    public boolean tie(int position) {
        boolean matches = false;
        switch (position){
            case 1:
                matches = is(PLAYER1TIE);
                break;
            case 2:
                matches = is(PLAYER2TIE);
                break;
            case 3:
                matches = is(PLAYER3TIE);
                break;
        }
        return matches;
    }

    public boolean win(int position) {
        boolean matches = false;
        switch (position){
            case 1:
                matches = is(PLAYER1WIN);
                break;
            case 2:
                matches = is(PLAYER2WIN);
                break;
            case 3:
                matches = is(PLAYER3WIN);
                break;
        }
        return matches;
    }

    public boolean lose(int position) {
        boolean matches = false;
        switch (position){
            case 1:
                matches = is(PLAYER1LOSE);
                break;
            case 2:
                matches = is(PLAYER2LOSE);
                break;
            case 3:
                matches = is(PLAYER3LOSE);
                break;
        }
        return matches;
    }

    /**
     * True if any of the five hand-rank flags in that player's block is set.
     */
    public boolean pairPlus(int position) {
        boolean matches = false;
        switch (position){
            case 1:
                matches = is(PLAYER1PAIR) || is(PLAYER1FLUSH) || is(PLAYER1STRAIGHT) || is(PLAYER1THREEOFKIND) || is(PLAYER1STRAIGHTFLUSH);
                break;
            case 2:
                matches = is(PLAYER2PAIR) || is(PLAYER2FLUSH) || is(PLAYER2STRAIGHT) || is(PLAYER2THREEOFKIND) || is(PLAYER2STRAIGHTFLUSH);
                break;
            case 3:
                matches = is(PLAYER3PAIR) || is(PLAYER3FLUSH) || is(PLAYER3STRAIGHT) || is(PLAYER3THREEOFKIND) || is(PLAYER3STRAIGHTFLUSH);
                break;
        }
        return matches;
    }

    /**
     * Covers the dealer's five hand-rank flags, 27 to 31; the order of the tests does not change
     * the result.
     */
    public boolean dealerPairPlus() {
        return is(DEALERFLUSH) || is(DEALERPAIR) || is(DEALERSTRAIGHT) || is(DEALERSTRAIGHTFLUSH) || is(DEALERTHREEOFKIND);
    }

    /**
     * Reads the P3 flag in the position's block, which is 3, 12 or 21.
     */
    public boolean threePicture(int position) {
        boolean matches = false;
        switch (position){
            case 1:
                matches = is(PLAYER1P3);
                break;
            case 2:
                matches = is(PLAYER2P3);
                break;
            case 3:
                matches = is(PLAYER3P3);
                break;
        }
        return matches;
    }
}
