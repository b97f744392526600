/*
 * Models one baccarat round result from the server. result is a string of '0'/'1' flags read by
 * position through is(), and cards holds the player and banker hands separated by '#'. The flag
 * accessors feed pearlText and the trend-board methods: red for banker, blue for player, green for
 * tie, and pairs as the lower and upper markers. annouceResult and the natural and six checks
 * compute hand points from the cards. mGreenCount is a counter that init resets and
 * increaseGreenCount advances.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class BaccaratResult extends GameResult {

  /**
   * Each constant is a character position in result. For example, a result starting "010" is a
   * player win, because is(PLAYER) reads position 1.
   */
  public static int BANKER  = 0;
  public static int PLAYER  = 1;
  public static int TIE    = 2;
  public static int BANKER_PAIR = 3;
  public static int PLAYER_PAIR = 4;
  public static int BIG     = 5;
  public static int SMALL    = 6;
  public static int BANKER_NATURAL_8 = 7;
  public static int PLAYER_NATURAL_8 = 8;
  public static int BANKER_NATURAL_9 = 9;
  public static int PLAYER_NATURAL_9 = 10;
  public static int SUPER_SIX_PLUS   = 11;

  public int table;
  public int round;
  public int shoe;
  public String result;
  public String cards;
  @JsonProperty("roundid")
  public long roundId;
  /**
   * Counter advanced through increaseGreenCount and reset to zero by init.
   */
  private int mGreenCount;

  public BaccaratResult() {
  }

  public BaccaratResult(String result) {
    this.result = result;
  }

  /**
   * Baccarat point of a hand: cards valued 10 or more (10, J=11, Q=12, K=13) add nothing, and the
   * sum is kept mod 10. Example: 7+5 gives 12, so 2; K+9 gives 9.
   */
  private int getCardPoint(String[] handCards) {
    int handPoint = 0;
    for (String item : handCards) {
      Card card = new Card(item);
      if (card.getValue() < 10) {
        handPoint = handPoint + card.getValue();
        if (handPoint >= 10) handPoint = handPoint - 10;
      }
    }

    return handPoint;
  }

  @Override
  public void annouceResult() {
    int handPoint = 0;
    // The player hand comes before the first '#' and the banker hand after it. A tie falls to the
    // else branch, so it is announced with the banker hand's point.
    String[] cardsArray = cards.split("#");

    if (isPlayer()) {
      String[] playerCards = History.parseCards(cardsArray[0]);
      handPoint = getCardPoint(playerCards);
    } else {
      String[] bankerCards = History.parseCards(cardsArray[1]);
      handPoint = getCardPoint(bankerCards);
    }

    if (isBanker()) {
      SoundManager.append(R.raw.sfx_banker_wins_on);
      // Point clips are looked up by name, so point 7 plays "sfx_point7". getCardPoint keeps the
      // point between 0 and 9.
      SoundManager.appendWithStringID("sfx_point" + handPoint);
    } else if (isPlayer()){
      SoundManager.append(R.raw.sfx_player_wins_on);
      SoundManager.appendWithStringID("sfx_point" + handPoint);
    } else {
      // A tie with point 0 gets a dedicated tie clip with no number; any other tie adds the point
      // clip.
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
    // Flags are read by position. An index past the end of the string throws
    // StringIndexOutOfBoundsException.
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
    // Only the winning side is compared, so two banker wins match even when their pairs or cards
    // differ.
    return (obj != null) && (obj instanceof BaccaratResult)
      && (red() == obj.red()) && (blue() == obj.blue()) && (green() == obj.green());
  }

  public boolean isBankerPair() {
    return is(BANKER_PAIR);
  }

  public boolean isPlayerPair() {
    return is(PLAYER_PAIR);
  }

  public boolean isSmall() {
    return is(SMALL);
  }

  public boolean isBig() {
    return is(BIG);
  }

  public boolean isBanker() {
    return is(BANKER);
  }

  /**
   * True only for a banker win whose banker point is 6, such as banker cards 4 and 2. A player win
   * or a tie returns false without reading the cards.
   */
  public Boolean isBanker6() {
    boolean rs = false;

    if (isBanker()) {
      String[] bankerCards = History.parseCards(cards.split("#")[1]);
      int bankerPoint = getCardPoint(bankerCards);
      rs = (bankerPoint == 6) ? true : false;
    }

    return rs;
  }

  /**
   * A tie counts as natural when either hand holds exactly two cards and either hand's point is 8
   * or 9. For example, player 5+3 against banker 4+4 gives points 8 and 8, so the result is true.
   */
  public Boolean isTieOnNatural() {
    boolean rs = false;

    if (isTie()) {
      String[] cardsArray = cards.split("#");
      String[] playerCards = History.parseCards(cardsArray[0]);
      String[] bankerCards = History.parseCards(cardsArray[1]);
      boolean check = (playerCards.length == 2) || (bankerCards.length == 2);
      if (check) {
        int playerPoint = getCardPoint(playerCards);
        int bankerPoint = getCardPoint(bankerCards);
        rs = ((playerPoint >= 8) || (bankerPoint >= 8)) ? true : false;
      }
    }

    return rs;
  }

  public boolean isSuperSixPlus() {
    return is(SUPER_SIX_PLUS);
  }

  public boolean isTie() {
    return is(TIE);
  }

  public boolean isPlayer() {
    return is(PLAYER);
  }

  public boolean isBankerNatural8() {
    return is(BANKER_NATURAL_8);
  }

  public boolean isPlayerNatural8() {
    return is(PLAYER_NATURAL_8);
  }

  public boolean isBankerNatural9() {
    return is(BANKER_NATURAL_9);
  }

  public boolean isPlayerNatural9() {
    return is(PLAYER_NATURAL_9);
  }
}
