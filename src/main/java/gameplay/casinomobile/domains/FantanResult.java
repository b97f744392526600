/*
 * Holds one Fantan round's outcome as a string of '0'/'1' flags, read by index through is(), with
 * the constants below naming each index. tie, small, big and fan are thin queries over those
 * flags, while getTotalValue sums card values from the '#'-separated cards string. Most Trendable
 * hooks return fixed false, zero or null values, so these results carry no colour, pair or pearl
 * data for trend displays.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class FantanResult extends GameResult {

    /**
     * Each constant is a character position in result; for example, is(BIG) reads
     * result.charAt(23).
     */
    public static int ODD = 0
            , EVEN = 1
            , FAN1 = 2
            , FAN2 = 3
            , FAN3 = 4
            , FAN4 = 5
            , ONENIM2 = 6
            , ONENIM3 = 7
            , ONENIM4 = 8
            , TWONIM1 = 9
            , TWONIM3 = 10
            , TWONIM4 = 11
            , THREENIM1 = 12
            , THREENIM2 = 13
            , THREENIM4 = 14
            , FOURNIM1 = 15
            , FOURNIM2 = 16
            , FOURNIM3 = 17
            , KWOK1AND2 = 18
            , KWOK1AND4 = 19
            , KWOK2AND3 = 20
            , KWOK3AND4 = 21
            , SMALL = 22
            , BIG = 23
            , TIE = 24;

    @JsonProperty(value = "roundid")
    public long roundId;
    public int table, round, shoe;
    public String result;
    public String cards;

    public FantanResult() {

    }

    public FantanResult(String result) {
        this.result = result;
    }

    public Boolean tie() {
        return is(TIE);
    }

    public Boolean small() {
        return is(SMALL);
    }

    public Boolean big() {
        return is(BIG);
    }

    /**
     * Checks FAN1 through FAN4 in that order and returns the first set one as 1 to 4; returns 0
     * when none is set.
     */
    public int fan() {

        return is(FAN1) ? 1
                : is(FAN2) ? 2
                : is(FAN3) ? 3
                : is(FAN4) ? 4
                : 0;
    }


    @Override
    public void annouceResult() {

    }

    /**
     * Needs a non-null result longer than i, or charAt throws; any character other than '1' counts
     * as unset.
     */
    @Override
    public boolean is(int i) {
        return result.charAt(i) == '1';
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean red() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public void init() {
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
    public int greenCount() {
        return 0;
    }

    @Override
    public void increaseGreenCount() {

    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public boolean equals(Trendable other) {
        return false;
    }

    /**
     * Splits cards on '#', parses each segment into card strings and adds every Card value; the
     * sum is not reduced modulo 10. cards must be non-null.
     */
    public int getTotalValue() {

        int totalPoint = 0;
        String[] splitCards = cards.split("#");
        for(int i = 0; i < splitCards.length; i++) {

            for(String strCard : History.parseCards(splitCards[i])) {
                totalPoint +=  new Card(strCard).getValue();
            }
        }

        return totalPoint;
    }
}
