/*
 * Holds a super hi-lo result as a flag string, where each character position is one outcome and
 * '1' means it happened; the static ints are those positions. Trend code reads it through the
 * colours: blue is big, red is small, green is tie. Equality compares only those colours.
 * mGreenCount is a counter that init resets and increaseGreenCount bumps.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SuperHiloResult extends GameResult {

    public int shoe;
    public int round;
    public int table;

    private int mGreenCount;

    @JsonProperty("roundid")
    public long roundId;
    public String result;

    /**
     * Indexes into result. For example, "10100" sets big and odd, and "00001" sets only tie.
     */
    public static int BIG = 0;
    public static int SMALL = 1;
    public static int ODD = 2;
    public static int EVEN = 3;
    public static int TIE = 4;

    public static int BIG_ODD = 5;
    public static int BIG_EVEN = 6;
    public static int SMALL_ODD = 7;
    public static int SMALL_EVEN = 8;

    public String cards;

    public SuperHiloResult(){};

    public SuperHiloResult(String result) {
        this.result = result;
    }

    @Override
    public long roundId() {
        return this.roundId;
    }

    @Override
    public boolean equals(Trendable trendable) {
        // Two results match when both are SuperHiloResult and share the same three colour flags;
        // the round and the other flags are ignored.
        return trendable != null
                && trendable instanceof SuperHiloResult
                && red() == trendable.red()
                && blue() == trendable.blue()
                && green() == trendable.green();
    }

    @Override
    public void annouceResult() {
        // Checks run in the order big, small, tie, and a string with none of them set queues no
        // sound.
        if(isBig()) {
            SoundManager.append(R.raw.sfx_hi);
        }
        else if(isSmall()) {
            SoundManager.append(R.raw.sfx_lo);
        }
        else if(isTie()) {
            SoundManager.append(R.raw.sfx_hilo_7);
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
        // Anything that is neither big nor small shows the tie text, even if the tie flag itself
        // is not set.
        return isBig() ? context.getString(R.string.super_hilo_hi_short) : isSmall() ? context.getString(R.string.super_hilo_lo_short) : context.getString(R.string.super_hilo_tie);
    }

    @Override
    public boolean red() {
        return isSmall();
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
        return isTie();
    }

    @Override
    public boolean blue() {
        return isBig();
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    /**
     * The condition must be below result.length(), otherwise charAt throws
     * StringIndexOutOfBoundsException. A null result throws NullPointerException.
     */
    public boolean is(int condition) {
        return result.charAt(condition) == '1';
    }

    public boolean isBig() {
        return is(BIG);
    }

    public boolean isSmall() {
        return is(SMALL);
    }

    public boolean isEven() { return is(EVEN); }

    public boolean isOdd() {
        return is(ODD);
    }

    public boolean isTie() {
        return is(TIE);
    }
}
