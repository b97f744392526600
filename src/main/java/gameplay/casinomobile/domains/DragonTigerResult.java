/*
 * Models a dragon tiger round result as a string of '0'/'1' flags indexed by the constants below
 * and read through is(). The accessors drive the announcement, the pearl label and the trend-board
 * colours: red for dragon, blue for tiger, green for tie. mGreenCount is a counter that init
 * resets and increaseGreenCount advances.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class DragonTigerResult extends GameResult {

  /**
   * Each value is a character position in result, so a result starting "010" is a tiger win.
   */
  public static int DRAGON         = 0;
  public static int TIGER          = 1;
  public static int TIE           = 2;
  public static int DRAGON_ODD      = 3;
  public static int TIGER_ODD       = 4;
  public static int DRAGON_EVEN      = 5;
  public static int TIGER_EVEN       = 6;

  public int table;
  public int round;
  public int shoe;
  public String result;
  public String cards;
  @JsonProperty("roundid")
  public long roundId;
  private int mGreenCount;

  public DragonTigerResult() {
  }

  public DragonTigerResult(String result) {
    this.result = result;
  }

  @Override
  public void annouceResult() {
    // Tiger is checked before dragon, and a result with neither flag set is announced as a tie.
    if (isTiger()) {
      SoundManager.append(R.raw.sfx_tiger_wins);
    } else if (isDragon()) {
      SoundManager.append(R.raw.sfx_dragon_wins);
    } else {
      SoundManager.append(R.raw.sfx_tie);
    }
  }

  @Override
  public String pearlText(Context context) {
    return isDragon() ? context.getString(R.string.dragon_short) : isTiger() ? context.getString(R.string.tiger_short) : context.getString(R.string.tie_short);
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
    return isDragon();
  }

  @Override
  public boolean blue() {
    return isTiger();
  }

  @Override
  public boolean green() {
    return isTie();
  }

  /**
   * There are no pair flags, so both marker checks return false.
   */
  @Override
  public boolean hasLower() {
    return false;
  }

  @Override
  public boolean hasUpper() {
    return false;
  }

  @Override
  public boolean equals(Trendable obj) {
    // Only the winning side is compared, so the odd and even flags do not affect whether two
    // results match.
    return (obj != null) && (obj instanceof DragonTigerResult)
      && (red() == obj.red()) && (blue() == obj.blue()) && (green() == obj.green());
  }

  public boolean isDragonOdd() {
    return is(DRAGON_ODD);
  }

  public boolean isTigerOdd() {
    return is(TIGER_ODD);
  }

  public boolean isDragonEven() {
    return is(DRAGON_EVEN);
  }

  public boolean isTigerEven() {
    return is(TIGER_EVEN);
  }

  public boolean isDragon() {
    return is(DRAGON);
  }

  public boolean isTie() {
    return is(TIE);
  }

  public boolean isTiger() {
    return is(TIGER);
  }

}
