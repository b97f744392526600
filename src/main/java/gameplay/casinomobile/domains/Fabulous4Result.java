/*
 * Models a Fabulous 4 baccarat round result. result is a string of '0'/'1' flags read by position
 * through is(), and cards holds the player and banker hands split by '#'. The flags feed the
 * announcement, the pearl text, the trend-board colours and the pair markers. annouceResult
 * computes the announced hand point from the cards. mGreenCount is a counter that init resets and
 * increaseGreenCount advances.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class Fabulous4Result extends GameResult {

  /**
   * Positions in result: for example, a result starting "1001" is a banker win with a banker pair.
   */
  public static int BANKER          = 0;
  public static int PLAYER          = 1;
  public static int TIE             = 2;
  public static int BANKER_PAIR     = 3;
  public static int PLAYER_PAIR     = 4;
  public static int BANKER_FABULOUS4 = 5;
  public static int PLAYER_FABULOUS4 = 6;

  public int table;
  public int round;
  public int shoe;
  public String result;
  public String cards;
  @JsonProperty("roundid")
  public long roundId;
  private int mGreenCount;

  public Fabulous4Result() {
  }

  public Fabulous4Result(String result) {
    this.result = result;
  }

  @Override
  public void annouceResult() {
    int handPoint = 0;
    String[] handCards;
    String[] cardsArray = cards.split("#");

    // A tie takes the else branch, so its point comes from the banker hand.
    if (isPlayer()) {
      handCards = History.parseCards(cardsArray[0]);
    } else {
      handCards = History.parseCards(cardsArray[1]);
    }

    // Sums baccarat points: cards valued 10 or more add nothing, and the total wraps at 10, so an
    // 8 then a 6 gives 4.
    for (String item : handCards) {
      Card card = new Card(item);
      if (card.getValue() < 10) {
        handPoint = handPoint + card.getValue();
        if (handPoint >= 10) handPoint = handPoint - 10;
      }
    }

    if (isBanker()) {
      SoundManager.append(R.raw.sfx_banker_wins_on);
      SoundManager.appendWithStringID("sfx_point" + handPoint);
    } else if (isPlayer()){
      SoundManager.append(R.raw.sfx_player_wins_on);
      SoundManager.appendWithStringID("sfx_point" + handPoint);
    } else {
      // A tie with point 0 plays the tie clip with no number; other ties add a point clip such as
      // "sfx_point5".
      if (handPoint == 0) {
        SoundManager.append(R.raw.sfx_tie_on_baccarat);
      } else {
        SoundManager.append(R.raw.sfx_tie_on);
        SoundManager.appendWithStringID("sfx_point" + handPoint);
      }
    }
  }

  @Override
  public String pearlText(Context context) {
    return isBanker() ? context.getString(R.string.banker_short) : isPlayer() ? context.getString(R.string.player_short) : context.getString(R.string.tie_short);
  }

  @Override
  public int greenCount() {
    return mGreenCount;
  }

  @Override
  public void increaseGreenCount() {
    ++mGreenCount;
  }

  @Override
  public void init() {
    mGreenCount = 0;
  }

  @Override
  public long roundId() {
    return roundId;
  }

  @Override
  public boolean is(int index) {
    return result.charAt(index) == '1';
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
  public boolean hasLower() {
    return isPlayerPair();
  }

  @Override
  public boolean hasUpper() {
    return isBankerPair();
  }

  @Override
  public boolean equals(Trendable obj) {
    // Only banker, player and tie are compared; the pair and Fabulous 4 flags are ignored.
    return (obj != null) && (obj instanceof Fabulous4Result)
      && (red() == obj.red()) && (blue() == obj.blue()) && (green() == obj.green());
  }

  public boolean isBankerPair() {
    return is(BANKER_PAIR);
  }

  public boolean isPlayerPair() {
    return is(PLAYER_PAIR);
  }

  public boolean isBanker() {
    return is(BANKER);
  }

  public boolean isTie() {
    return is(TIE);
  }

  public boolean isPlayer() {
    return is(PLAYER);
  }

  public boolean isBankerFabulous4() {
    return is(BANKER_FABULOUS4);
  }

  public boolean isPlayerFabulous4() {
    return is(PLAYER_FABULOUS4);
  }
}
