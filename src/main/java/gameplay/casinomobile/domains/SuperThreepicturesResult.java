/*
 * Holds a three-pictures result between a player and a banker as a flag string, one character per
 * outcome, with '1' meaning set; the static ints 0 to 14 are the positions. Winner flags drive the
 * sound, the pearl text, the text colour and the trend colours (blue player, red banker, green
 * tie). Equality compares only those colours. stringify is separate: it computes a hand label from
 * a card list. mGreenCount is reset by init and bumped by increaseGreenCount.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class SuperThreepicturesResult extends GameResult {
    public int shoe;
    public int round;
    public int table;

    private int mGreenCount;

    @JsonProperty("roundid")
    public long roundId;
    public String result;

    public static int PLAYER = 0;
    public static int PLAYER_P3 = 1;
    public static int PLAYER_PAIR = 2;
    public static int PLAYER_FLUSH = 3;
    public static int PLAYER_STRAIGHT = 4;
    public static int PLAYER_THREEOFKIND = 5;
    public static int PLAYER_STRAIGHTFLUSH = 6;

    public static int BANKER = 7;
    public static int BANKER_P3 = 8;
    public static int BANKER_PAIR = 9;
    public static int BANKER_FLUSH = 10;
    public static int BANKER_STRAIGHT = 11;
    public static int BANKER_THREEOFKIND = 12;
    public static int BANKER_STRAIGHTFLUSH = 13;

    public static int TIE = 14;

    public String cards;

    public SuperThreepicturesResult(){}

    public SuperThreepicturesResult(String result) {
        this.result = result;
    }

    /**
     * Cards valued below 10 are summed modulo 10, cards valued 11 or more are counted, and a card
     * of exactly 10 adds to neither. For example, values 3, 12 and 8 give point 1 (3 + 8 = 11,
     * minus 10) and count 1, so the short form is "1P1". Three cards of 11 or more give "3P" with
     * no point appended.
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
                // One subtraction is enough: point is below 10 before the add and the card is
                // below 10, so the sum stays under 19.
                if (point >= 10) {
                    point -= 10;
                }
                continue;
            }

            if (card.getValue() >= 11) {
                ++count;
            }
        }

        // The long form looks up a string resource named "threepictures_<count>p". getIdentifier
        // returns 0 when no such name exists, and getString then throws
        // Resources.NotFoundException.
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
        // Matches any SuperThreepicturesResult with the same player, banker and tie colour flags,
        // whatever the round.
        return trendable != null
                && trendable instanceof SuperThreepicturesResult
                && red() == trendable.red()
                && blue() == trendable.blue()
                && green() == trendable.green();
    }

    @Override
    public void annouceResult() {
        // Checks player, then banker, then tie; the first set flag decides the clip, and none set
        // means silence.
        if (player()) {
            SoundManager.append(R.raw.sfx_player_wins);
        }
        else if (banker()) {
            SoundManager.append(R.raw.sfx_banker_wins);
        }
        else if (tie()) {
            SoundManager.append(R.raw.sfx_tie);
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
        // Unlike annouceResult, banker is tested before player here. Anything that is neither
        // player nor banker shows the tie text.
        return banker() ? context.getString(R.string.banker_short) : player() ? context.getString(R.string.player_short) : context.getString(R.string.tie_short);
    }

    @Override
    public boolean red() {
        return banker();
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void increaseGreenCount() {
        ++mGreenCount;
    }

    @Override
    public boolean green() {
        return tie();
    }

    @Override
    public boolean blue() {
        return player();
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    public boolean is(int condition) {
        return result.charAt(condition) == '1';
    }

    /**
     * Returns 0 when none of player, banker or tie is set.
     */
    public int getTextColor(Context context) {
        int color = 0;
        if (player()) {
            color = context.getResources().getColor(R.color.player);
        } else if (banker()) {
            color = context.getResources().getColor(R.color.banker);
        } else if (tie()) {
            color = context.getResources().getColor(R.color.tie);
        }
        return color;
    }

    public boolean player() {
        return is(PLAYER);
    }

    public boolean banker() {
        return is(BANKER);
    }

    public boolean tie() {
        return is(TIE);
    }

    /**
     * True if any of the five hand-rank flags for the player is set; the banker version mirrors
     * this with positions 9 to 13.
     */
    public boolean playerPairPlus() {
        return is(PLAYER_PAIR) || is(PLAYER_FLUSH) || is(PLAYER_STRAIGHT) || is(PLAYER_THREEOFKIND) || is(PLAYER_STRAIGHTFLUSH);
    }

    public boolean bankerPairPlus() {
        return is(BANKER_PAIR) || is(BANKER_FLUSH) || is(BANKER_STRAIGHT) || is(BANKER_THREEOFKIND) || is(BANKER_STRAIGHTFLUSH);
    }

    public boolean playerThreePicture() {
        return is(PLAYER_P3);
    }

    public boolean bankerThreePicture() {
        return is(BANKER_P3);
    }
}
