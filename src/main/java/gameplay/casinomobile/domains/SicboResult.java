/*
 * Turns a string of digit characters into dice faces and works out the sic bo outcomes (triple,
 * doubles, big, small, odd, even) once, in the String constructor. The getters then return those
 * stored values, and annouceResult queues sounds from them. An instance built with the no-arg
 * constructor keeps every flag false and has no dice list. The trend overrides return fixed false,
 * zero or null values.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class SicboResult extends GameResult {

    public int shoe;
    public int round;
    public int table;

    @JsonProperty("roundid")
    public long roundId;
    public int total = 0;
    public String result;

    public ArrayList<Integer> dices;

    private Boolean odd = false;
    private Boolean even = false;
    private Boolean big = false;
    private Boolean small = false;
    private Boolean doubles = false;
    private Boolean triple = false;
    private int doubleDice = 0;
    private int tripleDice = 0;

    public String cards;

    public SicboResult(){}

    public SicboResult(String result) {

        this.result = result;
        this.dices = new ArrayList<>();

        total = 0;
        // Each character becomes one die, and parseInt throws NumberFormatException on a
        // non-digit. For example, "356" gives dices [3, 5, 6] and total 14.
        for(int i=0; i<result.length(); i++) {
            int dice = Integer.parseInt(result.charAt(i) + "");
            dices.add(dice);
            total += dice;
        }

        // ------ triple
        triple = dices.get(0) == dices.get(1) && dices.get(1) == dices.get(2);
        if (triple)
            tripleDice = dices.get(0);
        else
            doubles = dices.get(0) == dices.get(1) || dices.get(1) == dices.get(2) || dices.get(0) == dices.get(2);

        // Picks the repeated face. "424" matches dices 0 and 2, giving 4. "244" falls to the
        // second test, giving dices[1] = 4. On a triple, doubles is false and doubleDice stays 0.
        if (doubles) {
            if (dices.get(0) == dices.get(1) || dices.get(0) == dices.get(2))
                doubleDice = dices.get(0);
            else if (dices.get(1) == dices.get(2))
                doubleDice = dices.get(1);
        }
        // ------ big & small
        big = !triple && total > 10;
        small = !triple && total < 11;

        // ------ odd & even
        if (!triple)
            if (total % 2 == 0)
                even = true;
            else
                odd = true;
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
        // A triple plays a single clip named from the face, such as "sfx_triple5". Otherwise, it
        // plays the three faces in order and then big or small. Without a triple exactly one of
        // those is true, so the else branch means small.
        if (triple) {
            SoundManager.appendWithStringID("sfx_triple" + tripleDice);
        }
        else {
            SoundManager.appendWithStringID("sfx_point" + dices.get(0));
            SoundManager.appendWithStringID("sfx_point" + dices.get(1));
            SoundManager.appendWithStringID("sfx_point" + dices.get(2));
            if (big) {
                SoundManager.append(R.raw.sfx_big);
            }
            else {
                SoundManager.append(R.raw.sfx_small);
            }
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
     * Position is zero-based into dices, so it accepts 0 to 2 for a three-die result.
     */
    public int getDice(int position) {
        return dices.get(position);
    }

    public Boolean odd() {
        return odd;
    }

    public Boolean even() {
        return even;
    }

    public Boolean triple() {
        return triple;
    }

    public Boolean big() {
        return big;
    }

    public Boolean small() {
        return small;
    }

    public Boolean doubles() {
        return doubles;
    }

    public int doubleDice() {
        return doubleDice;
    }

    public int tripleDice() {
        return tripleDice;
    }
}
