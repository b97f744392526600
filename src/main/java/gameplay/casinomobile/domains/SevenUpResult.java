/*
 * Seven Up round outcome, stored as a '0'/'1' flag string in which each winner has two flags, one
 * with a 7 and one without; TWO_7 to SIX_7 mark the super 7 bets. Winner queries OR the paired
 * flags and feed the trend colours and the tie counter, with no pair markers. annouceResult reads
 * the winning hand's point from the '#'-separated cards and queues voice clips. pearlText shows
 * only the short winner label.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class SevenUpResult extends GameResult {

    public static int BANKER_7 = 0, PLAYER_7 = 1, TIE_7 = 2, BANKER_OTHER = 3, PLAYER_OTHER = 4, TIE_OTHER = 5,
            TWO_7 = 6, THREE_7 = 7, FOUR_7 = 8, FIVE_7 = 9, SIX_7 = 10;

    @JsonProperty(value = "roundid")
    public long roundId;
    public int table, round, shoe;
    public String result;
    public String cards;
    private int mGreenCount;

    public SevenUpResult() {

    }

    public SevenUpResult(String result) {
        this.result = result;
    }

    /**
     * True when either player flag is set, so a win with or without a 7 counts the same.
     */
    public boolean isPlayer() {
        return is(PLAYER_7) || is(PLAYER_OTHER);
    }

    public boolean isBanker() {
        return is(BANKER_7) || is(BANKER_OTHER);
    }

    public boolean isTie() {
        return is(TIE_7) || is(TIE_OTHER);
    }

    /**
     * Any one of the five super 7 flags is enough.
     */
    public boolean isSuper7() {
        return is(TWO_7) || is(THREE_7)
                || is(FOUR_7) || is(FIVE_7)
                || is(SIX_7);
    }

    @Override
    public void annouceResult() {

        // Player wins read the first segment; banker wins and ties read the second.
        String[] splitCards = cards.split("#");
        String[] handCards = isPlayer() ? History.parseCards(splitCards[0]) : History.parseCards(splitCards[1]);

        int totalPoint = 0;
        // Cards worth 10 or more add nothing, and the sum wraps at 10, so 6 then 8 yields 4.
        for (String strCard : handCards) {

            Card card = new Card(strCard);
            if (card.getValue() < 10) {

                totalPoint = totalPoint + card.getValue();
                if (totalPoint >= 10)
                    totalPoint = totalPoint - 10;

            }
        }
        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            SoundManager.appendWithStringID("sfx_point" + totalPoint);
        } else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point" + totalPoint);
        } else {

            // A zero-point tie uses a separate clip with no point announcement.
            if (totalPoint == 0) {
                SoundManager.append(R.raw.sfx_tie_on_baccarat);
            } else {
                SoundManager.append(R.raw.sfx_tie_on);
                SoundManager.appendWithStringID("sfx_point" + totalPoint);
            }
        }

        // The super 7 clip is queued after the winner clips, so it plays last.
        if (isSuper7()) {
            SoundManager.append(R.raw.sfx_super7);
        }
    }

    /**
     * Equal when both are Seven Up results with the same winner.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null
                && other instanceof SevenUpResult
                && red() == other.red()
                && blue() == other.blue()
                && green() == other.green();
    }

    /**
     * result must be non-null and longer than i, or charAt throws.
     */
    @Override
    public boolean is(int i) {
        return result.charAt(i) == '1';
    }

    @Override
    public boolean red() {
        return isBanker();
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public void init() {
        this.mGreenCount = 0;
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
        return mGreenCount;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public String pearlText(Context context) {

        return isBanker() ? context.getString(R.string.banker_short)
                : isPlayer() ? context.getString(R.string.player_short)
                : context.getString(R.string.tie_short);
    }
}
