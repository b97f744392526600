/*
 * Parses a single ball number from a string and, in the String constructor, sets big or small from
 * its range and odd or even from its parity. annouceResult queues the ball's number clip plus a
 * big or small clip. contains and element look the ball up in the type lists from TambolaTypes.
 * The trend overrides return fixed false, zero or null values, and the no-arg constructor leaves
 * every flag false.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.games.TambolaTypes;

import org.codehaus.jackson.annotate.JsonProperty;

public class TambolaResult extends GameResult {

    public int shoe;
    public int round;
    public int table;

    @JsonProperty("roundid")
    public long roundId;
    public String result;
    public int ball;

    private Boolean odd = false;
    private Boolean even = false;
    private Boolean big = false;
    private Boolean small = false;

    public String cards;

    public TambolaResult(){}

    public TambolaResult(String result) {

        this.result = result;
        // parseInt throws NumberFormatException on a non-numeric string.
        this.ball = Integer.parseInt(result);

        // ------ big & small
        if(ball >= 1 && ball <= 6)
            small = true;
        else if (ball >= 7 && ball <= 12)
            big = true;

        // ------ odd & even
        even = ball % 2 == 0;
        odd = !even;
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
        // Queues a clip such as "sfx_num7". The else branch plays the small clip for any ball that
        // is not big, including balls outside 1 to 12.
        SoundManager.appendWithStringID("sfx_num" + ball);
        if (big) {
            SoundManager.append(R.raw.sfx_big);
        }
        else {
            SoundManager.append(R.raw.sfx_small);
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

    public Boolean odd() {
        return odd;
    }

    public Boolean even() {
        return even;
    }

    public Boolean big() {
        return big;
    }

    public Boolean small() {
        return small;
    }

    /**
     * True when the list TambolaTypes returns for this type code holds the ball; the int is boxed
     * to Integer for the lookup.
     */
    public boolean contains(String type) {
        return TambolaTypes.typeToList(type).contains(this.ball);
    }

    /**
     * Tests E1 to E5 in order and returns the first match's text, or an empty string when the ball
     * is in none of them.
     */
    public String element(Context context) {
        return contains("E1") ? context.getString(R.string.gold) :
                contains("E2") ? context.getString(R.string.wood) :
                contains("E3") ? context.getString(R.string.water) :
                contains("E4") ? context.getString(R.string.fire) :
                contains("E5") ? context.getString(R.string.earth) : "";
    }
}
