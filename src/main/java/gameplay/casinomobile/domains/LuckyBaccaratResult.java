/*
 * Lucky Baccarat round outcome. result is a '0'/'1' flag string indexed by the constants below,
 * and cards holds the hands separated by '#', player first. Winner queries map to the trend
 * colours (banker red, player blue, tie green) and pairs to the upper and lower markers.
 * mGreenCount counts ties for the trend code through init and increaseGreenCount. annouceResult
 * and pearlText both compute a hand point from the cards, keeping only the last digit.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class LuckyBaccaratResult extends GameResult {

    public static int BANKER = 0, PLAYER = 1, TIE = 2, BANKER_BLACK = 3, BANKER_RED = 4, PLAYER_BLACK = 5, PLAYER_RED = 6,
            LUCKY6 = 7, BANKER_PAIR = 8, PLAYER_PAIR = 9, BANKER_123 = 10, BANKER_456 = 11, BANKER_789 = 12, PLAYER_123 = 13,
            PLAYER_456 = 14, PLAYER_789 = 15, TIE_123 = 16, TIE_456 = 17, TIE_789 = 18;

    @JsonProperty(value = "roundid")
    public long roundId;
    public int table, round, shoe;
    public String result;
    public String cards;
    /**
     * Tie counter kept for trend drawing; reset by init and raised by increaseGreenCount.
     */
    private int mGreenCount;

    public LuckyBaccaratResult() {

    }

    public LuckyBaccaratResult(String result) {
        this.result = result;
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    public boolean isPlayer() {
        return is(PLAYER);
    }

    public boolean isBanker() {
        return is(BANKER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    @Override
    public void annouceResult() {

        // Uses the player hand (first segment) only when the player wins; banker wins and ties use
        // the second segment.
        String[] splitCards = cards.split("#");
        String[] handCards = isPlayer() ? History.parseCards(splitCards[0]) : History.parseCards(splitCards[1]);

        int totalPoint = 0;
        // Cards worth 10 or more add nothing, and the running sum drops by 10 whenever it reaches
        // 10, so it stays between 0 and 9. Example: 7 then 5 gives 12, reduced to 2.
        for (String strCard : handCards) {

            Card card = new Card(strCard);
            if (card.getValue() < 10) {

                totalPoint = totalPoint + card.getValue();
                if (totalPoint >= 10)
                    totalPoint = totalPoint - 10;

            }
        }
        // Queues a winner clip, then a point clip named from the total, e.g. "sfx_point2".
        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            SoundManager.appendWithStringID("sfx_point" + totalPoint);
        } else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point" + totalPoint);
        } else {

            // A tie on zero points gets its own clip and no point clip.
            if (totalPoint == 0) {
                SoundManager.append(R.raw.sfx_tie_on_baccarat);
            } else {
                SoundManager.append(R.raw.sfx_tie_on);
                SoundManager.appendWithStringID("sfx_point" + totalPoint);
            }
        }

    }

    /**
     * Two results match when they have the same winner; pairs and round are ignored.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null && other instanceof LuckyBaccaratResult
                && red() == other.red()
                && blue() == other.blue()
                && green() == other.green();
    }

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
        return isBankerPair(); // Banker pair
    }

    @Override
    public boolean hasLower() {
        return isPlayerPair(); // Player pair
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    /**
     * Applies the same last-digit point rule as annouceResult to the given hand.
     */
    private int getCardPoint(String[] handCards) {

        int totalPoint = 0;
        for (String strCard : handCards) {

            Card card = new Card(strCard);
            if (card.getValue() < 10) {

                totalPoint = totalPoint + card.getValue();
                if (totalPoint >= 10)
                    totalPoint = totalPoint - 10;

            }
        }

        return totalPoint;
    }

    @Override
    public String pearlText(Context context) {

        String pearlText = "";
        // Rounds up to 40 show the point of the hand chosen as in annouceResult; later rounds show
        // the short winner label instead.
        if (round <= 40) {
            String[] splitCards = cards.split("#");
            String[] handCards = isPlayer() ? History.parseCards(splitCards[0]) : History.parseCards(splitCards[1]);
            int handPoint = getCardPoint(handCards);
            pearlText = handPoint + "";
        } else {

            pearlText = isBanker() ? context.getString(R.string.banker_short)
                    : isPlayer() ? context.getString(R.string.player_short)
                    : context.getString(R.string.tie_short);
        }

        return pearlText;
    }
}
